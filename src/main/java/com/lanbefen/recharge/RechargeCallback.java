/*
 * Implementers must decrypt each body before parsing it; hideLoader and showMessage cover progress
 * and plain-text messages around the reply.
 */
package com.lanbefen.recharge;

/**
 * Replies of the recharge titles ("Operator", "Recharge", "LastTransactionInRecharge") as ScreenRouter
 * delivers them. Bodies are still encrypted.
 */
public interface RechargeCallback {
    void hideLoader();
    void showMessage(String message);
    void handleOperatorList(String body);
    void handleRechargeResponse(String body);
    void handleDecryptedMessage(String body);
    void parseBillerList(String body);
}
