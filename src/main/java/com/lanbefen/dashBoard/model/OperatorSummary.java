/*
 * Gson model of one operator row in a recharge report. Each getter substitutes a default for a
 * missing field, so callers never see null: 0.0 for the amount, -1 for the count and id, and an
 * empty name.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorSummary {

    @Expose
    @SerializedName("OperatorID")
    private Integer operatorId;

    @Expose
    @SerializedName("OperatorName")
    private String operatorName;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("Count")
    private Integer count;

    public Double getAmount() {
        if (amount == null) {
            return 0.0;
        }
        return amount;
    }

    public Integer getCount() {
        if (count == null) {
            // -1 marks an absent count, distinct from a real zero. ReportAdapter displays it
            // unchanged.
            return -1;
        }
        return count;
    }

    public Integer getOperatorId() {
        if (operatorId == null) {
            // -1 marks an absent id. ReportAdapter passes it to the icon lookup and falls back to
            // the generic icon if that lookup throws.
            return -1;
        }
        return operatorId;
    }

    public String getOperatorName() {
        if (operatorName == null) {
            return "";
        }
        return operatorName;
    }
}
