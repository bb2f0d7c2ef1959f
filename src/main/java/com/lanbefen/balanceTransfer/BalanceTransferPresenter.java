/*
 * Sends balance transfer, balance reverse, cash collection, user lookup and downline requests, and
 * routes their replies back to the screen. Each request reads its fields from the view, builds a
 * JSON object, encrypts it with AesCipher, and hands it to ScreenRouter or CashCollectionCallback
 * together with a freshly built device payload. This presenter registers itself on those senders,
 * so the encrypted reply comes back through one of its callback methods. Each of those methods
 * decrypts the reply and passes the text to a view dialog, snackbar or list. The validation
 * methods are meant to run before the confirm dialog, and the submit methods after it.
 */
package com.lanbefen.balanceTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.cashCollection.cashCollection.CashCollectionResponse;
import com.lanbefen.cashcollection.callback.AsyncRequestCallback;
import com.lanbefen.cashcollection.callback.CashCollectionCallback;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserProfile;
import com.lanbefen.tracking.InputValidator;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// presenter implementation that handles request mapping and state changes of balance transfer
public class BalanceTransferPresenter implements BalanceTransferScreen, AsyncRequestCallback {
    /**
     * Every result, error and progress change goes through this view.
     */
    BalanceTransferView view;
    /**
     * Holds the sender balance most recently parsed by checkLowBalance or checkThreshold, and
     * stays null until one of them runs.
     */
    Double parsedBalance = null;
    /**
     * Used only through validate(label, text), to record the plain and the encrypted request
     * bodies.
     */
    InputValidator logger = new InputValidator();

    public BalanceTransferPresenter(BalanceTransferView view) {
        this.view = view;
    }

