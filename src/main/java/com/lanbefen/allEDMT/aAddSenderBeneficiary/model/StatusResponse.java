/*
 * Gson-mapped reply holding only a status and a message, read from the keys Status and Message,
 * with getters and no setters.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
