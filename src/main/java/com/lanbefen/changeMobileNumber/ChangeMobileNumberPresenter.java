package com.lanbefen.changeMobileNumber;

/**
 * Calls from the screen into the presenter. onChangeDone and onChangeRefused take the response
 * text, which the implementation decrypts.
 */
public interface ChangeMobileNumberPresenter {
    void submitChange();
    void hideLoading();
    void showMessage(String message);
    void onChangeClicked();
    void onChangeRefused(String response);
    void onChangeDone(String response);
}
