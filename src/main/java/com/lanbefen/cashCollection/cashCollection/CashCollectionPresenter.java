/*
 * Sits between CashCollectionView and CashCollectionCallback. It validates the form, encrypts the
 * submission with AesCipher, and decrypts each reply before passing it to the view. Each request
 * creates a new CashCollectionCallback and registers this presenter on its cashCollectionView
 * field, so replies return through the AsyncRequestCallback methods below. An exception during
 * decryption or parsing in those methods is only printed, and the view receives nothing.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.cashcollection.callback.AsyncRequestCallback;
import com.lanbefen.cashcollection.callback.CashCollectionCallback;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserProfile;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CashCollectionPresenter implements CashCollectionActions,AsyncRequestCallback {

    public CashCollectionPresenter(CashCollectionView view) {
        this.view = view;
    }

    CashCollectionView view;

    @Override
    public void validateAndConfirm() {
        // Checks run in order: member name, the "Select User" text, member id, amount and remark.
        // The first failure stops the rest, so an empty amount and an empty remark show only the
        // amount error.
        InputValidator logger = new InputValidator();
        if (!logger.isValid(view.getMemberName())) {
            view.showMemberError();
            return;
        }
        // The comparison lowercases both sides, so a name of "SELECT USER" is also rejected.
        if (view.getMemberName().toLowerCase().equals("Select User".toLowerCase())) {
            view.showMemberError();
            return;
        }
        if (!logger.isValid(view.getMemberId())) {

            view.showMemberError();
            return;
        }


        if (!logger.isValid(view.getAmount())) {
            view.showAmountError();
            return;
        }
        if (!logger.isValid(view.getRemark())) {
            view.showRemarkError();
            return;
        }


        // Nothing is sent here. Sending waits for the dialog's confirm button, which calls submit.
        view.showConfirmDialog();

    }

    @Override
    public void showError(String errorMessage) {
        view.showError(errorMessage);
    }

    @Override
    public void loadData() {
        // The summary request sends an empty first argument. Its reply comes back through the
        // callbacks, such as onMembersLoaded.
        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String encryptedRequest = builder.getEncryptedPayload();
        CashCollectionCallback call = new CashCollectionCallback();
        call.cashCollectionView = this;
        call.fetchDownlineMembers("", encryptedRequest);
    }

    @Override
    public void onCollectionSaved(String data) {
        AesCipher aesCipher = new AesCipher();
        try {

            String decryptedData = aesCipher.decrypt(data);
            // Text without {"Message":" (any case) is shown as it is. With it, the text is parsed
            // as a ResponseEnvelope. Plain text and a SUCCESS status use showSuccess, which also
            // clears the form. Any other status is shown with showError.
            if (!decryptedData.toLowerCase().contains("{\"Message\":\"".toLowerCase())) {

                view.showSuccess(decryptedData);
            } else {
                Gson gson = new Gson();

                // Text that contains the marker but is not valid JSON makes fromJson throw, and
                // the catch below only prints it. A null status would throw in the same way.
                ResponseEnvelope responseEnvelope = gson.fromJson(decryptedData, ResponseEnvelope.class);
                if (responseEnvelope.getStatus().equalsIgnoreCase("SUCCESS")) {

                    view.showSuccess(responseEnvelope.getData());
                } else {
                    // The whole decrypted text is passed on, not just one field of the envelope.
                    view.showError(decryptedData);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void submit() {
        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String encryptedRequest = builder.getEncryptedPayload();
        AesCipher cipher = new AesCipher();
        JSONObject json = new JSONObject();
        try {
            // Amount and remark are sent as trimmed text, for example
            // {"SenderID":…,"ReceiverID":"12","Amount":"500","Remark":"cash"}. The whole object is
            // encrypted before it is sent.
            json.put("SenderID", UserSession.userId);
            json.put("ReceiverID", view.getMemberId());
            json.put("Amount", view.getAmount());
            json.put("Remark", view.getRemark());
            String data = cipher.encrypt(json.toString());
            // An empty encryption result means no request is made, and the user sees a snackbar
            // message instead.
            if (!data.equals("")) {
                CashCollectionCallback call = new CashCollectionCallback();
                call.cashCollectionView = this;
                call.submitCashCollection(data, encryptedRequest);
            } else {
                view.showMessage("Unable to fetch/receive data");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersRefused(String data) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedData = aesCipher.decrypt(data);
            // A refused member load is shown as a snackbar, while a refused collection below goes
            // through showError.
            view.showMessage(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCollectionRefused(String data) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedData = aesCipher.decrypt(data);
            view.showError(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersLoaded(String data) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String decryptedData = aesCipher.decrypt(data);
            // The TypeToken keeps the generic element type so that Gson builds UserProfile objects
            // rather than maps.
            java.lang.reflect.Type type = new TypeToken<ArrayList<UserProfile>>() {
            }.getType();
            ArrayList<UserProfile> memberList = gson.fromJson(decryptedData, type);
            // Gson returns null for empty text, and in that case the raw decrypted text is shown
            // as a message.
            if (memberList != null) {
                view.showMemberSuggestions(memberList);
            } else
                view.showMessage(decryptedData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
