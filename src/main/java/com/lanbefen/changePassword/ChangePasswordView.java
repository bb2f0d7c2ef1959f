package com.lanbefen.changePassword;

/**
 * Field access and feedback hooks the presenter calls on its screen.
 */
public interface ChangePasswordView
{
    void submitChangePassword();
    void onNewPinEmpty();
    String getConfirmPin();
    void hideProgress();
    void showMessage(String message);
    void showProgress();
    void onChangeSuccess(String message);
    void onConfirmPinEmpty();
    String getMobileNo();
    String getNewPin();
    String getOldPin();
    void onOldPinEmpty();
    void onInvalidPinFormat();
    void onSessionExpired();
}
