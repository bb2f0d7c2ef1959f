/*
 * Gson mapping of one recharge entry: an ID, the creation date from "DOC", a consumer number, a
 * whole-number amount and the "RMStatus" value.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeRecord {

    @Expose
    @SerializedName("RechargeID")
    private Integer rechargeId;
    @Expose
    @SerializedName("DOC")
    private String createdDate;
    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;
    /**
     * An Integer, so a fractional amount in the JSON makes Gson reject the record; the amounts in
     * TransactionRecord are Doubles.
     */
    @Expose
    @SerializedName("Amount")
    private Integer amount;
    @Expose
    @SerializedName("RMStatus")
    private String rmStatus;

    public Integer getAmount() {
        return amount;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getRmStatus() {
        return rmStatus;
    }

    public Integer getRechargeId() {
        return rechargeId;
    }

}
