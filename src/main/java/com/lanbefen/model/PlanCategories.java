/*
 * Groups recharge plans by category, with each field a list of RechargePlan that Gson fills from
 * the JSON key named in its annotation. Every list starts empty, so a category key absent from the
 * reply yields an empty list instead of null. This holds because Gson keeps initializer values
 * when it builds the object through the no-argument constructor.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlanCategories {


    @SerializedName("FULLTT")
    @Expose
    private ArrayList<RechargePlan> fullTt = new ArrayList<>();
    @SerializedName("TOPUP")
    @Expose
    private ArrayList<RechargePlan> topup = new ArrayList<>();
    @SerializedName("3G/4G")
    @Expose
    private ArrayList<RechargePlan> threeG4G = new ArrayList<>();
    @SerializedName("RATE CUTTER")
    @Expose
    private ArrayList<RechargePlan> rateCutter = new ArrayList<>();
    @SerializedName("2G")
    @Expose
    private ArrayList<RechargePlan> twoG = new ArrayList<>();
    @SerializedName("SMS")
    @Expose
    private ArrayList<RechargePlan> sms = new ArrayList<>();
    /**
     * The JSON key is matched exactly as spelled here; a reply using any other spelling leaves
     * this list empty.
     */
    @SerializedName("Romaing")
    @Expose

    private ArrayList<RechargePlan> roaming = new ArrayList<>();
    @SerializedName("COMBO")
    @Expose

    private ArrayList<RechargePlan> combo = new ArrayList<>();
    @SerializedName("FRC")
    @Expose

    private ArrayList<RechargePlan> frc = new ArrayList<>();

    /**
     * Getters hand out the stored list itself, so changes a caller makes show up in this object.
     */
    public ArrayList<RechargePlan> getRoaming() {
        return roaming;
    }

    public ArrayList<RechargePlan> getTwoG() {
        return twoG;
    }

    public ArrayList<RechargePlan> getThreeG4G() {
        return threeG4G;
    }

    public ArrayList<RechargePlan> getCombo() {
        return combo;
    }

    public ArrayList<RechargePlan> getFrc() {
        return frc;
    }

    public ArrayList<RechargePlan> getFullTt() {
        return fullTt;
    }

    public ArrayList<RechargePlan> getRateCutter() {
        return rateCutter;
    }

    public ArrayList<RechargePlan> getSms() {
        return sms;
    }

    public ArrayList<RechargePlan> getTopup() {
        return topup;
    }
}
