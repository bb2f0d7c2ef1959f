/*
 * Wraps four Retrofit calls on RechargeService (selectPlans, selectOffers, selectDthUser and
 * selectDthPlans), each queued asynchronously with a callback that reports to the ViewPlanCallback
 * held in view. Every callback sorts the reply the same way: HTTP 200 with status "SUCCESS" and a
 * non-empty body goes to a success method for that call, and status "FAILURE" with a non-empty
 * body goes to a failure method. Any other 200 reply passes its status to showError, and 404, 500
 * or any other code maps to a fixed Messages text. The callbacks read view when they run rather
 * than when the request starts, so it must be set before a reply arrives.
 */
package com.lanbefen.model.rOfferViewPlan;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferService {

	/**
	 * Public and null at first; if it is still null when a reply comes, the call on it throws
	 * inside onResponse, and the catch then finds it null and makes no call.
	 */
	public ViewPlanCallback view = null;
	InputValidator logger = new InputValidator();

	/**
	 * Success goes to handleViewPlanResponse and failure to onFailure, with operator and
	 * tokenNumber passed to selectPlans as given.
	 */
	public void requestOffers(final String operator, final String tokenNumber) {

		RechargeService.retrofit.create(RechargeService.class).selectPlans(operator, tokenNumber)
				.enqueue(new Callback<ApiResponse>() {
					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
						logger.validate("onResponseCode", "" + response.code());
						try {
							if (response.code() == 200) {
								// A "SUCCESS" status with an empty body matches neither branch and
								// ends in showError with the status text, so the view gets
								// "SUCCESS" as an error.
								if (response.body().getStatus().equals("SUCCESS")
										&& !response.body().getBody().equals("")) {
									logger.validate("onResponseBody", response
											.body().getBody());
									view.handleViewPlanResponse(response.body().getBody());
								} else if (response.body().getStatus()
										.equals("FAILURE")
										&& !response.body().getBody().equals("")) {
									logger.validate("onResponseBodyF", response
											.body().getBody());
									view.onFailure(response.body().getBody());
								} else {
									logger.validate("onResponseBodyElse",
											response.body().getBody());
									view.showError(response.body().getStatus());
								}
							} else if (response.code() == 404)
								view.showError(Messages.notFoundMessage);
							else if (response.code() == 500)
								view.showError(Messages.serverErrorMessage);
							else
								view.showError(Messages.defaultErrorMessage);
						} catch (Exception e) {
							// A missing body or a null view throws here; the exception is printed
							// and, when a view is set, it gets the default error message.
							e.printStackTrace();
							if (view != null)
								view.showError(Messages.defaultErrorMessage);
						}
					}

					@Override
					public void onFailure(Call<ApiResponse> call, Throwable err) {
						// Every transport failure ends in the same default message; the
						// throwable's text goes only to logger.validate.
						logger.validate("err", err.getMessage());
						view.showError(Messages.defaultErrorMessage);
					}
				});
	}

	/**
	 * Sorts replies the same way as requestOffers, but results go to onTransactionSuccess and
	 * onTransactionFailure, and only the success branch passes the body to logger.validate.
	 */
	public void requestTransaction(final String transactionid,
			final String tokenNumber) {

		RechargeService.retrofit.create(RechargeService.class)
				.selectOffers(transactionid, tokenNumber)
				.enqueue(new Callback<ApiResponse>() {
					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
						logger.validate("onResponseCode", "" + response.code());
						try {
							if (response.code() == 200) {
								if (response.body().getStatus().equals("SUCCESS")
										&& !response.body().getBody().equals("")) {
									logger.validate("onResponseBody", response
											.body().getBody());
									view.onTransactionSuccess(response.body()
											.getBody());
								} else if (response.body().getStatus()
										.equals("FAILURE")
										&& !response.body().getBody().equals("")) {
									view.onTransactionFailure(response.body().getBody());
								} else {
									view.showError(response.body().getStatus());
								}
							} else if (response.code() == 404)
								view.showError(Messages.notFoundMessage);
							else if (response.code() == 500)
								view.showError(Messages.serverErrorMessage);
							else
								view.showError(Messages.defaultErrorMessage);
						} catch (Exception e) {
							e.printStackTrace();
							if (view != null)
								view.showError(Messages.defaultErrorMessage);
						}
					}

					@Override
					public void onFailure(Call<ApiResponse> call, Throwable err) {
						logger.validate("err", err.getMessage());
						view.showError(Messages.defaultErrorMessage);
					}
				});
	}

	public void requestPlanList(final String operator, final String tokenNumber) {

		// Queues selectDthUser with the operator and token; only the success branch passes the
		// body to logger.validate.
		RechargeService.retrofit.create(RechargeService.class).selectDthUser(operator, tokenNumber)
				.enqueue(new Callback<ApiResponse>() {
					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
						logger.validate("onResponseCode", "" + response.code());
						try {
							if (response.code() == 200) {
								if (response.body().getStatus().equals("SUCCESS")
										&& !response.body().getBody().equals("")) {
									logger.validate("onResponseBody", response
											.body().getBody());
									// Customer info has its own handler; failures go to
									// onPlansFailure.
									view.handleOfferData(response.body().getBody());
								} else if (response.body().getStatus()
										.equals("FAILURE")
										&& !response.body().getBody().equals("")) {
									view.onPlansFailure(response.body().getBody());
								} else {
									view.showError(response.body().getStatus());
								}
							} else if (response.code() == 404)
								view.showError(Messages.notFoundMessage);
							else if (response.code() == 500)
								view.showError(Messages.serverErrorMessage);
							else
								view.showError(Messages.defaultErrorMessage);
						} catch (Exception e) {
							e.printStackTrace();
							if (view != null)
								view.showError(Messages.defaultErrorMessage);
						}
					}

					@Override
					public void onFailure(Call<ApiResponse> call, Throwable err) {
						logger.validate("err", err.getMessage());
						view.showError(Messages.defaultErrorMessage);
					}
				});
	}

	/**
	 * Success reaches onDthPlansLoaded, while failure uses the same onFailure as requestOffers, so
	 * that one handler serves both calls.
	 */
	public void requestRecharge(final String recharge, final String tokenNumber) {

		RechargeService.retrofit.create(RechargeService.class)
				.selectDthPlans(recharge, tokenNumber)
				.enqueue(new Callback<ApiResponse>() {
					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
						logger.validate("onResponseCode", "" + response.code());
						try {
							if (response.code() == 200) {
								if (response.body().getStatus().equals("SUCCESS")
										&& !response.body().getBody().equals("")) {
									logger.validate("onResponseBody", response
											.body().getBody());
									view.onDthPlansLoaded(response.body().getBody());
								} else if (response.body().getStatus()
										.equals("FAILURE")
										&& !response.body().getBody().equals("")) {
									logger.validate("onResponseBodyF", response
											.body().getBody());
									view.onFailure(response.body()
											.getBody());
								} else {
									logger.validate("onResponseBodyElse",
											response.body().getBody());
									view.showError(response.body().getStatus());
								}
							} else if (response.code() == 404)
								view.showError(Messages.notFoundMessage);
							else if (response.code() == 500)
								view.showError(Messages.serverErrorMessage);
							else
								view.showError(Messages.defaultErrorMessage);
						} catch (Exception e) {
							e.printStackTrace();
							if (view != null)
								view.showError(Messages.defaultErrorMessage);
						}
					}

					@Override
					public void onFailure(Call<ApiResponse> call, Throwable err) {
						logger.validate("err", err.getMessage());
						view.showError(Messages.defaultErrorMessage);
					}
				});
	}
}
