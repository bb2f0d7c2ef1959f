/*
 * Lets the presenter read the entered old, new and confirm values and the user name, and report
 * progress, results and field errors back.
 */
package com.lanbefen.changePassword;

public interface ChangePasswordView
{
    void showConfirmDialog();
    void onNewPinEmpty();
    String getConfirmPin();
    void hideProgress();
    void showMessage(String message);
    void showProgress();
    void onChangeSuccess(String message);
    void onConfirmPinEmpty();
    String getUserName();
    String getNewPin();
    String getOldPin();
    void onOldPinEmpty();
    void onInvalidPinFormat();
    void openLogin();
}
