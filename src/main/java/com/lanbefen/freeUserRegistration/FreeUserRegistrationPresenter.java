/*
 * Validates the free user form and sends it. register reads every field from the view and stops at
 * the first failing check. It then builds a JSON request, encrypts it and hands it to a
 * ScreenRouter with this presenter attached. handleResponse decrypts the reply body and passes the
 * text to the view.
 */
package com.lanbefen.freeUserRegistration;

import android.util.Patterns;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.tracking.InputValidator;

import org.json.JSONObject;

public class FreeUserRegistrationPresenter implements FreeUserRegistrationPresenterContract {

  FreeUserRegistrationView view;
  InputValidator logger = new InputValidator();

  public FreeUserRegistrationPresenter(FreeUserRegistrationView view) {
    this.view = view;
  }

  @Override
  public void hideProgress() {
    view.hideProgress();
  }

  @Override
  public void showMessage(String message) {
    view.showMessage(message);
  }

  /**
   * The form is sent and progress shown only when every check passes. Otherwise the failing
   * check has already shown its error.
   */
  @Override
  public void register() {
    boolean validated = validateInput();
    if (validated) {
      try {
        JSONObject request = new JSONObject();
        request.put("FirstName", view.getFirstName());
        request.put("LastName", view.getLastName());
        request.put("Gender", view.getGender());
        request.put("MobileNo", view.getMobile());
        request.put("EmailId", view.getEmail());
        request.put("DateOfBirth", view.getDateOfBirth());
        request.put("Password", view.getPassword());
        ScreenRouter router = new ScreenRouter();
        // Attaches this presenter to the router before sending, so the router has a screen to
        // report to.
        router.freeUserRegistrationScreen = this;
        router.sendRequest(new AesCipher().encrypt(request.toString()), "", "FreeUserRegistration");
      } catch (Exception e) {
        // On any failure building, encrypting or sending, the method returns before showProgress,
        // so no progress indicator is left running.
        e.printStackTrace();
        return;
      }
      view.showProgress();
      return;
    }
  }

  @Override
  public void handleResponse(String body) {
    AesCipher cipher = new AesCipher();
    logger.validate("bodyText : ", body);
    try {
      String decrypted = cipher.decrypt(body);
      logger.validate("Decrypted body", decrypted);
      view.showResponse(decrypted);
    } catch (Exception e) {
      // A body that fails to decrypt is only printed; the view gets no message.
      e.printStackTrace();
    }
  }

  /**
   * Checks fields in form order and stops at the first failure, so only one error shows at a time.
   * For example, an empty last name with no gender selected reports only the last name. An empty
   * email and a malformed one both call showEmailError.
   */
  public boolean validateInput() {

    if (view.getFirstName().isEmpty()) {
      view.showFirstNameError();
      return false;
    }

    if (view.getLastName().isEmpty()) {
      view.showLastNameError();
      return false;
    }

    if (!view.isGenderSelected()) {
      view.showGenderError();
      return false;
    }

    if (view.getMobile().isEmpty()) {
      view.showMobileError();
      return false;
    }

    if (view.getEmail().isEmpty()) {
      view.showEmailError();
      return false;
    }
    if (!isValidEmail(view.getEmail())) {
      view.showEmailError();
      return false;
    }

    if (view.getDateOfBirth().equals("")) {
      view.showDobError();
      return false;
    }

    if (view.getPassword().isEmpty()) {
      view.showPasswordError();
      return false;
    }

    if (!view.isTermsAccepted()) {
      view.showTermsError();
      return false;
    }

    return true;
  }

  public boolean isValidEmail(String email) {
    // A null address is rejected before matching; otherwise the whole string must match Android's
    // built-in email pattern.
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

}
