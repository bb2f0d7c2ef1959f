/*
 * Sends a receiver id and a request string to the bank-information call of RechargeService through
 * Retrofit and reports the reply to the public listener field. The call is queued, and the result
 * arrives later through onResponse or onFailure. The listener must be assigned before that reply
 * arrives, since both callbacks call it directly. A SUCCESS or FAILURE status with a non-empty
 * body goes to onSuccess or onFailureResponse, and every other outcome goes to onError.
 */
package com.lanbefen.bankDetails.api;

import com.lanbefen.api.RechargeService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.Logger;
import com.lanbefen.constants.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsSubmitter {
    public void submitBankDetails(String receiverId, String requestString)
    {
        // A new service proxy is created from the shared retrofit instance on every submission,
        // and nothing about the request is kept on this object.
        Call<ApiResponse> call = RechargeService.retrofit.create(RechargeService.class).bankInformationForAll(receiverId, requestString);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                try {
                    Logger logger = new Logger();
                    // Only the value 200 from code() reaches the body checks. Any other value is
                    // reported as NETWORK_ERROR.
                    if (response.code() == 200) {

                        if (response.body() == null) {
                            listener.onError(Messages.NETWORK_ERROR);
                            return;
                        }
                        // The status is compared ignoring case, so "success" also matches. A
                        // SUCCESS status with an empty body falls through to the last branch,
                        // which passes the status text "SUCCESS" itself to onError.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")){
                            logger.log("onResponseBody",response.body().getBody());
                            listener.onSuccess(response.body().getBody());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals(""))
                        {
                            logger.log("onResponseBodyF",response.body().getBody());
                            listener.onFailureResponse(response.body().getBody());
                        }
                        else
                        {
                            logger.log("onResponseBodyElse",response.body().getBody());
                            listener.onError(response.body().getStatus());
                        }

                    }
                    else
                        listener.onError(Messages.NETWORK_ERROR);
                }
                catch (Exception ex)
                {
                    // Any exception thrown while reading the reply ends here, for example a null
                    // status making equalsIgnoreCase throw. The listener then gets MESSAGE_SORRY.
                    ex.printStackTrace();
                    listener.onError(Messages.MESSAGE_SORRY);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // This runs when no HTTP reply was received at all, so the caller sees the same
                // NETWORK_ERROR text as for a non-200 reply.
                new Logger().log("onFailure", t.getMessage());
                listener.onError(Messages.NETWORK_ERROR);
            }
        });
    }

    /**
     * Must be set before a reply arrives. It receives exactly one of onSuccess, onFailureResponse
     * or onError for each submission.
     */
    public BankDetailsListener listener = null;
}
