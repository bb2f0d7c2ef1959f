/*
 * The validate calls only check the view's fields; the verify, register, resend and OTP calls send
 * requests whose replies reach the view later.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary;

/**
 * What the add sender / beneficiary screen asks of its presenter.
 */
public interface AddBeneficiaryPresenter {
    void loadBankList();

    void validateSender();

    void validateBeneficiary();

    void verifyAccount();

    void registerSender();

    void registerBeneficiary();

    void verifyBeneficiaryOtp(String otp);

    void resendOtp();

    void verifySenderOtp(String otp, String mobile, String senderId);

    void refreshSenders();
}
