/*
 * Contract between the balance transfer presenter and its screen: getters from which the presenter
 * reads the form input and picked member, plus show callbacks through which it reports field
 * errors, progress, results, dialogs and member suggestions.
 */
package com.lanbefen.balanceTransfer;

import com.lanbefen.model.UserProfile;

import java.util.ArrayList;

public interface BalanceTransferView {
    String getSenderBalance();

    String getSenderId();

    String getMemberId();

    String getAmount();

    String getConfirmAmount();

    String getTransactionType();

    String getContactNumber();

    String getParentId();

    String getCashCollectionRemark();

    String getCashCollectionAmount();

    /**
     * Selected index of the transfer type list.
     */
    Integer getTransferTypePosition();

    /**
     * Label of the chosen transfer type, not its index.
     */
    String getSelectedType();

    void showMemberError();

    void showTypeError();

    void showAmountError2();

    String getBalanceTransferRemark();

    void showRemarkError();

    void showCashRemarkError();

    void showCashAmountError();

    void showConfirmAmountError2();

    void showAmountMismatch2();

    String getInsufficientBalanceMessage();

    void showProgress();

    void hideProgress();

    void showErrorAndReset(String str);

    void showResultDialog(String str);

    void showMemberSuggestions(ArrayList<UserProfile> arrayList);

    void showConfirmDialog2();

    void showSnackbar(String str);

    void showNoDataMessage(String message);

    void loadMembers();
}
