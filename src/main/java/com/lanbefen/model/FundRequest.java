/*
 * Represents a fund request in both directions. The setters let the app fill in request ID, user,
 * amount, balance type, remark, both parties and parent name before sending, and Gson fills those
 * same fields from replies. Fields without a setter (payMode, status and createdDate) only get
 * values from parsed JSON.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequest {

    /**
     * Every field is boxed, so any field that is never set and is absent from the JSON stays null.
     */
    @Expose
    @SerializedName("RequestID")
    private Integer requestId;
    @Expose
    @SerializedName("BalanceType")
    private String balanceType;
    @Expose
    @SerializedName("UserID")
    private Integer userId;
    /**
     * A Double, unlike the Integer amounts of BalanceTransfer and RechargeRecord, so fractional
     * amounts parse.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("PayMode")
    private String payMode;
    @Expose
    @SerializedName("Remark")
    private String remark;
    /**
     * Uses an upper-case "STATUS" key. Gson matches names exactly, so a reply with "Status" would
     * leave this null.
     */
    @Expose
    @SerializedName("STATUS")
    private String status;
    @Expose
    @SerializedName("RequestFrom")
    private String requestFrom;
    @Expose
    @SerializedName("RequestTo")
    private String requestTo;
    @Expose
    @SerializedName("ParentName")
    private String parentName;
    /**
     * Read from the "DOC" key and never set locally.
     */
    @Expose
    @SerializedName("DOC")
    private String createdDate;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getParentName() {
        return parentName;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setRequestTo(String requestTo) {
        this.requestTo = requestTo;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getRequestTo() {
        return requestTo;
    }

    public String getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }
}
