/*
 * Fetches the available balance. requestBalance sends an encrypted request through a fresh
 * ScreenRouter, and parseBalanceResponse decrypts the reply, turns its JSON into BalanceInfo
 * objects and passes them to the listener given at construction.
 */
package com.lanbefen.balance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.BalanceInfo;

import java.util.ArrayList;

public class BalanceLoader implements AvailableBalanceScreen {
    BalanceListener balanceListener;

    public BalanceLoader(BalanceListener balanceListener) {
        this.balanceListener = balanceListener;
    }

    @Override
    public void onReplyReceived() {

    }

    @Override
    public void requestBalance() {
        String requestPayload = new EncryptedPayloadBuilder().getEncryptedPayload();
        ScreenRouter balanceService = new ScreenRouter();
        // The router gets this loader before the request goes out, so a reply can be routed back
        // to this object.
        balanceService.availableBalanceScreen = this;
        balanceService.sendRequest("", requestPayload, "CheckAvailableBalance");
    }

    @Override
    public void parseBalanceResponse(String response) {
        AesCipher cipher = new AesCipher();
        String decryptedResponse;
        Gson gson = new Gson();
        try {
            decryptedResponse = cipher.decrypt(response);
            // Gson returns null for an empty body or a literal JSON null, and the check below
            // keeps that from reaching the listener.
            ArrayList<BalanceInfo> balanceList = gson.fromJson(decryptedResponse, new TypeToken<ArrayList<BalanceInfo>>() {}.getType());
            if (balanceList != null) {
                balanceListener.onBalanceLoaded(balanceList);
            }
        } catch (Exception e) {
            // a response that cannot be decrypted or parsed is ignored
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onRequestFailed(String message) {

    }
}
