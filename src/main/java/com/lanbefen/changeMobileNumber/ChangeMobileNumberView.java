/*
 * Contract the change-mobile presenter uses to read the three number fields and to show errors,
 * loading, confirmation and results on screen.
 */
package com.lanbefen.changeMobileNumber;

public interface ChangeMobileNumberView {

    void showOldMobileError();
    void showConfirmDialog();
    void showNewMobileError();
    String getOldMobile();
    String getNewMobile();
    void hideLoading();
    void showMessage(String message);
    void showConfirmError();
    void showLoading();
    void showSuccess(String succes);
    String getConfirmMobile();
}
