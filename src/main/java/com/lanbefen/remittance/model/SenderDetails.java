/*
 * Gson-bound, read-only record of a sender's identity, contact details and fund figures as sent by
 * the service.
 */
package com.lanbefen.remittance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderDetails {

	@SerializedName("SenderId")
	@Expose
	private String senderId;

	@SerializedName("FirstName")
	@Expose
	private String firstName;

	@SerializedName("MobileNumber")
	@Expose
	private String mobileNumber;

	@SerializedName("PinCode")
	@Expose
	private String pinCode;

	/**
	 * Both fund amounts are kept as strings exactly as received, so any arithmetic needs the
	 * caller to parse them first.
	 */
	@SerializedName("RemainingFund")
	@Expose
	private String remainingFund;

	@SerializedName("UtilisedFund")
	@Expose
	private String utilisedFund;

	public String getFirstName() {
		return firstName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getRemainingFund() {
		return remainingFund;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getUtilisedFund() {
		return utilisedFund;
	}

}
