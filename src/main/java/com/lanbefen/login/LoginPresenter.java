/*
 * Operations the login and sign-up screens call (login, OTP login, password reset, registration),
 * plus handlers for each request's reply and refusal, which take the body as a String.
 */
package com.lanbefen.login;

public interface LoginPresenter {
    void hideLoader();

    void onPasswordResetReply(String body);

    void showMessage(String message);

    void onResetOtpReply(String body);

    void login();

    void onPasswordResetRefused(String body);

    void onSignUpReply(String body);

    void onLoginRefused(String body);

    void validateSignUp();

    void register();

    void validateResetMobile();

    void submitForgotOtp(String otp);

    void requestResetOtp();

    void onSignUpRefused(String body);

    void onLoginReply(String body);

    void loginWithOtp(String otp);

    void onResetOtpRefused(String body);
}
