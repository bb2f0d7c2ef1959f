/*
 * Drives the purchase report. It checks the view's dates, picks a credit or debit request by
 * report type, encrypts the dates as JSON, sends them through a ScreenRouter and decrypts what
 * comes back. A reply arriving as a body is parsed into a list of BalanceTransfer2 and shown as
 * the report. A reply arriving as a response has its decrypted text shown as a message. Errors in
 * any step are printed and leave the view as it was.
 */
package com.lanbefen.purchaseReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.BalanceTransfer2;
import com.lanbefen.tracking.InputValidator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseReportPresenterImpl implements PurchaseReportPresenter {
    InputValidator logger = new InputValidator();
    PurchaseReportView view;


    public PurchaseReportPresenterImpl(PurchaseReportView purchaseReportView) {
        view = purchaseReportView;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }


    /**
     * Checks run in order and stop at the first hit: a missing from-date wins over a missing
     * to-date, and a request is sent only when both are present. "Credit" selects the credit
     * route, and every other type, including "Debit", selects the debit route.
     */
    @Override
    public void requestReport() {
        if (view.getFromDate().isEmpty() || view.getFromDate().equals("")) {
            view.showFromDateRequired();
        } else if (view.getToDate().isEmpty() || view.getToDate().equals("")) {
            view.showToDateRequired();
        } else if (view.getReportType().equals("Debit")) {
            requestDebitReport();
        } else if (view.getReportType().equals("Credit")) {
            requestCreditReport();
        } else {
            requestDebitReport();
        }
    }

    @Override
    public void onReportResponse(String response) {
        logger.validate("Report response", response);
        AesCipher aes = new AesCipher();
        Gson gson = new Gson();
        String decryptedResponse;
        try {
            // The decrypted text is shown directly as a message; a decryption failure is printed
            // and nothing is shown.
            decryptedResponse = aes.decrypt(response);
            showMessage(decryptedResponse);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends {"Date": from, "ToDate": to} encrypted, with a token from EncryptedPayloadBuilder, on
     * the PurchaseReportCredit route. The presenter is placed in the router's purchaseReportScreen
     * before sending. Progress appears only after a non-empty ciphertext has been handed over.
     */
    public void requestCreditReport() {
        String token = new EncryptedPayloadBuilder().getEncryptedPayload();
        String encText;
        AesCipher aes = new AesCipher();
        JSONObject json = new JSONObject();
        try {
            json.put("Date", view.getFromDate());
            json.put("ToDate", view.getToDate());

            String request = json.toString();
            logger.validate("Report Request", request);

            encText = aes.encrypt(request);
            logger.validate("encrypted String", encText);
            if (!encText.equals("")) {
                ScreenRouter screenRouter = new ScreenRouter();
                screenRouter.purchaseReportScreen = this;
                screenRouter.sendRequest(encText, token, "PurchaseReportCredit");
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReportBody(String data) {
        AesCipher aes = new AesCipher();
        Gson gson = new Gson();
        try {


            String decryptedResponse = aes.decrypt(data);
            logger.validate("Report body response", decryptedResponse);
            // TypeToken keeps the element type that erasure would drop, so Gson builds
            // BalanceTransfer2 objects instead of maps.
            ArrayList<BalanceTransfer2> reportList = gson.fromJson(decryptedResponse, new TypeToken<ArrayList<BalanceTransfer2>>() {
            }.getType());

            // Gson returns null for empty input, in which case the current list is left untouched.
            if (reportList != null) {
                view.showReport(reportList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showProgress() {
        view.showProgress();
    }


    /**
     * Identical to requestCreditReport except that it uses the PurchaseReport route name.
     */
    public void requestDebitReport() {
        String token = new EncryptedPayloadBuilder().getEncryptedPayload();
        String encText;
        AesCipher aes = new AesCipher();
        JSONObject json = new JSONObject();
        try {
            json.put("Date", view.getFromDate());
            json.put("ToDate", view.getToDate());

            String request = json.toString();
            logger.validate("Report Request", request);

            encText = aes.encrypt(request);
            logger.validate("encrypted String", encText);
            if (!encText.equals("")) {
                ScreenRouter screenRouter = new ScreenRouter();
                screenRouter.purchaseReportScreen = this;
                screenRouter.sendRequest(encText, token, "PurchaseReport");
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
