/*
 * Gson-bound, read-only record of one beneficiary as the service returns it, mapping JSON keys
 * such as "IFSC" and "IsVerified" onto fields.
 */
package com.lanbefen.remittance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Beneficiary {

	@SerializedName("BeneficiaryId")
	@Expose
	private String beneficiaryId;

	@SerializedName("FirstName")
	@Expose
	private String firstName;

	@SerializedName("AccountNumber")
	@Expose
	private String accountNumber;

	@SerializedName("IFSC")
	@Expose
	private String ifsc;

	@SerializedName("Bank")
	@Expose
	private String bank;

	/**
	 * This boxed Boolean stays null when "IsVerified" is absent, so unboxing getIsVerified() into
	 * a boolean would throw.
	 */
	@SerializedName("IsVerified")
	@Expose
	private Boolean isVerified;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getBank() {
		return bank;
	}

	public String getBeneficiaryId() {
		return beneficiaryId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getIfsc() {
		return ifsc;
	}

	public Boolean getIsVerified() {
		return isVerified;
	}

}
