/*
 * Everything the presenter needs from the screen: progress and message display, the member list,
 * one prompt per failed transfer check, and getters that read the transfer dialog's current inputs
 * and the chosen member id.
 */
package com.lanbefen.downlinelist;

import com.lanbefen.model.RetailerInfo;

import java.util.ArrayList;

public interface DownlineView {
    void hideProgress();

    void showProgress();

    void showResultDialog(String s);

    void showMembers(ArrayList<RetailerInfo> members);

    String getTransferMemberId();

    Integer getBalanceTypePosition();

    void showAmountError();

    String getTransferAmount();

    void showSelectTypeError();

    void showSelectMemberError();

    void showConfirmAmountError();

    void showRemarkError();

    String getRemark();

    void showAmountMismatch();

    String getConfirmAmount();

    void showConfirmDialog();

    String getSelectedType();

    void clear();

    void showErrorAndReset(String msg);
}
