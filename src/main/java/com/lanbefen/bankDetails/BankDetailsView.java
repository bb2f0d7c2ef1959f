/*
 * Callbacks BankDetailsPresenter uses to show accounts, an empty state, or one of two error
 * displays.
 */
package com.lanbefen.bankDetails;

import com.lanbefen.bankDetails.model.BankAccountDetails;

import java.util.ArrayList;

public interface BankDetailsView {
    void showBanks(ArrayList<BankAccountDetails> bankDetails);

    void showEmpty(String message);

    void showError2(String message);

    void showError(String message);
}
