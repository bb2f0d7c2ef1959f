/*
 * Presenter calls for the balance report: submitting, forwarding progress and errors, and handling
 * responses.
 */
package com.lanbefen.report.balanceReport;

public interface BalanceReportPresenter {
     public void hideProgress();
     public void showError(String error);
     public void onSubmit();
     public  void onReportResponse(String response);
     public void onReportBodyResponse(String response);
}
