/*
 * loadReport sends the date range and status, encrypted, through ScreenRouter and shows a loader;
 * the list reply arrives in onParsed, which decrypts it and parses FundRequest objects for the
 * view. Accept and reject build the same encrypted body with decision and differ only in which
 * BalanceRequestCallback method they call; both success paths hide the loader and show the
 * decrypted reply in a dialog.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.balancerequest.callback.BalanceRequestCallback;
import com.lanbefen.constants.UserSession;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.FundRequest;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Presenter of the balance request report: loads the requests through ScreenRouter
 * ("BalanceRequestReport") and accepts or rejects one through BalanceRequestCallback, whose replies
 * come back as onAccept* (accept) and onReject* (reject).
 */
public class BalanceRequestReport implements BalanceRequestReportScreen {
    /**
     * Every reply and failure path reports through this view.
     */
    BalanceRequestReportView view;

    public BalanceRequestReport(BalanceRequestReportView view) {
        this.view = view;
    }

    @Override
    public void loadReport() {
        try {
            JSONObject json = new JSONObject();
            json.put("Date", view.getFromDate());
            json.put("ToDate", view.getToDate());
            json.put("Status", view.getStatus());
            ScreenRouter router = new ScreenRouter();
            // Set before sendRequest so the reply has this presenter to come back to.
            router.balanceRequestReportScreen = this;
            router.sendRequest(new AesCipher().encrypt(json.toString()), new EncryptedPayloadBuilder().getEncryptedPayload(),
                    "BalanceRequestReport");
            // Reached only when building and sending did not throw; an encryption failure jumps to
            // the catch, so no loader appears.
            view.showLoading();
        } catch (Exception e) {
            // Any exception, whether from JSON, encryption or sending, shows the fetch error for
            // "data".
            view.showFetchError("data");
        }
    }

    /**
     * SenderID is the logged-in user from UserSession and ReceiverID is the request's user; Type
     * is always "BalanceRequest", and the MPIN travels inside the encrypted body.
     */
    private String decision(FundRequest request, String mpin) throws Exception {
        JSONObject json = new JSONObject();
        json.put("RequestID", request.getRequestId());
        json.put("SenderID", UserSession.userId);
        json.put("ReceiverID", request.getUserId());
        json.put("Amount", request.getAmount());
        json.put("BalanceType", request.getBalanceType());
        json.put("Reason", request.getRemark());
        json.put("Type", "BalanceRequest");
        json.put("RechargePin", mpin);
        return new AesCipher().encrypt(json.toString());
    }

    @Override
    public void acceptRequest(FundRequest request, String mpin) {
        try {
            BalanceRequestCallback callback = new BalanceRequestCallback();
            callback.balanceRequestReport = this;
            // A throw from decision, such as an encryption failure, lands in the catch before
            // anything is sent.
            callback.acceptBalanceRequest(decision(request, mpin), new EncryptedPayloadBuilder().getEncryptedPayload());
        } catch (Exception e) {
            view.showFetchError("data");
        }
    }

    @Override
    public void rejectRequest(FundRequest request, String mpin) {
        try {
            BalanceRequestCallback callback = new BalanceRequestCallback();
            callback.balanceRequestReport = this;
            callback.rejectBalanceRequest(decision(request, mpin), new EncryptedPayloadBuilder().getEncryptedPayload());
        } catch (Exception e) {
            view.showFetchError("data");
        }
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void show(String message) {
        // Both show and showError pass the text to view.showError unchanged.
        view.showError(message);
    }

    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void onResponse(String body) {
        view.showError(AesCipher.decryptOrSame(body));
    }

    @Override
    public void onParsed(String body) {
        // Expects a JSON array of FundRequest; Gson yields null for an empty reply, and text that
        // is not such an array throws JsonSyntaxException from this callback.
        ArrayList<FundRequest> requests = new Gson().fromJson(AesCipher.decryptOrSame(body), new TypeToken<ArrayList<FundRequest>>() {
        }.getType());
        view.showReport(requests);
    }

    public void onAcceptDone(String body) {
        view.hideLoading();
        view.showMessageDialog(AesCipher.decryptOrSame(body));
    }

    public void onAcceptRefused(String body) {
        view.showError(AesCipher.decryptOrSame(body));
    }

    public void onRejectDone(String body) {
        // A completed rejection follows the accept path, so both hide the loader and show the same
        // dialog.
        onAcceptDone(body);
    }

    public void onRejectRefused(String body) {
        view.showError(AesCipher.decryptOrSame(body));
    }
}
