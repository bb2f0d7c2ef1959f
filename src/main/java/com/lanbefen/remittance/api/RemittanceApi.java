package com.lanbefen.remittance.api;

import com.lanbefen.constants.ApiConfig;
import com.lanbefen.model.ApiResponse;

import g.y.e_2;
import g.y.q;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import converter.gson.GsonConverterFactory;

/**
 * Every endpoint sends its values under the fixed names "Request" and "Keydata". Paths resolve
 * against ApiConfig.BASE_URL.
 */
public interface RemittanceApi {

	/**
	 * Keep this order, because interface fields initialise top to bottom. If retrofit came first,
	 * createRetrofit would read httpClient while it is still null.
	 */
	public static OkHttpClient httpClient = createHttpClient();
	public static Retrofit retrofit = createRetrofit();


	// Shared client; all three timeouts are 300 seconds
	public static OkHttpClient createHttpClient() {
		 OkHttpClient.Builder builder = new OkHttpClient.Builder();
	    builder.connectTimeout(300, TimeUnit.SECONDS);
	    builder.writeTimeout(300, TimeUnit.SECONDS);
	    builder.readTimeout(300, TimeUnit.SECONDS);
	    OkHttpClient client = builder.build();
	    return client;
	}

	/**
	 * Retrofit requires the base URL to end with "/" so the relative asmx paths resolve. Gson maps
	 * responses to ApiResponse.
	 */
	public static Retrofit createRetrofit() {
		 Retrofit.Builder builder = new Retrofit.Builder();
	    builder.baseUrl(ApiConfig.BASE_URL);
	    builder.addConverterFactory(GsonConverterFactory.create());
	    builder.client(httpClient);
	    Retrofit retrofit = builder.build();
	    return retrofit;
	}

	/**
	 * This is the only endpoint without a Request value.
	 */
	@e_2("AlleMoneyTransfer.asmx/GetBankDetail")
	public Call<ApiResponse> getBankDetail(@q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/SenderRegistration")
	public Call<ApiResponse> senderRegistration(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/SenderRegistrationSubmitOTP")
	public Call<ApiResponse> senderRegistrationSubmitOtp(@q("Request") String requestData, @q("Keydata") String keydata);

	/**
	 * Used by BeneficiaryRequests.resendSenderOtp.
	 */
	@e_2("AlleMoneyTransfer.asmx/SenderRegistrationResendOTP")
	public Call<ApiResponse> senderRegistrationResendOtp(@q("Request") String requestData, @q("Keydata") String keydata);
	@e_2("AlleMoneyTransfer.asmx/AddBeneficiary")
	public Call<ApiResponse> addBeneficiary(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/AddBeneficiarySubmitOTP")
	public Call<ApiResponse> addBeneficiarySubmitOtp(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/VerifyBeneficiaryAccount")
	public Call<ApiResponse> verifyBeneficiaryAccount(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/DeleteBeneficiary")
	public Call<ApiResponse> deleteBeneficiary(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/ViewBeneficiaryList")
	public Call<ApiResponse> viewBeneficiaryList(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/SelectSenderDetails")
	public Call<ApiResponse> selectSenderDetails(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/MoneyTransfer")
	public Call<ApiResponse> moneyTransfer(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/SenderDMRReport")
	public Call<ApiResponse> senderDmrReport(@q("Request") String requestData, @q("Keydata") String keydata);

	@e_2("AlleMoneyTransfer.asmx/TransactionReceipt")
	public Call<ApiResponse> transactionReceipt(@q("Request") String requestData, @q("Keydata") String keydata);

}
