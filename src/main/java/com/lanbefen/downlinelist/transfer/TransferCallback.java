/*
 * Both methods receive encrypted text; onTransferError also gets messages that TransferRequest
 * encrypts itself.
 */
package com.lanbefen.downlinelist.transfer;

/**
 * Receives the reply to a transfer from the downline list: the SUCCESS body, or any other body or
 * message.
 */
public interface TransferCallback {
    void onTransferResponse(String body);

    void onTransferError(String body);
}
