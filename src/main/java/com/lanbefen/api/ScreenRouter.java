/*
 * Sends one named request through the Retrofit service and routes its reply back to the screen
 * that asked for it. sendRequest turns the title string into an API call and enqueues it. The
 * callback always first calls showScreen to clear that screen's progress indicator. It then picks
 * a handler from the HTTP code, the reply body and its status: handleResponse,
 * handleEncryptedResponse, showScreenWithData, or showDefaultScreen on a transport failure. The
 * same title strings key every switch, so they act as the shared routing table, and the matching
 * public screen field must be set before a request with that title is sent.
 */
package com.lanbefen.api;

import com.lanbefen.activation.ActivationCallback;
import com.lanbefen.addComplaint.AddComplaintScreen;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestCallback;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportScreen;
import com.lanbefen.balanceTransfer.BalanceTransferScreen;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberPresenter;
import com.lanbefen.changePassword.ChangePasswordPresenter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.downlinelist.DownlinePresenter;
import com.lanbefen.freeUserRegistration.FreeUserRegistrationPresenterContract;
import com.lanbefen.login.LoginPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.network.RequestHandler;
import com.lanbefen.purchaseReport.PurchaseReportPresenter;
import com.lanbefen.recharge.RechargeCallback;
import com.lanbefen.recharge.electricity.ElectricityPresenter;
import com.lanbefen.report.balanceReport.BalanceReportPresenter;
import com.lanbefen.report.commissionStructure.CommissionStructureScreen;
import com.lanbefen.report.complaintReport.ComplaintViewScreen;
import com.lanbefen.report.dayreport.DayReportScreen;
import com.lanbefen.report.lasttransaction.LastTransactionScreen;
import com.lanbefen.report.searchMobile.SearchNumberScreen;
import com.lanbefen.tracking.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ScreenRouter {

    /**
     * Each screen field starts null and is dereferenced in the callback for every title that names
     * it, so the caller must assign the field before calling sendRequest with one of those titles.
     * One field can serve several titles; for example, balanceTransferScreen serves
     * BalanceTransfer, BalanceReverse, DownLineForDropDown and ViewUser.
     */
    public LoginPresenter loginScreen = null;
    public RechargeCallback rechargeScreen = null;
    public FreeUserRegistrationPresenterContract freeUserRegistrationScreen = null;
    public PurchaseReportPresenter purchaseReportScreen = null;
    public ActivationCallback userActivationScreen = null;
    public LastTransactionScreen lastTransactionScreen = null;
    public ComplaintViewScreen complaintViewScreen = null;
    public ChangePasswordPresenter changePasswordScreen = null;
    public SearchNumberScreen searchNumberScreen = null;
    public DayReportScreen dayReportScreen = null;
    public BalanceTransferScreen balanceTransferScreen = null;
    public AvailableBalanceScreen availableBalanceScreen = null;
    public DownlinePresenter downLineListScreen = null;
    public BalanceReportPresenter balanceReportScreen = null;
    public BalanceRequestCallback balanceRequestScreen = null;
    public ElectricityPresenter electricityScreen = null;
    public AddComplaintScreen addComplaintScreen = null;
    public CommissionStructureScreen commissionStructureScreen = null;
    /**
     * Used only for the GetNotification title, and only by the two body handlers. GetNotification
     * has no case in showScreen, showScreenWithData or showDefaultScreen, so errors on that title
     * reach no screen.
     */
    public RequestHandler notificationScreen = null;
    public BalanceRequestReportScreen balanceRequestReportScreen = null;
    public ChangeMobileNumberPresenter changeMobileNumberScreen = null;
    /**
     * Built once per router from the shared RechargeService.retrofit instance. Every sendRequest
     * call draws its Call object from this one service proxy.
     */
    RechargeService api = RechargeService.retrofit.create(RechargeService.class);
    /**
     * Receives tag/value pairs from the callback: the HTTP code, the body, the status, or the
     * failure text. It has no effect on routing.
     */
    InputValidator logger = new InputValidator();
    /**
     * Overwritten by every sendRequest call, so it holds only the most recent call. The callback
     * never reads it; it routes by the title captured at send time.
     */
    Call<ApiResponse> pendingCall;

    /**
     * Runs first on every reply and every failure, before any result or error handler, so the
     * screen's loader is dismissed even when a later step throws. Titles with no case here, such
     * as GetNotification and LastTransactionInRecharge, fall through with nothing done.
     */
    private void showScreen(String title) {

        switch (title) {

            case "Login":
            case "SignUpFixedDist":
            case "LoginWithOTP":
            case "ForgotPassword":
            case "ForgotPasswordSubmitOTP":
                loginScreen.hideLoader();
                break;
            case "Operator":
            case "Recharge":
                rechargeScreen.hideLoader();
                break;
            case "FreeUserRegistration":
                freeUserRegistrationScreen.hideProgress();
                break;
            // StateList shares the activation screen with UserActivation, so clearing progress for
            // either title calls the same onReplyReceived.
            case "UserActivation":
            case "StateList":
                userActivationScreen.onReplyReceived();
                break;
            case "LastTransaction":
                lastTransactionScreen.onReplyReceived();
                break;
            case "DayReport":
                dayReportScreen.hideProgress();
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.hideProgress();
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordScreen.hideProgress();
                break;
            // DownLineForDropDown and ViewUser are lookups made from the balance transfer screen,
            // so they clear that screen's progress too.
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.hideProgress();
                break;
            case "CheckAvailableBalance":
                availableBalanceScreen.onReplyReceived();
                break;
            case "DownLineList":
                downLineListScreen.hideProgress();
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.hideProgress();
                break;
            case "BalanceRequest":
                balanceRequestScreen.hideLoading();
                break;
            case "BalanceRequestReport":
                balanceRequestReportScreen.hideLoading();
                break;
            case "SearchNumber":
                searchNumberScreen.hideProgress();
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.onRequestComplete();
                break;
            case "CommmissionStructure":
                commissionStructureScreen.hideProgress();
                break;
            case "AddComplaint":
                addComplaintScreen.hideLoading();
                break;
            case "ViewComplaint":
                complaintViewScreen.hideProgress();
                break;
            case "ChangeMobileNo":
                changeMobileNumberScreen.hideLoading();
                break;

        }
    }

    /**
     * Shows an error or status text on the requesting screen. It is reached when HTTP 200 arrives
     * with a status other than SUCCESS or exact FAILURE, in which case the status string itself is
     * the message. It is also reached on a non-200 code or a caught exception, with
     * Messages.REQUEST_FAILED.
     */
    private void showScreenWithData(String title, String message) {
        switch (title) {

            case "Login":
            case "SignUpFixedDist":
            case "LoginWithOTP":
            case "ForgotPassword":
            case "ForgotPasswordSubmitOTP":
                loginScreen.showMessage(message);
                break;
            case "Operator":
            case "Recharge":
                rechargeScreen.showMessage(message);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationScreen.showMessage(message);
                break;
            case "UserActivation":
            case "StateList":
                userActivationScreen.showMessage(message);
                break;
            case "LastTransaction":
                lastTransactionScreen.show(message);
                break;
            case "DayReport":
                dayReportScreen.show(message);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordScreen.showMessage(message);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.showMessage(message);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.showMessage(message);
                break;
            // This screen takes messages through onError, not a show method, so the
            // available-balance view treats every message routed here as an error.
            case "CheckAvailableBalance":
                availableBalanceScreen.onError(message);
                break;
            case "DownLineList":
                downLineListScreen.showAlert(message);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.showError(message);
                break;
            case "BalanceRequest":
                balanceRequestScreen.show(message);
                break;
            case "BalanceRequestReport":
                balanceRequestReportScreen.show(message);
                break;
            case "SearchNumber":
                searchNumberScreen.show(message);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.onErrorMessage(message);
                break;
            case "CommmissionStructure":
                commissionStructureScreen.show(message);
                break;
            case "AddComplaint":
                addComplaintScreen.showMessage(message);
                break;
            case "ViewComplaint":
                complaintViewScreen.show(message);
                break;
            case "ChangeMobileNo":
                changeMobileNumberScreen.showMessage(message);
                break;
        }
    }

    /**
     * Called only from onFailure, after the loader is cleared, when no HTTP response arrived at
     * all. It shows the fixed Messages.DEFAULT_MESSAGE, not any text from the server.
     */
    private void showDefaultScreen(String title) {

        switch (title) {

            case "Login":
            case "SignUpFixedDist":
            case "LoginWithOTP":
            case "ForgotPassword":
            case "ForgotPasswordSubmitOTP":
                loginScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "Operator":
            case "Recharge":
                rechargeScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "UserActivation":
            case "StateList":
                userActivationScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "LastTransaction":
                lastTransactionScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "DayReport":
                dayReportScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "CheckAvailableBalance":
                availableBalanceScreen.onError(Messages.DEFAULT_MESSAGE);
                break;
            case "DownLineList":
                downLineListScreen.showAlert(Messages.DEFAULT_MESSAGE);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.showError(Messages.DEFAULT_MESSAGE);
                break;
            case "BalanceRequest":
                balanceRequestScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "BalanceRequestReport":
                balanceRequestReportScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "SearchNumber":
                searchNumberScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.onErrorMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "CommmissionStructure":
                commissionStructureScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "AddComplaint":
                addComplaintScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
            case "ViewComplaint":
                complaintViewScreen.show(Messages.DEFAULT_MESSAGE);
                break;
            case "ChangeMobileNo":
                changeMobileNumberScreen.showMessage(Messages.DEFAULT_MESSAGE);
                break;
        }

    }

    /**
     * Receives the body when it is empty or when the status is exactly FAILURE. The body may be ""
     * on this path. Several titles go to a different handler here than in handleResponse. For
     * example, Login calls onLoginRefused here but onLoginReply there.
     */
    private void handleEncryptedResponse(String body, String title) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Titles that reach the same screen method in both handlers are Operator,
        // FreeUserRegistration and UserActivation. For these, an empty or FAILURE reply is
        // processed exactly like a success.
        switch (title) {

            case "Login":
            case "LoginWithOTP":
                loginScreen.onLoginRefused(body);
                break;
            case "SignUpFixedDist":
                loginScreen.onSignUpRefused(body);
                break;
            case "Operator":
                rechargeScreen.handleOperatorList(body);
                break;
            case "Recharge":
                rechargeScreen.handleDecryptedMessage(body);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationScreen.handleResponse(body);
                break;
            case "UserActivation":
                userActivationScreen.onActivationResponse(body);
                break;
            case "StateList":
                userActivationScreen.onStatesResponse(body);
                break;
            case "LastTransaction":
                lastTransactionScreen.onResponse(body);
                break;
            // This title issues the same lastTenRechargeReport call as LastTransaction, but its
            // result goes to the recharge screen. A failure here lands in the same
            // handleDecryptedMessage used for Recharge.
            case "LastTransactionInRecharge":
                rechargeScreen.handleDecryptedMessage(body);
                break;
            case "DayReport":
                dayReportScreen.onResponse(body);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.onReportResponse(body);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordScreen.handleFailure(body);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "ViewUser":
                balanceTransferScreen.handleDecryptedResponse(body);
                break;
            // The dropdown lookup is split from ViewUser on this path: a failed dropdown goes to
            // handleBankResponse, while ViewUser failures share handleDecryptedResponse with the
            // transfer titles.
            case "DownLineForDropDown":
                balanceTransferScreen.handleBankResponse(body);
                break;
            case "CheckAvailableBalance":
                availableBalanceScreen.onRequestFailed(body);
                break;
            case "DownLineList":
                downLineListScreen.onErrorResponse(body);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.onReportResponse(body);
                break;
            case "BalanceRequest":
                balanceRequestScreen.onResponse(body);
                break;
            case "BalanceRequestReport":
                balanceRequestReportScreen.onResponse(body);
                break;
            case "GetNotification":
                notificationScreen.ignoreFailureBody(body);
                break;
            case "SearchNumber":
                searchNumberScreen.onResponse(body);
                break;
            case "Electricity":
                electricityScreen.onResponseReceived(body);
                break;
            case "ElectricityBillPay":
                electricityScreen.onPaymentResult(body);
                break;
            case "CommmissionStructure":
                commissionStructureScreen.onResponse(body);
                break;
            case "AddComplaint":
                addComplaintScreen.onSubmitFailure(body);
                break;
            case "ViewComplaint":
                complaintViewScreen.onResponse(body);
                break;
            case "ChangeMobileNo":
                changeMobileNumberScreen.onChangeRefused(body);
                break;
            case "ForgotPassword":
                loginScreen.onResetOtpRefused(body);
                break;
            case "ForgotPasswordSubmitOTP":
                loginScreen.onPasswordResetRefused(body);
                break;
        }
    }

    /**
     * Reached only when the HTTP code is 200, the body is non-empty and the status equals SUCCESS
     * ignoring case, so a "success" status also routes here. The body is passed on as received,
     * and each screen method parses it.
     */
    private void handleResponse(String body, String title) {

        switch (title) {

            case "Login":
            case "LoginWithOTP":
                loginScreen.onLoginReply(body);
                break;
            case "SignUpFixedDist":
                loginScreen.onSignUpReply(body);
                break;
            case "Operator":
                rechargeScreen.handleOperatorList(body);
                break;
            case "Recharge":
                rechargeScreen.handleRechargeResponse(body);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationScreen.handleResponse(body);
                break;
            case "UserActivation":
                userActivationScreen.onActivationResponse(body);
                break;
            case "StateList":
                userActivationScreen.onStatesParsed(body);
                break;
            case "LastTransaction":
                lastTransactionScreen.onParsed(body);
                break;
            // On success, the recharge screen parses this reply with parseBillerList. On failure,
            // the same title goes to handleDecryptedMessage.
            case "LastTransactionInRecharge":
                rechargeScreen.parseBillerList(body);
                break;
            case "DayReport":
                dayReportScreen.onParsed(body);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.onReportBody(body);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordScreen.handleResponse(body);
                break;
            // BalanceTransfer and BalanceReverse get JSON result handling. The two lookup titles
            // below instead go to handleUserList to fill a list of users.
            case "BalanceTransfer":
            case "BalanceReverse":
                balanceTransferScreen.handleJsonResponse(body);
                break;
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.handleUserList(body);
                break;
            case "CheckAvailableBalance":
                availableBalanceScreen.parseBalanceResponse(body);
                break;
            case "DownLineList":
                downLineListScreen.onDownlineListResponse(body);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.onReportBodyResponse(body);
                break;
            case "BalanceRequest":
                balanceRequestScreen.onParsed(body);
                break;
            case "BalanceRequestReport":
                balanceRequestReportScreen.onParsed(body);
                break;
            case "GetNotification":
                notificationScreen.parseResponse(body);
                break;
            case "SearchNumber":
                searchNumberScreen.onParsed(body);
                break;
            case "Electricity":
                electricityScreen.onBillDetailsReceived(body);
                break;
            case "ElectricityBillPay":
                electricityScreen.onFetchResult(body);
                break;
            case "CommmissionStructure":
                commissionStructureScreen.onParsed(body);
                break;
            case "AddComplaint":
                addComplaintScreen.onSubmitSuccess(body);
                break;
            case "ViewComplaint":
                complaintViewScreen.onParsed(body);
                break;
            case "ChangeMobileNo":
                changeMobileNumberScreen.onChangeDone(body);
                break;
            case "ForgotPassword":
                loginScreen.onResetOtpReply(body);
                break;
            case "ForgotPasswordSubmitOTP":
                loginScreen.onPasswordResetReply(body);
                break;
        }
    }

    /**
     * Works in two steps. First, the title is mapped to an integer key. Second, the key selects
     * the service method and stores the resulting Call. data is the request payload and op is the
     * second argument for most calls. The title is also captured so the asynchronous callback
     * knows which screen and which handler case to use.
     */
    public void sendRequest(String data, String op, String title) {
        final String action = title;
        // Stays -1 if the title matches no case. Then no Call is created in the second switch, and
        // pendingCall keeps whatever the previous request left there.
        int key = -1;

        // Title spellings must match the handler switches exactly, including CommmissionStructure.
        // A title added here also needs cases in showScreen and the handlers, or its reply and
        // loader are silently ignored.
        switch (title) {
            case "Login":
                key = 0;
                break;
            case "SignUpFixedDist":
                key = 1;
                break;
            case "LoginWithOTP":
                key = 2;
                break;
            case "ForgotPassword":
                key = 3;
                break;
            case "ForgotPasswordSubmitOTP":
                key = 4;
                break;
            case "Operator":
                key = 5;
                break;
            case "Recharge":
                key = 6;
                break;
            case "FreeUserRegistration":
                key = 7;
                break;
            case "UserActivation":
                key = 8;
                break;
            case "StateList":
                key = 9;
                break;
            case "LastTransaction":
                key = 10;
                break;
            case "LastTransactionInRecharge":
                key = 11;
                break;
            case "DayReport":
                key = 12;
                break;
            case "PurchaseReport":
                key = 13;
                break;
            case "PurchaseReportCredit":
                key = 14;
                break;
            case "ChangePassword":
                key = 15;
                break;
            case "ChangeInitialPassword":
                key = 16;
                break;
            case "BalanceTransfer":
                key = 17;
                break;
            case "DownLineForDropDown":
                key = 18;
                break;
            case "CheckAvailableBalance":
                key = 19;
                break;
            case "DownLineList":
                key = 20;
                break;
            case "BalanceTransReport":
                key = 21;
                break;
            case "BalanceReceiveReport":
                key = 22;
                break;
            case "WalletTranReport":
                key = 23;
                break;
            case "BalanceRequest":
                key = 24;
                break;
            case "BalanceRequestReport":
                key = 25;
                break;
            case "ViewUser":
                key = 26;
                break;
            case "ChangePin":
                key = 27;
                break;
            case "BalanceReverse":
                key = 28;
                break;
            case "SearchNumber":
                key = 29;
                break;
            case "GetNotification":
                key = 30;
                break;
            case "Electricity":
                key = 31;
                break;
            case "ElectricityBillPay":
                key = 32;
                break;
            case "CommmissionStructure":
                key = 33;
                break;
            case "AddComplaint":
                key = 34;
                break;
            case "ViewComplaint":
                key = 35;
                break;
            case "ChangeMobileNo":
                key = 36;
                break;
        }

        // Each key maps to exactly one service method. Several keys reuse a method that another
        // title also uses, so the title, not the endpoint, decides how the reply is handled.
        switch (key) {

            case 0:
                // Keys 0 to 4 and key 7 pass an empty string instead of op. The login, sign-up,
                // password-reset and free registration requests therefore never forward the op
                // value.
                pendingCall = api.selectUser(data, "");
                break;
            case 1:
                pendingCall = api.onlineRegistration(data, "");
                break;
            case 2:
                pendingCall = api.selectUserWithOtp(data, "");
                break;
            case 3:
                pendingCall = api.resetPassword(data, "");
                break;
            case 4:
                pendingCall = api.resetPasswordPassOtp(data, "");
                break;
            case 5:
                // From here on, most calls forward both data and op unchanged.
                pendingCall = api.selectAllOperators(data, op);
                break;
            case 6:
                pendingCall = api.recharge(data, op);
                break;
            case 7:
                pendingCall = api.freeUserRegistration(data, "");
                break;
            case 8:
                pendingCall = api.userActivationRegistration(data, op);
                break;
            case 9:
                pendingCall = api.selectStates(data, op);
                break;
            // Keys 10 and 11 call the same endpoint with the same arguments. Only the captured
            // title differs, which sends the reply to lastTransactionScreen or to rechargeScreen.
            case 10:
                pendingCall = api.lastTenRechargeReport(data, op);
                break;
            case 11:
                pendingCall = api.lastTenRechargeReport(data, op);
                break;
            case 12:
                pendingCall = api.rechargeReport(data, op);
                break;
            // PurchaseReport is served by selectBalanceTransfer, and PurchaseReportCredit below by
            // balanceReceiveReport. Both replies go to purchaseReportScreen.
            case 13:
                pendingCall = api.selectBalanceTransfer(data, op);
                break;
            case 14:
                pendingCall = api.balanceReceiveReport(data, op);
                break;
            case 15:
                pendingCall = api.updatePassword(data, op);
                break;
            case 16:
                pendingCall = api.changeInitialPassword(data, op);
                break;
            case 17:
                pendingCall = api.balTransfer(data, op);
                break;
            case 18:
                pendingCall = api.downlineMember(data, op);
                break;
            case 19:
                pendingCall = api.selectBalance(data, op);
                break;
            case 20:
                // The DownLineList request ignores data and sends an empty string with op, so
                // whatever the caller passes as data has no effect here.
                pendingCall = api.downlineMemberReport("", op);
                break;
            case 21:
                pendingCall = api.balanceTransferReport(data, op);
                break;
            case 22:
                pendingCall = api.balanceReceive(data, op);
                break;
            case 23:
                pendingCall = api.walletReceiverReport(data, op);
                break;
            case 24:
                pendingCall = api.requestBalance(data, op);
                break;
            case 25:
                pendingCall = api.balanceRequestReport(data, op);
                break;
            case 26:
                pendingCall = api.walletReceiver(data, op);
                break;
            case 27:
                pendingCall = api.updatePin(data, op);
                break;
            case 28:
                pendingCall = api.balanceReverse(data, op);
                break;
            case 29:
                pendingCall = api.selectRechargeReport(data, op);
                break;
            case 30:
                // GetNotification likewise sends an empty data argument and relies only on op.
                pendingCall = api.selectNotification("", op);
                break;
            case 31:
                pendingCall = api.viewElectricityBill(data, op);
                break;
            case 32:
                pendingCall = api.payElectricityBill(data, op);
                break;
            case 33:
                pendingCall = api.selectCommissionReport(data, op);
                break;
            case 34:
                pendingCall = api.complaintInsert(data, op);
                break;
            case 35:
                pendingCall = api.complaintReport(data, op);
                break;
            case 36:
                pendingCall = api.updateMobileNo(data, op);
                break;
        }

        // Retrofit runs the call asynchronously. onResponse fires for any HTTP reply, including
        // error codes, and onFailure fires only when no response was obtained, for example on a
        // network or conversion error.
        pendingCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // Dismisses progress before anything can throw. Every later path then only adds a
                // message or hands over data.
                showScreen(action);

                // The code is logged before it is checked, so non-200 replies are also recorded.
                logger.validate("onResponseCode", "" + response.code());


                try {

                    // Only 200 counts as a usable reply. Any other code, even another 2xx, skips
                    // the body and shows Messages.REQUEST_FAILED.
                    if (response.code() == 200) {

                        // The session token is replaced only by a non-null value longer than ten
                        // characters, checked before trimming. An 11-character token is stored; a
                        // 10-character one is ignored and the earlier UserSession.transactionToken
                        // is kept. This step runs for every 200 reply, whatever its status.
                        if (response.body().getTransactionToken() != null && !response.body().getTransactionToken().isEmpty() && response.body().getTransactionToken().length() > 10) {
                            UserSession.transactionToken = response.body().getTransactionToken().trim();
                        }
                        // The empty-body test comes before the status test. An empty body with
                        // status SUCCESS therefore still goes to handleEncryptedResponse, with ""
                        // as its body.
                        if (response.body().getBody().isEmpty()) {
                            logger.validate("onResponseFBody", "Empty Body");
                            logger.validate("onResponseFStatus", response.body().getStatus());
                            handleEncryptedResponse(response.body().getBody(), action);
                        } else {
                            // SUCCESS is compared ignoring case, while FAILURE below must match
                            // exactly. A status of "Failure" therefore falls to the else branch,
                            // where the status text is shown as the message.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {

                                logger.validate("onResponseBody", response.body().getBody());
                                logger.validate("onResponseSStatus", response.body().getStatus());
                                handleResponse(response.body().getBody(), action);

                            } else if (response.body().getStatus().equals("FAILURE")) {
                                // Non-empty FAILURE bodies share the empty-body handler. Each
                                // screen gets its failure-side method with the server's body.
                                logger.validate("onResponseFBody", response.body().getBody());
                                logger.validate("onResponseFStatus", response.body().getStatus());
                                handleEncryptedResponse(response.body().getBody(), action);
                            } else {
                                // Any other status is treated as a message for the user. The body
                                // is only logged, and the status string is what the screen shows.
                                logger.validate("onResponseEBody", response.body().getBody());
                                logger.validate("onResponseEStatus", "On Else Body");
                                showScreenWithData(action, response.body().getStatus());
                            }

                        }
                    } else {
                        // Non-200 replies show the fixed failure message and never read the body.
                        showScreenWithData(action, Messages.REQUEST_FAILED);
                    }
                } catch (Exception e) {
                    // Catches anything thrown while reading the reply or inside a screen handler,
                    // including the cipher-related checked exceptions declared by
                    // handleEncryptedResponse. In every case the screen shows
                    // Messages.REQUEST_FAILED instead of the callback failing.
                    e.printStackTrace();
                    showScreenWithData(action, Messages.REQUEST_FAILED);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // As in onResponse, progress is cleared first, so the default message appears on a
                // screen that is no longer loading.
                showScreen(action);
                logger.validate("onFailure", t.toString());
                // The throwable's text is only logged. The user sees Messages.DEFAULT_MESSAGE, not
                // the failure reason.
                showDefaultScreen(action);
            }
        });
    }

}
