/*
 * fetchReport checks both date fields, then builds the JSON request, encrypts it and sends it with
 * the shared payload through Retrofit. The reply body is decrypted before anything else. On status
 * SUCCESS, in any letter case, it is parsed into SalesSummaryItem rows for showReport. Any other
 * status makes the decrypted text the message for showError. A transport failure goes to showError
 * with Messages.networkError, and an exception while building or reading goes to showFetchError.
 */
package com.lanbefen.report.salesSummaryReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the dates, sends {"FromDate","ToDate","TransferType"} to SalesSummaryReport.asmx/salesSummaryReport and
 * hands the decrypted rows, or the server's message, back to the view.
 */
public class SalesSummaryPresenter {

    private final SalesSummaryView view;

    public SalesSummaryPresenter(SalesSummaryView view) {
        this.view = view;
    }

    public void fetchReport() {
        // Dates are checked one at a time in order, so when both are empty only the from-date
        // error shows.
        if (view.getFromDate().isEmpty()) {
            view.showFromDateError();
            return;
        }
        if (view.getToDate().isEmpty()) {
            view.showToDateError();
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("FromDate", view.getFromDate());
            data.put("ToDate", view.getToDate());
            // The transfer type is sent as the view returns it, unchecked.
            data.put("TransferType", view.getTransferType());
            // Loading is shown before the call is queued. enqueue returns at once and the callback
            // runs later.
            view.showLoading();
            RechargeService.retrofit.create(RechargeService.class).salesSummaryReport(new AesCipher().encrypt(data.toString()),
                    new EncryptedPayloadBuilder().getEncryptedPayload()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    try {
                        // The body is decrypted before the status is read. So an undecryptable
                        // body, or a null response.body() from a non-2xx reply, goes to
                        // showFetchError whatever the status.
                        String text = new AesCipher().decrypt(response.body().getBody());
                        // equalsIgnoreCase also accepts "success" or "Success".
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            ArrayList<SalesSummaryItem> items = new Gson().fromJson(text, new TypeToken<ArrayList<SalesSummaryItem>>() {
                            }.getType());
                            view.showReport(items);
                        } else {
                            view.showError(text);
                        }
                    } catch (Exception e) {
                        // Same argument as the outer catch, so send-side and read-side errors look
                        // alike to the view.
                        view.showFetchError("data.");
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // Reached when Retrofit gets no HTTP reply at all, for example no connection
                    // or a timeout.
                    view.showError(Messages.networkError);
                }
            });
        } catch (Exception e) {
            view.showFetchError("data.");
        }
    }
}
