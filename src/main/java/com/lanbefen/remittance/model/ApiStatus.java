/*
 * Holds the "Status" and "Message" values Gson reads from a JSON reply; keys missing from the JSON
 * leave the fields null.
 */
package com.lanbefen.remittance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiStatus {

	@SerializedName("Status")
	@Expose
	private String status;

	@SerializedName("Message")
	@Expose
	private String message;

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

}
