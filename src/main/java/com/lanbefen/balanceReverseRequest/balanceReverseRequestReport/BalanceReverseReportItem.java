/*
 * Holds one balance-reverse request row from a JSON report, with each field bound by
 * @SerializedName to a server key. The report presenter in this package builds lists of it with
 * Gson and reads its fields back when it accepts or rejects a request.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceReverseReportItem {

    @SerializedName("RequestID")
    @Expose
    private Integer requestId;
    @SerializedName("UserID")
    @Expose
    private Integer userId;
    @SerializedName("BalanceType")
    @Expose
    private String balanceType;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("PayMode")
    @Expose
    private String payMode;
    /**
     * status, payMode, doc and dmrBalance have getters but no setters here, so only Gson parsing
     * fills them.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("RequestFrom")
    @Expose
    private String requestFrom;
    @SerializedName("RequestTo")
    @Expose
    private String requestTo;
    @SerializedName("ParentName")
    @Expose
    private String parentName;
    @SerializedName("DOC")
    @Expose
    private String doc;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("DMRBalance")
    @Expose
    private Double dmrBalance;
    /**
     * The presenter sends this field as the rejection "Reason", so a reason has to be stored here
     * with setRemark before a reject.
     */
    @SerializedName("Remark")
    @Expose
    private String remark;

    public Double getAmount() {
        return this.amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setRequestId(Integer num) {
        this.requestId = num;
    }

    public void setBalanceType(String str) {
        this.balanceType = str;
    }

    public String getBalanceType() {
        return this.balanceType;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setUserId(Integer num) {
        this.userId = num;
    }

    public void setParentName(String str) {
        this.parentName = str;
    }

    /**
     * The presenter sends this value as "SenderOpeningBalance" when it accepts a request.
     */
    public Double getCurrentBalance() {
        return this.currentBalance;
    }

    public void setResponseRemark(String str) {
    }

    public Double getDmrBalance() {
        return this.dmrBalance;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public String getDoc() {
        return this.doc;
    }

    public void setRequestFrom(String str) {
        this.requestFrom = str;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setRequestTo(String str) {
        this.requestTo = str;
    }

    public String getPayMode() {
        return this.payMode;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRequestFrom() {
        return this.requestFrom;
    }

    public Integer getRequestId() {
        return this.requestId;
    }

    public String getRequestTo() {
        return this.requestTo;
    }

    public String getStatus() {
        return this.status;
    }

    public Integer getUserId() {
        return this.userId;
    }
}
