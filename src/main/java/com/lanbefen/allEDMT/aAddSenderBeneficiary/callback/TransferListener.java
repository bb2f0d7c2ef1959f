package com.lanbefen.allEDMT.aAddSenderBeneficiary.callback;

/**
 * Callbacks for transferFunds and fetchTransferStatus. onError receives Messages.NETWORK_ERROR or
 * the raw server status.
 */
public interface TransferListener {
    void onError(String message);

    void onFailure(String message);

    void onSuccess(String wallet);

    void onTransferRejected(String message);

    void onTransferSuccess(String id);

    void onStatusLoaded(String message);

    void onTransferStarted(String message);

    void onTransferFailed(String message);

    void onTransferCompleted(String response);
}
