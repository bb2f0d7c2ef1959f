/*
 * Declares what the activation screen's presenter offers: loading states, validating and sending
 * an activation, and handling raw encrypted reply bodies.
 */
package com.lanbefen.activation;

public interface ActivationCallback {

    void showMessage(String msg);

    void activate(String shopName, String mobile, String address,
                  String parentId, String services, String name);

    void fetchStates();

    void onStatesResponse(String body);

    void validateAndActivate();

    void onActivationResponse(String msg);

    void onStatesParsed(String states);

    void onReplyReceived();
}
