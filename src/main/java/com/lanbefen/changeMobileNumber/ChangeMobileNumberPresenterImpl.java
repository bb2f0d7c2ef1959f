/*
 * Validates the change-mobile form, asks the view for confirmation, then sends the new number and
 * turns encrypted replies into view messages. onChangeClicked runs validate and, only if it
 * passes, calls showConfirmDialog; the view's confirm button then calls submitChange. submitChange
 * puts the trimmed new number in JSON under MobileNo and encrypts it with AesCipher. It passes
 * that, with a payload from EncryptedPayloadBuilder and the name ChangeMobileNo, to a ScreenRouter
 * that is given this presenter. onChangeDone and onChangeRefused decrypt a reply and pass it to
 * the view as a success or a message.
 */
package com.lanbefen.changeMobileNumber;

import com.google.gson.Gson;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.InputValidator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobileNumberPresenterImpl implements ChangeMobileNumberPresenter {

    ChangeMobileNumberView view;
    InputValidator logger = new InputValidator();

    public ChangeMobileNumberPresenterImpl(ChangeMobileNumberView view) {
        this.view = view;
    }

    @Override
    public void submitChange() {

        String ecnrptedPayload = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject J1 = new JSONObject();
        try {
            // Only the new number is sent; the old number is used solely in validate.
            J1.put("MobileNo", view.getNewMobile());
            String payloadWithoutEncryption = J1.toString();
            String encryptedString = aesCipher.encrypt(payloadWithoutEncryption);
            logger.validate("encrypted String", encryptedString);

            ScreenRouter router = new ScreenRouter();
            // The router is handed this presenter in its changeMobileNumberScreen field before the
            // request is sent.
            router.changeMobileNumberScreen = this;
            router.sendRequest(encryptedString, ecnrptedPayload, "ChangeMobileNo");

            // Loading appears only after sendRequest returns; if building or encrypting the body
            // throws, the exception is printed, nothing is sent and no loading shows.
            showLoading();
        }catch (JSONException e){
            e.printStackTrace();
        }
         catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void onChangeClicked() {
        if(validate()) {
            view.showConfirmDialog();
        }
    }

    @Override
    public void onChangeRefused(String response) {

        AesCipher aesCipher = new AesCipher();

        // Starts empty, so when decrypt throws the catch shows an empty message; if decrypt
        // succeeds but a later step throws, the decrypted text is shown a second time.
        String decrypted_String="";

        try{
            decrypted_String = aesCipher.decrypt(response);
            view.showMessage(decrypted_String);
            logger.validate("ChangePasswordFailureResponse", decrypted_String.toString());
        }
        catch (Exception e) {
            view.showMessage(decrypted_String);
        }

    }

    public void showLoading(){
        view.showLoading();
    }

    @Override
    public void onChangeDone(String response) {

        AesCipher aesCipher = new AesCipher();
        new Gson();

        String decrypted_String="";
        try
        {
            // If decrypt throws, the view gets showMessage with an empty string instead of a
            // success, which also clears the inputs.
            decrypted_String = aesCipher.decrypt(response);
            view.showSuccess(decrypted_String);
        }catch (Exception e)
        {
            view.showMessage(decrypted_String);
        }
    }

    public boolean validate() {

        // Checks run in order and stop at the first failure, so one error shows per tap. For
        // example, new "98765" has 5 characters, fails the second check and shows only the
        // new-number error. Ten is only a minimum, so 12 characters pass.
        if(view.getOldMobile().isEmpty()) {

            logger.validate("old no", view.getOldMobile());
            view.showOldMobileError();
            return false;
        }else if(view.getNewMobile().isEmpty() || view.getNewMobile().length() < 10)
        {
            view.showNewMobileError();
            return false;
        }else if(view.getConfirmMobile().isEmpty() || view.getConfirmMobile().length() < 10) {
            view.showConfirmError();
            return false;
        }else if(!view.getConfirmMobile().equals(view.getNewMobile())) {
            view.showMessage("New and confirm mobile number should be same");
            return false;
        }
        return true;
    }
}
