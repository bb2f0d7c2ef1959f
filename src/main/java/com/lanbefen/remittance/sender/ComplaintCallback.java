/*
 * Default methods chain onSuccess to handleComplaintResponse and showError to showMessage, each
 * through one middle step. Both ends do nothing by default, so an implementer that overrides
 * neither drops every reply silently.
 */
package com.lanbefen.remittance.sender;

/**
 * Replies that SenderDetailsRequests delivers: onSuccess gets the reply's encrypted body (SUCCESS or
 * FAILURE), showError a text to show as it is. Implementers override the handlers they use.
 */
public interface ComplaintCallback {

    default void onSuccess(String body) {
        onEncryptedMessage(body);
    }

    default void showError(String message) {
        onMessage(message);
    }

    default void onEncryptedMessage(String body) {
        handleComplaintResponse(body);
    }

    default void onMessage(String message) {
        showMessage(message);
    }

    default void handleComplaintResponse(String body) {
    }

    default void showMessage(String message) {
    }
}
