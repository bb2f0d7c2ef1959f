/*
 * Contract the balance request presenter drives: getters supply form fields for validation and the
 * JSON payload, and the other methods show field errors, messages, loading state and the decrypted
 * reply.
 */
package com.lanbefen.balanceRequest.balanceRequest;

public interface BalanceRequestView {

    public String getAmount();

    public Integer getBankId();

    public String getPayMode();

    public String getBankName();

    public String getParentId();

    public String getRemark();

    public String getBalanceType();

    public String getUtrNo();

    public void hideLoading();

    public void showError2(String message);

    public void submitRequest();

    public void showAmountError();

    public void showBankError();

    public void showRemarkError();

    public void showUtrError();

    public void onResponse(String response);
}
