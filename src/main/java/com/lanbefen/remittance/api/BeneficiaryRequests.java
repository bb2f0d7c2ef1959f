/*
 * Sends beneficiary and sender requests to the remittance service and turns each reply into one
 * call on a listener. Every public method builds a RemittanceApi proxy from the shared
 * RemittanceApi.retrofit and enqueues the GET asynchronously. In the Retrofit callback it sorts
 * the outcome into success, refusal or error. Delete, list and sender-details replies go to the
 * view field, while account verification and OTP resend replies go to senderView, so the caller
 * must assign the matching field before the reply arrives. Before a listener is called, the reply
 * body, status path or failure message is passed to InputValidator.validate with a branch tag.
 */
package com.lanbefen.remittance.api;

import com.lanbefen.beneficiary.BeneficiaryApiCallback;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.TransferListener;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryRequests {

	/**
	 * Listener for deleteBeneficiary, viewBeneficiaryList and selectSenderDetails; it is read only
	 * when the callback runs, so it must be non-null by the time a reply or failure arrives.
	 */
	public BeneficiaryApiCallback view=null;
	/**
	 * Listener for verifyBeneficiaryAccount and resendSenderOtp, read at callback time just like
	 * view.
	 */
	public TransferListener senderView=null;

	/**
	 * Asks the service to verify a beneficiary account and returns at once. requestData and
	 * keydata go out unchanged as the Request and Keydata query parameters, and the outcome
	 * arrives later through senderView.
	 */
	public void verifyBeneficiaryAccount(String requestData, String keydata) {
		// A fresh proxy is created on every call, while the Retrofit instance and OkHttp client
		// behind it are shared statics.
		Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).verifyBeneficiaryAccount(requestData, keydata);
		call.enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				try
				{
					InputValidator inputValidator = new InputValidator();
					// Only HTTP 200 is inspected further; any other code, such as 404 or 500, is
					// reported as Messages.GENERIC_ERROR without reading the body.
					if(response.code() == 200) {
						// Status matching ignores case, so "Success" counts, but an empty body
						// skips both outcome branches: status "SUCCESS" with body "" ends in the
						// else branch, and onError receives the string "SUCCESS".
						if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBody", response.body().getBody());
							senderView.onAccountVerified(response.body().getBody());
						}else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBodyF", response.body().getBody());
							senderView.onAccountVerifyRefused(response.body().getBody());
						}else {
							inputValidator.validate("onResponseBodyE", response.body().getBody());
							// Here the status text itself, not the body, becomes the error
							// message, so an unexpected value such as "PENDING" is passed to
							// onError as-is.
							senderView.onError(response.body().getStatus());
						}
					}else {
						senderView.onError(Messages.GENERIC_ERROR);
					}

				}catch(Exception e)
				{
					// A null response body, a null status, a null body on a SUCCESS reply, or a
					// null senderView throws inside the try and lands here, so no listener is
					// notified for that reply.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				InputValidator inputValidator = new InputValidator();
				// Network errors, timeouts and JSON the converter cannot parse end here instead of
				// onResponse. t.getMessage() may be null, and this method has no try, so an
				// exception from the validator or a null senderView escapes the callback.
				inputValidator.validate("onFailure", t.getMessage());
				senderView.onError(Messages.GENERIC_ERROR);
			}
		});
	}

	/**
	 * A SUCCESS body goes to onBeneficiaryDeleted and a FAILURE body to onDeleteFailure.
	 */
	public void deleteBeneficiary(String requestData, String keydata) {
		// Same flow as verifyBeneficiaryAccount, but every outcome goes to view, and errors use
		// showError instead of onError.
		Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).deleteBeneficiary(requestData, keydata);
		call.enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				try
				{
					InputValidator inputValidator = new InputValidator();
					if(response.code() == 200) {
						if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBody", response.body().getBody());
							view.onBeneficiaryDeleted(response.body().getBody());
						}else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBodyF", response.body().getBody());
							view.onDeleteFailure(response.body().getBody());
						}else {
							inputValidator.validate("onResponseBodyElse", response.body().getBody());
							view.showError(response.body().getStatus());
						}
					}else {
						view.showError(Messages.GENERIC_ERROR);
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				InputValidator inputValidator = new InputValidator();
				inputValidator.validate("onFailure", t.getMessage());
				view.showError(Messages.GENERIC_ERROR);
			}
		});
	}

	/**
	 * A SUCCESS body goes to onBeneficiaryListResponse and a FAILURE body to onBeneficiaryListRefused.
	 */
	public void viewBeneficiaryList(String requestData, String keydata) {
		// Same flow as deleteBeneficiary; the listener receives the raw body string and does any
		// parsing itself.
		Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).viewBeneficiaryList(requestData, keydata);
		call.enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				try
				{
					InputValidator inputValidator = new InputValidator();
					if(response.code() == 200) {
						if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBody", response.body().getBody());
							view.onBeneficiaryListResponse(response.body().getBody());
						}else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBodyF", response.body().getBody());
							view.onBeneficiaryListRefused(response.body().getBody());
						}else {
							inputValidator.validate("onResponseBodyElse", response.body().getBody());
							view.showError(response.body().getStatus());
						}
					}else {
						view.showError(Messages.GENERIC_ERROR);
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				InputValidator inputValidator = new InputValidator();
				inputValidator.validate("onFailure", t.getMessage());
				view.showError(Messages.GENERIC_ERROR);
			}
		});
	}

	public void selectSenderDetails(String requestData, String keydata) {
		// Same flow as deleteBeneficiary; onSenderDetails and onSenderDetailsFailure receive the
		// raw body string, unparsed.
		Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).selectSenderDetails(requestData, keydata);
		call.enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				try
				{
					InputValidator inputValidator = new InputValidator();
					if(response.code() == 200) {
						if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBody", response.body().getBody());
							view.onSenderDetails(response.body().getBody());
						}else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBodyF", response.body().getBody());
							view.onSenderDetailsFailure(response.body().getBody());
						}else {
							inputValidator.validate("onResponseBodyElse", response.body().getBody());
							view.showError(response.body().getStatus());
						}
					}else {
						view.showError(Messages.GENERIC_ERROR);
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				InputValidator inputValidator = new InputValidator();
				inputValidator.validate("onFailure", t.getMessage());
				view.showError(Messages.GENERIC_ERROR);
			}
		});
	}

	/**
	 * Calls senderRegistrationResendOtp. A SUCCESS body goes to onOtpResent and a FAILURE
	 * body to onOtpResendRefused.
	 */
	public void resendSenderOtp(String requestData, String keydata) {
		Call<ApiResponse> call = RemittanceApi.retrofit.create(RemittanceApi.class).senderRegistrationResendOtp(requestData, keydata);
		call.enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				try
				{
					InputValidator inputValidator = new InputValidator();
					if(response.code() == 200) {
						if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
							// The success tag here is "onResponseBodyS", which differs from the
							// "onResponseBody" used by the other methods.
							inputValidator.validate("onResponseBodyS", response.body().getBody());
							senderView.onOtpResent(response.body().getBody());
						}else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
							inputValidator.validate("onResponseBodyF", response.body().getBody());
							senderView.onOtpResendRefused(response.body().getBody());
						}else {
							inputValidator.validate("onResponseBodyE", response.body().getBody());
							senderView.onError(response.body().getStatus());
						}
					}else {
						senderView.onError(Messages.GENERIC_ERROR);
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				InputValidator inputValidator = new InputValidator();
				inputValidator.validate("onFailure", t.getMessage());
				senderView.onError(Messages.GENERIC_ERROR);
			}
		});
	}
}
