/*
 * Gson-mapped reply holding a status, message and beneficiary id. Status is accepted under Status,
 * STATUS or status, while Message and BeneficiaryId must match their keys exactly.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryIdResponse {
    @Expose
    @SerializedName(value = "Status", alternate = {"STATUS", "status"})
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("BeneficiaryId")
    private String beneficiaryId;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
