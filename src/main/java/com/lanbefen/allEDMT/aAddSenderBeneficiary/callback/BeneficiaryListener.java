/*
 * Callbacks through which BeneficiaryRequester reports bank-list, sender, beneficiary and
 * account-verification results; onError gets a network-error text or a raw status, and the rest
 * get the server message.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.callback;

public interface BeneficiaryListener {
    void onError(String message);

    void onAccountVerifyRefused(String message);

    void onAccountVerified(String message);

    void onSenderRegistrationRefused(String message);

    void onBankListLoaded(String message);

    void onBeneficiaryAdded(String message);

    void onSenderRegistered(String message);

    void onBeneficiaryRejected(String message);
}
