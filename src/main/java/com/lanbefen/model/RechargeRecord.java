package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class RechargeRecord {

    @a_2
    @c_2("RechargeID")
    private Integer rechargeId;
    @a_2
    @c_2("DOC")
    private String createdDate;
    @a_2
    @c_2("ConsumerNumber")
    private String consumerNumber;
    @a_2
    @c_2("Amount")
    private Integer amount;
    @a_2
    @c_2("RMStatus")
    private String rmStatus;

    public Integer getAmount() {
        return amount;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getRmStatus() {
        return rmStatus;
    }

    public Integer getRechargeId() {
        return rechargeId;
    }

}
