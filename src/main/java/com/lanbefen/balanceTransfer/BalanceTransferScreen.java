/*
 * Splits into actions the screens start (downline list, user details, threshold and balance
 * checks, confirming and the three submits) and reply handlers that each take one body.
 */
package com.lanbefen.balanceTransfer;

/**
 * The balance transfer presenter as the transfer, reverse and wallet screens use it, and as
 * ScreenRouter hands it the replies: hideProgress() ends the wait, showMessage shows a message,
 * handleJsonResponse and handleUserList get SUCCESS bodies, handleDecryptedResponse and
 * handleBankResponse the others.
 */
public interface BalanceTransferScreen {
    void loadDownLines();

    void fetchUserDetails();

    void checkThreshold();

    void checkLowBalance();

    void confirmTransfer();

    void submitBalanceTransfer();

    void submitBalanceReverse();

    void submitTransfer();

    void hideProgress();

    void showMessage(String message);

    void handleDecryptedResponse(String body);

    void handleJsonResponse(String body);

    void handleBankResponse(String body);

    void handleUserList(String body);
}
