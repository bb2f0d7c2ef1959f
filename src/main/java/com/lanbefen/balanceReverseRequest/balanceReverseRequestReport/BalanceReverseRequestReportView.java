/*
 * Declares the screen operations the report presenter calls: progress control, messages and date
 * errors, reading and setting the dates, and showing the request list, report text or summary.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import java.util.ArrayList;

public interface BalanceReverseRequestReportView {
    void hideProgress();

    void showMessage(String str);

    void showRequests(ArrayList<BalanceReverseReportItem> arrayList);

    void dismissProgress();

    String getFromDate();

    void setFromDate(String str);

    void showToDateError();

    void showReport(String str);

    void showDateError();

    String getToDate();

    void showSummary(String str);
}
