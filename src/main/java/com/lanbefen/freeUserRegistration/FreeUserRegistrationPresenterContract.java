/*
 * Presenter contract for free-user registration: it sends one request and takes its reply body
 * back.
 */
package com.lanbefen.freeUserRegistration;

public interface FreeUserRegistrationPresenterContract {

    void hideProgress();

    void showMessage(String message);

    void register();

    void handleResponse(String body);
}
