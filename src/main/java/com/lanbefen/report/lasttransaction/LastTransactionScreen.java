/*
 * Callbacks on the presenter for the "LastTransaction" request. Each body arrives encrypted and
 * the receiver decrypts it.
 */
package com.lanbefen.report.lasttransaction;

/** The "LastTransaction" replies as ScreenRouter delivers them; bodies are still encrypted. */
public interface LastTransactionScreen {
    void onReplyReceived();
    void show(String message);
    void onResponse(String body);
    void onParsed(String body);
}
