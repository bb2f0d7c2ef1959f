/*
 * Declares the remittance service's GET endpoints for Retrofit and owns the single OkHttp client
 * and Retrofit instance that the request classes share. Callers get a proxy with
 * retrofit.create(RemittanceApi.class) and enqueue the returned Call, and Gson turns each JSON
 * reply into ApiResponse. Relative endpoint paths are resolved against ApiConfig.BASE_URL.
 */
package com.lanbefen.remittance.api;

import com.lanbefen.constants.ApiConfig;
import com.lanbefen.model.ApiResponse;


import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RemittanceApi {

	/**
	 * Interface fields are implicitly final and initialise in textual order, so httpClient must
	 * stay above retrofit; if the two were swapped, createRetrofit would read httpClient while it
	 * is still null.
	 */
	public static OkHttpClient httpClient = createHttpClient();
	public static Retrofit retrofit = createRetrofit();


	// Shared client; all three timeouts are 300 seconds
	public static OkHttpClient createHttpClient() {
		 // With 300 seconds per timeout, a stalled connect, write or read can each wait up to five
		 // minutes before the caller's onFailure runs.
		 OkHttpClient.Builder builder = new OkHttpClient.Builder();
	    builder.connectTimeout(300, TimeUnit.SECONDS);
	    builder.writeTimeout(300, TimeUnit.SECONDS);
	    builder.readTimeout(300, TimeUnit.SECONDS);
	    OkHttpClient client = builder.build();
	    return client;
	}

	public static Retrofit createRetrofit() {
		 Retrofit.Builder builder = new Retrofit.Builder();
	    // Retrofit rejects a base URL whose path does not end in "/", so BASE_URL must keep its
	    // trailing slash for the relative paths below to resolve.
	    builder.baseUrl(ApiConfig.BASE_URL);
	    builder.addConverterFactory(GsonConverterFactory.create());
	    builder.client(httpClient);
	    Retrofit retrofit = builder.build();
	    return retrofit;
	}

	/**
	 * The only endpoint without a Request parameter; it sends just Keydata.
	 */
	@GET("AlleMoneyTransfer.asmx/GetBankDetail")
	public Call<ApiResponse> getBankDetail(@Query("Keydata") String keydata);

	/**
	 * Every endpoint from here down sends both strings as query parameters, which Retrofit
	 * percent-encodes, so the request payload and key travel in the URL of a GET.
	 */
	@GET("AlleMoneyTransfer.asmx/SenderRegistration")
	public Call<ApiResponse> senderRegistration(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/SenderRegistrationSubmitOTP")
	public Call<ApiResponse> senderRegistrationSubmitOtp(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/SenderRegistrationResendOTP")
	public Call<ApiResponse> senderRegistrationResendOtp(@Query("Request") String requestData, @Query("Keydata") String keydata);
	@GET("AlleMoneyTransfer.asmx/AddBeneficiary")
	public Call<ApiResponse> addBeneficiary(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/AddBeneficiarySubmitOTP")
	public Call<ApiResponse> addBeneficiarySubmitOtp(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/VerifyBeneficiaryAccount")
	public Call<ApiResponse> verifyBeneficiaryAccount(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/DeleteBeneficiary")
	public Call<ApiResponse> deleteBeneficiary(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/ViewBeneficiaryList")
	public Call<ApiResponse> viewBeneficiaryList(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/SelectSenderDetails")
	public Call<ApiResponse> selectSenderDetails(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/MoneyTransfer")
	public Call<ApiResponse> moneyTransfer(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/SenderDMRReport")
	public Call<ApiResponse> senderDmrReport(@Query("Request") String requestData, @Query("Keydata") String keydata);

	@GET("AlleMoneyTransfer.asmx/TransactionReceipt")
	public Call<ApiResponse> transactionReceipt(@Query("Request") String requestData, @Query("Keydata") String keydata);

}
