/*
 * Reads the form through BalanceReverseRequestActivity and sends each request through a new
 * BalanceReverseRequestHandler, which calls the on* methods back with the reply. Every reply body
 * goes through AesCipher.decryptOrSame before use. The member summary becomes the suggestion list.
 * Reverse replies and all failures end as a message, and a successful reverse also clears the
 * form.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserProfile;
import com.lanbefen.reverse.handler.BalanceReverseRequestHandler;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Presenter of the balance reverse request screen: loads the downline members and raises a request
 * (Type "RE") to reverse an amount from one of them, through BalanceReverseRequestHandler.
 */
public class BalanceReverseRequest {
    BalanceReverseRequestActivity view;

    public BalanceReverseRequest(BalanceReverseRequestActivity view) {
        this.view = view;
    }

    /**
     * The handler gets a back reference so its replies reach this presenter.
     */
    private BalanceReverseRequestHandler handler() {
        BalanceReverseRequestHandler handler = new BalanceReverseRequestHandler();
        handler.balanceReverseRequest = this;
        return handler;
    }

    public void loadMembers() {
        // No loading indicator is shown for this fetch, and onSummarySuccess does not hide one.
        handler().reverseBalanceSummary("", new EncryptedPayloadBuilder().getEncryptedPayload());
    }

    public void submit() {
        try {
            JSONObject json = new JSONObject();
            json.put("Amount", view.getAmount());
            json.put("ParentID", view.getMemberId());
            json.put("BalanceType", view.balanceType);
            json.put("Remark", view.getRemark());
            json.put("Type", "RE");
            // Loading starts only after the JSON is built; an encryption or send error is caught
            // below, and showError hides the indicator again.
            view.showLoading();
            handler().reverseBalance(new AesCipher().encrypt(json.toString()), new EncryptedPayloadBuilder().getEncryptedPayload());
        } catch (Exception e) {
            showError("Unable to fetch/receive data");
        }
    }

    public void showError(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

    /**
     * The form is reset before the server's message is shown.
     */
    public void onReverseSuccess(String body) {
        view.reset();
        showError(AesCipher.decryptOrSame(body));
    }

    public void onReverseFailure(String body) {
        showError(AesCipher.decryptOrSame(body));
    }

    public void onSummarySuccess(String body) {
        ArrayList<UserProfile> members = new Gson().fromJson(AesCipher.decryptOrSame(body), new TypeToken<ArrayList<UserProfile>>() {
        }.getType());
        view.showMembers(members);
    }

    public void onSummaryFailure(String body) {
        showError(AesCipher.decryptOrSame(body));
    }
}
