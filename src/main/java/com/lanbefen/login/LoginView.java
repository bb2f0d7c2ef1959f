/*
 * Screen contract shared by LoginActivity and SignUpActivity. Getters supply the typed form
 * values, the show...Error methods flag a field, and the dialog, loader and navigation methods let
 * the caller drive the screen. Each activity fills in only what its form uses.
 */
package com.lanbefen.login;

import com.lanbefen.model.UserProfile2;

import java.util.ArrayList;

public interface LoginView {
    String getUsername();

    void showUsernameError();

    String getPassword();

    void showPasswordError();

    void openChangePassword(String username);

    String getName();

    void showOtpDialog();

    void showNameError();

    void showOtpEmptyError();

    String getMobile();

    void showMobileError();

    String getEmail();

    void showEmailError();

    String getAddress();

    void showAddressError();

    String getUserType();

    void hideLoader();

    void showConfirmDialog();

    void showLoader();

    void showResetOtpEntry(String message);

    String getResetMobile();

    void onPasswordReset(String message);

    void showMessage(String message);

    void onUserDetailsLoaded(ArrayList<UserProfile2> users);

    void showMobileEmptyError();

    void showUpdateDialog();
}
