/*
 * Actions the report view triggers: validating input, then requesting the report.
 */
package com.lanbefen.dashBoard.statusWiseRechargeReport;

public interface ReportPresenter {

    void loadReport();

    void validateAndLoad();
}
