/*
 * Sits between a recharge screen (RechargeView) and the request helpers, turning user actions into
 * encrypted requests and encrypted replies into screen updates. Each action method reads inputs
 * from the view and checks them, then builds a JSONObject and encrypts its text with AesCipher. It
 * hands the result, plus a payload from EncryptedPayloadBuilder, to OfferService, ScreenRouter or
 * SenderDetailsRequests with this presenter set as the callback, and most action methods then show
 * progress. The callback methods decrypt the body, parse it with Gson where a list is expected,
 * and pass the result to the view; some of them hide the progress indicator first. Exceptions are
 * printed and swallowed, so a failed step leaves the screen unchanged. The only state kept besides
 * the view is the amount last parsed by validateAmount.
 */
package com.lanbefen.recharge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.model.PlanItem;
import com.lanbefen.model.PlansResponse;
import com.lanbefen.model.TransactionRecord;
import com.lanbefen.model.rOfferViewPlan.OfferService;
import com.lanbefen.model.rOfferViewPlan.ViewPlanCallback;
import com.lanbefen.remittance.sender.ComplaintCallback;
import com.lanbefen.remittance.sender.SenderDetailsRequests;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter implements RechargeCallback, ViewPlanCallback,
        ComplaintCallback {
    /**
     * Holds the amount parsed by the last validateAmount call that got past parsing; input that
     * fails to parse leaves the earlier value in place.
     */
    Double amount = 0.0;
    /**
     * Action and callback methods pass a label and a plain or encrypted string to this object's
     * validate method.
     */
    InputValidator logger = new InputValidator();
    RechargeView view;

    public RechargePresenter(RechargeView view) {
        this.view = view;
    }

    /**
     * Each check lower-cases and trims the name and tests for a phrase containing a space, so a
     * name such as "  airtel dth hd " becomes the short form "Airteldth". No short form contains a
     * space, so once one phrase has matched, none of the later checks can match and the first
     * match wins. A name with no listed phrase is returned unchanged, and a null name throws.
     */
    private String normalizeOperator(String operatorName) {
        if (operatorName.toLowerCase()
                .trim()
                .contains("DISH TV".toLowerCase())) {
            operatorName = "Dishtv";
        }
        if (operatorName.toLowerCase()
                .trim()
                .contains("TATA SKY".toLowerCase())) {
            operatorName = "TataSky";
        }
        if (operatorName.toLowerCase()
                .trim()
                .contains("Videocon D2H".toLowerCase())) {
            operatorName = "Videocon";
        }
        if (operatorName.toLowerCase()
                .trim()
                .contains("AIRTEL DTH".toLowerCase())) {
            operatorName = "Airteldth";
        }
        if (operatorName.toLowerCase()
                .trim()
                .contains("SUN TV".toLowerCase())) {
            operatorName = "Sundirect";
        }
        if (operatorName.toLowerCase()
                .trim()
                .contains("BIG TV".toLowerCase())) {
            operatorName = "Bigtv";
        }
        return operatorName;
    }

    /**
     * Rules are checked in order and the first failure picks the view action. A blank number,
     * after trimming, calls showNumberError. An empty operator name calls showOperatorError. The
     * operator name is not trimmed, so a name of only spaces passes.
     */
    private boolean checkInputsFilled() {
        boolean x;
        if (view.getNumberInput().trim().isEmpty()) {
            view.showNumberError();
            x = false;
        } else if (view.getSelectedOperatorName().isEmpty() || view.getSelectedOperatorName().length() <= 0) {
            view.showOperatorError();
            x = false;
        } else {
            x = true;
        }
        return x;
    }

    @Override
    public void hideLoader() {
        this.view.hideProgress();
    }

    /**
     * The amount is truncated to an int before it is sent, so 199.75 goes out as 199, and a null
     * amount throws inside the try and nothing is sent. If encryption returns null, the method
     * ends without sending and without telling the view.
     */
    public void raiseComplaint(TransactionRecord otherTransaction, String des) {
        AesCipher encryptionManager = new AesCipher();
        JSONObject json = new JSONObject();
        try {
            json.put("Subject", otherTransaction.getServiceName());
            json.put("CustomerNumber", otherTransaction.getConsumerNumber());
            json.put("RechargeID", otherTransaction.getRechargeId());
            json.put("OperatorID", otherTransaction.getOperatorId());
            json.put("Amount", otherTransaction.getAmount()
                    .intValue());
            json.put("ComplaintType", "Auto");
            json.put("Description", des);
            String strJson = json.toString();
            String encryptedString = encryptionManager.encrypt(strJson);
            if (encryptedString != null) {
                SenderDetailsRequests senderDetailsRequests = new SenderDetailsRequests();
                // The callback is set before the request goes out, so replies can reach this
                // presenter.
                senderDetailsRequests.callback = this;
                senderDetailsRequests.requestSenderDetails(encryptedString, new EncryptedPayloadBuilder().getEncryptedPayload());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String s) {
        this.view.showMessage(s);
    }

    /**
     * A consumer number shorter than 3 characters calls showNumberError; the length check also covers the
     * empty case. "Select Operator" matches ignoring case and surrounding spaces. These checks run
     * outside the try, so a null from the view throws to the caller.
     */
    public void requestViewInfo() {
        // The length test runs first and already rejects the empty string, so the isEmpty test
        // never decides the result; a null number throws here.
        if (this.view.getNumberInput().length() < 3 || this.view.getNumberInput()
                .isEmpty()) {
            this.view.showNumberError();
        } else if (this.view.getSelectedOperatorName()
                .trim()
                .toLowerCase()
                .equalsIgnoreCase("Select Operator".toLowerCase())) {
            this.view.showSelectOperatorMessage();
        } else {
            String strPayLoad = new EncryptedPayloadBuilder().getEncryptedPayload();
            // The operator name is trimmed and mapped to its short form, but the consumer number
            // is sent as typed, spaces included.
            String operator = normalizeOperator(this.view.getSelectedOperatorName()
                    .trim());
            AesCipher encryptionManager = new AesCipher();
            JSONObject json = new JSONObject();
            try {
                json.put("OperatorName", operator);
                json.put("ConsumerNo", this.view.getNumberInput());
                String strJson = json.toString();
                String encryptedString = encryptionManager.encrypt(strJson);
                this.logger.validate("encrypted String", encryptedString);
                this.logger.validate("viewinfo Request", strJson);
                OfferService offerService = new OfferService();
                offerService.view = this;
                offerService.requestPlanList(encryptedString, strPayLoad);
                // Progress is shown only after the request call returns without throwing.
                refreshView();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void handleComplaintResponse(String body) {
        AesCipher encryptionManager = new AesCipher();
        try {
            // The encrypted body and its decrypted text both go to validate; the decrypted text is
            // shown to the user as is.
            logger.validate("auto complaint response", body);
            String decryptedString = encryptionManager.decrypt(body);
            logger.validate("auto complaint response", decryptedString);
            this.view.showMessage(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires both inputs to be filled, then at least 3 characters of number after trimming: "12
     * " trims to "12", length 2, and gets showNumberError.
     */
    public void submitBillerNumber() {
        if (this.checkInputsFilled()) {
            if (this.view.getNumberInput()
                    .trim()
                    .length() < 3) {
                this.view.showNumberError();
            } else {
                this.view.loadCustomerInfo();
            }
        }
    }

    @Override
    public void parseBillerList(String body) {
        AesCipher encryptionManager = new AesCipher();
        Gson gsonConverter = new Gson();
        try {
            String decryptedString = encryptionManager.decrypt(body);
            // Gson returns null for an empty body or a JSON null, and in that case the view is not
            // updated.
            ArrayList<TransactionRecord> billerList = (ArrayList<TransactionRecord>) gsonConverter.fromJson(decryptedString,
                    new TypeToken<ArrayList<TransactionRecord>>() {
                    }.getType());
            if (billerList != null) {
                this.view.showPlans(billerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as submitBillerNumber, but with a 10-character minimum: a 9-digit number gets
     * showNumberError and never reaches loadROffers.
     */
    public void submitDthNumber() {
        if (checkInputsFilled()) {
            if (this.view.getNumberInput()
                    .trim()
                    .length() < 10) {
                this.view.showNumberError();
            } else {
                this.view.loadROffers();
            }
        }
    }

    @Override
    public void handleDecryptedMessage(String body) {
        AesCipher encryptionManager = new AesCipher();
        try {
            // If decryption throws, nothing is shown.
            showMessage(encryptionManager.decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No checks run here. The amount is sent as the view's raw text, not the parsed amount field,
     * so validation depends on the caller running validateAmount or validateRechargeInputs first.
     */
    public void sendRechargeRequest() {
        String strPayLoad = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher encryptionManager = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OperatorId", this.view.getOperatorId());
            jsonObject.put("Amount", this.view.getAmountInput());
            jsonObject.put("ConsumerNo", this.view.getNumberInput());
            jsonObject.put("ServiceID", this.view.getServiceId());
            // The device id is read from the static UserSession field when the request is built.
            jsonObject.put("DeviceId", UserSession.deviceId);
            jsonObject.put("RechargePin", "1234");
            String strJson = jsonObject.toString();
            String encryptedString = encryptionManager.encrypt(strJson);
            this.logger.validate("encrypted String", encryptedString);
            this.logger.validate("Recharge Request", strJson);
            ScreenRouter requestBuilder = new ScreenRouter();
            requestBuilder.rechargeScreen = this;
            // The action name "Recharge" tells ScreenRouter which request to send.
            requestBuilder.sendRequest(encryptedString, strPayLoad, "Recharge");
            refreshView();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void handleDthError(String body) {
        // The user always sees the same fixed message; the decrypted body only goes to validate.
        AesCipher encryptionManager = new AesCipher();
        try {
            String decryptedString = encryptionManager.decrypt(body);
            this.logger.validate("body", decryptedString);
            this.view.showMessage("Please check DTH number");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is parsed as a double, and non-numeric input calls showAmountError. Only amounts
     * strictly above the limit are refused, so
     * an amount equal to maxAmount goes on to showConfirmDialog. Zero or negative amounts call
     * showAmountError.
     */
    public void validateAmount() {
        // validateRechargeInputs has already required the amount and confirm texts to match
        // exactly, so "100" and "100.0" are rejected there before parsing. Inputs such as "1e3"
        // parse to 1000.0.
        if (validateRechargeInputs()) {
            try {
                this.amount = Double.parseDouble(this.view.getAmountInput());
            } catch (NumberFormatException e) {
                this.view.showAmountError();
                return;
            }
            if (this.amount > UserSession.maxAmount) {
                showMessage(Messages.amountLimit);
            } else if (this.amount <= 0.0d) {
                this.view.showAmountError();
            } else {
                this.view.showConfirmDialog();
            }
        }
    }

    @Override
    public void handleOfferResponse(String line) {
        // The loader is hidden before decryption, so it is hidden even when parsing fails.
        this.hideLoader();
        Gson gsonconverter = new Gson();
        AesCipher encryptionManager = new AesCipher();
        try {
            String body = encryptionManager.decrypt(line);
            this.logger.validate("body", body);
            List<PlanItem> plansList = gsonconverter.fromJson(body, new TypeToken<ArrayList<PlanItem>>() {
            }.getType());
            // An empty list throws here; the exception is caught and no message is shown.
            PlanItem item = plansList.get(0);
            showMessage(item.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as submitBillerNumber (both filled, at least 3 trimmed characters), but on
     * success it calls loadPlans.
     */
    public void continueToPayment() {
        if (checkInputsFilled()) {
            if (this.view.getNumberInput()
                    .trim()
                    .length() < 3) {
                this.view.showNumberError();
            } else {
                this.view.loadPlans();
            }
        }
    }

    // recharge callback
    @Override
    public void handleRechargeResponse(String body) {
        // Does not hide the progress indicator; the decrypted text goes straight to
        // showRechargeResult.
        AesCipher encryptionManager = new AesCipher();
        try {
            String decryptedString = encryptionManager.decrypt(body);
            this.logger.validate("decryptRechargeResponse", decryptedString);
            this.view.showRechargeResult(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLastTransaction() {
        String s = new EncryptedPayloadBuilder().getEncryptedPayload();
        ScreenRouter requestBuilder = new ScreenRouter();
        requestBuilder.rechargeScreen = this;
        // An empty string is sent in place of an encrypted body under the action name
        // "LastTransactionInRecharge", and no progress is shown.
        requestBuilder.sendRequest("", s, "LastTransactionInRecharge");
    }

    @Override
    public void handleOperatorList(String body) {
        // The still-encrypted body goes to validate before decryption.
        this.logger.validate("OperatorResponse", body);
        AesCipher encryptionManager = new AesCipher();
        try {
            String decryptedString = encryptionManager.decrypt(body);
            Gson gsonConverter = new Gson();
            // Parsing into Object lets Gson build a LinkedTreeMap for each JSON object and a
            // Double for each number, so the view receives generic maps rather than model types.
            ArrayList<Object> operatorList = (ArrayList<Object>) gsonConverter.fromJson(decryptedString,
                    new TypeToken<ArrayList<Object>>() {
                    }.getType());
            this.view.showOperators(operatorList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestROffer() {
        // The number needs at least 10 characters, counted without trimming, so padding spaces
        // count toward the minimum.
        if (this.view.getNumberInput().length() < 10 || this.view.getNumberInput()
                .isEmpty()) {
            this.view.showNumberError();
        } else if (this.view.getSelectedOperatorName()
                .trim()
                .toLowerCase()
                .equalsIgnoreCase("Select Operator".toLowerCase())) {
            this.view.showSelectOperatorMessage();
        } else {
            // Unlike requestViewInfo, the operator name is sent untrimmed and without short-form
            // mapping, and no progress is shown after sending.
            String operator = this.view.getSelectedOperatorName();
            String strPayLoad = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher encryptionManager = new AesCipher();
            JSONObject json = new JSONObject();
            try {
                json.put("OperatorName", operator);
                json.put("ConsumerNo", this.view.getNumberInput());
                String strJson = json.toString();
                String encryptedString = encryptionManager.encrypt(strJson);
                this.logger.validate("encrypted String", encryptedString);
                this.logger.validate("R-Offer Request", strJson);
                OfferService offerService = new OfferService();
                offerService.view = this;
                offerService.requestTransaction(encryptedString, strPayLoad);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void handleROfferResponse(String request) {
        // The loader is hidden first, so an empty list (which throws at get(0)) still clears it
        // but shows no message.
        this.hideLoader();
        Gson gsonconverter = new Gson();
        AesCipher encryptionManager = new AesCipher();
        try {
            String body = encryptionManager.decrypt(request);
            this.logger.validate("body", body);
            List<PlansResponse> respList = gsonconverter.fromJson(body, new TypeToken<ArrayList<PlansResponse>>() {
            }.getType());
            PlansResponse responseItem = respList.get(0);
            this.view.showMessage(responseItem.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestViewPlan() {
        String circleName;
        // This check is exact and case-sensitive, unlike the ignore-case check in requestViewInfo
        // and requestROffer, so "select operator" is sent as an operator name.
        if (this.view.getSelectedOperatorName()
                .equals("Select Operator")) {
            this.view.showSelectOperatorMessage();
        } else {
            String operatorName;
            // Only the two listed operator names get the "Mumbai" circle; every other name,
            // including one with extra spaces, gets "Maharashtra Goa". Both branches send the
            // selected name unchanged.
            if (this.view.getSelectedOperatorName()
                    .toLowerCase()
                    .equalsIgnoreCase("MTNL-MUMBAI".toLowerCase())
                    || this.view.getSelectedOperatorName()
                    .toLowerCase()
                    .equalsIgnoreCase("MTNL-MUMBAI TOP".toLowerCase())) {
                operatorName = this.view.getSelectedOperatorName();
                circleName = "Mumbai";
            } else {
                operatorName = this.view.getSelectedOperatorName();
                circleName = "Maharashtra Goa";
            }
            String s = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher encryptionManager = new AesCipher();
            JSONObject json = new JSONObject();
            try {
                json.put("OperatorName", operatorName);
                json.put("CircleName", circleName);
                String strJson = json.toString();
                String encryptedString = encryptionManager.encrypt(strJson);
                this.logger.validate("encrypted String", encryptedString);
                this.logger.validate("viewplan Mob Request", strJson);
                OfferService offerService = new OfferService();
                offerService.view = this;
                offerService.requestOffers(encryptedString, s);
                refreshView();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String s) {
        // Errors and plain messages reach the user the same way, through view.showMessage.
        this.view.showMessage(s);
    }

    /**
     * Shows the progress indicator; the response handlers that call hideLoader are the ones that
     * take it down.
     */
    public void refreshView() {
        this.view.showProgress();
    }

    @Override
    public void handleOfferData(String s) {
        // The decrypted text is handed to showCustomerInfo as is, and the progress indicator is
        // not hidden here.
        AesCipher encryptionManager = new AesCipher();
        try {
            String decryptedString = encryptionManager.decrypt(s);
            this.logger.validate("body", decryptedString);
            this.view.showCustomerInfo(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlePlanResponse(String line) {
        // Hides the loader before decrypting, then gives the decrypted text unchanged to
        // openROffers.
        this.hideLoader();
        AesCipher encryptionManager = new AesCipher();
        try {
            String body = encryptionManager.decrypt(line);
            this.logger.validate("body", body);
            this.view.openROffers(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: number, operator id,
     * operator name, amount, confirm amount, then equality. Number and amount texts are trimmed
     * for the emptiness tests, but the operator name is not, so a name of spaces passes.
     */
    public boolean validateRechargeInputs() {
        boolean x;
        if (this.view.getNumberInput()
                .trim()
                .isEmpty() || this.view.getNumberInput()
                .trim()
                .length() <= 0) {
            this.view.showNumberError();
            x = false;
        } else if (this.view.getOperatorId()
                .isEmpty() || this.view.getOperatorId()
                .length() <= 0) {
            this.view.showOperatorError();
            x = false;
        } else if (this.view.getSelectedOperatorName().isEmpty()) {
            this.view.showOperatorError();
            x = false;
        } else if (this.view.getAmountInput()
                .trim()
                .isEmpty() || this.view.getAmountInput()
                .trim()
                .length() <= 0) {
            this.view.showAmountError();
            x = false;
        } else if (this.view.getConfirmAmountInput()
                .trim()
                .isEmpty() || this.view.getConfirmAmountInput()
                .trim()
                .length() <= 0) {
            this.view.showConfirmAmountError();
            x = false;
        } else if (!this.view.getAmountInput()
                .equals(this.view.getConfirmAmountInput())) {
            this.view.showMessage("Amount and confirm amount must be same.");
            x = false;
        } else {
            x = true;
        }
        return x;
    }

    public void requestOperatorDetails() {
        // An exact, case-sensitive match against the placeholder, as in requestViewPlan; a null
        // name throws before the try.
        if (view.getSelectedOperatorName().equals("Select Operator")) {
            view.showSelectOperatorMessage();
        } else {
            String strPayLoad = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher encryptionManager = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("OperatorName", view.getSelectedOperatorName());
                String strJson = jsonObject.toString();
                String encryptedString = encryptionManager.encrypt(strJson);
                this.logger.validate("encrypted String", encryptedString);
                this.logger.validate("Recharge Request", strJson);
                OfferService offerService = new OfferService();
                offerService.view = this;
                // Only the operator name is sent, through requestRecharge, and progress is shown
                // after the call returns.
                offerService.requestRecharge(encryptedString, strPayLoad);
                refreshView();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void handleViewPlanResponse(String line) {
        // Hides the loader, then passes the decrypted body unparsed to openPlansBrowser; if
        // decryption fails, the loader stays hidden and nothing opens.
        this.hideLoader();
        AesCipher encryptionManager = new AesCipher();
        try {
            String body = encryptionManager.decrypt(line);
            this.logger.validate("getViewPlanRespo", body);
            this.view.openPlansBrowser(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
