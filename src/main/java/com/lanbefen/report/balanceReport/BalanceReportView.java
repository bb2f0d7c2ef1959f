/*
 * Operations the presenter needs from the balance report screen: reading the dates and type, and
 * showing progress, reports or errors.
 */
package com.lanbefen.report.balanceReport;

import com.lanbefen.model.BalanceTransfer;

import java.util.ArrayList;

public interface BalanceReportView  {
     public String getReportType();
     public void hideProgress();
     public void showReports(ArrayList<BalanceTransfer> transactions);
     public void showError(String error);
     public void showProgress();
     public String getToDate();
     public void showFromDateMissing();
     public String getFromDate();
     public void showToDateMissing();
}
