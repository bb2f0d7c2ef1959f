package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class RetailerInfo {

    @a_2
    @c_2("UserID")
    private Integer userId;
    @a_2
    @c_2("UserName")
    private String userName;
    @a_2
    @c_2("MobileNumber")
    private String mobileNumber;
    @a_2
    @c_2("CurrentBalance")
    private Double currentBalance;
    @a_2
    @c_2("DMRBalance")
    private Double dmrBalance;
    @a_2
    @c_2("Outstanding")
    private Double outstanding;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Double getOutstanding() {
        return outstanding;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

}
