package com.lanbefen.bankDetails.api;

import com.lanbefen.api.RechargeService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.Logger;
import com.lanbefen.constants.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the bank details request asynchronously. Every outcome is reported through listener, which
 * must be assigned before the reply arrives.
 */
public class BankDetailsSubmitter {
    public void submitBankDetails(String receiverId, String requestString)
    {
        // receiverId and requestString are passed to bankInformationForAll unchanged.
        Call<ApiResponse> call = RechargeService.retrofit.create(RechargeService.class).bankInformationForAll(receiverId, requestString);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                try {
                    Logger logger = new Logger();
                    // Only the value 200 from b() reaches the body checks. Any other value is
                    // reported as NETWORK_ERROR.
                    if (response.b() == 200) {

                        if (response.a() == null) {
                            listener.onError(Messages.NETWORK_ERROR);
                            return;
                        }
                        // SUCCESS or FAILURE, in any case, counts only with a non-empty body. Any
                        // other status, or an empty body, reaches the last branch, which passes
                        // the status text itself as the error.
                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")){
                            logger.log("onResponseBody",response.a().getBody());
                            listener.onSuccess(response.a().getBody());
                        }
                        else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getBody().equals(""))
                        {
                            logger.log("onResponseBodyF",response.a().getBody());
                            listener.onFailureResponse(response.a().getBody());
                        }
                        else
                        {
                            logger.log("onResponseBodyElse",response.a().getBody());
                            listener.onError(response.a().getStatus());
                        }

                    }
                    else
                        listener.onError(Messages.NETWORK_ERROR);
                }
                catch (Exception ex)
                {
                    // Any exception here, including one thrown by the listener, ends as
                    // MESSAGE_SORRY.
                    ex.printStackTrace();
                    listener.onError(Messages.MESSAGE_SORRY);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Transport failures are logged with their message and reported as NETWORK_ERROR.
                new Logger().log("onFailure", t.getMessage());
                listener.onError(Messages.NETWORK_ERROR);
            }
        });
    }

    public BankDetailsListener listener = null;
}
