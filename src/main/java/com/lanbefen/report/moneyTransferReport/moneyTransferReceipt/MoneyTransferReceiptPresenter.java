/*
 * Turns a bill number into an encrypted receipt request and turns encrypted responses back into
 * view updates. validateAndFetch checks the bill number and hands control to the view's
 * showLoading, which calls fetchReceipt. fetchReceipt encrypts a BillNumber JSON body and passes
 * it to MoneyTransferApi, with this presenter as its receiptCallback. loadReceiptList decrypts a
 * response, parses it with Gson and reports through the view.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.allEDMT.aMoneyTransfer.api.MoneyTransferApi;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferReceiptPresenter implements ReceiptPresenter {
    MoneyTransferReceiptView view;

    public MoneyTransferReceiptPresenter(MoneyTransferReceiptView view) {
        this.view=view;
    }

    public void showError(String errorMessage){
        view.showError(errorMessage);
    }
    /**
     * Decrypts the response. Text that passes InputValidator is passed to showEmptyReceipt as the
     * message; anything else, or a decryption failure, reports a data error.
     */
    public void loadReceipt(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String clearTextResponseData = aesCipher.decrypt(response);
            InputValidator inputValidator = new InputValidator();
            if(inputValidator.isValid(clearTextResponseData)){
                view.showEmptyReceipt(clearTextResponseData);
            }else view.showFetchError("data.");

        } catch (Exception e) {
            e.printStackTrace();
            view.showFetchError("data.");
        }
    }
    public void loadReceiptList(String response){
        AesCipher aesCipher = new AesCipher();
        try {
            String clearTextResponseData = aesCipher.decrypt(response);
            // Decrypted text of [] or the empty string goes to showEmptyReceipt, with that same
            // text as the message.
            if(clearTextResponseData.equals("[]") || clearTextResponseData.isEmpty()){
                view.showEmptyReceipt(clearTextResponseData);
            } else {
                    // A TypeToken is needed to keep the element type at runtime. Malformed JSON or
                    // a decryption failure lands in the catch and reports data.
                    ArrayList<MoneyTransferReceiptItem> items = new Gson().fromJson(clearTextResponseData, new TypeToken<ArrayList<MoneyTransferReceiptItem>>() {}.getType());
                    if(items == null || items.isEmpty() || items.equals("")){
                        view.showFetchError("data.");
                    }
                    view.showReceipts(items);
            }

        } catch (Exception e) {
            e.printStackTrace();
            view.showFetchError("data.");
        }
    }
    @Override
    public void fetchReceipt() {
        String key = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject clearText = new JSONObject();
        try {
            // The raw getBillNumber value is sent, not the trimmed copy that validateAndFetch
            // checked.
            clearText.put("BillNumber",view.getBillNumber());
            String requestData = aesCipher.encrypt(clearText.toString());
            if (requestData.equals("")){
                view.showFetchError("data.");
            } else {
                    MoneyTransferApi api = new MoneyTransferApi();
                    // Registers this presenter with the API object before the request so the
                    // response can be delivered back to it.
                    api.receiptCallback = this;
                    api.requestTxReceipt(requestData, key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Exceptions here are only printed; no view method is called.
            e.printStackTrace();
        }
    }

    @Override
    public void validateAndFetch() {
        // validate bill number
        InputValidator inputValidator = new InputValidator();
        // Invalid input gives the toast Unable to fetch/receive bill number. Please restart your
        // app.
        String billNumber = view.getBillNumber().trim();
        if(!inputValidator.isValid(billNumber)){
            view.showFetchError("bill number.");
        } else {
            view.showLoading();
        }
    }
}
