/*
 * Gson model of success, fail and pending recharge totals. The getters return the raw fields,
 * which are null for any key missing from the JSON.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeStatusSummary {

    @Expose
    @SerializedName("SuccessCount")
    private Integer successCount;

    /**
     * Typed as Integer, unlike the fail and pending amounts. Gson rejects a fractional JSON number
     * here with a deserialization error.
     */
    @Expose
    @SerializedName("SuccessAmount")
    private Integer successAmount;

    @Expose
    @SerializedName("FailCount")
    private Integer failCount;

    /**
     * Gson stores a JSON number in this String field as its text, so callers must parse it
     * themselves. The pending amount works the same way.
     */
    @Expose
    @SerializedName("FailAmount")
    private String failAmount;

    @Expose
    @SerializedName("PendingCount")
    private Integer pendingCount;

    @Expose
    @SerializedName("PendingAmount")
    private String pendingAmount;


    public String getFailAmount() {
        return failAmount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public Integer getPendingCount() {
        return pendingCount;
    }

    public Integer getSuccessAmount() {
        return successAmount;
    }

    public Integer getSuccessCount() {
        return successCount;
    }
}
