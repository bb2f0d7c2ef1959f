/*
 * Sends a reverse request through RechargeService and reports the asynchronous reply to
 * reverseRequestView, which must be set before the reply arrives. A non-200 code shows
 * requestError. A case-insensitive SUCCESS or FAILURE status with a non-empty body goes to
 * InputValidator and then to onReverseSuccess or onReverseFailure. Anything else shows the status
 * text, and a transport failure shows netError.
 */
package com.lanbefen.reverse.callback;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReverseRequestCallback {

  /**
   * Starts null, and the callbacks call it without a check. In onFailure, which has no try, a null
   * value throws out of the callback.
   */
  public ReverseRequestView reverseRequestView = null;

  public void requestReverse(String methodName, String requestBody) {
    RechargeService service = RechargeService.retrofit.create(RechargeService.class);
    Call<ApiResponse> call = service.rejectBalanceRequest(methodName,requestBody);

    call.enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Exceptions from null body fields or from validate are caught and printed, and the view
        // is then not called.
        try {
          InputValidator inputValidator = new InputValidator();
          if (response.code() != 200) {
            reverseRequestView.showError(Messages.requestError);
            return;
          } else {
            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBody", response.body().getBody());
              reverseRequestView.onReverseSuccess(response.body().getBody());
              return;
            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
              inputValidator.validate("onResponseBodyF", response.body().getBody());
              reverseRequestView.onReverseFailure(response.body().getBody());
              return;
            } else {
              inputValidator.validate("onResponseBodyElse",response.body().getBody());
              reverseRequestView.showError(response.body().getStatus());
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
        reverseRequestView.showError(Messages.netError);
      }
    });
  }
}
