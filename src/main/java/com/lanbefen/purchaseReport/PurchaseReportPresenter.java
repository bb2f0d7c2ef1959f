/*
 * Presenter of the purchase report: it sends the request and takes the reply's text back.
 */
package com.lanbefen.purchaseReport;

public interface PurchaseReportPresenter {

    void hideProgress();

    void showMessage(String message);

    void requestReport();

    void onReportResponse(String response);

    void onReportBody(String data);
}
