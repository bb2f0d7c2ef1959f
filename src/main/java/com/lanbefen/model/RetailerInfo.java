/*
 * Gson mapping of one retailer: user ID, name, mobile number, current balance, DMRBalance and
 * outstanding amount, all read-only after parsing.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailerInfo {

    @Expose
    @SerializedName("UserID")
    private Integer userId;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * The three money fields are boxed Doubles that are null when their key is absent, so unboxing
     * a missing one throws NullPointerException.
     */
    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;
    @Expose
    @SerializedName("DMRBalance")
    private Double dmrBalance;
    @Expose
    @SerializedName("Outstanding")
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
