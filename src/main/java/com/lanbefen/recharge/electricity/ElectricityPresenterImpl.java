/*
 * Validates the form read through ElectricityView, builds fetch and pay requests as JSON, encrypts
 * them with AesCipher and sends them through a new ScreenRouter that is given this presenter. Each
 * send is followed by showProgress, and onRequestComplete hides it. Bill-detail replies are
 * decrypted and parsed with Gson before their first record goes to showBillDetails; the other
 * reply handlers show decrypted text as a message or result dialog. Exceptions in building,
 * sending or decrypting are printed and not reported to the view.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityPresenterImpl
        implements ElectricityPresenter  {
    /**
     * The screen that supplies inputs and receives every result, set once at construction.
     */
    ElectricityView view;

    public ElectricityPresenterImpl(ElectricityView electricityView) {
        this.view = electricityView;
    }

    /**
     * Sends only ConsumerNo and OperatorId, both trimmed, under the "Electricity" tag.
     */
    private void fetchBill() {
        String payload = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher cipher = new AesCipher();
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("ConsumerNo", view.getConsumerNumber().trim());
            jsonObjectRequest.put("OperatorId", view.getOperatorId().trim());

            String plainRequest = jsonObjectRequest.toString().trim();
            String encRequest = cipher.encrypt(plainRequest);
            // An empty ciphertext ends the fetch here: nothing is sent and no progress is shown.
            if (encRequest.equals(""))
                return;
            ScreenRouter screenRouter = new ScreenRouter();
            // This presenter is set on the router before sendRequest, and progress shows only
            // after the send call returns.
            screenRouter.electricityScreen = this;
            screenRouter.sendRequest(encRequest, payload, "Electricity");
            showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestComplete() {
            view.hideProgress();
    }

    @Override
    public void onErrorMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void onPayClicked() {
        // Only the first failing check is reported: consumer "8812" with mobile "98765" passes the
        // consumer check and stops at the mobile one.
        if (view.getConsumerNumber().trim().isEmpty() || view.getConsumerNumber().trim().length() <= 0){
          view.showConsumerError();
        }
        else if (view.getMobileNumber().trim().isEmpty() || view.getMobileNumber().trim().length() != 10){
            view.showMobileError();
        }
        else if (view.getOperatorCode() == 0 ){
            view.showOperatorError();
        }
        else if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <= 0){
            view.showAmountError();
        }
        else{
            payBill();
        }
    }

    @Override
    public void onPaymentResult(String encryptedData) {
        AesCipher cipher = new AesCipher();
        try {
            String decryted = cipher.decrypt(encryptedData);
            // Null text is skipped; otherwise showMessage displays it and also hides the details
            // panel.
            if(decryted != null)
                view.showMessage(decryted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchClicked() {
        // Fetch needs at least six consumer characters, unlike Pay's non-empty check: "12345"
        // fails and "123456" passes; operator and amount are not checked here.
        if (view.getConsumerNumber().trim().isEmpty() || view.getConsumerNumber().trim().length() < 6){
            view.showConsumerError();
        }
        else if (view.getMobileNumber().trim().isEmpty() || view.getMobileNumber().trim().length() != 10){
            view.showMobileError();
        }

        else{
            fetchBill();
        }
    }

    @Override
    public void onFetchResult(String encryptedData) {
        AesCipher cipher = new AesCipher();
        try {
            String decryted = cipher.decrypt(encryptedData);
            // Null text is skipped; otherwise the result dialog opens, and its button resets the
            // form and reloads the balance.
            if(decryted != null)
                view.showResultDialog(decryted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pay request from the form values plus the view's fixed ServiceID and RechargePin,
     * then sends it under the "ElectricityBillPay" tag.
     */
    public void payBill() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String payload = encryptedPayloadBuilder.getEncryptedPayload();
        String str8 = "123";
        String str1 = "123";
        String str2 = "123";
        AesCipher cipher = new AesCipher();
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("OperatorId", view.getOperatorId());
            jsonObjectRequest.put("Amount", view.getAmount());
            jsonObjectRequest.put("ConsumerNo", view.getConsumerNumber());
            jsonObjectRequest.put("ServiceID", view.getServiceId());
            jsonObjectRequest.put("RechargePin", view.getPin());
            jsonObjectRequest.put("CustomerMobileNo", view.getMobileNumber());
            // The seven Optional keys take the fixed local strings: Optional1 and 2 from str1, 3
            // to 6 from str2, and 7 from str8.
            jsonObjectRequest.put("Optional1", str1);
            jsonObjectRequest.put("Optional2", str1);
            jsonObjectRequest.put("Optional3", str2);
            jsonObjectRequest.put("Optional4", str2);
            jsonObjectRequest.put("Optional5", str2);
            jsonObjectRequest.put("Optional6", str2);
            jsonObjectRequest.put("Optional7", str8);
            String plainRequest = jsonObjectRequest.toString();
            String encRequest = cipher.encrypt(plainRequest);
            // Same empty-ciphertext guard as the fetch: nothing is sent and no progress shows.
            if (!encRequest.equals("")) {

                ScreenRouter screenRouter = new ScreenRouter();
                screenRouter.electricityScreen = this;
                screenRouter.sendRequest(encRequest, payload, "ElectricityBillPay");
                showLoading();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBillDetailsReceived(String encryptedData) {
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            // A null parse result is skipped; missing or empty records throw in get(0), which the
            // catch only prints, so the view gets no call. Only the first record is shown.
            BillResponse billDetailsRecordList = (BillResponse)gson.fromJson(cipher.decrypt(encryptedData), (new TypeToken<BillResponse>() {}).getType());
            if (billDetailsRecordList != null)
                view.showBillDetails(billDetailsRecordList.getRecords().get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        this.view.showProgress();
    }


    @Override
    public void onResponseReceived(String encryptedData) {
        AesCipher cipher = new AesCipher();
        try {
            String decryted = cipher.decrypt(encryptedData);
            // No null check here: the decrypted text goes straight to showMessage, unlike in the
            // result handlers.
            onErrorMessage(decryted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
