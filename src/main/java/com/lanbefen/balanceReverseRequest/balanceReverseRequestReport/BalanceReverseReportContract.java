/*
 * Three requests: the report for a status, and accepting or rejecting one item with the user's
 * pin.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

/**
 * What the reverse request report screen asks of its presenter.
 */
public interface BalanceReverseReportContract {
    void requestReport(String status);

    void acceptRequest(BalanceReverseReportItem item, String pin);

    void rejectRequest(BalanceReverseReportItem item, String pin);
}
