/*
 * Runs three cash-collection requests through RechargeService and passes each asynchronous reply
 * to one of two listener fields. Each method enqueues a Retrofit call and returns at once. The
 * callback later sorts the reply by HTTP code, then by a case-insensitive SUCCESS or FAILURE
 * status with a non-empty body, and hands the body to a listener method after passing it to
 * InputValidator. Every non-200 code and every transport failure shows netError, and a reply that
 * fits neither status shows its status text as an error.
 */
package com.lanbefen.cashcollection.callback;

import com.lanbefen.api.RechargeService;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReport;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses two listeners. fetchCashCollectionReport reports to cashCollectionReport;
 * submitCashCollection and fetchDownlineMembers report to cashCollectionView. Each must be
 * set before its response arrives.
 */
public class CashCollectionCallback {

    /**
     * Receives the results of submitCashCollection and fetchDownlineMembers through showError,
     * onCollectionSaved, onCollectionRefused, onMembersLoaded and onMembersRefused.
     */
    public AsyncRequestCallback cashCollectionView = null;
    /**
     * Receives only the results of fetchCashCollectionReport.
     */
    public CashCollectionReport cashCollectionReport = null;

    /**
     * Requests the cash collection report and passes the arguments to selectCashCollectionReport
     * unchanged; the outcome reaches cashCollectionReport only through the callback.
     */
    public void fetchCashCollectionReport(String methodName,String requestBody) {
        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = service.selectCashCollectionReport(methodName,requestBody);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Exceptions thrown in the branches, for example from a null body or an unset
                // listener, are caught and printed, and no listener method is then called.
                try {
                    InputValidator inputValidator = new InputValidator();
                    // A non-200 code shows netError, the same message onFailure uses, so an HTTP
                    // error and a transport failure show the same text.
                    if (response.code() != 200) {
                        cashCollectionReport.showError(Messages.netError);
                        return;
                    } else {
                        // Worked case: status "failure" with body "x" fails this test, matches the
                        // next one ignoring case, and calls onReportFailure("x"). Status "SUCCESS"
                        // with body "" fails both tests and shows "SUCCESS" through showError.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            // Validation runs before the listener; if validate throws, the catch
                            // prints the trace and onReportSuccess is skipped.
                            inputValidator.validate("onResponseBody", response.body().getBody());
                            cashCollectionReport.onReportSuccess(response.body().getBody());
                            return;
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            inputValidator.validate("onResponseBodyF", response.body().getBody());
                            cashCollectionReport.onReportFailure(response.body().getBody());
                            return;
                        } else {
                            inputValidator.validate("onResponseBodyElse",response.body().getBody());
                            cashCollectionReport.showError(response.body().getStatus());
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable e) {
                // No try block wraps this handler, so if cashCollectionReport is still null the
                // exception escapes the callback rather than being printed.
                InputValidator inputValidator = new InputValidator();
                inputValidator.validate("onFailure",e.getMessage());

                cashCollectionReport.showError(Messages.netError);
            }
        });


    }


    /**
     * Same flow as fetchCashCollectionReport, but the results go to cashCollectionView through
     * onCollectionSaved and onCollectionRefused.
     */
    public void submitCashCollection(String methodName,String requestBody) {
        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        Call<ApiResponse> call = service.insertCashCollection(methodName,requestBody);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    InputValidator inputValidator = new InputValidator();
                    if (response.code() != 200) {
                        // This call reports to cashCollectionView, not cashCollectionReport, so
                        // that field must be set for this call.
                        cashCollectionView.showError(Messages.netError);
                        return;
                    } else {
                        // A SUCCESS reply with an empty body is not treated as saved; it falls to
                        // showError with the status text.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            inputValidator.validate("onResponseBody", response.body().getBody());
                            cashCollectionView.onCollectionSaved(response.body().getBody());
                            return;
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            inputValidator.validate("onResponseBodyF", response.body().getBody());
                            cashCollectionView.onCollectionRefused(response.body().getBody());
                            return;
                        } else {
                            inputValidator.validate("onResponseBodyElse",response.body().getBody());
                            cashCollectionView.showError(response.body().getStatus());
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable e) {
                // As in the report flow, there is no try here, so cashCollectionView must be
                // non-null when a network failure arrives.
                InputValidator inputValidator = new InputValidator();
                inputValidator.validate("onFailure",e.getMessage());
                cashCollectionView.showError(Messages.netError);
            }
        });
    }

    /**
     * Uses service.downlineMember, which BalanceReverseRequestHandler.reverseBalanceSummary also
     * calls: the summary is the list of downline members. The results go to cashCollectionView
     * through onMembersLoaded and onMembersRefused.
     */
    public void fetchDownlineMembers(String methodName,String requestBody) {
        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        // The downline members come back as the raw body string, and this class does no parsing of
        // it.
        Call<ApiResponse> call = service.downlineMember(methodName,requestBody);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    InputValidator inputValidator = new InputValidator();
                    if (response.code() != 200) {
                        cashCollectionView.showError(Messages.netError);
                        return;
                    } else {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            inputValidator.validate("onResponseBody", response.body().getBody());
                            cashCollectionView.onMembersLoaded(response.body().getBody());
                            return;
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            inputValidator.validate("onResponseBodyF", response.body().getBody());
                            cashCollectionView.onMembersRefused(response.body().getBody());
                            return;
                        } else {
                            inputValidator.validate("onResponseBodyElse",response.body().getBody());
                            // showError receives the status and not the body, so any text the
                            // server put in the body is dropped on this path.
                            cashCollectionView.showError(response.body().getStatus());
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable e) {
                // Throwable.getMessage() may return null, and it is passed to validate unchanged.
                InputValidator inputValidator = new InputValidator();
                inputValidator.validate("onFailure",e.getMessage());

                cashCollectionView.showError(Messages.netError);
            }
        });
    }


}
