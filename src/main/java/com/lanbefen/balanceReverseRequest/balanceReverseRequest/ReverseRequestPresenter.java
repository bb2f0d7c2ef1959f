package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import com.lanbefen.model.UserProfile;

import java.util.ArrayList;

/**
 * Screen contract for the balance reverse request flow: member loading, the picked member, selected
 * mobile and balance type, and the loading indicator.
 */
public interface ReverseRequestPresenter {
    void refresh();

    void loadMembers();

    String getUserRole();

    String getMobile();

    void setMobile(String mobile);

    void setBalanceType(String balanceType);

    void showMembers(ArrayList<UserProfile> members);

    void hideLoading();

    void setMemberId(String memberId);

    String getMemberId();

    void showLoading();

    void reset();

    String getAmount();

    String getToken();

    String getMemberName();
}
