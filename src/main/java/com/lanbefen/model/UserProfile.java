/*
 * Holds a user's profile as read by Gson: identity, type, parent ID, balances and outstanding
 * amount. Setters for user ID, name, mobile number and both balances let the app build or update a
 * profile locally. User type, parent ID and outstanding amount come only from parsed JSON.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @Expose
    @SerializedName("UserID")
    private Integer userId;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives: a string as a String, a number
     * as a Double, an object as a map, or null.
     */
    @Expose
    @SerializedName("MarsID")
    private Object marsId;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("UserType")
    private String userType;
    /**
     * The balances are boxed and may be null until they are parsed or set.
     */
    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;
    @Expose
    @SerializedName("ParentID")
    private Integer parentId;
    @Expose
    @SerializedName("Outstanding")
    private Double outstanding;
    @Expose
    @SerializedName("DMRBalance")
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
