/*
 * Lists what CashCollectionPresenter needs from the screen: reading member, amount and remark
 * input, and showing field errors, the confirm dialog, suggestions and results.
 * CashCollectionActivity implements it.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.lanbefen.model.UserProfile;

import java.util.ArrayList;

public interface CashCollectionView {
    void showRemarkError();

    String getRemark();

    void showError(String errorMessage);

    void showSuccess(String message);

    void showAmountError();

    void showConfirmDialog();

    void showMessage(String decryptedData);

    String getMemberName();

    /**
     * Receives the decrypted member list to offer as autocomplete suggestions.
     */
    void showMemberSuggestions(ArrayList<UserProfile> memberList);

    /**
     * Returns an empty string until a suggestion has been picked.
     */
    String getMemberId();

    String getAmount();

    void showMemberError();
}
