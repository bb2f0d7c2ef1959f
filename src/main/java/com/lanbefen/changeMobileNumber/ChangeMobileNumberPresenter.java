package com.lanbefen.changeMobileNumber;

/**
 * Calls from the screen into the presenter. onSuccess and onFailure take the response text, which
 * the implementation decrypts.
 */
public interface ChangeMobileNumberPresenter {
    void submitChange();
    void hideLoading();
    void showMessage(String message);
    void onChangeClicked();
    void onSuccess(String response);
    void onFailure(String response);
}
