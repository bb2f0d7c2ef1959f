package com.lanbefen.cashcollection.callback;

/**
 * Receives the replies of CashCollectionCallback's detail (collect) and summary (members) calls:
 * the SUCCESS body, the FAILURE body, or a message.
 */
public interface AsyncRequestCallback {
    void showError(String message);

    void onDetailSuccess(String body);

    void onDetailFailure(String body);

    void onSummarySuccess(String body);

    void onSummaryFailure(String body);
}
