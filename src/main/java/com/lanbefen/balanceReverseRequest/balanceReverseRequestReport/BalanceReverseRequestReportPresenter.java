/*
 * Drives the balance-reverse report screen: it checks the date range from the view, sends
 * AES-encrypted JSON requests through BalanceReverseRequestHandler or ReverseRequestCallback, and
 * decrypts replies given back to its callback methods before handing them to the view. Each
 * outgoing call builds a fresh EncryptedPayloadBuilder payload and AesCipher, and sets this
 * presenter on the handler or callback object so that object can report back. Every step catches
 * exceptions and only prints them. A failed encrypt, decrypt or parse therefore leaves the view as
 * it was, apart from progress changes already made.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.AppLogger;
import com.lanbefen.reverse.callback.ReverseRequestCallback;
import com.lanbefen.reverse.callback.ReverseRequestView;
import com.lanbefen.reverse.handler.BalanceReverseRequestHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReverseRequestReportPresenter implements BalanceReverseReportContract, ReverseRequestView {
    AppLogger logger = new AppLogger();
    BalanceReverseRequestReportView view;

    public BalanceReverseRequestReportPresenter(BalanceReverseRequestReportView balanceReverseRequestReportView) {
        this.view = balanceReverseRequestReportView;
    }

    public void hideProgress() {
        this.view.hideProgress();
    }

    /**
     * Builds a type "RE" request. SenderID comes from the item's RequestTo, both ReceiverID and
     * ParentID come from its UserID, and SenderOpeningBalance comes from its CurrentBalance. The
     * encrypted JSON goes to reverseBalanceDetail together with the separate encrypted payload.
     */
    public void acceptRequest(BalanceReverseReportItem balanceReverseReportItem, String pin) {
        String encryptedPayload = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("SenderID", balanceReverseReportItem.getRequestTo());
            jSONObject.put("ReceiverID", balanceReverseReportItem.getUserId());
            jSONObject.put("Amount", balanceReverseReportItem.getAmount());
            jSONObject.put("Type", "RE");
            jSONObject.put("BalanceType", balanceReverseReportItem.getBalanceType());
            jSONObject.put("SenderOpeningBalance", balanceReverseReportItem.getCurrentBalance());
            jSONObject.put("RechargePin", pin);
            jSONObject.put("ParentID", balanceReverseReportItem.getUserId());
            jSONObject.put("RequestID", balanceReverseReportItem.getRequestId());
            String jSONObject2 = jSONObject.toString();
            // The plain request carries the recharge PIN, so only the encrypted form is logged.
            jSONObject2 = aesCipher.encrypt(jSONObject2);
            this.logger.log("encrypted Request", jSONObject2);
            BalanceReverseRequestHandler balanceReverseRequestHandler = new BalanceReverseRequestHandler();
            // The handler is given this presenter as its balanceReverseRequestReport before the
            // call, so it has an object to report back to.
            balanceReverseRequestHandler.balanceReverseRequestReport = this;
            balanceReverseRequestHandler.reverseBalanceDetail(jSONObject2, encryptedPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String str) {
        this.view.showMessage(str);
    }

    /**
     * Unlike acceptRequest, this sends only the request ID, reason, receiver and PIN, with Type
     * "BalanceReverse". It goes through ReverseRequestCallback, which gets this presenter as its
     * reverseRequestView.
     */
    public void rejectRequest(BalanceReverseReportItem balanceReverseReportItem, String pin) {
        String encryptedPayload = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("RequestID", balanceReverseReportItem.getRequestId());
            jSONObject.put("Reason", balanceReverseReportItem.getRemark());
            jSONObject.put("Type", "BalanceReverse");
            jSONObject.put("ReceiverID", balanceReverseReportItem.getUserId());
            jSONObject.put("RechargePin", pin);
            String encrypt = aesCipher.encrypt(jSONObject.toString());
            ReverseRequestCallback reverseRequestCallback = new ReverseRequestCallback();
            reverseRequestCallback.reverseRequestView = this;
            reverseRequestCallback.requestReverse(encrypt, encryptedPayload);
            // The view's progress dialog is dismissed once the request has been handed off.
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts the reply. If InputValidator accepts the text, it is shown as a report; otherwise
     * the view's from-date is set to the literal "report".
     */
    @Override
    public void onReverseSuccess(String str) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decrypt = aesCipher.decrypt(str);
            if (new InputValidator().isValid(decrypt))
                this.view.showReport(decrypt);
            else
                this.view.setFromDate("report");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        this.view.dismissProgress();
    }

    /**
     * Shows the decrypted failure text as a message. Progress is not touched here.
     */
    @Override
    public void onReverseFailure(String str) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decrypt = aesCipher.decrypt(str);
            this.view.showMessage(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress is hidden before decrypting, so the spinner closes even if decryption throws.
     */
    public void onReportFailure(String str) {
        hideProgress();
        AesCipher aesCipher = new AesCipher();
        try {
            str = aesCipher.decrypt(str);
            showError(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts the reply and parses it as a JSON array of BalanceReverseReportItem. A null parse
     * result shows nothing, and a reply that is not an array throws and is only printed.
     */
    public void onReportSuccess(String str) {
        hideProgress();
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            str = aesCipher.decrypt(str);
            str.toString();
            ArrayList<BalanceReverseReportItem> fromJson = gson.fromJson(str, new TypeToken<ArrayList<BalanceReverseReportItem>>() {
            }.getType());
            if (fromJson != null) {
                this.view.showRequests(fromJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDetailFailure(String str) {
        hideProgress();
        AesCipher aesCipher = new AesCipher();
        try {
            str = aesCipher.decrypt(str);
            showError(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides progress, then shows the decrypted reply as the summary text.
     */
    public void onDetailSuccess(String str) {
        hideProgress();
        AesCipher aesCipher = new AesCipher();
        try {
            str = aesCipher.decrypt(str);
            this.view.showSummary(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the from date first and then the to date, so only one error shows at a time. The
     * request is built only when both are non-empty, and it carries them as "Date" and "ToDate"
     * along with the given status.
     */
    public void requestReport(String status) {
        if (this.view.getFromDate().equals("") || this.view.getFromDate().isEmpty()) {
            this.view.showDateError();
        } else if (this.view.getToDate().equals("") || this.view.getToDate().isEmpty()) {
            this.view.showToDateError();
        } else {
            String encryptedPayload = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher aesCipher = new AesCipher();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("Date", this.view.getFromDate());
                jSONObject.put("ToDate", this.view.getToDate());
                jSONObject.put("Status", status);
                String jSONObject2 = jSONObject.toString();
                // This request carries no PIN, so it is logged in plain form before encryption as
                // well as after.
                this.logger.log("Report Request", jSONObject2);
                jSONObject2 = aesCipher.encrypt(jSONObject2);
                this.logger.log("encrypted String", jSONObject2);
                BalanceReverseRequestHandler balanceReverseRequestHandler = new BalanceReverseRequestHandler();
                balanceReverseRequestHandler.balanceReverseRequestReport = this;
                balanceReverseRequestHandler.queryReverseBalance(jSONObject2, encryptedPayload);
                // Progress is dismissed as soon as the query is handed off, not when its reply
                // arrives.
                dismissProgress();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
