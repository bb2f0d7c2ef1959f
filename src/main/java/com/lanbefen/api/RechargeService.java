/*
 * Declares a Retrofit client for a set of ASMX web-service endpoints. The interface's static
 * fields build one shared OkHttpClient and a Retrofit instance bound to ApiConfig.BASE_URL, and
 * each abstract method maps to one relative endpoint path that Retrofit turns into an HTTP call
 * when the interface is passed to Retrofit.create. The fields are initialized in declaration order
 * on first use of the interface, so createRetrofit and configureDebug rely on client already being
 * set. Each response body is parsed by Gson into ApiResponse.
 */
package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.constants.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.concurrent.TimeUnit;

/**
 * Endpoint paths are relative to ApiConfig.BASE_URL, set in createRetrofit. Every method except
 * uploadProfileImage takes two strings labelled "Request" and "Keydata" and returns
 * Call<ApiResponse>. Some paths appear under two method names.
 */
public interface RechargeService {
    /**
     * Builds the HTTP client that both Retrofit builders use. OkHttp applies each 50-second
     * timeout to its own phase and to inactivity, so a stalled connect, upload or read fails after
     * 50 seconds, while a slow but steady transfer can take longer in total.
     */
    static OkHttpClient createClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(50, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(50, TimeUnit.SECONDS);
        clientBuilder.readTimeout(50, TimeUnit.SECONDS);
        return clientBuilder.build();
    }

    /**
     * Reads the client field rather than calling createClient again, so both builders share one
     * connection pool. This works only because client is declared, and therefore initialized,
     * before retrofit.
     */
    static Retrofit createRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash. The relative paths below
        // are resolved against it, so a base ending in /service/ plus
        // ChangePassword.asmx/ChangeInitialPassword gives
        // /service/ChangePassword.asmx/ChangeInitialPassword.
        retrofitBuilder.baseUrl(ApiConfig.BASE_URL);
        // Gson fills ApiResponse from the JSON body. Unknown JSON fields are ignored and absent
        // ones keep their defaults, but malformed JSON makes the call fail.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    // Builds a second instance against the other base URL; the result is discarded.
    static boolean configureDebug() {
        // Uses the same shared client, so only the base URL differs from createRetrofit.
        Retrofit.Builder debugRetrofitBuilder = new Retrofit.Builder();
        // baseUrl parses the string at once, so a malformed DEBUG_BASE_URL throws during interface
        // initialization and surfaces as ExceptionInInitializerError on first use of
        // RechargeService.
        debugRetrofitBuilder.baseUrl(ApiConfig.DEBUG_BASE_URL);
        debugRetrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        debugRetrofitBuilder.client(client);
        debugRetrofitBuilder.build();
        return true;
    }

    /**
     * Interface fields are implicitly public static final and are initialized top to bottom. If
     * client were moved below retrofit, createRetrofit would read it while still null.
     */
    OkHttpClient client = createClient();
    Retrofit retrofit = createRetrofit();
    /**
     * Always true once set; the field exists so that configureDebug runs as part of interface
     * initialization.
     */
    boolean debugConfigured = configureDebug();

