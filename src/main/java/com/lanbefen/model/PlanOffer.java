package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class PlanOffer {

    @a_2
    @c_2("desc")
    private String description;
    @a_2
    @c_2("plan_name")
    private String planName;
    @a_2
    @c_2("rs")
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
