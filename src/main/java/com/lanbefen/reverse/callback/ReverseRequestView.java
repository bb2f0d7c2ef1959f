/*
 * The two body callbacks take the reply body as a String, while showError takes text meant for
 * display.
 */
package com.lanbefen.reverse.callback;

/**
 * Receives the reply to a reverse request decision: the SUCCESS body, any other body, or a message.
 */
public interface ReverseRequestView {
    void showError(String message);

    void onReverseSuccess(String body);

    void onReverseFailure(String body);
}
