/*
 * Checks the activation form, builds and sends encrypted requests, and turns decrypted replies
 * into view updates. Each request builds a JSON object, encrypts it with AesCipher, and hands it
 * with a payload from EncryptedPayloadBuilder to a new ScreenRouter under an operation name, first
 * setting this presenter as the router's userActivationScreen. Replies come in as encrypted
 * strings and are decrypted before reaching the view. The view must validate through
 * validateAndActivate before it calls activate.
 */
package com.lanbefen.activation;

import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.InputValidator;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationPresenter implements ActivationCallback {

    ActivationView view;
    InputValidator logger = new InputValidator();

    public ActivationPresenter(ActivationView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void activate(String shopName, String mobile, String address,
                         String parentId, String services, String name) {
        // The payload is built before the body; both go to the router together.
        String payload = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher cipher = new AesCipher();
        JSONObject json = new JSONObject();
        try {
            json.put("Name", shopName);
            json.put("ShopeName", "");
            json.put("MobileNo", mobile);
            json.put("Address", address);
            json.put("EmailId", view.getEmail().trim());
            json.put("PanNo", "");
            json.put("Adhar", "");
            // Gst and RechargePin are always sent with fixed values, and PanNo, Adhar, ShopeName
            // and DateOfBirth are always sent empty.
            json.put("Gst", "0000");
            json.put("ParentID", parentId);
            json.put("Services", services);
            json.put("UserName", name);
            json.put("DateOfBirth", "");
            // The numeric state id is sent as a string, for example 7 becomes "7".
            json.put("StateID", String.valueOf(view.getStateId()));
            json.put("RechargePin", "1234");
            json.put("UserTypeID", view.getUserType());
            String body = cipher.encrypt(json.toString());
            // An empty encrypted body means nothing is sent; any exception is printed, and no
            // request goes out.
            if (!body.equals("")) {
                ScreenRouter router = new ScreenRouter();
                router.userActivationScreen = this;
                router.sendRequest(body, payload, "UserActivation");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchStates() {
        String payload = new EncryptedPayloadBuilder().getEncryptedPayload();
        ScreenRouter router = new ScreenRouter();
        router.userActivationScreen = this;
        // The state list request has an empty body; only the payload and the operation name
        // "StateList" go out.
        router.sendRequest("", payload, "StateList");
    }

    @Override
    public void onStatesResponse(String body) {

        AesCipher cipher = new AesCipher();
        try {
            logger.validate("State List Response", body);
            String decryptedBody = cipher.decrypt(body);
            logger.validate("State List Response", decryptedBody);
            // A null or empty decrypted body leaves the suggestions unset; otherwise the body must
            // be a JSON array of objects with StateID and name keys.
            if (decryptedBody != null && !decryptedBody.isEmpty()) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<StateItem>>() {
                }.getType();
                ArrayList<StateItem> items = gson.fromJson(decryptedBody, listType);
                view.setStates(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void validateAndActivate() {
        if (isInputValid()) {
            view.showConfirmDialog();
        }
    }

    @Override
    public void onActivationResponse(String msg) {
        AesCipher cipher = new AesCipher();
        logger.validate("bodyText : ", msg);
        try {
            String decryptedBody = cipher.decrypt(msg);
            logger.validate("Decrypted body", decryptedBody);
            // Whatever the server says, success or refusal, goes to the view as one dialog
            // message; if decryption throws, no dialog is shown.
            view.showDialog(decryptedBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatesParsed(String states) {
        // A SUCCESS reply holds the list, which fills the view as onStatesResponse does.
        onStatesResponse(states);
    }

    /**
     * The checks run in form order, and only the first failure is reported, so an empty name with
     * a bad email shows only the name error. The mobile number must be exactly 10 characters after
     * trimming, and a state must have been picked from the suggestions.
     */
    public boolean isInputValid() {
        if (view.getName().trim().isEmpty() || view.getName().trim().length() <= 0) {
            view.showNameError();
            return false;
        }

        else if (view.getAddress().trim().isEmpty() || view.getAddress().trim().length() <= 0) {
            view.showAddressError();
            return false;
        }

        else if (view.getEmail().trim().isEmpty() || view.getEmail().trim().length() <= 0
                || !Patterns.EMAIL_ADDRESS.matcher(view.getEmail().trim()).matches()) {
            view.showEmailError();
            return false;
        }

        else if (view.getMobileNo().trim().isEmpty() || view.getMobileNo().trim().length() <= 0) {
            view.showMobileError();
            return false;
        }

        else if (view.getMobileNo().length() != 10) {
            view.showMobileError();
            return false;
        }

        else if(view.getStateId() <= 0){
            view.showStateError();
            return false;
        }

        else {
            return true;
        }
    }

    /**
     * Does nothing; this screen acts only on the parsed reply callbacks above.
     */
    @Override
    public void onReplyReceived() {}

}
