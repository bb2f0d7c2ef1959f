/*
 * Gson mapping of a plans reply: a message, the add-on packs and the regular plans.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlansResponse {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The key contains spaces and a hyphen. Both lists start empty, so an absent key yields an
     * empty list rather than null.
     */
    @Expose
    @SerializedName("Add-On Pack")
    private ArrayList<PlanOffer> addOnPacks = new ArrayList<>();
    @Expose
    @SerializedName("Plan")
    private ArrayList<PlanPricing> plans = new ArrayList<>();

    public ArrayList<PlanOffer> getAddOnPacks() {
        return addOnPacks;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PlanPricing> getPlans() {
        return plans;
    }

}
