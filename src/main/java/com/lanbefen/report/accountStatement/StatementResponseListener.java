/*
 * Three exits for the statement reply; none has a default, so a presenter must implement all
 * three.
 */
package com.lanbefen.report.accountStatement;

/** The statement reply as the presenter takes it: the SUCCESS body, the FAILURE body, or a message. */
public interface StatementResponseListener {

    void onResponse(String body);

    void onErrorResponse(String body);

    void onRequestFailed(String message);
}
