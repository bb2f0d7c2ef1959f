/*
 * MoneyTransferReportActivity implements this and passes itself to MoneyTransferApi as
 * reportCallback. The response bodies arrive encrypted.
 */
package com.lanbefen.report.moneyTransferReport;

/**
 * Receives MoneyTransferApi.requestTxReport's outcome: the encrypted SUCCESS or FAILURE body, or an
 * error text.
 */
public interface TransferReportListener {
    void showError(String message);

    void loadReport(String response);

    void showReportFailure(String response);
}
