/*
 * Calls the presenter makes on the screen: loading, the list, three kinds of message, and three
 * getters for the status and date filters.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.lanbefen.model.FundRequest;

import java.util.ArrayList;

/**
 * The balance request report screen as its presenter drives it. Dates are dd/MM/yyyy.
 */
public interface BalanceRequestReportView {
    void showLoading();

    void hideLoading();

    void showReport(ArrayList<FundRequest> requests);

    void showFetchError(String message);

    void showError(String message);

    void showMessageDialog(String message);

    String getStatus();

    String getFromDate();

    String getToDate();
}
