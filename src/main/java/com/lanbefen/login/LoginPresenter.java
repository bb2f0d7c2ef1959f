package com.lanbefen.login;

public interface LoginPresenter {
    void hideLoader();

    void parseLoginResponse(String message);

    void onServerError(String rqType);

    void loginWithMobile(String mobile);

    void login();

    void logoutUser(String username);

    void checkMobileRegistered(String mailId);

    void requestSignUpOtp(String mobile);

    void submitSignUp();

    void register();

    void requestForgotOtp();

    void submitForgotOtp(String otp);

    void resetPassword();

    void setNewPassword(String password);

    void validatePassword(String password);

    void verifyResetOtp(String otp);

    void resendOtp(String mobile);
}
