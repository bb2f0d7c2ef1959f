/*
 * Sends sender, beneficiary and OTP requests to the remittance API through Retrofit and turns each
 * reply into at most one listener call. Every public method builds a RemittanceApi service,
 * enqueues a single call and returns at once, so results only arrive later in an anonymous
 * Callback. Four methods report through beneficiaryListener and the two OTP submissions through
 * transferListener. Each onResponse first turns any code other than 200 into
 * Messages.NETWORK_ERROR, then branches on the body's status and message. In most branches it
 * passes the message to InputValidator.validate under a tag before notifying the listener.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.callback;

import com.lanbefen.constants.Messages;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.remittance.api.RemittanceApi;
import com.lanbefen.tracking.InputValidator;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryRequester {
    /**
     * Must be set before fetchBankList, addBeneficiary, registerSender or verifyBeneficiaryAccount,
     * because their callbacks call it without a null check.
     */
    public BeneficiaryListener beneficiaryListener = null;
    /**
     * Must be set before submitBeneficiaryOtp or submitSenderOtp, for the same reason.
     */
    public TransferListener transferListener = null;

    /**
     * Reports only two outcomes: a non-200 code goes to onError, and a SUCCESS with a non-empty
     * message goes to onBankListLoaded. Any other status produces no callback.
     */
    public void fetchBankList(String senderId) {
        // A new service proxy is built from the shared RemittanceApi.retrofit on every call, and
        // enqueue returns at once, so callers wait for beneficiaryListener rather than for this
        // method.
        RemittanceApi.retrofit.create(RemittanceApi.class).getBankDetail(senderId)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        // Anything thrown inside this try is caught and only printed, and no
                        // listener hears of it. For example, a null status or message makes
                        // equalsIgnoreCase or equals throw, and so does an unset
                        // beneficiaryListener.
                        try {
                            InputValidator inputValidator = new InputValidator();
                            // Tested before the body is touched because Retrofit returns a null
                            // body() for unsuccessful codes; any other success code, such as 201,
                            // also lands here as Messages.NETWORK_ERROR.
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                beneficiaryListener.onError(Messages.NETWORK_ERROR);
                                return;
                            }
                            // Both conditions must hold. Status "success" in any case with message
                            // "" passes neither, and since there is no else branch the caller then
                            // gets no callback at all.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBody",
                                        response.body().getMessage());
                                beneficiaryListener.onBankListLoaded
                                        (response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                        // A transport failure, such as a timeout or no connection, only passes the
                        // throwable's message to the validator; no listener method is called here.
                        InputValidator inputValidator = new InputValidator();
                        inputValidator.validate("onFailure", t.getMessage());
                    }
                });
    }

    /**
     * Posts senderId and params to addBeneficiary; a 200 reply becomes onBeneficiaryAdded,
     * onBeneficiaryRejected or onError, and params is passed through without being read here.
     */
    public void addBeneficiary(String senderId, String params) {
        RemittanceApi.retrofit.create(RemittanceApi.class).addBeneficiary
                (senderId, params)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            InputValidator inputValidator = new InputValidator();
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                beneficiaryListener.onError(Messages.NETWORK_ERROR);
                                return;
                            }
                            // SUCCESS and FAILURE each count only with a non-empty message,
                            // otherwise the else branch runs; for example status "SUCCESS" with
                            // message "" ends as onError("SUCCESS").
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBody",
                                        response.body().getMessage());
                                beneficiaryListener.onBeneficiaryAdded
                                        (response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBodyF",
                                        response.body().getMessage());
                                beneficiaryListener.onBeneficiaryRejected(response.body().getMessage());
                            } else {
                                // The listener gets the raw status, not the message. It cannot be
                                // null here, because a null status would already have thrown in
                                // the equalsIgnoreCase tests above.
                                inputValidator.validate("onResponseBodyE",
                                        response.body().getMessage());
                                beneficiaryListener.onError(response.body().getStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                        // Unlike fetchBankList, a transport failure is reported too, with the same
                        // Messages.NETWORK_ERROR text as a non-200 code, so the caller cannot tell
                        // the two apart.
                        InputValidator inputValidator = new InputValidator();
                        inputValidator.validate("onFailure", t.getMessage());
                        beneficiaryListener.onError(Messages.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Sends senderId and params to senderRegistration. A 200 maps to onSenderRegistered,
     * onSenderRegistrationRefused or onError, depending on the status.
     */
    public void registerSender(String senderId, String params) {
        RemittanceApi.retrofit.create(RemittanceApi.class)
                .senderRegistration(senderId, params)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            InputValidator inputValidator = new InputValidator();
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                beneficiaryListener.onError(Messages.NETWORK_ERROR);
                                return;
                            }
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBody",
                                        response.body().getMessage());
                                beneficiaryListener.onSenderRegistered
                                        (response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                                // This branch and the fallback below call no InputValidator,
                                // unlike the matching branches of addBeneficiary and
                                // verifyBeneficiaryAccount.
                                beneficiaryListener.onSenderRegistrationRefused(response.body().getMessage());
                            } else {
                                // Reached for any other status, or for SUCCESS or FAILURE with an
                                // empty message; for example status "PENDING" gives
                                // onError("PENDING").
                                beneficiaryListener.onError(response.body().getStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                        InputValidator inputValidator = new InputValidator();
                        inputValidator.validate("onFailure", t.getMessage());
                        beneficiaryListener.onError(Messages.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Sends to verifyBeneficiaryAccount and reports through onAccountVerified and
     * onAccountVerifyRefused.
     */
    public void verifyBeneficiaryAccount(String senderId, String params) {
        // Transport failures and non-200 codes both become onError(Messages.NETWORK_ERROR) on
        // beneficiaryListener, as in addBeneficiary.
        RemittanceApi.retrofit.create(RemittanceApi.class)
                .verifyBeneficiaryAccount(senderId, params)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            InputValidator inputValidator = new InputValidator();
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                beneficiaryListener.onError(Messages.NETWORK_ERROR);
                                return;
                            }
                            // Same decision order as addBeneficiary: status compared ignoring
                            // case, message required non-empty, and the FAILURE test only reached
                            // when SUCCESS did not match.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBody",
                                        response.body().getMessage());
                                beneficiaryListener.onAccountVerified
                                        (response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBodyF",
                                        response.body().getMessage());
                                beneficiaryListener.onAccountVerifyRefused(response.body().getMessage());
                            } else {
                                inputValidator.validate("onResponseBodyE",
                                        response.body().getMessage());
                                beneficiaryListener.onError(response.body().getStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                        InputValidator inputValidator = new InputValidator();
                        inputValidator.validate("onFailure", t.getMessage());
                        beneficiaryListener.onError(Messages.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Sends to addBeneficiarySubmitOtp and reports through transferListener:
     * onBeneficiaryOtpAccepted, onBeneficiaryOtpRefused, or onError with the raw status.
     */
    public void submitBeneficiaryOtp(String senderId, String params) {
        // Every outcome, non-200 codes and transport failures included, goes to transferListener
        // alone.
        RemittanceApi.retrofit.create(RemittanceApi.class).addBeneficiarySubmitOtp
                (senderId, params)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            InputValidator inputValidator = new InputValidator();
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                // Uses transferListener, so beneficiaryListener may stay null for
                                // the OTP submissions.
                                transferListener.onError(Messages.NETWORK_ERROR);
                                return;
                            }
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                                // The success branch here is tagged onResponseBodyS, whereas the
                                // beneficiaryListener methods tag it onResponseBody.
                                inputValidator.validate("onResponseBodyS",
                                        response.body().getMessage());
                                transferListener.onBeneficiaryOtpAccepted
                                        (response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBodyF",
                                        response.body().getMessage());
                                transferListener.onBeneficiaryOtpRefused
                                        (response.body().getMessage());
                            } else {
                                inputValidator.validate("onResponseBodyE",
                                        response.body().getMessage());
                                // Raw status again; for example SUCCESS with an empty message
                                // yields onError("SUCCESS") on transferListener.
                                transferListener.onError(response.body().getStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                        InputValidator inputValidator = new InputValidator();
                        inputValidator.validate("onFailure", t.getMessage());
                        // Transport failures reach transferListener.onError with
                        // Messages.NETWORK_ERROR, matching the non-200 case above.
                        transferListener.onError(Messages.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Sends to senderRegistrationSubmitOtp. SUCCESS is reported as onSenderOtpAccepted and FAILURE
     * as onSenderOtpRefused.
     */
    public void submitSenderOtp(String senderId, String params) {
        // Mirrors submitBeneficiaryOtp step for step, differing only in the API method and in
        // reporting onSenderOtpAccepted and onSenderOtpRefused.
        RemittanceApi.retrofit.create(RemittanceApi.class).senderRegistrationSubmitOtp
                (senderId, params)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            InputValidator inputValidator = new InputValidator();
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                transferListener.onError(Messages.NETWORK_ERROR);
                                return;
                            }
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBodyS",
                                        response.body().getMessage());
                                transferListener.onSenderOtpAccepted
                                        (response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                                inputValidator.validate("onResponseBodyF",
                                        response.body().getMessage());
                                transferListener.onSenderOtpRefused
                                        (response.body().getMessage());
                            } else {
                                inputValidator.validate("onResponseBodyE",
                                        response.body().getMessage());
                                // The fallback also catches a FAILURE with an empty message, which
                                // is reported as onError("FAILURE") rather than
                                // onSenderOtpRefused.
                                transferListener.onError(response.body().getStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                        InputValidator inputValidator = new InputValidator();
                        inputValidator.validate("onFailure", t.getMessage());
                        transferListener.onError(Messages.NETWORK_ERROR);
                    }
                });
    }
}
