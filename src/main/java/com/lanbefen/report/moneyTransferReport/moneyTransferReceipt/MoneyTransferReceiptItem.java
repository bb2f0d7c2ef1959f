/*
 * Gson model for one entry of the decrypted receipt JSON array; each field is filled from the JSON
 * key named in its SerializedName and read by the receipt activity through the getters.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransferReceiptItem {

    /**
     * The presenter parses with a plain new Gson(), which ignores Expose, so only SerializedName
     * affects the mapping.
     */
    @Expose
    @SerializedName("PaymentType")
    private String paymentType;
    @Expose
    @SerializedName("Date")
    private String date;
    /**
     * The JSON key is ShopeName exactly as written; changing it would leave shopName null.
     */
    @Expose
    @SerializedName("ShopeName")
    private String shopName;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("SenderName")
    private String senderName;
    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("Bank")
    private String bank;
    /**
     * Boxed Double, so it is null when the key is missing instead of 0.
     */
    @Expose
    @SerializedName("NetAmount")
    private Double netAmount;
    @Expose
    @SerializedName("ProviderOprID")
    private String providerOprId;
    /**
     * Kept as text; the activity passes it through String.valueOf unchanged.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("AmountList")
    private String amountList;

    public String getPaymentType() {
        return paymentType;
    }

    public String getDate() {
        return date;
    }

    public String getShopName() {
        return shopName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public String getProviderOprId() {
        return providerOprId;
    }

    public String getStatus() {
        return status;
    }

    public String getAmountList() {
        return amountList;
    }
}
