/*
 * Posts one balance transfer through Retrofit and sorts the outcome into the callback's two
 * methods. It encrypts its own fallback messages, so every string the callback sees is in the same
 * encrypted form.
 */
package com.lanbefen.downlinelist.transfer;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a balance transfer (BalanceTransfer.asmx/BalTransfer) and hands the reply to callback,
 * which must be set before the reply arrives.
 */
public class TransferRequest {
    /**
     * Read when the reply is delivered, not when send is called, so replacing it before the reply
     * arrives redirects that reply.
     */
    public TransferCallback callback = null;

    public void send(String request, String keydata) {
        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        service.balTransfer(request, keydata).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiResponse reply = response.body();
                // Retrofit leaves body() null for non-2xx codes, so an HTTP 500 falls to the else
                // branch with the encrypted serverError; a 200 whose status is FAILURE passes the
                // server's own body on.
                if (response.code() == 200 && reply != null && "SUCCESS".equalsIgnoreCase(reply.getStatus())) {
                    callback.onTransferResponse(reply.getBody());
                } else {
                    callback.onTransferError(reply != null ? reply.getBody() : encrypt(Messages.serverError));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onTransferError(encrypt(Messages.netError));
            }
        });
    }

    /** The callback decrypts what it gets, so a message of this side goes to it encrypted too. */
    private String encrypt(String message) {
        // If encryption fails, the callback receives an empty string.
        try {
            return new AesCipher().encrypt(message);
        } catch (Exception e) {
            return "";
        }
    }
}
