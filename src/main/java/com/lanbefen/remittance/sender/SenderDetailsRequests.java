/*
 * Sends a request through RechargeService's complaintInsert endpoint and reports the reply to the
 * callback field, which must be set before the reply arrives. An HTTP 200 reply whose SUCCESS or
 * FAILURE status comes with a non-empty body is passed on. Other statuses, other codes and
 * transport failures become errors.
 */
package com.lanbefen.remittance.sender;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SenderDetailsRequests {

	public ComplaintCallback callback = null;

	public void requestSenderDetails(String requestData, String keyData) {
		Call<ApiResponse> call = RechargeService.retrofit.create(RechargeService.class).complaintInsert(requestData, keyData);
		call.enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				try {
					InputValidator inputValidator = new InputValidator();
					if (response.code() == 200) {
						if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBody", response.body().getBody());
							callback.onSuccess(response.body().getBody());
						} else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBodyF", response.body().getBody());
							// Unlike the remittance request classes, a FAILURE body also goes to
							// onSuccess, so the callback must tell outcomes apart from the body
							// text alone.
							callback.onSuccess(response.body().getBody());
						} else {
							inputValidator.validate("onResponseBodyElse", response.body().getBody());
							callback.showError(response.body().getStatus());
						}
					} else {
						// Non-200 codes report Messages.SERVER_ERROR, while transport failures
						// below report Messages.GENERIC_ERROR.
						callback.showError(Messages.SERVER_ERROR);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				InputValidator inputValidator = new InputValidator();
				inputValidator.validate("onFailure", t.getMessage());
				callback.showError(Messages.GENERIC_ERROR);
			}
		});
	}

}
