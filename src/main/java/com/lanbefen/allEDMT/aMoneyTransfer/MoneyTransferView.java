package com.lanbefen.allEDMT.aMoneyTransfer;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;

/**
 * Contract between the transfer form and its presenter: getters expose the chosen mode and amount
 * text, and show methods report errors, confirmation and transfer outcomes.
 */
public interface MoneyTransferView {
    String getSelectedMode();

    void showFetchError();

    void showError(String error);

    void showTransferSuccess(TransferResponse response);

    void showAmountError();

    void showTransferFailure(String message);

    void showFetchFailure(String field);

    void showConfirmTransfer();

    String getAmount();

    void showTypeError();
}
