/*
 * Gson-mapped transfer result: beneficiary, account, type, net amount, status, transaction id and
 * message, all read-only through getters. AMoneyTransferActivity builds its result dialog from
 * these fields and keeps the transaction id for the receipt.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferResponse {
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("TransactionType")
    private String transactionType;

    /**
     * Boxed Double, so it stays null when NetAmount is absent and then prints as "null" when
     * concatenated into text.
     */
    @Expose
    @SerializedName("NetAmount")
    private Double netAmount;

    @Expose
    @SerializedName(value = "Status", alternate = {"STATUS", "status"})
    private String status;

    @Expose
    @SerializedName("TransactionId")
    private String transactionId;

    @Expose
    @SerializedName("Message")
    private String message;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getMessage() {
        return message;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
