package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.constants.ApiConfig;

import e.a0;
import e.e0;

import g.b_2;
import g.s;
import g.y.a_2;
import g.y.e_2;
import g.y.h;
import g.y.l;
import g.y.q;

import java.util.concurrent.TimeUnit;

/**
 * Endpoint paths are relative to ApiConfig.BASE_URL, set in createRetrofit. Every method except
 * uploadProfileImage takes two strings labelled "Request" and "Keydata" and returns
 * b_2<ApiResponse>. Some paths appear under two method names.
 */
public interface RechargeService {
    /**
     * Called once, from the initializer of the client field. Each call builds a separate instance.
     */
    static a0 createClient() {
        a0.a_2 clientBuilder = new a0.a_2();
        // All three settings share one value: 50 in TimeUnit.SECONDS, which is 50,000 ms each.
        // Changing one of them leaves the other two at 50.
        clientBuilder.a(50, TimeUnit.SECONDS);
        clientBuilder.c(50, TimeUnit.SECONDS);
        clientBuilder.b(50, TimeUnit.SECONDS);
        return clientBuilder.a();
    }

    /**
     * Called once, from the initializer of retrofit. It reads the client field, so client must
     * already be initialized.
     */
    static s createRetrofit() {
        s.b_2 retrofitBuilder = new s.b_2();
        retrofitBuilder.a(ApiConfig.BASE_URL);
        retrofitBuilder.a(g.x.a.a_2.a());
        // Reuses the shared client instead of building another. It is non-null here only because
        // client is declared above retrofit.
        retrofitBuilder.a(client);
        return retrofitBuilder.a();
    }

    // Builds a second instance against the other base URL; the result is discarded.
    static boolean configureDebug() {
        // Matches createRetrofit step for step except for the base URL.
        s.b_2 debugRetrofitBuilder = new s.b_2();
        debugRetrofitBuilder.a(ApiConfig.DEBUG_BASE_URL);
        debugRetrofitBuilder.a(g.x.a.a_2.a());
        debugRetrofitBuilder.a(client);
        debugRetrofitBuilder.a();
        // The return value is fixed, so debugConfigured is always true and reflects no outcome of
        // the build.
        return true;
    }

    /**
     * Interface fields are implicitly static final and are initialized in declaration order when
     * the interface is first initialized. Both later initializers read client, so moving this line
     * below them would hand them null.
     */
    a0 client = createClient();
    s retrofit = createRetrofit();
    /**
     * This field exists only to run configureDebug during interface initialization. Its value is
     * always true.
     */
    boolean debugConfigured = configureDebug();

