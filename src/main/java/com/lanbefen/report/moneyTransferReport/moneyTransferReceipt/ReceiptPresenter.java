/*
 * Requests the receipt view can make: validate then fetch, or fetch directly.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

public interface ReceiptPresenter {
    void fetchReceipt();
    void validateAndFetch();
}
