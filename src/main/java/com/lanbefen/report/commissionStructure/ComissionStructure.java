/*
 * Supplies the commission report's title, request routing and row text to ReportListActivity.
 */
package com.lanbefen.report.commissionStructure;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.report.ReportListActivity;

import org.json.JSONObject;

/** The commission the user earns on each operator ("CommmissionStructure"). */
public class ComissionStructure extends ReportListActivity implements CommissionStructureScreen {

    @Override
    protected String title() {
        return "Commission Structure";
    }

    @Override
    protected void send(ScreenRouter router, String request, String keydata) {
        // Registered on the router before sending, so its replies reach this screen.
        router.commissionStructureScreen = this;
        router.sendRequest(request, keydata, "CommmissionStructure");
    }

    @Override
    protected String row(JSONObject item) throws Exception {
        // An item with OperatorName X, ServiceName Prepaid and Commission 2.5 gives X (Prepaid)
        // 2.5 %.
        return item.getString("OperatorName") + " (" + item.getString("ServiceName") + ")  " + item.getString("Commission") + " %";
    }
}
