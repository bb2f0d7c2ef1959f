/*
 * Carries one balance-transfer record as Gson fills it from a JSON object: sender and receiver
 * names and IDs, the amount, the DOC string, and opening and closing balances. The report screen
 * receives a list of these, parsed from a JSON array.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransfer2 {
    /**
     * Amount and the IDs are boxed Integers, so a key missing from the JSON leaves them null
     * rather than zero.
     */
    @SerializedName("Amount")
    @Expose private Integer amount;
    @SerializedName("SenderName")
    @Expose private String senderName;
    @SerializedName("BalanceTransferID")
    @Expose private Integer balanceTransferId;
    @SerializedName("SenderID")
    @Expose private Integer senderId;
    @SerializedName("ReceiverName")
    @Expose private String receiverName;
    @SerializedName("ReceiverID")
    @Expose private Integer receiverId;
    @SerializedName("DOC")
    @Expose private String doc;
    /**
     * Balances are kept as the strings the server sends, not parsed to numbers.
     */
    @SerializedName("ClosingBalance")
    @Expose private String closingBalance;
    @SerializedName("OpeningBalance")
    @Expose private String openingBalance;


    public Integer getAmount() {
        return amount;
    }

    public Integer getBalanceTransferId() {
        return balanceTransferId;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getDoc() {
        return doc;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }
}
