/*
 * Gson-mapped record of one balance movement between a sender and a receiver, with amount, balance
 * type, opening and closing balances, and both parties' names and mobile numbers. Only the
 * mobile-number getters replace null with an empty string; every other getter returns null when
 * its key is missing.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransfer {

    /**
     * This is an Integer, so a JSON amount with a fractional part makes Gson fail on the record
     * rather than round it.
     */
    @Expose
    @SerializedName("Amount")
    private Integer amount;
    @Expose
    @SerializedName("SenderID")
    private Integer senderId;
    @Expose
    @SerializedName("ReceiverID")
    private Integer receiverId;
    @Expose
    @SerializedName("BalanceType")
    private String balanceType;
    /**
     * Read from the "DOC" key and kept as the server's string, unparsed.
     */
    @Expose
    @SerializedName("DOC")
    private String createdDate;
    @Expose
    @SerializedName("Sender")
    private String sender;
    @Expose
    @SerializedName("Receiver")
    private String receiver;
    /**
     * The closing and opening balances arrive as strings here, unlike the Double balances of the
     * other records.
     */
    @Expose
    @SerializedName("ClosingBalance")
    private String closingBalance;
    @Expose
    @SerializedName("OpeningBalance")
    private String openingBalance;
    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;
    @Expose
    @SerializedName("ReceiverMobileNumber")
    private String receiverMobileNumber;

    public Integer getAmount() {
        return amount;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getReceiver() {
        return receiver;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public String getReceiverMobileNumber() {
        return receiverMobileNumber==null?"":receiverMobileNumber;
    }

    public String getSender() {
        return sender;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber==null?"":senderMobileNumber;
    }

}
