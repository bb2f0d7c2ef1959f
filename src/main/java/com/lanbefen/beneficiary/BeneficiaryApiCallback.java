/*
 * Callbacks between the beneficiary screen and its presenter. The screen calls the request
 * methods: fetch, verify, resend OTP, submit OTP and delete. The network layer reports each server
 * reply through the on… methods as a still-encrypted response string.
 */
package com.lanbefen.beneficiary;

public interface BeneficiaryApiCallback {

    void showError(String message);

    void verifyBeneficiaryAccount(String beneficiaryName, String accountNumber, String ifscCode);

    void resendOtp(String senderName, String senderMobile, String accountNumber, String ifscCode);

    void validateSenderMobile();

    void onSenderDetails(String response);

    void fetchBeneficiaries();

    void deleteBeneficiary();

    void fetchSenderDetails();

    void onDeleteFailure(String response);

    void onSenderDetailsFailure(String response);

    void verifyResendOtp(String otp);

    void onBeneficiaryDeleted(String response);

    void onBeneficiaryListRefused(String response);

    void onBeneficiaryListResponse(String response);
}
