/*
 * The first three methods start a request; the last four receive what it produced, either as a
 * message or as a reply body.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.lanbefen.model.FundRequest;

/**
 * What the balance request report screen asks of its presenter, and how the report's reply reaches
 * it (hideLoading ends the wait, onParsed gets the SUCCESS body, onResponse any other body).
 */
public interface BalanceRequestReportScreen {
    void loadReport();

    /**
     * The mpin goes with the request being decided.
     */
    void acceptRequest(FundRequest request, String mpin);

    void rejectRequest(FundRequest request, String mpin);

    void hideLoading();

    void show(String message);

    void onResponse(String body);

    void onParsed(String body);
}
