/*
 * Gson-mapped reply with a beneficiary id, sender id, message and status, each exposed only
 * through a getter; the beneficiary id is read from the key BenficiaryID spelled exactly so.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBeneficiaryResponse {
    @Expose
    @SerializedName("BenficiaryID")
    private String beneficiaryId;
    /**
     * Matches SenderId, SenderID or senderID; if several appear, Gson keeps the last one.
     */
    @Expose
    @SerializedName(value = "SenderId", alternate = {"SenderID", "senderID"})
    private String senderId;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getStatus() {
        return status;
    }
}
