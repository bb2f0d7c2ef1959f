/*
 * Runs four balance-reverse requests through RechargeService and passes each asynchronous reply to
 * one of two listener fields. reverseBalance and reverseBalanceSummary report to
 * balanceReverseRequest, while queryReverseBalance and reverseBalanceDetail report to
 * balanceReverseRequestReport. Unlike the other callback classes, these handlers use no
 * InputValidator, accept FAIL as well as FAILURE, need no non-empty body, and show the body rather
 * than the status when the status is unknown. The two report-side methods call hideProgress first
 * in both onResponse and onFailure, so that listener must be set when either callback fires.
 */
package com.lanbefen.reverse.handler;

import com.lanbefen.api.RechargeService;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequest;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalanceReverseRequestReportPresenter;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceReverseRequestHandler {

    /**
     * Receives the results of reverseBalance and reverseBalanceSummary through showError,
     * onReverseSuccess, onReverseFailure, onSummarySuccess and onSummaryFailure.
     */
    public BalanceReverseRequest balanceReverseRequest = null;
    /**
     * Receives the results of queryReverseBalance and reverseBalanceDetail; its hideProgress is
     * called at the start of each of their callbacks.
     */
    public BalanceReverseRequestReportPresenter balanceReverseRequestReport = null;

    /**
     * Sends the reverse request with the arguments unchanged and returns before any reply arrives;
     * the outcome reaches balanceReverseRequest only through the callback.
     */
    public void reverseBalance(String methodName, String requestBody) {


        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = service.requestBalance(methodName, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String statusCode = "" + response.code();
                try {
                    // Any code other than exactly 200 shows requestError and returns without
                    // touching the body.
                    if (response.code() != 200) {

                        balanceReverseRequest.showError(Messages.requestError);

                        return;
                    } else {
                        String responseBody = response.body().getBody();

                        // Only the status decides the branch, so a SUCCESS reply passes its body
                        // to onReverseSuccess even when that body is empty.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            responseBody = response.body().getBody();

                            balanceReverseRequest.onReverseSuccess(response.body().getBody());

                            return;
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            responseBody = response.body().getBody();

                            balanceReverseRequest.onReverseFailure(response.body().getBody());

                        } else {
                            responseBody = response.body().getBody();
                            // For an unrecognised status, the body text rather than the status is
                            // shown as the error.
                            balanceReverseRequest.showError(response.body().getBody());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                String message = t.getMessage();

                // The try here catches an exception from showError, including one caused by a null
                // balanceReverseRequest, so it is printed rather than thrown out of the callback.
                try {
                    balanceReverseRequest.showError(Messages.netError);


                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Queries the reverse request report; progress is hidden before the reply is examined.
     */
    public void queryReverseBalance(String methodName, String requestBody) {


        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = service.reverseRequestReport(methodName, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // This call is outside the try, so a null balanceReverseRequestReport throws here
                // before any branch runs, and that exception is not caught.
                balanceReverseRequestReport.hideProgress();
                String statusCode = "" + response.code();
                try {
                    // No early return: the body is still read after a non-200 status.
                    if (response.code() != 200) {

                        balanceReverseRequestReport.showError(Messages.requestError);

                    }
                    // Retrofit gives a null body for an unsuccessful reply, so after a 404 this
                    // line throws, the catch prints the trace, and showError is the only listener
                    // call. For a 201 reply the body exists, so showError(requestError) is
                    // followed by a branch call as well.
                    String responseBody = response.body().getBody();

                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        responseBody = response.body().getBody();

                        balanceReverseRequestReport.onReportSuccess(response.body().getBody());

                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                        responseBody = response.body().getBody();

                        balanceReverseRequestReport.onReportFailure(response.body().getBody());

                    } else {
                        responseBody = response.body().getBody();

                        balanceReverseRequestReport.showError(response.body().getBody());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // This call is outside the try, as in onResponse, and hideProgress runs before the
                // netError message.
                balanceReverseRequestReport.hideProgress();
                String message = t.getMessage();

                try {
                    balanceReverseRequestReport.showError(Messages.netError);


                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses service.downlineMember, the same service method as
     * CashCollectionCallback.fetchDownlineMembers. It reports to balanceReverseRequest and
     * hides no progress indicator.
     */
    public void reverseBalanceSummary(String methodName, String requestBody) {


        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = service.downlineMember(methodName, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                String statusCode = "" + response.code();
                try {
                    if (response.code() != 200) {

                        balanceReverseRequest.showError(Messages.requestError);

                        return;
                    } else {
                        String responseBody;

                        // A SUCCESS status goes to onSummarySuccess with the body, whether or not
                        // it is empty; FAILURE and FAIL go to onSummaryFailure.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            responseBody = response.body().getBody();

                            balanceReverseRequest.onSummarySuccess(response.body().getBody());

                            return;
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                            responseBody = response.body().getBody();

                            balanceReverseRequest.onSummaryFailure(response.body().getBody());

                        } else {
                            responseBody = response.body().getBody();

                            balanceReverseRequest.showError(response.body().getBody());

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                String message = t.getMessage();

                try {
                    balanceReverseRequest.showError(Messages.netError);


                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the details of a reverse through balanceReverse and hands them to
     * balanceReverseRequestReport. The flow matches queryReverseBalance, with onDetailSuccess and
     * onDetailFailure in place of the report methods.
     */
    public void reverseBalanceDetail(String methodName, String requestBody) {


        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = service.balanceReverse(methodName, requestBody);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                balanceReverseRequestReport.hideProgress();
                String statusCode = "" + response.code();
                try {
                    // No early return: the body is still read after a non-200 status.
                    if (response.code() != 200) {

                        balanceReverseRequestReport.showError(Messages.requestError);

                    }
                    // As in queryReverseBalance, a 404 leaves a null body, so this line throws and
                    // showError(requestError) is the only listener call.
                    String responseBody = response.body().getBody();

                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        responseBody = response.body().getBody();

                        balanceReverseRequestReport.onDetailSuccess(response.body().getBody());

                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") || response.body().getStatus().equalsIgnoreCase("FAIL")) {
                        responseBody = response.body().getBody();

                        balanceReverseRequestReport.onDetailFailure(response.body().getBody());

                    } else {
                        responseBody = response.body().getBody();

                        balanceReverseRequestReport.showError(response.body().getBody());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // hideProgress is outside the try, so only the showError call below is protected.
                balanceReverseRequestReport.hideProgress();
                String message = t.getMessage();

                try {
                    balanceReverseRequestReport.showError(Messages.netError);


                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
}
