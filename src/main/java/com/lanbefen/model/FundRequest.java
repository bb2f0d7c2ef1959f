package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class FundRequest {

    @a_2
    @c_2("RequestID")
    private Integer requestId;
    @a_2
    @c_2("BalanceType")
    private String balanceType;
    @a_2
    @c_2("UserID")
    private Integer userId;
    @a_2
    @c_2("Amount")
    private Double amount;
    @a_2
    @c_2("PayMode")
    private String payMode;
    @a_2
    @c_2("Remark")
    private String remark;
    @a_2
    @c_2("STATUS")
    private String status;
    @a_2
    @c_2("RequestFrom")
    private String requestFrom;
    @a_2
    @c_2("RequestTo")
    private String requestTo;
    @a_2
    @c_2("ParentName")
    private String parentName;
    @a_2
    @c_2("DOC")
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
