/*
 * Holds one recharge plan as Gson reads it from the validity, desc and rs keys, all kept as
 * strings. PlanCategories groups these into per-category lists.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargePlan {
    @SerializedName("validity")
    @Expose
    private String validity;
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

    public String getValidity() {
        return validity;
    }
}
