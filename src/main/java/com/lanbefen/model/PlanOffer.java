/*
 * Gson mapping of an add-on pack: a description, a plan name and the "rs" details.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanOffer {

    @Expose
    @SerializedName("desc")
    private String description;
    @Expose
    @SerializedName("plan_name")
    private String planName;
    /**
     * Gson runs the default constructor, so when "rs" is absent this stays a fresh ValidityOption
     * rather than null.
     */
    @Expose
    @SerializedName("rs")
    private ValidityOption details = new ValidityOption();

    public String getDescription() {
        return description;
    }

    public String getPlanName() {
        return planName;
    }

    public ValidityOption getDetails() {
        return details;
    }

}
