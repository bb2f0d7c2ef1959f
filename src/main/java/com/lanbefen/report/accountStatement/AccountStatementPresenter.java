/*
 * Connects the statement screen to the network. validateInputs checks the from date, the to date
 * and the member in that order, tells the view about the first one that fails, or else calls
 * view.fetchStatement, which calls back into requestStatement. requestStatement builds a JSON
 * body, AES-encrypts it and sends it through StatementFetcher with this presenter as its callback.
 * Replies arrive in onResponse or onErrorResponse, which decrypt them, or in onRequestFailed. Any
 * exception in these steps reaches the view as the fixed text "Unable to fetch/receive data".
 */
package com.lanbefen.report.accountStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.report.accountStatement.model.StatementEntry;
import com.lanbefen.report.accountStatement.network.StatementCallback;
import com.lanbefen.report.accountStatement.network.StatementFetcher;
import com.lanbefen.tracking.AppLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public class AccountStatementPresenter implements StatementResponseListener, StatementCallback {

    private AccountStatementView view;
    private AppLogger logger = new AppLogger();
    private InputValidator validator = new InputValidator();

    AccountStatementPresenter(AccountStatementView view) {
        this.view = view;
    }

    public void requestStatement() {
        try {
            JSONObject data = new JSONObject();
            // The request body keys are FromDate, ToDate and User, filled from the view's current
            // values.
            data.put("FromDate", view.getFromDate());
            data.put("ToDate", view.getToDate());
            data.put("User", view.getMemberId());

            String encrypted = data.toString();
            logger.log("Account stmt report", encrypted);

            String payload = new AesCipher().encrypt(encrypted);
            logger.log("Account stmt report", encrypted);

            StatementFetcher fetcher = new StatementFetcher();
            // The callback has to be set before the fetch so that replies are routed back to this
            // presenter.
            fetcher.callback = this;
            fetcher.fetchStatement(payload, new EncryptedPayloadBuilder().getEncryptedPayload());

        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }
    }

    @Override
    public void onRequestFailed(String message) {
        view.showMessage(message);
    }

    /**
     * Only the first failing field is reported, so a missing from date hides problems with the
     * other two fields.
     */
    public void validateInputs() {
        if (!validator.isValid(view.getFromDate())) {
            view.onFromDateMissing();
        } else if (!validator.isValid(view.getToDate())) {
            view.onToDateMissing();
        } else if (!validator.isValid(view.getMemberId())) {
            view.onMemberMissing();
        } else {
            view.fetchStatement();
        }
    }

    @Override
    public void onErrorResponse(String message) {
        try {
            logger.log("Account stmt report", message);
            String decrypted = new AesCipher().decrypt(message);
            logger.log("Account stmt report", decrypted);
            view.showMessage(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }
    }

    @Override
    public void onResponse(String responseString) {
        try {
            logger.log("Account stmt report", responseString);
            String decrypted = new AesCipher().decrypt(responseString);
            logger.log("Account stmt report", decrypted);

            // A decrypted reply rejected by the validator is reported as "Data not available",
            // which the activity turns into its empty state.
            if (!validator.isValid(decrypted)) {
                view.showMessage("Data not available");
                return;
            }

            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson reads a JSON array straight into
            // StatementEntry objects.
            ArrayList<StatementEntry> entries = gson.fromJson(decrypted, new TypeToken<ArrayList<StatementEntry>>() {
            }.getType());
            // An empty array gives the same "Data not available" message as a rejected reply.
            if (entries.size() > 0) {
                view.showStatement(entries);
            } else {
                view.showMessage("Data not available");
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }
    }
}
