package com.lanbefen.allEDMT.aAddSenderBeneficiary.callback;

/**
 * Callbacks for BeneficiaryRequester. onError receives either Messages.NETWORK_ERROR or the raw
 * server status.
 */
public interface BeneficiaryListener {
    void onError(String message);

    void onFailure(String message);

    void onSuccess(String wallet);

    void onRejected(String message);

    void onBeneficiaryLoaded(String id);

    void onBeneficiaryAdded(String message);

    void onBeneficiaryUpdated(String message);

    void onBeneficiaryRejected(String message);
}
