/*
 * Operations the receipt presenter uses on its screen: reading the bill number, starting the load,
 * and showing a receipt, an empty result or errors.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

import java.util.ArrayList;

public interface MoneyTransferReceiptView {
    void showFetchError(String parameter);
    String getBillNumber();
    void showError(String message);
    void showEmptyReceipt(String message);
    void showReceipts(ArrayList<MoneyTransferReceiptItem> receiptItems);
    void showLoading();
}
