/*
 * Declares what the presenter needs from the screen: getters for the chosen dates and report type,
 * and callbacks for progress, messages, required-date errors and the report list.
 */
package com.lanbefen.purchaseReport;

import com.lanbefen.model.BalanceTransfer2;

import java.util.ArrayList;

public interface PurchaseReportView {
   String getReportType();

   void showProgress();

   void showReport(ArrayList<BalanceTransfer2> body);

   void showMessage(String message);

   void hideProgress();

   String getToDate();

   void showFromDateRequired();

   String getFromDate();

   void showToDateRequired();
}
