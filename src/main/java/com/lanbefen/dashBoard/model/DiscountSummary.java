/*
 * Gson model for a discount total and the number of discounted recharges. Both getters return null
 * when the JSON lacks the key.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountSummary {

    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;

    @Expose
    @SerializedName("DiscountRechargeCount")
    private Integer discountRechargeCount;

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Integer getDiscountRechargeCount() {
        return discountRechargeCount;
    }
}
