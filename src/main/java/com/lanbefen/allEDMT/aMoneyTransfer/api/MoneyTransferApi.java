/*
 * Sends three encrypted remittance requests through the Retrofit service RemittanceApi and routes
 * each asynchronous reply to a listener field that the caller sets first. submitTransfer replies
 * go to callback, requestTxReport replies to reportCallback, and requestTxReceipt replies to
 * receiptCallback. Each method enqueues its call and returns at once. A non-200 code or a
 * transport failure becomes Messages.connectionError. A SUCCESS status with a non-empty body goes
 * to the load handler, a FAILURE status with a non-empty body goes to the failure handler, and any
 * other status is passed on as the error text. Only the field that matches the method called is
 * used.
 */
package com.lanbefen.allEDMT.aMoneyTransfer.api;

import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.remittance.api.RemittanceApi;
import com.lanbefen.report.moneyTransferReport.TransferReportListener;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptPresenter;
import com.lanbefen.tracking.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferApi
{
    /**
     * Listener for submitTransfer replies; it must be set before that call, because the reply
     * handlers use it without a null check.
     */
    public TransferCallback callback = null;
    /**
     * Listener for requestTxReport replies, used the same way.
     */
    public TransferReportListener reportCallback = null;
    /**
     * Listener for requestTxReceipt replies, used the same way.
     */
    public MoneyTransferReceiptPresenter receiptCallback = null;

    public void submitTransfer(String encrypted, String json)
    {
        // A service proxy is created from the shared retrofit instance on each call.
        Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).moneyTransfer(encrypted, json);
        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    AppLogger logger = new AppLogger();

                    // Any code other than 200, such as 500, reports a connection error without
                    // reading the body.
                    if(response.code() != 200)
                        callback.onError(Messages.connectionError);
                    else
                    {
                        // A token is stored, trimmed, only when it is longer than 10 characters.
                        // This runs before the status check, so the token is kept even on a
                        // FAILURE or unknown status.
                        if(response.body().getTransactionToken() !=null && !response.body().getTransactionToken().isEmpty()
                               && response.body().getTransactionToken().length()>10 )
                        {
                            UserSession.transactionToken =response.body().getTransactionToken().trim();
                        }
                        // The status is matched without regard to case. A SUCCESS with an empty
                        // body falls through to onError with the status text itself.
                        if(response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getBody().equals(""))
                        {
                            logger.log("onResponseBody", response.body().getBody());
                            callback.handleTransferResponse(response.body().getBody());
                        }
                        else if(response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                !response.body().getBody().equals(""))
                        {
                            callback.handleTransferFailure(response.body().getBody());
                        }
                        else
                            callback.onError(response.body().getStatus());
                    }
                }
                catch (Exception e)
                {
                    // Exceptions here, such as a null body, are printed and reported to the
                    // listener as a connection error.
                    e.printStackTrace();
                    callback.onError(Messages.connectionError);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                AppLogger logger = new AppLogger();
                logger.log("onFailure", t.getMessage());
                // A transport failure, where no HTTP reply came back, always reports the
                // connection error.
                callback.onError(Messages.connectionError);
            }
        });
    }

    public void requestTxReport(String encrypted, String json)
    {
        // Same routing as submitTransfer, but no transaction token is read, and results go to the
        // report listener.
        Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).senderDmrReport(encrypted, json);
        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try
                {
                    AppLogger logger = new AppLogger();

                    if(response.code() != 200)
                        reportCallback.showError(Messages.connectionError);
                    else if(response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                            !response.body().getBody().equals(""))
                    {
                        logger.log("onResponseTxReportBodyS", response.body().getBody());
                        reportCallback.loadReport(response.body().getBody());
                    }
                    else if(response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                            !response.body().getBody().equals(""))
                    {
                        logger.log("onResponseTxReportBodyF", response.body().getBody());
                        reportCallback.showReportFailure(response.body().getBody());
                    }
                    else {
                        // The body is logged before the status text is shown as the error.
                        logger.log("onResponseTxReportBodyE", response.body().getBody());
                        reportCallback.showError(response.body().getStatus());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    reportCallback.showError(Messages.connectionError);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                AppLogger logger = new AppLogger();
                logger.log("onTxReportFailure", t.getMessage());
                reportCallback.showError(Messages.connectionError);
            }
        });
    }

    public void requestTxReceipt(String encrypted, String json)
    {
        // Same routing, except that a success goes to loadReceiptList while a failure goes to
        // loadReceipt.
        Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).transactionReceipt(encrypted, json);
        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try
                {
                    AppLogger logger = new AppLogger();

                    if(response.code() != 200)
                    {
                        receiptCallback.showError(Messages.connectionError);
                    }
                    else if(response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                            !response.body().getBody().equals(""))
                    {
                        logger.log("onResponseTxReceiptBodyS", response.body().getBody());
                        receiptCallback.loadReceiptList(response.body().getBody());
                    }
                    else if(response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                            !response.body().getBody().equals(""))
                    {
                        logger.log("onResponseTxReceiptBodyF", response.body().getBody());
                        // A FAILURE reply's text is shown on an empty receipt.
                        receiptCallback.loadReceipt(response.body().getBody());
                    }
                    else
                    {
                        logger.log("onResponseTxReceiptBodyE", response.body().getBody());
                        receiptCallback.showError(response.body().getStatus());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    receiptCallback.showError(Messages.connectionError);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                AppLogger logger = new AppLogger();
                logger.log("onResponseTxReceiptFailure", t.getMessage());
                receiptCallback.showError(Messages.connectionError);
            }
        });
    }
}
