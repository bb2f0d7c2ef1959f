/*
 * Asks ScreenRouter for the "LastTransaction" report and turns its encrypted replies into view
 * calls. loadLastTransactions registers this presenter on a new router and sends the request.
 * Decrypted text from onResponse goes to showMessage. A decrypted onParsed body is read by Gson as
 * a TransactionRecord list for showPlans. Decryption or parse errors are only printed, so the view
 * then gets no call.
 */
package com.lanbefen.report.lasttransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.TransactionRecord;

import java.util.ArrayList;

/**
 * Loads the user's last ten transactions (LastTenRechargeDetails.asmx/LastTenRechargeReport) and
 * hands them to the view.
 */
public class LastTransactionPresenter implements LastTransactionScreen {
    LastTransactionView view;

    public LastTransactionPresenter(LastTransactionView view) {
        this.view = view;
    }

    /**
     * An empty string goes as the request, so no fields are sent, only the shared encrypted
     * payload under the tag "LastTransaction".
     */
    public void loadLastTransactions() {
        ScreenRouter router = new ScreenRouter();
        // Set before sending, so the router already holds the screen that its replies are
        // delivered to.
        router.lastTransactionScreen = this;
        router.sendRequest("", new EncryptedPayloadBuilder().getEncryptedPayload(), "LastTransaction");
    }

    @Override
    public void onReplyReceived() {
    }

    @Override
    public void show(String message) {
        view.showMessage(message);
    }

    @Override
    public void onResponse(String body) {
        try {
            String text = new AesCipher().decrypt(body);
            // Empty decrypted text is dropped, so the view never shows a blank message.
            if (!text.isEmpty()) {
                view.showMessage(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onParsed(String body) {
        try {
            ArrayList<TransactionRecord> list = new Gson().fromJson(new AesCipher().decrypt(body),
                    new TypeToken<ArrayList<TransactionRecord>>() {
                    }.getType());
            // Gson yields null for an empty decrypted body, and then showPlans is skipped.
            if (list != null) {
                view.showPlans(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
