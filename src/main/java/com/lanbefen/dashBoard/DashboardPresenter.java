/*
 * Builds dated report requests for the dashboard, encrypts them and hands them to a ReportFetcher,
 * then decrypts, checks and parses the replies it receives as a ReportCallback.
 * fetchSuccessFailCount and fetchTotalCommission each send a request whose FromDate and ToDate are
 * both today, so every query covers a single day. The success handlers decrypt the message,
 * deserialize a JSON array and pass only its first element to the DashBoardCallback view.
 * Failures, empty arrays and any exception end in view.showError. Each request creates its own
 * AesCipher, EncryptedPayloadBuilder and ReportFetcher, so the presenter keeps no per-request
 * state beyond the view, logger and validator.
 */
package com.lanbefen.dashBoard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;
import com.lanbefen.dashBoard.reportFetch.ReportCallback;
import com.lanbefen.dashBoard.reportFetch.ReportFetcher;
import com.lanbefen.tracking.Logger;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class DashboardPresenter implements DashBoardMarker, ReportCallback {

    private DashBoardCallback view;
    private Logger logger;
    private InputValidator validator;

    /**
     * The view passed here receives every result and error and is used without a null check, so it
     * must be non-null before any fetch or callback runs.
     */
    public DashboardPresenter(DashBoardCallback callback) {
        logger = new Logger();
        validator = new InputValidator();
        view = callback;
    }

    /**
     * Requests today's success/fail counts: the date is formatted as dd/MM/yyyy in the device's
     * default locale and used for both fields, giving {"FromDate":"<today>","ToDate":"<today>"},
     * which is logged, encrypted and logged again.
     */
    public void fetchSuccessFailCount() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            final String currentDate = simpleDateFormat.format(new Date());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FromDate", currentDate);
            jsonObject.put("ToDate", currentDate);
            String key = jsonObject.toString();
            logger.validate("GetSuccessFailCountRequest", key);
            AesCipher aesCipher = new AesCipher();
            String encryptedData = aesCipher.encrypt(key);
            logger.validate("GetSuccessFailCountRequest", encryptedData);
            // The fetch only starts when the validator accepts the encrypted text; otherwise the
            // view gets an error and no request is sent.
            if(validator.isValid(encryptedData)) {
                EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
                String securityKey = encryptedPayloadBuilder.getEncryptedPayload().trim();
                ReportFetcher reportFetcher = new ReportFetcher();
                // The callback is set before fetchReport so that any reply can reach this
                // presenter's ReportCallback methods.
                reportFetcher.callback = this;
                reportFetcher.fetchReport(encryptedData, securityKey);
            }
            else {
                view.showError("Unable to fetch data");
            }
        }
        catch (Exception ex) {
            // Any exception while building, encrypting or sending ends here, so the view is told
            // of the failed attempt.
            ex.printStackTrace();
            view.showError("Unable to fetch data");
        }
    }

    /**
     * Decrypts the reply, checks it with the validator and deserializes it with Gson as a list of
     * RechargeStatusSummary. A null parse result makes size() throw, which lands in the catch and
     * shows the same error as an empty list.
     */
    @Override
    public void onPrimarySuccess(String message) {
        try {

            logger.validate("Success/Fail response", message);
            AesCipher aesCipher = new AesCipher();
            String successFailResponse = aesCipher.decrypt(message);
            logger.validate("Success/Fail response", successFailResponse);
            if(validator.isValid(successFailResponse)) {
                Type type = new TypeToken<ArrayList<RechargeStatusSummary>>() {}.getType();
                Gson mGson = new Gson();
                ArrayList<RechargeStatusSummary> rechargeStatusSummary = mGson.fromJson(successFailResponse, type);
                if(rechargeStatusSummary.size() > 0) {
                    // Only the first summary is shown; later elements are ignored.
                    view.showRechargeSummary(rechargeStatusSummary.get(0));
                }
                else {
                    view.showError("Unable to load dashboard data!");
                }
            }
            else {
                view.showError("Unable to load dashboard data!");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            view.showError("Unable to load dashboard data!");
        }
    }

    /**
     * The decrypted failure text is shown to the user as is, with no validation; if decryption
     * throws, the generic dashboard error is shown instead.
     */
    @Override
    public void onPrimaryFailure(String message) {
        try {
            logger.validate("Success/Fail Fail response", message);
            AesCipher aesCipher = new AesCipher();
            String response = aesCipher.decrypt(message);
            logger.validate("Success/Fail Fail response", response);
            view.showError(response);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            view.showError("Unable to load dashboard data!");
        }
    }

    /**
     * Both secondary callbacks do nothing, so any reply delivered to them has no effect on the
     * view.
     */
    @Override
    public void onSecondarySuccess(String message) {
    }

    @Override
    public void onSecondaryFailure(String message) {
    }

    /**
     * Same flow as fetchSuccessFailCount but sent through fetchReportSummary; here the date is
     * formatted outside the try, and an exception inside it shows "Unable to load dashboard data!"
     * rather than "Unable to fetch data".
     */
    public void fetchTotalCommission() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        final String currentDate = simpleDateFormat.format(new Date());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FromDate", currentDate);
            jsonObject.put("ToDate", currentDate);
            String key = jsonObject.toString();
            logger.validate("getTotalCommission", key);
            AesCipher aesCipher = new AesCipher();
            String encryptedData = aesCipher.encrypt(key);
            logger.validate("getTotalCommission", encryptedData);
            if(validator.isValid(encryptedData)) {
                EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
                String secretKey = encryptedPayloadBuilder.getEncryptedPayload().trim();
                ReportFetcher reportFetcher = new ReportFetcher();
                reportFetcher.callback = this;
                reportFetcher.fetchReportSummary(encryptedData, secretKey);
            }
            else {
                view.showError("Unable to fetch data");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            view.showError("Unable to load dashboard data!");
        }
    }

    /**
     * A failed validation, a null parse result and any thrown exception all show the same error.
     */
    @Override
    public void onTertiarySuccess(String message) {
        try {
            logger.validate("Total Commission response", message);
            AesCipher aesCipher = new AesCipher();
            String response = aesCipher.decrypt(message);
            logger.validate("Total Commission response", response);
            if(validator.isValid(response)) {
                Type type = new TypeToken<ArrayList<DiscountSummary>>() {}.getType();
                Gson mGson = new Gson();
                // Same rule as the success/fail reply: the first DiscountSummary goes to
                // showDiscountSummary, and an empty array is an error.
                ArrayList<DiscountSummary> discountSummary = mGson.fromJson(response, type);
                if(discountSummary.size() > 0) {
                    view.showDiscountSummary(discountSummary.get(0));
                }
                else {
                    view.showError("Unable to load dashboard data!");
                }
            }
            else {
                view.showError("Unable to load dashboard data!");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            view.showError("Unable to load dashboard data!");
        }
    }

    /**
     * Mirrors onPrimaryFailure: the decrypted text goes straight to showError.
     */
    @Override
    public void onTertiaryFailure(String message) {
        try {
            logger.validate("Total Commission Fail response", message);
            AesCipher aesCipher = new AesCipher();
            String response = aesCipher.decrypt(message);
            logger.validate("Total Commission Fail response", response);
            view.showError(response);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            view.showError("Unable to load dashboard data!");
        }
    }

    /**
     * Unlike the other failure paths this uses showMessage and passes the text on without
     * decrypting it.
     */
    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}
