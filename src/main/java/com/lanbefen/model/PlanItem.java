/*
 * Holds one plan's description and price, read by Gson from the desc and rs keys; the amount stays
 * a string as sent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanItem {
    @SerializedName("desc")
    @Expose
    private String description;
    @SerializedName("rs")
    @Expose
    private String amount;



    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }
}
