package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class BalanceTransfer {

    @a_2
    @c_2("Amount")
    private Integer amount;
    @a_2
    @c_2("SenderID")
    private Integer senderId;
    @a_2
    @c_2("ReceiverID")
    private Integer receiverId;
    @a_2
    @c_2("BalanceType")
    private String balanceType;
    @a_2
    @c_2("DOC")
    private String createdDate;
    @a_2
    @c_2("Sender")
    private String sender;
    @a_2
    @c_2("Receiver")
    private String receiver;
    @a_2
    @c_2("ClosingBalance")
    private String closingBalance;
    @a_2
    @c_2("OpeningBalance")
    private String openingBalance;
    @a_2
    @c_2("SenderMobileNumber")
    private String senderMobileNumber;
    @a_2
    @c_2("ReceiverMobileNumber")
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
