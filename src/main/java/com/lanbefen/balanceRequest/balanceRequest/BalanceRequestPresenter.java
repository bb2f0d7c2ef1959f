/*
 * Checks a balance request form, then turns it into an encrypted JSON request and passes the
 * decrypted replies back to the screen. The screen calls submitIfValid; validateInput reads fields
 * through the view and shows the first error it finds, and only a fully valid form reaches
 * view.submitRequest. sendRequest builds the JSON from the same getters, encrypts it with
 * AesCipher and hands it to a callback object that holds this presenter. Replies come back
 * encrypted: onParsed decrypts one and forwards it to the view as a result, while onResponse shows
 * the decrypted text as an error.
 */
package com.lanbefen.balanceRequest.balanceRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.DebugLogger;

public class BalanceRequestPresenter implements BalanceRequestCallback {
    /**
     * The only link to the screen: every field read and every message goes through it.
     */
    BalanceRequestView view;

    /**
     * Records the plain JSON, the encrypted text and each decrypted reply.
     */
    DebugLogger logger = new DebugLogger();

    public BalanceRequestPresenter(BalanceRequestView view) {
        this.view = view;
    }

    @Override
    public void submitIfValid() {
        if (validateInput()) {
            view.submitRequest();
        }
    }


    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void show(String message) {
        view.showError2(message);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing that field's error.
     * The placeholder "Select Type" is compared case-insensitively. For example, pay mode "bank
     * transfer" with bank id 3 and a blank UTR fails at the UTR check.
     */
    public boolean validateInput() {
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <= 0) {
            view.showAmountError();
            return false;
        } else if (view.getBalanceType().toLowerCase().equals("Select Type".toLowerCase())) {
            view.showError2("Please select type");
            return false;
        } else if (view.getPayMode().toLowerCase().equals("Select Type".toLowerCase())) {
            view.showError2("Please select type");
            return false;
        } else if (view.getPayMode().toLowerCase().equals("Cash".toLowerCase())) {
            if (view.getRemark().trim().isEmpty() || view.getRemark().trim().length() <= 0) {
                view.showRemarkError();
                return false;
            }
        } else if (view.getPayMode().toLowerCase().equals("Bank Transfer".toLowerCase())) {
            // A bank id of 0 fails this check, the same as a missing bank. Comparing the Integer
            // with 0 unboxes it.
            if (view.getBankId() == 0) {
                view.showBankError();
                return false;
            } else if (view.getUtrNo().trim().isEmpty() || view.getUtrNo().trim().length() <= 0) {
                view.showUtrError();
                return false;
            } else if (view.getRemark().trim().isEmpty() || view.getRemark().trim().length() <= 0) {
                view.showRemarkError();
                return false;
            }
        } else if (view.getPayMode().toLowerCase().equals("Cash Deposit in Bank".toLowerCase())) {
            if (view.getBankId() == 0) {
                view.showBankError();
                return false;
            } else if (view.getBankName().trim().isEmpty() || view.getBankName().trim().length() <= 0) {
                view.showBankError();
                return false;
            } else if (view.getRemark().trim().isEmpty() || view.getRemark().trim().length() <= 0) {
                view.showRemarkError();
                return false;
            }
        } else if (view.getPayMode().toLowerCase().equals("Credit".toLowerCase())) {
            if (view.getRemark().trim().isEmpty() || view.getRemark().trim().length() <= 0) {
                view.showRemarkError();
                return false;
            }
        }
        // Reached only when every check for the chosen pay mode has passed.
        return true;
    }

    @Override
    public void sendRequest() {

        // Built before the JSON and passed unchanged as the second argument of sendBalanceRequest.
        String plainText=new EncryptedPayloadBuilder().getEncryptedPayload();

        AesCipher aesCipher=new AesCipher();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Amount", view.getAmount());
            jsonObject.put("PayMode", view.getPayMode());
            jsonObject.put("BankName", view.getBankName());
            jsonObject.put("ParentID", view.getParentId());
            jsonObject.put("Remark", view.getRemark());
            jsonObject.put("BalanceType", view.getBalanceType());
            // Only the UTR is normalised: it is trimmed and upper-cased in the default locale, so
            // " ab12 " is sent as "AB12". The other fields go as entered.
            jsonObject.put("UTRNo", view.getUtrNo().trim().toUpperCase(Locale.getDefault()));
            jsonObject.put("Type", "T");
            String convertor=jsonObject.toString();
            logger.log("Balance Request",convertor);

            String encryptString=aesCipher.encrypt(convertor);
            logger.log("encrypted String",encryptString);

            // An empty cipher text counts as a failure, so the error is shown and nothing is sent.
            if (encryptString.equals("")) {
                view.showError2("Unable to fetch/receive data");
                return;
            }
            // Fully qualified because its simple name clashes with the interface this class
            // implements.
            com.lanbefen.balancerequest.callback.BalanceRequestCallback balanceRequestCallback =
                    new com.lanbefen.balancerequest.callback.BalanceRequestCallback();
            // The callback object must hold this presenter before the send starts.
            balanceRequestCallback.balanceRequest=this;
            balanceRequestCallback.sendBalanceRequest(encryptString, plainText);

        } catch (JSONException e) {
            // Failures are only printed, and the view gets no message.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refused request: the decrypted reason is shown as an error and the form is kept.
     */
    @Override
    public void onResponse(String encryptedResponse) {
        logger.log("Decrypted Fbody",encryptedResponse);
        AesCipher aes=new AesCipher();
        try {
            String response=aes.decrypt(encryptedResponse);
            logger.log("DecryptedFF body",response);
            view.showError2(response);
        } catch (Exception e) {
            // If decryption fails, nothing is shown.
            e.printStackTrace();
        }

    }

    @Override
    public void onParsed(String encryptedResponse) {
        logger.log("encryptedResponse",encryptedResponse);
        AesCipher aes=new AesCipher();
        try {
            String response=aes.decrypt(encryptedResponse);
            logger.log("Decrypted body",response);
            handleResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the decrypted reply unchanged to the view.
     */
    public void handleResponse(String response) {
        view.onResponse(response);
    }
}
