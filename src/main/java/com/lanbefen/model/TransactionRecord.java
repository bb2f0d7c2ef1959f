package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class TransactionRecord {

    @a_2
    @c_2("TransactionID")
    private String transactionId;
    @a_2
    @c_2("RechargeID")
    private Integer rechargeId;
    @a_2
    @c_2("ConsumerNumber")
    private String consumerNumber;
    @a_2
    @c_2("OpeningBalance")
    private Double openingBalance;
    @a_2
    @c_2("ClosingBalance")
    private Double closingBalance;
    @a_2
    @c_2("Amount")
    private Double amount;
    @a_2
    @c_2("DiscountAmount")
    private Double discountAmount;
    @a_2
    @c_2("DOC")
    private String createdDate;
    @a_2
    @c_2("OperatorID")
    private Integer operatorId;
    @a_2
    @c_2("ServiceName")
    private String serviceName;
    @a_2
    @c_2("OperatorName")
    private String operatorName;
    @a_2
    @c_2("STATUS")
    private String status;

    public Double getAmount() {
        return amount;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Integer getRechargeId() {
        return rechargeId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

}
