/*
 * Balance contract: requestBalance starts the fetch, parseBalanceResponse takes the reply, and two
 * callbacks report failures.
 */
package com.lanbefen.balance;

public interface AvailableBalanceScreen {

    void onReplyReceived();

    void requestBalance();

    void parseBalanceResponse(String response);

    void onError(String message);

    void onRequestFailed(String message);
}
