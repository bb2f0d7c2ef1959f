package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class UserProfile {

    @a_2
    @c_2("UserID")
    private Integer userId;
    @a_2
    @c_2("MarsID")
    private Object marsId;
    @a_2
    @c_2("UserName")
    private String userName;
    @a_2
    @c_2("MobileNumber")
    private String mobileNumber;
    @a_2
    @c_2("UserType")
    private String userType;
    @a_2
    @c_2("CurrentBalance")
    private Double currentBalance;
    @a_2
    @c_2("ParentID")
    private Integer parentId;
    @a_2
    @c_2("Outstanding")
    private Double outstanding;
    @a_2
    @c_2("DMRBalance")
    private Double dmrBalance;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }

    public void setDmrBalance(Double dmrBalance) {
        this.dmrBalance = dmrBalance;
    }

    public void setMarsId(String marsId) {
    }

    public Object getMarsId() {
        return marsId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Double getOutstanding() {
        return outstanding;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

}
