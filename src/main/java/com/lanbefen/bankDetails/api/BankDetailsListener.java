/*
 * Keeps the server's two reply kinds apart from a locally produced error message.
 */
package com.lanbefen.bankDetails.api;

/** What BankDetailsSubmitter reports: a SUCCESS body, a FAILURE body, or an error text. */
public interface BankDetailsListener {
    void onSuccess(String body);
    void onFailureResponse(String body);
    void onError(String message);
}