    @Override
    public void submitTransfer() {
        // The device payload is built again for each call and travels as its own argument beside
        // the encrypted body.
        String deviceData = new EncryptedPayloadBuilder().getEncryptedPayload();

        JSONObject jsonObj = new JSONObject();
        AesCipher cipher = new AesCipher();

        try {

            jsonObj.put("SenderID", UserSession.userId);
            jsonObj.put("ReceiverID", view.getMemberId());
            // Cash collection reads its own amount and remark fields, which validateTransfer
            // checks, not the balance transfer fields.
            jsonObj.put("Amount", view.getCashCollectionAmount());
            jsonObj.put("Remark", view.getCashCollectionRemark());

            String rqstString = cipher.encrypt(jsonObj.toString());
            // An empty string from encrypt counts as failure, so the user gets a snackbar and
            // nothing is sent.
            if (rqstString.equals("")) {
                view.showSnackbar("Unable to fetch/receive data");
                return;
            }

            CashCollectionCallback callback = new CashCollectionCallback();
            // Pointing the callback back at this presenter makes its result arrive in
            // onCollectionSaved or onCollectionRefused.
            callback.cashCollectionView = this;

            callback.submitCashCollection(rqstString, deviceData);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void submitBalanceTransfer() {
        String deviceData = new EncryptedPayloadBuilder().getEncryptedPayload();
        JSONObject jsonObj = new JSONObject();
        AesCipher cipher = new AesCipher();
        String encryptedString = "";

        try {

            jsonObj.put("SenderID", view.getSenderId());
            jsonObj.put("ReceiverID", view.getMemberId());
            jsonObj.put("Amount", view.getAmount());
            jsonObj.put("Type", view.getTransactionType());
            jsonObj.put("BalanceType", view.getSelectedType());
            jsonObj.put("SenderOpeningBalance", view.getSenderBalance());
            // RechargePin and RequestID go out as the same constant strings on every request.
            jsonObj.put("RechargePin", "1234");
            jsonObj.put("RequestID", "0");
            jsonObj.put("Remark", view.getBalanceTransferRemark());

            String data = jsonObj.toString();

            // The plain body is logged before encryption, then the cipher text is logged, and the
            // labels tell the two apart.
            logger.validate("Bal transfer request", data);

            encryptedString = cipher.encrypt(data);

            logger.validate("encrypted String", encryptedString);

            // An empty cipher text means nothing is sent and no message is shown; progress appears
            // only after a request has gone out.
            if (!encryptedString.equals("")) {
                ScreenRouter contactHandler = new ScreenRouter();
                contactHandler.balanceTransferScreen = this;
                // The last argument names the server operation, and ScreenRouter reports back
                // through balanceTransferScreen, which is this presenter.
                contactHandler.sendRequest(encryptedString, deviceData, "BalanceTransfer");
                showProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitBalanceReverse() {
        // A reverse needs a member id; without one only the member error is shown.
        if (!view.getMemberId().equals("") && !view.getMemberId().isEmpty()) {
            String deviceData = new EncryptedPayloadBuilder().getEncryptedPayload();
            JSONObject jsonObj = new JSONObject();
            AesCipher cipher = new AesCipher();
            String encryptedString = "";

            try {

                jsonObj.put("SenderID", view.getSenderId());
                jsonObj.put("ReceiverID", view.getMemberId());
                jsonObj.put("Amount", view.getAmount());
                jsonObj.put("Type", view.getTransactionType());
                jsonObj.put("BalanceType", view.getSelectedType());
                // The remark is built from the session, for example "Balance reverse by
                // <userName>(<mobileNumber>)", so any remark typed on screen is not used.
                jsonObj.put("Remark", "Balance reverse by " + UserSession.userName + "(" + UserSession.mobileNumber + ")");
                jsonObj.put("SenderOpeningBalance", view.getSenderBalance());
                jsonObj.put("RechargePin", "1234");
                // Unlike a transfer, a reverse also sends the parent id taken from the view.
                jsonObj.put("ParentID", view.getParentId());
                jsonObj.put("RequestID", "0");

                String data = jsonObj.toString();

                logger.validate("Bal Reverse request", data);

                encryptedString = cipher.encrypt(data);

                logger.validate("encrypted String", encryptedString);

                if (!encryptedString.equals("")) {
                    ScreenRouter contactHandler = new ScreenRouter();
                    contactHandler.balanceTransferScreen = this;
                    contactHandler.sendRequest(encryptedString, deviceData, "BalanceReverse");
                    showProgress();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            view.showMemberError();
    }

    /**
     * Checks the transfer form in a fixed order and stops at the first failure, so only one error
     * shows at a time. Position 0 of the transfer type is treated as nothing chosen. The amount is
     * compared as text, so only the exact string "0" is rejected; "0.00" passes.
     */
    public boolean validateBalanceTransfer() {
        if (view.getTransferTypePosition() == 0) {
            view.showTypeError();
            return false;
        }
        if (view.getMemberId().trim().equals("") || view.getMemberId().trim().isEmpty() || view.getSenderId().trim().length() <= 0) {
            view.showMemberError();
            return false;
        }
        if (view.getSelectedType().trim().isEmpty() || view.getSelectedType().trim().length() <= 0) {
            view.showTypeError();
            return false;
        }
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <= 0 || view.getAmount().trim().equals("0")) {
            view.showAmountError2();
            return false;
        }
        if (view.getConfirmAmount().trim().isEmpty() || view.getConfirmAmount().trim().length() <= 0) {
            view.showConfirmAmountError2();
            return false;
        }
        // Amount and confirmation are compared as trimmed strings, so "100" and "100.0" count as a
        // mismatch.
        if (!view.getAmount().trim().equals(view.getConfirmAmount().trim())) {
            view.showAmountMismatch2();
            return false;
        }
        if (view.getBalanceTransferRemark().trim().equals("") || view.getBalanceTransferRemark().trim().length() <= 0 || view.getBalanceTransferRemark().trim().isEmpty()) {
            view.showRemarkError();
            return false;
        }
        return true;
    }

    @Override
    public void checkLowBalance() {
        // This is the lighter isRequestValid check, with no confirmation or remark, before the
        // same balance comparison that checkThreshold makes.
        if (isRequestValid()) {
            Double amount = Double.valueOf(Double.parseDouble(view.getAmount()));
            parsedBalance = Double.parseDouble(view.getSenderBalance());
            // Both fields must hold numeric text for parseDouble; for example, an amount of 500
            // against a balance of 300 shows the insufficient message, while 300 against 300 opens
            // the confirm dialog.
            if (amount > parsedBalance) {
                showMessage(Messages.insufficientBalanceMessage);
            } else {
                view.showConfirmDialog2();
            }
        }
    }

    @Override
    public void checkThreshold() {
        if (validateBalanceTransfer()) {
            Double amount = Double.valueOf(Double.parseDouble(view.getAmount()));
            parsedBalance = Double.parseDouble(view.getSenderBalance());
            // Positions 1 and 2 make the same balance comparison. Any position above 2 skips it
            // and goes straight to the confirm dialog, and position 0 never gets here.
            if (view.getTransferTypePosition() == 1 && amount > parsedBalance) {
                showMessage(view.getInsufficientBalanceMessage());
            } else if (view.getTransferTypePosition() == 2 && amount > parsedBalance) {
                showMessage(view.getInsufficientBalanceMessage());
            } else {
                view.showConfirmDialog2();
            }
        }
    }

    @Override
    public void confirmTransfer() {
        // The cash collection fields must pass before the view is asked to load members.
        if (validateTransfer()) {
            view.loadMembers();
        }
    }

    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onCollectionRefused(String response) {
        // Progress is hidden before decryption, so it is cleared even when decryption throws and
        // nothing is shown.
        view.hideProgress();
        AesCipher cipher = new AesCipher();

        try {
            String status = cipher.decrypt(response);
            showMessage(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleBankResponse(String response) {
        view.hideProgress();
        AesCipher cipher = new AesCipher();

        try {
            String listResponse = cipher.decrypt(response);
            // The decrypted text is handed to the no-data display without parsing.
            view.showNoDataMessage(listResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String response) {
        // showMessage and showError both end in showErrorAndReset, so errors and refusals reset
        // the form the same way.
        view.showErrorAndReset(response);
    }

    /**
     * Checks the sender id rather than the member id, and leaves out the confirmation and remark
     * checks that validateBalanceTransfer makes.
     */
    public boolean isRequestValid() {
        if (view.getSenderId().trim().equals("") || view.getSenderId().trim().isEmpty() || view.getSenderId().trim().length() <= 0) {
            view.showMemberError();
            return false;
        }
        if (view.getTransferTypePosition() == 0) {
            view.showTypeError();
            return false;
        }
        if (view.getSelectedType().trim().isEmpty() || view.getSelectedType().trim().length() <= 0) {
            view.showTypeError();
            return false;
        }
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <= 0 || view.getAmount().trim().equals("0")) {
            view.showAmountError2();
            return false;
        }
        return true;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showError(String response) {
        showMessage(response);
    }

    public void showResult(String response) {
        view.showResultDialog(response);
    }

    /**
     * Only the member id is null-checked here. The cash amount and remark must be non-blank but
     * are not parsed, so an amount of "0" passes.
     */
    private boolean validateTransfer() {
        if (view.getMemberId() == null || view.getMemberId().trim().isEmpty()) {
            view.showMemberError();
            return false;
        }
        if (view.getCashCollectionAmount().trim().isEmpty() || view.getCashCollectionAmount().trim().length() <= 0) {
            view.showCashAmountError();
            return false;
        }

        if (view.getCashCollectionRemark().trim().isEmpty() || view.getCashCollectionRemark().trim().length() <= 0) {
            view.showCashRemarkError();
            return false;
        }
        return true;
    }

    @Override
    public void loadDownLines() {
        String deviceInfo = new EncryptedPayloadBuilder().getEncryptedPayload();

        ScreenRouter contactHandler = new ScreenRouter();
        contactHandler.balanceTransferScreen = this;
        // The downline request sends an empty body without encryption and shows no progress
        // indicator.
        contactHandler.sendRequest("", deviceInfo, "DownLineForDropDown");
    }

    @Override
    public void fetchUserDetails() {
        String deviceData = new EncryptedPayloadBuilder().getEncryptedPayload();
        JSONObject jsonObj = new JSONObject();
        AesCipher cipher = new AesCipher();
        String encryptedString = "";

        try {

            // A user lookup sends only the mobile number typed on screen.
            jsonObj.put("MobileNumber", view.getContactNumber());

            encryptedString = cipher.encrypt(jsonObj.toString());

            logger.validate("encrypted String", encryptedString);

            if (!encryptedString.equals("")) {
                ScreenRouter contactHandler = new ScreenRouter();
                contactHandler.balanceTransferScreen = this;
                contactHandler.sendRequest(encryptedString, deviceData, "ViewUser");
                showProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handleJsonResponse(String response) {
        view.hideProgress();
        AesCipher cipher = new AesCipher();

        try {
            // The decrypted reply is shown in the result dialog as it is.
            String status = cipher.decrypt(response);

            showResult(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleUserList(String response) {
        AesCipher cipher = new AesCipher();

        Gson gson = new Gson();

        try {
            String userDetailsJsonResponse = cipher.decrypt(response);
            // A TypeToken is needed because the list's element type is erased at runtime, and Gson
            // would otherwise not know to build UserProfile objects.
            Type userDetailsTypeToken = new TypeToken<ArrayList<UserProfile>>() {
            }.getType();
            ArrayList<UserProfile> senders = gson.fromJson(userDetailsJsonResponse, userDetailsTypeToken);// List Of User Details

            // fromJson can give null for an empty body, so suggestions are shown only for a real
            // list; progress is not touched on this path.
            if (senders != null) {
                view.showMemberSuggestions(senders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleDecryptedResponse(String response) {
        AesCipher cipher = new AesCipher();

        try {
            String listResponse = cipher.decrypt(response);
            // The decrypted text goes to the same display-and-reset path that showMessage uses.
            view.showErrorAndReset(listResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCollectionSaved(String response) {
        AesCipher cipher = new AesCipher();

        try {
            String decryptedResponse = cipher.decrypt(response);
            // The reply is parsed only when it contains the text {"Message":" in any case. For
            // example, {"Message":"Done","Status":"success"} shows "Done", while any other status,
            // or a reply without that key, shows the whole decrypted text.
            if (decryptedResponse.toLowerCase().contains("{\"Message\":\"".toLowerCase()))
            {
                Gson gson = new Gson();

                CashCollectionResponse obj = gson.fromJson(decryptedResponse, CashCollectionResponse.class);

                String status = obj.getStatus();

                if (status.equalsIgnoreCase("SUCCESS")) {
                    view.showErrorAndReset(obj.getMessage());
                } else
                    view.showErrorAndReset(decryptedResponse);
            } else
                view.showErrorAndReset(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both member callbacks have empty bodies, so member results never reach the view through this
     * presenter.
     */
    @Override
    public void onMembersLoaded(String response) {

    }

    @Override
    public void onMembersRefused(String response) {

    }
}
