package com.lanbefen.allEDMT.aAddSenderBeneficiary.callback;

/**
 * Callbacks for submitBeneficiaryOtp and submitSenderOtp. onError receives Messages.NETWORK_ERROR
 * or the raw server status.
 */
public interface TransferListener {
    void onError(String message);

    void onAccountVerifyRefused(String message);

    void onAccountVerified(String message);

    void onSenderOtpRefused(String message);

    void onBeneficiaryOtpAccepted(String message);

    void onOtpResendRefused(String message);

    void onOtpResent(String message);

    void onBeneficiaryOtpRefused(String message);

    void onSenderOtpAccepted(String response);
}
