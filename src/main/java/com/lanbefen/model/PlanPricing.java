package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class PlanPricing {

    @a_2
    @c_2("desc")
    private String description;
    @a_2
    @c_2("plan_name")
    private String planName;
    @a_2
    @c_2("1Month")
    private String oneMonth;
    @a_2
    @c_2("3Month")
    private String threeMonths;
    @a_2
    @c_2("6Month")
    private String sixMonths;
    @a_2
    @c_2("1Year")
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
