/*
 * Mediates between the downline screen and the encrypted network calls. loadDownlineList sends a
 * request through ScreenRouter, which reports back to onDownlineListResponse or onErrorResponse.
 * Those decrypt the reply and, on success, parse it with Gson into RetailerInfo objects for the
 * view. A transfer runs validateAndConfirm, then the view's confirm dialog, then submitTransfer.
 * submitTransfer builds and encrypts a JSON request and sends it with this object as the callback,
 * so the reply arrives in onTransferResponse or onTransferError. Apart from the view reference it
 * keeps no state: every transfer value is read fresh from the view's getters.
 */
package com.lanbefen.downlinelist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.UserSession;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.downlinelist.transfer.TransferCallback;
import com.lanbefen.downlinelist.transfer.TransferRequest;
import com.lanbefen.model.RetailerInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DownlinePresenterImpl implements DownlinePresenter, TransferCallback {
    DownlineView view;

    public DownlinePresenterImpl(DownlineView view) {
        this.view = view;
    }

    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showAlert(String s) {
        view.showErrorAndReset(s);
    }

    @Override
    public void loadDownlineList() {
        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String payload = builder.getEncryptedPayload();
        ScreenRouter router = new ScreenRouter();
        router.downLineListScreen = this;
        // Registering this object on the router lets the response arrive in this presenter's
        // callbacks.
        router.sendRequest("", payload, "DownLineList");
        // Progress is shown after sending. showAlert, reached through the error paths, hides it
        // again through showErrorAndReset.
        this.showLoading();
    }

    @Override
    public void onErrorResponse(String s) {
        try {
            AesCipher cipher = new AesCipher();
            String decryptedXml = cipher.decrypt(s);
            this.showAlert(decryptedXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownlineListResponse(String s) {
        AesCipher cipher = new AesCipher();
        // show downline data
        ArrayList<RetailerInfo> members;
        Gson gson = new Gson();

        try {
            String decryptedXml = cipher.decrypt(s);
            Type listType = new TypeToken<ArrayList<RetailerInfo>>() {
            }.getType();
            // Gson maps the decrypted JSON array onto a list of RetailerInfo. A null result leaves
            // the list empty and reports nothing.
            members = gson.fromJson(decryptedXml, listType);
            if (members != null) {
                view.showMembers(members);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A decrypt or parse failure is reported to the user, and the view hides progress.
            this.showAlert("Unable to load downline list");
        }
    }

    public void showInfo(String s) {
        view.showResultDialog(s);
    }

    @Override
    public void validateAndConfirm() {
        // Stays 0.0 unless the type position is 1 or 2, so any other position makes every amount
        // fail the balance check below.
        Double balanceType = 0.0;
        InputValidator validator = new InputValidator();
        // Checks run in a fixed order: member, type, amount, confirm amount, match, remark. The
        // first failure shows its own error and stops.
        if (!validator.isValid(view.getTransferMemberId())) {
            view.showSelectMemberError();
            return;
        }
        if (view.getBalanceTypePosition() <= 0) {
            view.showSelectTypeError();
            return;
        }
        if (!validator.isValid(view.getTransferAmount())) {
            view.showAmountError();
            return;
        }
        if (!validator.isValid(view.getConfirmAmount())) {
            view.showConfirmAmountError();
            return;
        }
        // The comparison is textual: "100" and "100.0" count as a mismatch.
        if (!view.getTransferAmount().equalsIgnoreCase(view.getConfirmAmount())) {
            view.showAmountMismatch();
            return;
        }
        if (!validator.isValid(view.getRemark())) {
            view.showRemarkError();
            return;
        }
        Double amount = Double.parseDouble(view.getTransferAmount());
        if (view.getBalanceTypePosition() == 1) {
            balanceType = UserSession.currentBalance;
        }
        if (view.getBalanceTypePosition() == 2) {
            balanceType = UserSession.dmrBalance;
        }
        // Example: with currentBalance 500.0 and type position 1, an amount of "600" shows the
        // low-balance error and no confirm dialog.
        if (amount > balanceType) {
            view.showErrorAndReset("Your current balance is low.");
            return;
        }
        view.showConfirmDialog();
    }

    @Override
    public void submitTransfer() {
        // The session balance for the chosen type is sent as SenderOpeningBalance.
        Double balanceType = 0.0;
        if (view.getBalanceTypePosition() == 1) {
            balanceType = UserSession.currentBalance;
        }
        if (view.getBalanceTypePosition() == 2) {
            balanceType = UserSession.dmrBalance;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            //Add values to object
            jsonObject.put("SenderID", UserSession.userId);
            jsonObject.put("ReceiverID", view.getTransferMemberId());
            // The amount is sent as the trimmed text typed into the dialog, not as a parsed
            // number.
            jsonObject.put("Amount", view.getTransferAmount());
            jsonObject.put("Type", "TRANSFER");
            jsonObject.put("BalanceType", view.getSelectedType());
            jsonObject.put("SenderOpeningBalance", balanceType);
            jsonObject.put("RechargePin", "1234");
            jsonObject.put("RequestID", "0");
            String jsonString = jsonObject.toString();
            AesCipher cipher = new AesCipher();
            String encryptString = cipher.encrypt(jsonString);
            // A null cipher result ends the transfer with an error and no request is sent.
            if (encryptString == null) {
                view.showErrorAndReset("Unable to transfer balance");
                return;
            }
            TransferRequest request = new TransferRequest();
            request.callback = this;
            EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
            String payload = builder.getEncryptedPayload().trim();
            // The encrypted JSON and the separately built payload are sent together. The reply
            // comes back to onTransferResponse or onTransferError.
            request.send(encryptString, payload);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransferResponse(String s) {
        try {
            AesCipher cipher = new AesCipher();
            String decryptedXml = cipher.decrypt(s);
            // An "Unknown Error" reply, in any letter case, is replaced by a hint, and the chosen
            // member is kept.
            if (decryptedXml.equalsIgnoreCase("Unknown Error")) {
                this.showInfo("Please select member from downline.");
                return;
            }
            this.showInfo(decryptedXml);
            // Only a reply that is shown as-is clears the stored member id and name.
            view.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransferError(String s) {
        try {
            AesCipher cipher = new AesCipher();
            String decryptedXml = cipher.decrypt(s);
            // Here a reply containing "Data not available" is also turned into the member hint.
            if (decryptedXml.equalsIgnoreCase("Unknown Error")||decryptedXml.contains("Data not available")) {
                this.showAlert("Please select member from downline.");
                return;
            }
            this.showAlert(decryptedXml);
            view.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
