/*
 * Gson model for one transfer record. Each field is bound to the capitalised JSON key named in its
 * @SerializedName, and the getters expose the values with no setters. Amount, charge and the
 * balances are boxed Doubles, so a key missing from the JSON leaves them null rather than zero.
 * Status, reference, date, mobile, account and bill number stay strings.
 */
package com.lanbefen.allEDMT.aMoneyTransfer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferDetails
{
    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("ProviderRefNo")
    private String providerRefNo;

    @Expose
    @SerializedName("Amount")
    private Double amount;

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
    @SerializedName("Charge")
    private Double charge;

    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("UserClosingBalance")
    private Double userClosingBalance;

    @Expose
    @SerializedName("UserOpeningBalance")
    private Double userOpeningBalance;

    @Expose
    @SerializedName("BillNumber")
    private String billNumber;

    public String getStatus() {
        return status;
    }

    public String getProviderRefNo() {
        return providerRefNo;
    }

    public Double getAmount() {
        return amount;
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

    public Double getCharge() {
        return charge;
    }

    public String getDate() {
        return date;
    }

    public Double getUserClosingBalance() {
        return userClosingBalance;
    }

    public Double getUserOpeningBalance() {
        return userOpeningBalance;
    }

    public String getBillNumber() {
        return billNumber;
    }
}
