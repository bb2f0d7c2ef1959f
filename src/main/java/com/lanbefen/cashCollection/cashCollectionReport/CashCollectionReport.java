/*
 * Builds the report request from the screen's dates and member id, encrypts it with AesCipher and
 * sends it through a fresh CashCollectionCallback, together with the payload from
 * EncryptedPayloadBuilder. Replies come back into the on* methods. Each method passes the body
 * through AesCipher.decryptOrSame, then either parses it with Gson into a list for the screen or
 * shows it as a message.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.cashcollection.callback.AsyncRequestCallback;
import com.lanbefen.cashcollection.callback.CashCollectionCallback;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserProfile;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Presenter of the cash collection report: the downline members to filter by (the summary call)
 * and the collections between two dates (the report call), both through CashCollectionCallback.
 */
public class CashCollectionReport implements AsyncRequestCallback {
    CashReportView view;

    public CashCollectionReport(CashReportView view) {
        this.view = view;
    }

    /**
     * Both back references point here, so report, member and save replies all arrive at this
     * object.
     */
    private CashCollectionCallback callback() {
        CashCollectionCallback callback = new CashCollectionCallback();
        callback.cashCollectionReport = this;
        callback.cashCollectionView = this;
        return callback;
    }

    public void fetchDownline() {
        // No loading is shown for the member fetch, and onMembersLoaded does not hide one.
        callback().fetchDownlineMembers("", new EncryptedPayloadBuilder().getEncryptedPayload());
    }

    public void loadReport() {
        try {
            JSONObject json = new JSONObject();
            json.put("Date", view.getFromDate());
            json.put("ToDate", view.getToDate());
            json.put("MemberID", view.getMemberId());
            callback().fetchCashCollectionReport(new AesCipher().encrypt(json.toString()),
                    new EncryptedPayloadBuilder().getEncryptedPayload());
        } catch (Exception e) {
            // JSON or encryption errors end here, which also dismisses the progress the activity
            // showed before calling.
            showError("Unable to fetch/receive data");
        }
    }

    @Override
    public void showError(String message) {
        // Every failure path hides the progress first, so the screen does not keep waiting.
        view.hideLoading();
        view.showMessage(message);
    }

    public void onReportSuccess(String body) {
        view.hideLoading();
        view.showCashCollections(new Gson().fromJson(AesCipher.decryptOrSame(body), new TypeToken<ArrayList<CashCollectionEntry>>() {
        }.getType()));
    }

    public void onReportFailure(String body) {
        showError(AesCipher.decryptOrSame(body));
    }

    @Override
    public void onMembersLoaded(String body) {
        view.showMembers(new Gson().fromJson(AesCipher.decryptOrSame(body), new TypeToken<ArrayList<UserProfile>>() {
        }.getType()));
    }

    @Override
    public void onMembersRefused(String body) {
        showError(AesCipher.decryptOrSame(body));
    }

    @Override
    public void onCollectionSaved(String body) {
        // A saved-collection reply is handled as a report reply: its body is parsed as a list of
        // entries.
        onReportSuccess(body);
    }

    @Override
    public void onCollectionRefused(String body) {
        onReportFailure(body);
    }
}
