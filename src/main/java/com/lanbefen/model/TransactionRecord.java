/*
 * Gson mapping of one transaction: transaction and recharge IDs, consumer number, opening and
 * closing balances, amount, discount, creation date, operator, service and status. It carries the
 * same fields as OperatorTransaction, but its status is read from an upper-case "STATUS" key.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecord {

    /**
     * The transaction ID is a string while the recharge and operator IDs are Integers. None of
     * them has a default, so any of them may be null.
     */
    @Expose
    @SerializedName("TransactionID")
    private String transactionId;
    @Expose
    @SerializedName("RechargeID")
    private Integer rechargeId;
    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;
    /**
     * Money values are Doubles, and the getters hand back the boxed value, so a missing key
     * reaches the caller as null.
     */
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;
    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;
    @Expose
    @SerializedName("DOC")
    private String createdDate;
    @Expose
    @SerializedName("OperatorID")
    private Integer operatorId;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("OperatorName")
    private String operatorName;
    @Expose
    @SerializedName("STATUS")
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
