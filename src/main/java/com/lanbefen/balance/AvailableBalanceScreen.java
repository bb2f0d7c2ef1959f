package com.lanbefen.balance;

public interface AvailableBalanceScreen {

    void onStart();

    void requestBalance();

    void parseBalanceResponse(String response);

    void onError(String message);

    void onRequestFailed(String message);
}
