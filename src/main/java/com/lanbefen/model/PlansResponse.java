package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

import java.util.ArrayList;

public class PlansResponse {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("Add-On Pack")
    private ArrayList<PlanOffer> addOnPacks = new ArrayList<>();
    @a_2
    @c_2("Plan")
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
