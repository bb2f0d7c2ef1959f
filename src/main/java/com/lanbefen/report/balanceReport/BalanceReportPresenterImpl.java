/*
 * Turns a submit from the balance report screen into an encrypted request, and turns the encrypted
 * reply back into screen updates. onSubmit checks the dates and picks a request title from the
 * report type. The request methods build a JSON body of the two dates, encrypt it and hand it to a
 * ScreenRouter that holds this presenter. The reply comes back through onReportResponse or
 * onReportBodyResponse, which decrypt it and drive the view.
 */
package com.lanbefen.report.balanceReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.BalanceTransfer;
import com.lanbefen.tracking.InputValidator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReportPresenterImpl implements BalanceReportPresenter {

    BalanceReportView view;
    InputValidator logger = new InputValidator();
    public BalanceReportPresenterImpl(BalanceReportView view) {
        this.view = view;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void onSubmit() {
        // Checks run in order (from date, to date, then type), so only the first missing field is
        // reported. A type other than the three named ones sends nothing and shows no progress.
        if(view.getFromDate().isEmpty() || view.getFromDate().equals("")){
            view.showFromDateMissing();
        }else if(view.getToDate().isEmpty() || view.getToDate().equals("")){
            view.showToDateMissing();
        }else if(view.getReportType().equals("Transfer")){
            requestTransferReport();
        }else if(view.getReportType().equals("Receive")){
            requestReport("BalanceReceiveReport");
        }else if(view.getReportType().equals("Wallet Report")){
            requestReport("WalletTranReport");
        }
    }

    @Override
    public void onReportResponse(String response) {
        // The decrypted reply goes to view.showError, where text containing "data not avai"
        // switches the screen to its empty state and anything else is shown as a message.
        logger.validate("Report response", response);
        AesCipher cipher = new AesCipher();
     Gson converter = new Gson();

        try {
            String decrypted = cipher.decrypt(response);
            showError(decrypted);

        } catch (Exception e) {
            // A decryption failure is only printed, and the view gets no update.
            e.printStackTrace();
        }
    }

    @Override
    public void onReportBodyResponse(String response) {
        AesCipher cipher = new AesCipher();
        Gson converter = new Gson();
        try {
            String decrypted = cipher.decrypt(response);
            logger.validate("Report body response",decrypted);
            // Expects a JSON array of BalanceTransfer objects; Gson returns null for empty input,
            // which the check below skips, leaving the screen as it was.
            ArrayList<BalanceTransfer> transactions = converter.fromJson(decrypted, new TypeToken<ArrayList<BalanceTransfer>>() {
            }.getType());
            if(transactions!=null){
                view.showReports(transactions);
            }

        } catch (Exception e) {
            // Parse or decryption errors are printed and otherwise ignored.
            e.printStackTrace();
        }
    }


    public void onRequestSent() {
        view.showProgress();
    }
    /**
     * Same as requestReport with the title "BalanceTransReport": it posts {"Date": from, "ToDate":
     * to} in encrypted form.
     */
    public void requestTransferReport() {

        EncryptedPayloadBuilder payloadBuilder = new EncryptedPayloadBuilder();
        String encryptedPayload = payloadBuilder.getEncryptedPayload();
        AesCipher cipher = new AesCipher();

        //request body parameters
        JSONObject requestBody = new JSONObject();

        try {

            requestBody.put("Date", view.getFromDate());
            requestBody.put("ToDate", view.getToDate());


            String reqString = requestBody.toString();

            logger.validate("Report Request", reqString);
            String encryptedString = cipher.encrypt(reqString);
            logger.validate("encrypted String", encryptedString);

            // An empty ciphertext means nothing is sent and no progress is shown.
            if (!encryptedString.equals("")) {
                ScreenRouter router = new ScreenRouter();
                // The router gets a reference to this presenter before sendRequest, and progress
                // is shown only after sendRequest returns.
                router.balanceReportScreen = (this);
                router.sendRequest(encryptedString, encryptedPayload, "BalanceTransReport");
                onRequestSent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Encrypts {"Date": from, "ToDate": to}, built from the view's date strings, and sends it
     * under the given title, e.g. "WalletTranReport" for the wallet report.
     */
    public void requestReport(String title) {

        EncryptedPayloadBuilder payloadBuilder = new EncryptedPayloadBuilder();
        String encryptedPayload = payloadBuilder.getEncryptedPayload();
        AesCipher cipher = new AesCipher();

        //request body parameters
        JSONObject requestBody = new JSONObject();

        try {

            requestBody.put("Date", view.getFromDate());
            requestBody.put("ToDate", view.getToDate());


            String reqString = requestBody.toString();

            logger.validate("Report Request", reqString);
            String encryptedString = cipher.encrypt(reqString);
            logger.validate("encrypted String", encryptedString);

            if (!encryptedString.equals("")) {
                ScreenRouter router = new ScreenRouter();
                router.balanceReportScreen = (this);
                router.sendRequest(encryptedString, encryptedPayload, title);
                onRequestSent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
