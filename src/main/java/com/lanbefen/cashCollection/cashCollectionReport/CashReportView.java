/*
 * CashCollectionReportActivity implements this. The presenter reads the dates and member id from
 * it to build a report request, and calls the other methods with the results.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.lanbefen.model.UserProfile;

import java.util.ArrayList;

/**
 * A screen that the cash collection report presenter fills: the members to pick from and the
 * collections found. Dates are dd/MM/yyyy.
 */
public interface CashReportView {
    void hideLoading();

    void showMessage(String message);

    void showMembers(ArrayList<UserProfile> members);

    void showCashCollections(ArrayList<CashCollectionEntry> entries);

    String getFromDate();

    String getToDate();

    /**
     * Empty when no member is picked.
     */
    String getMemberId();

    String getSearchText();
}
