package com.lanbefen.balanceRequest.balanceRequest;

/**
 * The balance request presenter as the screen and the replies reach it: hideLoading() and
 * show(String) end the wait (the latter with a message), onParsed gets a SUCCESS body and
 * onResponse any other body.
 */
public interface BalanceRequestCallback {
    void submitIfValid();

    void sendRequest();

    void hideLoading();

    void show(String message);

    void onResponse(String body);

    void onParsed(String body);
}
