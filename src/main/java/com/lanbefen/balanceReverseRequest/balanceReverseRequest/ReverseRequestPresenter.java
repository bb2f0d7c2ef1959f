package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import com.lanbefen.model.UserProfile;

import java.util.ArrayList;

/**
 * Screen contract for the balance reverse request flow: report loading, session values, selected
 * mobile and balance type, and the loading indicator.
 */
public interface ReverseRequestPresenter {
    void refresh();

    void loadReports();

    String getUserRole();

    String getMobile();

    void setMobile(String mobile);

    void setBalanceType(String balanceType);

    void setReports(ArrayList<UserProfile> reports);

    void hideLoading();

    void setSessionId(String sessionId);

    String getSessionId();

    void showLoading();

    void reset();

    String getBalance();

    String getToken();

    String getRetailerName();
}
