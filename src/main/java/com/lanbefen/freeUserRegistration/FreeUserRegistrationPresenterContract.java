package com.lanbefen.freeUserRegistration;

public interface FreeUserRegistrationPresenterContract {

    void showProgress();

    void showMessage(String message);

    void register();

    void handleResponse(String body);
}
