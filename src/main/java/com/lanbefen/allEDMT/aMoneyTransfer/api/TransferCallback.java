/*
 * Implementations must decrypt the success and failure bodies themselves before reading them.
 */
package com.lanbefen.allEDMT.aMoneyTransfer.api;

/**
 * Receives MoneyTransferApi.submitTransfer's outcome: the encrypted SUCCESS or FAILURE body, or an
 * error text.
 */
public interface TransferCallback {
    void handleTransferResponse(String response);

    void handleTransferFailure(String response);

    void onError(String errorMsg);
}
