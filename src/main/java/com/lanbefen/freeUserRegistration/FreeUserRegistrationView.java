/*
 * Contract between the registration screen and its presenter: getters the presenter reads, plus
 * calls that show errors, progress and replies.
 */
package com.lanbefen.freeUserRegistration;

public interface FreeUserRegistrationView {
    boolean isTermsAccepted();
    String getFirstName();
    void showFirstNameError();
    void showDobError();
    void showMobileError();
    void showEmailError();
    void showPasswordError();
    String getMobile();
    String getGender();
    String getLastName();
    void hideProgress();
    void showMessage(String message);
    boolean isGenderSelected();
    void showResponse(String response);
    String getEmail();
    void showTermsError();
    String getPassword();
    /**
     * Returns an empty string when no date has been chosen.
     */
    String getDateOfBirth();
    void showGenderError();
    void showProgress();
    void showLastNameError();
}
