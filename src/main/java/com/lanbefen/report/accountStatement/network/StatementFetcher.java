/*
 * Requests an account statement for a date range through Retrofit and reports the outcome to a
 * single listener. fetchStatement enqueues the call, and the asynchronous callback sorts the reply
 * onto the listener's success, error-body or failure path.
 */
package com.lanbefen.report.accountStatement.network;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatementFetcher {

    /**
     * Must be assigned before fetchStatement is called, because every response path invokes it.
     */
    public StatementCallback callback = null;

    public void fetchStatement(String fromDate,String toDate){
        RechargeService.retrofit.create(RechargeService.class).selectAccountStatement(fromDate,toDate).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                try {
                    InputValidator logger = new InputValidator();

                    // A 200 with status SUCCESS and a non-empty body goes to onResponse, and
                    // FAILURE with a body goes to onErrorResponse. Any other status, or an empty
                    // body, sends the status text to onRequestFailed, and a non-200 code reports
                    // the generic network error.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.validate("onResponseBody", response.body().getBody());
                            callback.onResponse(response.body().getBody());
                        }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            logger.validate("onResponseBodyF", response.body().getBody());
                            callback.onErrorResponse(response.body().getBody());
                        } else {
                            logger.validate("onResponseBodyElse", response.body().getBody());
                            callback.onRequestFailed(response.body().getStatus());
                        }
                    } else {
                        callback.onRequestFailed(Messages.networkError);
                    }
                }catch (Exception ex){
                    // Any exception thrown while reading the body or inside the listener is only
                    // printed, so the listener gets no call for that request.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                new InputValidator().validate("onFailure", t.getMessage());
                callback.onRequestFailed(Messages.networkError);
            }
        });
    }

}
