/*
 * Declares the calls a change-password screen makes on its presenter: sending requests, checking
 * inputs, and handling the encrypted server reply.
 */
package com.lanbefen.changePassword;

public interface ChangePasswordPresenter
{
    void changePassword();
    void changeInitialPassword();

    void changePin();

    void hideProgress();
    void showMessage(String message);
    void validateInputs();
    void requestPinReset(String mobileNo);
    void handleResponse(String response);
    void handleFailure(String response);
    void openLogin();
}