    /**
     * Each method returns a new Call that sends nothing until execute() or enqueue() is called,
     * and a Call can run only once, so clone() it to retry. Retrofit URL-encodes both query values
     * and leaves a parameter out of the URL when its value is null.
     */
    @GET(value = "ChangePassword.asmx/ChangeInitialPassword")
    Call<ApiResponse> changeInitialPassword(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "ForgotPassword.asmx/ResetPassword")
    Call<ApiResponse> resetPassword(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Same path as balanceReceiveReport, so the two methods send identical requests for identical
     * arguments.
     */
    @GET(value = "BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceive(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "BalanceReverse.asmx/BalReverse")
    Call<ApiResponse> balanceReverse(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Same path as requestBalanceLegacyAlias.
     */
    @GET(value = "BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> requestBalance(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "Complaint.asmx/ComplaintReport")
    Call<ApiResponse> complaintReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "ForgotPassword.asmx/ResetPasswordPassOTP")
    Call<ApiResponse> resetPasswordPassOtp(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * The service name here is spelled Balancetransferreport, unlike BalanceTransferReport in
     * balanceReceive. Retrofit sends the path exactly as written, so whether both spellings reach
     * one service depends on how the server treats case.
     */
    @GET(value = "Balancetransferreport.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiverReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Same path as downlineMemberReport.
     */
    @GET(value = "DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMember(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "ChangeMobileNo.asmx/UpdateMobileNo")
    Call<ApiResponse> updateMobileNo(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Same path as balanceTransferReport.
     */
    @GET(value = "BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> selectBalanceTransfer(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "DateWiseReport.asmx/RechargeReport")
    Call<ApiResponse> rechargeReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Accept and reject are separate paths on the same BalanceRequest service and take the same
     * two query values.
     */
    @GET(value = "BalanceRequest.asmx/RequestAccept")
    Call<ApiResponse> acceptBalanceRequest(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "BalanceStatementReport.asmx/SelectAccountStatement")
    Call<ApiResponse> selectAccountStatement(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "ChangePassword.asmx/UpdatePassword")
    Call<ApiResponse> updatePassword(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "BalanceRequest.asmx/RequestReject")
    Call<ApiResponse> rejectBalanceRequest(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "selectNotification.asmx/selectNotification")
    Call<ApiResponse> selectNotification(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "BalanceRequest.asmx/RequestReport")
    Call<ApiResponse> balanceRequestReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "ElectricityViewPay.asmx/PayBill")
    Call<ApiResponse> payElectricityBill(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Spelled AndroidRecharge.ASMX here but androidrecharge.asmx in selectAllOperators, and each
     * is sent with its casing as written.
     */
    @GET(value = "AndroidRecharge.ASMX/Recharge")
    Call<ApiResponse> recharge(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SimplePlans.asmx/SelectDTHPlans")
    Call<ApiResponse> selectDthPlans(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "LoginUser.asmx/SelectBalance")
    Call<ApiResponse> selectBalance(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SelectDashboard.asmx/SelectTodaysTotalCommision")
    Call<ApiResponse> selectTodaysTotalCommission(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Lowercase spelling of the service used by recharge.
     */
    @GET(value = "androidrecharge.asmx/AllOperator")
    Call<ApiResponse> selectAllOperators(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "LoginUser.asmx/SelectUser")
    Call<ApiResponse> selectUser(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SelectDashboard.asmx/SelectTodaysSuccessRecharge")
    Call<ApiResponse> selectTodaysSuccessRecharge(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * The only method annotated with POST instead of GET. It is also the only one taking a "UserID"
     * string plus a RequestBody in place of the Request/Keydata pair.
     */
    @POST(value = "ProfileImageUpload.asmx/Uploadprofileimage")
    Call<ApiResponse> uploadProfileImage(@Header(value = "UserID") String userId, @Body RequestBody body);

    /**
     * Targets BalanceTransfer.asmx, a different service from the BalanceTransferReport.asmx used
     * by the transfer report methods.
     */
    @GET(value = "BalanceTransfer.asmx/BalTransfer")
    Call<ApiResponse> balTransfer(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "UserActivation.asmx/SelectStates")
    Call<ApiResponse> selectStates(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "BalanceReverse.asmx/ReverseRequestReport")
    Call<ApiResponse> reverseRequestReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "QuickSearch.asmx/SelectRechargeReport")
    Call<ApiResponse> selectRechargeReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * The bill view and payElectricityBill share the ElectricityViewPay service and differ only in
     * method path.
     */
    @GET(value = "ElectricityViewPay.asmx/ViewBill")
    Call<ApiResponse> viewElectricityBill(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SelectDashboard.asmx/SelectTodaysPendingRecharge")
    Call<ApiResponse> selectTodaysPendingRecharge(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Same operation name as walletReceiverReport but under BalanceTransfer.asmx, so the two call
     * different services.
     */
    @GET(value = "BalanceTransfer.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiver(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Duplicate of balanceReceive's path.
     */
    @GET(value = "BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceiveReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SimplePlans.asmx/SelectDTHUser")
    Call<ApiResponse> selectDthUser(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "LoginUser.asmx/SelectUserWithOTP")
    Call<ApiResponse> selectUserWithOtp(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Duplicate of selectBalanceTransfer's path.
     */
    @GET(value = "BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "BankInformation.asmx/BankInformationForAll")
    Call<ApiResponse> bankInformationForAll(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SelectDashboard.asmx/SelectRechargeStatusCount")
    Call<ApiResponse> selectRechargeStatusCount(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Sent as GET like the others, so the inserted data travels in the query string and is bounded
     * by the URL length the server accepts.
     */
    @GET(value = "CashCollection.asmx/Insert")
    Call<ApiResponse> insertCashCollection(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "CashCollection.asmx/selectCashCollectionReport")
    Call<ApiResponse> selectCashCollectionReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SelectDashboard.asmx/SelectTodaysFailRecharge")
    Call<ApiResponse> selectTodaysFailRecharge(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<ApiResponse> lastTenRechargeReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Both selectPlans and selectOffers call an operation named Select, but on different services,
     * SimplePlans and ROffers.
     */
    @GET(value = "SimplePlans.asmx/Select")
    Call<ApiResponse> selectPlans(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "CommisionStructure.asmx/SelectCommissionReport")
    Call<ApiResponse> selectCommissionReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "update.asmx/UpdatePin")
    Call<ApiResponse> updatePin(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "Complaint.asmx/ComplaintInsert")
    Call<ApiResponse> complaintInsert(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Duplicate of downlineMember's path.
     */
    @GET(value = "DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMemberReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "SalesSummaryReport.asmx/salesSummaryReport")
    Call<ApiResponse> salesSummaryReport(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Registration is reachable through three different services (LoginUser, FreeUserRegistration
     * and UserActivation), each with its own method here.
     */
    @GET(value = "LoginUser.asmx/OnlineRegistration")
    Call<ApiResponse> onlineRegistration(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "FreeUserRegistration.asmx/UserRegistration")
    Call<ApiResponse> freeUserRegistration(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "ROffers.asmx/Select")
    Call<ApiResponse> selectOffers(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    @GET(value = "UserActivation.asmx/UserRegistration")
    Call<ApiResponse> userActivationRegistration(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);

    /**
     * Same path as requestBalance, so it sends the same request under a second method name.
     */
    @GET(value = "BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> requestBalanceLegacyAlias(@Query(value = "Request") String encryptedRequest, @Query(value = "Keydata") String requestKey);
}
