/*
 * Gson mapping of one plan, with a description, a name and a price for each of four terms, all
 * kept as strings.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanPricing {

    @Expose
    @SerializedName("desc")
    private String description;
    @Expose
    @SerializedName("plan_name")
    private String planName;
    /**
     * JSON keys such as "1Month" start with a digit and cannot be Java names, so SerializedName
     * maps them. The getters return null for any term the reply omits.
     */
    @Expose
    @SerializedName("1Month")
    private String oneMonth;
    @Expose
    @SerializedName("3Month")
    private String threeMonths;
    @Expose
    @SerializedName("6Month")
    private String sixMonths;
    @Expose
    @SerializedName("1Year")
    private String oneYear;

    public String getOneMonth() {
        return oneMonth;
    }

    public String getOneYear() {
        return oneYear;
    }

    public String getThreeMonths() {
        return threeMonths;
    }

    public String getSixMonths() {
        return sixMonths;
    }

    public String getDescription() {
        return description;
    }

    public String getPlanName() {
        return planName;
    }

}
