/*
 * Process-wide static fields that carry money-transfer choices from one screen to the next; each
 * is null until a screen assigns it, holds one transfer at a time and has no locking.
 */
package com.lanbefen.constants;

/** Money-transfer values shared between the sender, beneficiary and transfer screens. */
public class SessionData {

    public static String senderId, senderName, senderFirstName, senderMobile, senderMobileNumber, senderPinCode;
    public static String beneficiaryId, beneficiaryName, beneficiaryFirstName, beneficiaryIfsc,
            beneficiaryAccount, beneficiaryStatus, deleteBeneficiaryId;
    public static String accountNumber, bankName, bankCode, ifsc, ifscCode;
    public static String amountHint, billNumber, otpCode, otpReference, remainingFund, utilisedFund, transactionAmount,
            transactionId;
}