    @e_2(value = "ChangePassword.asmx/ChangeInitialPassword")
    b_2<ApiResponse> changeInitialPassword(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ForgotPassword.asmx/ResetPassword")
    b_2<ApiResponse> resetPassword(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * Same path as balanceReceiveReport, so both methods reach one endpoint.
     */
    @e_2(value = "BalanceTransferReport.asmx/BalanceReceive")
    b_2<ApiResponse> balanceReceive(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceReverse.asmx/BalReverse")
    b_2<ApiResponse> balanceReverse(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * Same path as requestBalanceLegacyAlias.
     */
    @e_2(value = "BalanceRequest.asmx/BalRequest")
    b_2<ApiResponse> requestBalance(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "Complaint.asmx/ComplaintReport")
    b_2<ApiResponse> complaintReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ForgotPassword.asmx/ResetPasswordPassOTP")
    b_2<ApiResponse> resetPasswordPassOtp(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * The service segment differs in case from the other "BalanceTransferReport.asmx" paths. It is
     * sent as written.
     */
    @e_2(value = "Balancetransferreport.asmx/WalletReceiver")
    b_2<ApiResponse> walletReceiverReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * Same path as downlineMemberReport.
     */
    @e_2(value = "DownlineReport.asmx/DownlineMember")
    b_2<ApiResponse> downlineMember(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ChangeMobileNo.asmx/UpdateMobileNo")
    b_2<ApiResponse> updateMobileNo(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * Same path as balanceTransferReport.
     */
    @e_2(value = "BalanceTransferReport.asmx/BalanceTransfer")
    b_2<ApiResponse> selectBalanceTransfer(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "DateWiseReport.asmx/RechargeReport")
    b_2<ApiResponse> rechargeReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceRequest.asmx/RequestAccept")
    b_2<ApiResponse> acceptBalanceRequest(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceStatementReport.asmx/SelectAccountStatement")
    b_2<ApiResponse> selectAccountStatement(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ChangePassword.asmx/UpdatePassword")
    b_2<ApiResponse> updatePassword(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceRequest.asmx/RequestReject")
    b_2<ApiResponse> rejectBalanceRequest(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "selectNotification.asmx/selectNotification")
    b_2<ApiResponse> selectNotification(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceRequest.asmx/RequestReport")
    b_2<ApiResponse> balanceRequestReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ElectricityViewPay.asmx/PayBill")
    b_2<ApiResponse> payElectricityBill(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * The service segment differs in case from "androidrecharge.asmx" in selectAllOperators. Both
     * are sent exactly as written.
     */
    @e_2(value = "AndroidRecharge.ASMX/Recharge")
    b_2<ApiResponse> recharge(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SimplePlans.asmx/SelectDTHPlans")
    b_2<ApiResponse> selectDthPlans(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "LoginUser.asmx/SelectBalance")
    b_2<ApiResponse> selectBalance(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SelectDashboard.asmx/SelectTodaysTotalCommision")
    b_2<ApiResponse> selectTodaysTotalCommission(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "androidrecharge.asmx/AllOperator")
    b_2<ApiResponse> selectAllOperators(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "LoginUser.asmx/SelectUser")
    b_2<ApiResponse> selectUser(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SelectDashboard.asmx/SelectTodaysSuccessRecharge")
    b_2<ApiResponse> selectTodaysSuccessRecharge(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * The only method annotated with l instead of e_2. It is also the only one taking a "UserID"
     * string plus an e0 body in place of the Request/Keydata pair.
     */
    @l(value = "ProfileImageUpload.asmx/Uploadprofileimage")
    b_2<ApiResponse> uploadProfileImage(@h(value = "UserID") String userId, @a_2 e0 body);

    @e_2(value = "BalanceTransfer.asmx/BalTransfer")
    b_2<ApiResponse> balTransfer(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "UserActivation.asmx/SelectStates")
    b_2<ApiResponse> selectStates(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceReverse.asmx/ReverseRequestReport")
    b_2<ApiResponse> reverseRequestReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "QuickSearch.asmx/SelectRechargeReport")
    b_2<ApiResponse> selectRechargeReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ElectricityViewPay.asmx/ViewBill")
    b_2<ApiResponse> viewElectricityBill(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SelectDashboard.asmx/SelectTodaysPendingRecharge")
    b_2<ApiResponse> selectTodaysPendingRecharge(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    /**
     * The service segment differs from walletReceiverReport's "Balancetransferreport.asmx", though
     * the method segment is the same.
     */
    @e_2(value = "BalanceTransfer.asmx/WalletReceiver")
    b_2<ApiResponse> walletReceiver(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceTransferReport.asmx/BalanceReceive")
    b_2<ApiResponse> balanceReceiveReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SimplePlans.asmx/SelectDTHUser")
    b_2<ApiResponse> selectDthUser(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "LoginUser.asmx/SelectUserWithOTP")
    b_2<ApiResponse> selectUserWithOtp(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceTransferReport.asmx/BalanceTransfer")
    b_2<ApiResponse> balanceTransferReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BankInformation.asmx/BankInformationForAll")
    b_2<ApiResponse> bankInformationForAll(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SelectDashboard.asmx/SelectRechargeStatusCount")
    b_2<ApiResponse> selectRechargeStatusCount(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "CashCollection.asmx/Insert")
    b_2<ApiResponse> insertCashCollection(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "CashCollection.asmx/selectCashCollectionReport")
    b_2<ApiResponse> selectCashCollectionReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SelectDashboard.asmx/SelectTodaysFailRecharge")
    b_2<ApiResponse> selectTodaysFailRecharge(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "LastTenRechargeDetails.asmx/LastTenRechargeReport")
    b_2<ApiResponse> lastTenRechargeReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SimplePlans.asmx/Select")
    b_2<ApiResponse> selectPlans(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "CommisionStructure.asmx/SelectCommissionReport")
    b_2<ApiResponse> selectCommissionReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "update.asmx/UpdatePin")
    b_2<ApiResponse> updatePin(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "Complaint.asmx/ComplaintInsert")
    b_2<ApiResponse> complaintInsert(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "DownlineReport.asmx/DownlineMember")
    b_2<ApiResponse> downlineMemberReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "SalesSummaryReport.asmx/salesSummaryReport")
    b_2<ApiResponse> salesSummaryReport(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "LoginUser.asmx/OnlineRegistration")
    b_2<ApiResponse> onlineRegistration(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "FreeUserRegistration.asmx/UserRegistration")
    b_2<ApiResponse> freeUserRegistration(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "ROffers.asmx/Select")
    b_2<ApiResponse> selectOffers(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "UserActivation.asmx/UserRegistration")
    b_2<ApiResponse> userActivationRegistration(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);

    @e_2(value = "BalanceRequest.asmx/BalRequest")
    b_2<ApiResponse> requestBalanceLegacyAlias(@q(value = "Request") String encryptedRequest, @q(value = "Keydata") String requestKey);
}
