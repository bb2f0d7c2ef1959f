/*
 * Sends three balance-request operations through RechargeService and passes each asynchronous
 * reply to a listener field. Each public method builds a Retrofit call and enqueues it, so the
 * method returns at once and the matching onResponse or onFailure runs later. Every onResponse
 * sorts the reply the same way. A non-200 code shows a fixed message. A case-insensitive SUCCESS
 * or FAILURE status with a non-empty body goes first to InputValidator and then to a listener
 * method for that operation. Any other reply shows its status text as an error, and a transport
 * failure shows netError.
 */
package com.lanbefen.balancerequest.callback;

import com.lanbefen.api.RechargeService;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestPresenter;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReport;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the balance request calls and passes each result to a listener field. Both fields start
 * null and must be set before the matching response arrives. The accept and reject calls report
 * to balanceRequestReport; the send call reports to balanceRequest.
 */
public class BalanceRequestCallback {

  public BalanceRequestReport  balanceRequestReport = null;
  public BalanceRequestPresenter balanceRequest = null;


  /**
   * Sends the accept operation and passes methodName and requestBody to the service unchanged.
   * Nothing is returned; the outcome reaches balanceRequestReport only through the callback below.
   */
  public void acceptBalanceRequest(String methodName,String requestBody) {
    RechargeService service = RechargeService.retrofit.create(RechargeService.class);
    Call<ApiResponse> call = service.acceptBalanceRequest(methodName,requestBody);

    call.enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Any exception in the branches, such as one from a null body, status or listener field,
        // is caught below and only printed, so the listener then gets no call at all.
        try {
          InputValidator inputValidator = new InputValidator();
          // Only exactly 200 counts here, so any other code, including other 2xx codes, shows
          // serverError without reading the body.
          if (response.code() != 200) {
            balanceRequestReport.showError(Messages.serverError);
            return;
          } else {
            // Status is compared ignoring case, so "success" also matches. A SUCCESS status with
            // an empty body fails both this test and the FAILURE test, so it reaches the else
            // branch and the word SUCCESS itself is shown as the error.
            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
              // The body goes to InputValidator before the listener; if validate throws, the catch
              // below prints the trace and onAcceptDone is not called.
              inputValidator.validate("onResponseBody", response.body().getBody());
              balanceRequestReport.onAcceptDone(response.body().getBody());
              return;
            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBodyF", response.body().getBody());
              balanceRequestReport.onAcceptRefused(response.body().getBody());
              return;
            } else {
              // Reached for any other status, or for SUCCESS or FAILURE with an empty body;
              // showError receives the status text, not the body.
              inputValidator.validate("onResponseBodyElse",response.body().getBody());
              balanceRequestReport.showError(response.body().getStatus());
            }
            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable e) {
        // Unlike onResponse, this handler has no try block, so a null balanceRequestReport here
        // throws out of the callback instead of being printed.
        InputValidator inputValidator = new InputValidator();
        inputValidator.validate("onFailure",e.getMessage());
        balanceRequestReport.showError(Messages.netError);
      }
    });


  }


  /**
   * Same flow as acceptBalanceRequest, but results go to balanceRequest.
   */
  public void sendBalanceRequest(String methodName,String requestBody) {
    RechargeService service = RechargeService.retrofit.create(RechargeService.class);
    Call<ApiResponse> call = service.requestBalance(methodName,requestBody);

    call.enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        try {
          InputValidator inputValidator = new InputValidator();
          // The presenter is called through show, onParsed and onResponse, which are different
          // method names from the report listener used by accept and reject.
          if (response.code() != 200) {
            balanceRequest.show(Messages.serverError);
            return;
          } else {
            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBody", response.body().getBody());
              balanceRequest.onParsed(response.body().getBody());
              return;
            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBodyF", response.body().getBody());
              balanceRequest.onResponse(response.body().getBody());
              return;
            } else {
              inputValidator.validate("onResponseBodyElse",response.body().getBody());
              balanceRequest.show(response.body().getStatus());
            }
            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable e) {
        InputValidator inputValidator = new InputValidator();
        inputValidator.validate("onFailure",e.getMessage());
        balanceRequest.show(Messages.netError);
      }
    });
  }

  /**
   * Same flow as acceptBalanceRequest, except that a non-200 code shows requestError instead of
   * serverError.
   */
  public void rejectBalanceRequest(String methodName,String requestBody) {
    RechargeService service = RechargeService.retrofit.create(RechargeService.class);
    Call<ApiResponse> call = service.rejectBalanceRequest(methodName,requestBody);

    call.enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        try {
          InputValidator inputValidator = new InputValidator();
          if (response.code() != 200) {
            balanceRequestReport.showError(Messages.requestError);
            return;
          } else {
            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBodyS", response.body().getBody());
              balanceRequestReport.onRejectDone(response.body().getBody());
              return;
            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBodyF", response.body().getBody());
              balanceRequestReport.onRejectRefused(response.body().getBody());
              return;
            } else {
              inputValidator.validate("onResponseBodyE", response.body().getBody());
              balanceRequestReport.showError(response.body().getStatus());
            }
            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable e) {
        // Throwable.getMessage() may return null, and it is passed to validate as it is.
        InputValidator inputValidator = new InputValidator();
        inputValidator.validate("onFailure",e.getMessage());

        balanceRequestReport.showError(Messages.netError);
      }
    });
  }
}
