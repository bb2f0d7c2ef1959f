/*
 * Drives the login screen's flows (password login, OTP login, sign-up and password reset) between
 * a LoginView and the server. Each outgoing action builds a JSONObject from view input and
 * UserSession values, encrypts its text with AesCipher, and hands the cipher text to a new
 * ScreenRouter with an action name such as "Login" or "ForgotPassword", after setting itself as
 * that router's loginScreen. The matching on...Reply and on...Refused methods take an encrypted
 * result, decrypt it and pick a view call from the decrypted text. Exceptions inside the encrypt,
 * send and decrypt steps are caught and printed, so the view gets no call for them.
 */
package com.lanbefen.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.Marker;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.model.UserProfile2;
import com.lanbefen.tracking.InputValidator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter2 implements LoginPresenter, Marker {

    /**
     * Shared by the methods for their validate calls, each with a label and a value; the two
     * password-reset handlers build a separate InputValidator for isValid instead.
     */
    InputValidator logger = new InputValidator();
    LoginView view;
    /**
     * Written by the no-argument login with trimmed view text and used there only for the empty
     * checks; the request itself reads the view again.
     */
    String username, password;

    public LoginPresenter2(LoginView loginView) {
        view = loginView;
    }

    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void showMessage(String message) {
        // Hides the loader before the message, so every path that goes through here also ends
        // the waiting state.
        hideLoader();
        view.showMessage(message);
    }

    /**
     * The seven keys go into one JSON object, with AndroidToken and AndroidVersion taken from
     * UserSession rather than from the arguments. showLoader runs only after sendRequest returns,
     * so an exception from put, encrypt or sendRequest leaves the loader hidden.
     */
    public void login(String username, String password, final String ip,
                      final String deviceType, final String token) {
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("UserName", username);
            jsonRequest.put("Password", password);
            jsonRequest.put("IpAddress", ip);
            jsonRequest.put("UserType", deviceType);
            jsonRequest.put("ReCaptchaToken", token);
            jsonRequest.put("AndroidToken", UserSession.androidToken);
            jsonRequest.put("AndroidVersion", UserSession.androidVersion);

            String jsonrequest = jsonRequest.toString();
            String encrypted = aesCipher.encrypt(jsonrequest);
            logger.validate("encrypted String", encrypted);
            // An empty or null cipher text stops here: nothing is sent and showLoader is not
            // called.
            if (encrypted == null || encrypted.equals(""))
                return;
            ScreenRouter router = new ScreenRouter();
            // Assigned before sendRequest is called, so the router already holds this presenter
            // when the send starts.
            router.loginScreen = this;
            router.sendRequest(encrypted, "", "Login");
            showLoader();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reached from onLoginReply only after the role check, and passes the parsed list to the view
     * as it is.
     */
    public void showLoginResult(ArrayList<UserProfile2> response) {
        view.onUserDetailsLoaded(response);
    }

    @Override
    public void requestResetOtp() {
        // Sends only the reset number and, unlike login, never shows the loader; onResetOtpReply
        // hides it anyway.
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("MobileNo", view.getResetMobile());

            String jsonrequest = jsonRequest.toString();
            String encrypted = aesCipher.encrypt(jsonrequest);
            logger.validate("encrypted String", encrypted);
            if (encrypted == null || encrypted.equals(""))
                return;
            ScreenRouter router = new ScreenRouter();
            router.loginScreen = this;
            router.sendRequest(encrypted, "", "ForgotPassword");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void validateResetMobile() {
        // Any trimmed length up to 5 counts as empty, so "12345" shows the empty error while
        // "123456" goes on to the confirm dialog.
        if (view.getResetMobile().trim().isEmpty() || view.getResetMobile().trim().length() <= 5) {
            view.showMobileEmptyError();
        } else {
            view.showConfirmDialog();
        }
    }

    @Override
    public void onSignUpRefused(String encryptedResult) {
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            logger.validate("Sign Up Fixed Dist Res", encryptedResult);
            String decrypted = aesCipher.decrypt(encryptedResult);
            logger.validate("Sign Up Fixed Dist Res", decrypted);
            showMessage(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void submitForgotOtp(final String otp) {
        // Reads the reset number from the view again, so the field must still hold the number the
        // OTP was sent to.
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("MobileNo", view.getResetMobile());
            jsonRequest.put("OTP", otp);

            String jsonrequest = jsonRequest.toString();
            String encrypted = aesCipher.encrypt(jsonrequest);
            logger.validate("encrypted String", encrypted);
            if (encrypted == null || encrypted.equals(""))
                return;
            ScreenRouter router = new ScreenRouter();
            router.loginScreen = this;
            router.sendRequest(encrypted, "", "ForgotPasswordSubmitOTP");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onPasswordResetReply(String encryptedResult) {
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            logger.validate("Forget Pass OTP respo", encryptedResult);
            String decrypted = aesCipher.decrypt(encryptedResult);
            logger.validate("Forget Pass OTP respo", decrypted);
            String message = decrypted;
            // When isValid returns false for the decrypted text, the fixed success text replaces
            // it; this handler calls the view directly and does not hide the loader.
            if (!new com.lanbefen.tracking.InputValidator().isValid(decrypted))
                message = "Password changed successfully";
            view.onPasswordReset(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoginReply(String encryptedResult) {
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            String decrypted = aesCipher.decrypt(encryptedResult);
            // Checks run in this order: a reply containing the OTP-sent phrase opens the OTP
            // dialog, "Invalid User" in any case is shown as a message, and anything else is
            // parsed as a JSON array of UserProfile2.
            if (decrypted.contains("OTP sent on your contact number"))
                showOtpScreen();
            else if (decrypted.equalsIgnoreCase("Invalid User"))
                showMessage(decrypted);
            else {
                Gson gson = new Gson();
                logger.validate("DecryptedS body", decrypted);
                // Only the first profile's user type is checked; an empty array makes get(0)
                // throw, and the catch below prints it with no view call.
                ArrayList<UserProfile2> posts = gson.fromJson(decrypted,
                        new TypeToken<ArrayList<UserProfile2>>() {
                        }.getType());

                // these user types may not sign in here
                if (posts.get(0).getUserType().equals(UserRole.restrictedRole)
                        || posts.get(0).getUserType().equals(UserRole.deniedRole))
                    showMessage("Unauthorized access!");
                else
                    showLoginResult(posts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void register() {
        // Unlike the other senders, this one has no empty cipher text check, and it passes the
        // plain request JSON to logger.validate before encryption.
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("Name", view.getName());
            jsonRequest.put("Address", view.getAddress());
            jsonRequest.put("MobileNo", view.getMobile());
            jsonRequest.put("EmailId", view.getEmail());
            String jsonrequest = jsonRequest.toString();
            logger.validate("Sign Up Fixed Dist Req", jsonrequest);
            String encrypted = aesCipher.encrypt(jsonrequest);
            logger.validate("Sign Up Fixed Dist Req", encrypted);
            ScreenRouter router = new ScreenRouter();
            router.loginScreen = this;
            router.sendRequest(encrypted, "", "SignUpFixedDist");
            showLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void validateSignUp() {
        // Fields are checked in the order name, address, mobile, email, and only the first failure
        // shows its error; the mobile must be exactly 10 characters, so "98765" and "98765432101"
        // both fail, while the other fields only need to be non-empty.
        if (view.getName().isEmpty() || view.getName().length() <= 0) {
            view.showNameError();
        } else if (view.getAddress().isEmpty() || view.getAddress().length() <= 0) {
            view.showAddressError();
        } else if (view.getMobile().isEmpty() || view.getMobile().length() != 10) {
            view.showMobileError();
        } else if (view.getEmail().isEmpty() || view.getEmail().length() <= 0) {
            view.showEmailError();
        } else {

            // A valid form leads to the same confirmation step that validateResetMobile uses.
            view.showConfirmDialog();
        }
    }

    @Override
    public void onLoginRefused(String encryptedResult) {
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            String decrypted = aesCipher.decrypt(encryptedResult);
            // Matching is a case-insensitive substring test, so "PLEASE UPDATE ANDROID VERSION
            // now" opens the update dialog; the change-password phrase goes to showError with a
            // fixed text rather than the server's.
            if (decrypted.toLowerCase().contains(
                    "Please update android version".toLowerCase()))
                view.showUpdateDialog();
            else if (decrypted.toLowerCase().contains(
                    "Please change your password first".toLowerCase()))
                showError("Please change your password first");
            else
                showMessage(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSignUpReply(String encryptedResult) {
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            logger.validate("Sign Up Fixed Dist Res", encryptedResult);
            String decrypted = aesCipher.decrypt(encryptedResult);
            logger.validate("Sign Up Fixed Dist Res", decrypted);
            showMessage(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResetOtpReply(String encryptedResult) {
        // Runs before the try block, so the waiting state ends even when decryption then throws.
        hideLoader();
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            String decrypted = aesCipher.decrypt(encryptedResult);
            logger.validate("forgotPasswordResponseDe", decrypted);
            // Any reply containing "pass otp" in any case opens OTP entry with a fixed text; the
            // server text is shown only for other replies.
            if (decrypted.toLowerCase().contains("PASS OTP".toLowerCase()))
                view.showResetOtpEntry("OTP has been sent on your registered mobile number");
            else
                showMessage(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResetOtpRefused(String encryptedResult) {
        // The raw cipher text goes to logger.validate before decryption, and the decrypted text
        // goes to it after.
        logger.validate("Login FDetails1", encryptedResult);
        AesCipher aesCipher = new AesCipher();
        // Decrypt Part
        try {
            String decrypted = aesCipher.decrypt(encryptedResult);
            logger.validate("Login FDetails2", decrypted);
            showMessage(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordResetRefused(String encryptedResult) {
        try {
            logger.validate("Forget Pass OTP respo", encryptedResult);
            AesCipher aesCipher = new AesCipher();
            String decrypted = aesCipher.decrypt(encryptedResult);
            logger.validate("Forget Pass OTP respo", decrypted);
            String message = decrypted;
            // Same rule as onPasswordResetReply, but the fallback text reports a failure instead.
            if (!new com.lanbefen.tracking.InputValidator().isValid(decrypted))
                message = "Unable to validate OTP";
            showMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login() {
        // Trimming here only serves the checks, so input made of spaces counts as empty and shows
        // that field's error.
        username = view.getUsername().trim();
        password = view.getPassword().trim();
        if (username.isEmpty())
            view.showUsernameError();
        else if (password.isEmpty())
            view.showPasswordError();
        else
            login(view.getUsername(), view.getPassword(), UserSession.ipAddress,
                    view.getUserType(), "");
    }

    private void showOtpScreen() {
        view.showOtpDialog();
    }

    /**
     * Opens the change-password screen with the message rather than showing an error text.
     */
    private void showError(String message) {
        view.openChangePassword(message);
    }

    @Override
    public void loginWithOtp(final String otp) {
        // An empty OTP only shows the view's error; otherwise the request repeats the login fields
        // read from the view, adds the OTP, and leaves out UserType and ReCaptchaToken.
        if (otp.isEmpty())
            view.showOtpEmptyError();
        else {
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("UserName", view.getUsername());
                jsonRequest.put("Password", view.getPassword());
                jsonRequest.put("IpAddress", UserSession.ipAddress);
                jsonRequest.put("OTP", otp);
                jsonRequest.put("AndroidToken", UserSession.androidToken);
                jsonRequest.put("AndroidVersion", UserSession.androidVersion);
                String jsonrequest = jsonRequest.toString();
                String encrypted = aesCipher.encrypt(jsonrequest);
                logger.validate("encrypted String", encrypted);
                if (encrypted == null || encrypted.equals(""))
                    return;
                ScreenRouter router = new ScreenRouter();
                router.loginScreen = this;
                router.sendRequest(encrypted, "", "LoginWithOTP");
                showLoader();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Called right after a request is handed to the router in login, register and loginWithOtp.
     */
    public void showLoader() {
        view.showLoader();
    }
}
