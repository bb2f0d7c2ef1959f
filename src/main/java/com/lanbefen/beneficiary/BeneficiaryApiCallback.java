package com.lanbefen.beneficiary;

/**
 * Operations the presenter offers the screen, plus handlers that decrypt sender and beneficiary
 * responses and route each one to a view method.
 */
public interface BeneficiaryApiCallback {

    void showError(String message);

    void addBeneficiary(String beneficiaryName, String accountNumber, String ifscCode);

    void resendOtp(String senderName, String senderMobile, String accountNumber, String ifscCode);

    void validateSenderMobile();

    void onSenderDetails(String response);

    void fetchSenderByMobile();

    void deleteBeneficiary();

    void fetchSenderList();

    void onDeleteFailure(String response);

    void onSenderDetailsFailure(String response);

    void verifyResendOtp(String otp);

    void onSenderListResponse(String response);

    void onSenderListFailure(String response);

    void onBeneficiaryListResponse(String response);
}
