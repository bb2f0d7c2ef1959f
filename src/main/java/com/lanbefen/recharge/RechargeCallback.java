package com.lanbefen.recharge;

/**
 * Replies of the recharge titles ("Operator", "Recharge", "LastTransactionInRecharge") as ScreenRouter
 * delivers them, handed to the presenter's handlers. Bodies are still encrypted.
 */
public interface RechargeCallback {
    void hideLoader();
    void showMessage(String message);
    void handleOperatorList(String body);
    void handleRechargeResponse(String body);
    void handleDecryptedMessage(String body);
    void parseBillerList(String body);

    default void show() {
        hideLoader();
    }

    default void show(String message) {
        showMessage(message);
    }

    default void loadOperators(String body) {
        handleOperatorList(body);
    }

    default void recharge(String body) {
        handleRechargeResponse(body);
    }

    default void onResponse(String body) {
        handleDecryptedMessage(body);
    }

    default void onParsed(String body) {
        parseBillerList(body);
    }
}
