package com.lanbefen.balanceTransfer;

/** The balance transfer presenter: the screens' actions and the replies that ScreenRouter hands back. */
public interface BalanceTransferScreen {

    void submitTransfer();

    void submitBalanceTransfer();

    void submitBalanceReverse();

    void checkLowBalance();

    void checkThreshold();

    void confirmTransfer();

    void loadDownLines();

    void fetchUserDetails();

    void hideProgress();

    void showMessage(String response);

    void handleDecryptedResponse(String response);

    void handleJsonResponse(String response);

    void handleBankResponse(String response);

    void handleUserList(String response);
}
