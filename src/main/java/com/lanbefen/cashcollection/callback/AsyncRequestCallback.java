/*
 * CashCollectionReport implements this and routes save replies into its report handling; showError
 * takes a plain message rather than a reply body.
 */
package com.lanbefen.cashcollection.callback;

/**
 * Receives the replies of CashCollectionCallback's submitCashCollection and
 * fetchDownlineMembers (members) calls: the SUCCESS body, the FAILURE body, or a message.
 */
public interface AsyncRequestCallback {
    void showError(String message);

    void onCollectionSaved(String body);

    void onCollectionRefused(String body);

    void onMembersLoaded(String body);

    void onMembersRefused(String body);
}
