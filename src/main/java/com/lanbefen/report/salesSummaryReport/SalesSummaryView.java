/*
 * Contract between the sales summary screen and its presenter: getters for the filter inputs, plus
 * callbacks for loading, validation errors, fetch failures and results.
 */
package com.lanbefen.report.salesSummaryReport;

import java.util.ArrayList;

import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

public interface SalesSummaryView {
    String getTransferType();
    void showError(String message);
    void showLoading();
    String getFromDate();
    void showFetchError(String parameter);
    void showToDateError();
    void showFromDateError();
    String getToDate();

    void showReport(ArrayList<SalesSummaryItem> reportItems);
}
