/*
 * Sends one of three report requests through Retrofit and passes each reply to the shared
 * callback. fetchReport reports on the Primary methods, fetchReportByStatus on the Secondary
 * methods and fetchReportSummary on the Tertiary methods. All three handlers sort replies the same
 * way. An HTTP 200 reply with a body whose status is SUCCESS or FAILURE and whose body text is
 * non-empty goes to that tier's success or failure method, with the body passed on unchanged.
 * Anything else, including a transport failure, goes to onError. The caller must assign callback
 * before calling any fetch method.
 */
package com.lanbefen.dashBoard.reportFetch;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.DebugLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportFetcher {
    /**
     * Single listener shared by all three requests; it stays null until a caller sets it, and
     * every response handler dereferences it.
     */
    public ReportCallback callback = null;

    /**
     * Passes both arguments unchanged to selectRechargeStatusCount and reports the outcome through
     * the Primary callbacks.
     */
    public void fetchReport(String userNameE, String ePurse) {
        RechargeService serviceCall = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = serviceCall.selectRechargeStatusCount(userNameE, ePurse);
        // enqueue returns at once; Retrofit runs the request in the background and later invokes
        // exactly one of onResponse or onFailure.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    DebugLogger logger = new DebugLogger();
                    // Only exactly 200 is accepted, so another 2xx code such as 204 is still
                    // reported as REQUEST_FAILED.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The status match ignores case, so "success" also qualifies, but an
                            // empty body string sends even a SUCCESS status to the else branch.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                                logger.log("onResponseBody", response.body().getBody());
                                callback.onPrimarySuccess(response.body().getBody());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                                logger.log("onResponseBodyF", response.body().getBody());
                                callback.onPrimaryFailure(response.body().getBody());
                            } else {
                                logger.log("onResponseBodyElse", response.body().getBody());
                                // The server's own status string becomes the error text; for
                                // example, status SUCCESS with an empty body yields
                                // onError("SUCCESS").
                                callback.onError(response.body().getStatus());
                            }
                        } else {
                            callback.onError(Messages.REQUEST_FAILED);
                        }
                    } else {
                        callback.onError(Messages.REQUEST_FAILED);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // Reached for network or conversion errors; only the throwable's message is
                // logged, and the callback receives the generic REQUEST_FAILED text.
                new DebugLogger().log("onFailure",throwable.getMessage());
                callback.onError(Messages.REQUEST_FAILED);
            }
        });
    }


    /**
     * Chooses the endpoint from status, ignoring case: "PENDING" selects the pending query, "FAIL"
     * selects the fail query, and any other value, such as "SUCCESS" or "DONE", keeps the success
     * query. A null status throws before any request is made.
     */
    public void fetchReportByStatus(String userNameS, String pinS, String status) {
        final RechargeService serviceCall = RechargeService.retrofit.create(RechargeService.class);
        // The default call is only built here, not sent; it is discarded if one of the checks
        // below replaces it, so only one request goes out.
        Call<ApiResponse> call = serviceCall.selectTodaysSuccessRecharge(userNameS, pinS);

        if(status.equalsIgnoreCase("PENDING")){
           call  = serviceCall.selectTodaysPendingRecharge(userNameS, pinS);
        }
        if(status.equalsIgnoreCase("FAIL")){
            call  = serviceCall.selectTodaysFailRecharge(userNameS, pinS);
        }

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    DebugLogger logger = new DebugLogger();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                                logger.log("onResponseBody", response.body().getBody());
                                // The status-specific list goes to the Secondary methods, which
                                // the status-wise report presenter handles.
                                callback.onSecondarySuccess(response.body().getBody());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                                logger.log("onResponseBodyF", response.body().getBody());
                                callback.onSecondaryFailure(response.body().getBody());
                            } else {
                                logger.log("onResponseBodyElse", response.body().getBody());
                                // The same status-as-message fallback as in fetchReport applies
                                // here.
                                callback.onError(response.body().getStatus());
                            }
                        } else {
                            callback.onError(Messages.REQUEST_FAILED);
                        }
                    } else {
                        callback.onError(Messages.REQUEST_FAILED);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                new DebugLogger().log("onFailure",throwable.getMessage());
                callback.onError(Messages.REQUEST_FAILED);
            }
        });



    }


    /**
     * Requests the commission total with the same two arguments and reports the outcome through
     * the Tertiary callbacks.
     */
    public void fetchReportSummary(String userNameS, String pinS) {
        final RechargeService serviceCall = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = serviceCall.selectTodaysTotalCommission(userNameS, pinS);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    DebugLogger logger = new DebugLogger();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                                logger.log("onResponseBody", response.body().getBody());
                                callback.onTertiarySuccess(response.body().getBody());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                                logger.log("onResponseBodyF", response.body().getBody());
                                callback.onTertiaryFailure(response.body().getBody());
                            } else {
                                logger.log("onResponseBodyElse", response.body().getBody());
                                // A reply with no usable body is reported to onError with its
                                // status text, as in the other two handlers.
                                callback.onError(response.body().getStatus());
                            }
                        } else {
                            callback.onError(Messages.REQUEST_FAILED);
                        }
                    } else {
                        callback.onError(Messages.REQUEST_FAILED);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                new DebugLogger().log("onFailure",throwable.getMessage());
                callback.onError(Messages.REQUEST_FAILED);
            }
        });
    }

}
