/*
 * Callbacks that a report fetch uses to deliver its outcome: a success or failure body for one of
 * three request tiers, or an error message.
 */
package com.lanbefen.dashBoard.reportFetch;

public interface ReportCallback {
    void onError(String errorMessage);

    void onSecondaryFailure(String encryptedResponse);

    void onSecondarySuccess(String encryptedResponse);

    void onPrimarySuccess(String encryptedResponse);

    void onTertiaryFailure(String encryptedResponse);

    void onPrimaryFailure(String encryptedResponse);

    void onTertiarySuccess(String encryptedResponse);
}
