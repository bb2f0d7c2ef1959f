package com.lanbefen.balance;

import b.a.b.e_2;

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
    public void onStart() {

    }

    @Override
    public void requestBalance() {
        String requestPayload = new EncryptedPayloadBuilder().getEncryptedPayload();
        ScreenRouter balanceService = new ScreenRouter();
        balanceService.availableBalanceScreen = this;
        balanceService.sendRequest("", requestPayload, "CheckAvailableBalance");
    }

    @Override
    public void parseBalanceResponse(String response) {
        AesCipher cipher = new AesCipher();
        String decryptedResponse;
        e_2 gson = new e_2();
        try {
            decryptedResponse = cipher.decrypt(response);
            ArrayList<BalanceInfo> balanceList = gson.a(decryptedResponse, new b.a.b.x.a_2<ArrayList<BalanceInfo>>() {}.b());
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
