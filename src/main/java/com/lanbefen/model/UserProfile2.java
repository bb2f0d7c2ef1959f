/*
 * Holds the signed-in user's profile as Gson reads it from JSON: identity, contact details, parent
 * account, a token, an image URL and three money figures. Getters return raw values, except for
 * the parent mobile number and the profile image URL, which substitute defaults when the key is
 * missing.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile2 {
    @SerializedName("UserName")
    @Expose

    private String userName;
    @SerializedName("UserID")
    @Expose

    private Integer userId;
    @SerializedName("ParentID")
    @Expose

    private Integer parentId;
    @SerializedName("MobileNumber")
    @Expose

    private String mobileNumber;
    @SerializedName("EmailID")
    @Expose

    private String emailId;
    /**
     * Money values are boxed Doubles and stay null when their key is absent from the JSON.
     */
    @SerializedName("CurrentBalance")
    @Expose

    private Double currentBalance;
    @SerializedName("Outstanding")
    @Expose

    private Double outstanding;
    @SerializedName("DMRBalance")
    @Expose

    private Double dmrBalance;
    @SerializedName("UserType")
    @Expose

    private String userType;
    @SerializedName("ParentName")
    @Expose

    private String parentName;
    @SerializedName("ParentMobileNumber")
    @Expose

    private String parentMobileNumber;
    @SerializedName("Token")
    @Expose

    private String token;
    @SerializedName("ProfileImageUrl")
    @Expose

    private String profileImageUrl;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }

    public String getEmailId() {
        return emailId;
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

    public String getParentMobileNumber() {
        // Without a parent number from the server, a fixed placeholder number is returned, so
        // display code always gets a string.
        if (parentMobileNumber==null) {
            return "90000 00000";
        }
        return parentMobileNumber;
    }

    public String getParentName() {
        return parentName;
    }

    public String getProfileImageUrl() {
        // A missing image URL becomes an empty string rather than null.
        if (profileImageUrl == null) {
            return "";
        }
        return profileImageUrl;
    }

    public String getToken() {
        return token;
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
