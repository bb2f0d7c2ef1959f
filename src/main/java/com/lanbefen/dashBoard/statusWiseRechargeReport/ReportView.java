/*
 * The screen contract the presenter uses: it reads the date range and status, triggers loading,
 * and shows errors, toasts or the resulting list.
 */
package com.lanbefen.dashBoard.statusWiseRechargeReport;

import com.lanbefen.dashBoard.model.OperatorSummary;

import java.util.ArrayList;

public interface ReportView {

    void showInvalidParam(String paramName);

    void loadReport();

    String getToDate();

    String getRechargeStatus();

    void showDialogMessage(String message);

    void showToastMessage(String message);

    String getFromDate();

    void showReportList(ArrayList<OperatorSummary> results);

}
