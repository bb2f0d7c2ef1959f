/*
 * Supplies the complaint report's title, routing and row text to ReportListActivity, and registers
 * itself as the router's complaint view before sending.
 */
package com.lanbefen.report.complaintReport;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.report.ReportListActivity;

import org.json.JSONObject;

/** The complaints the user has raised, with their status ("ViewComplaint"). */
public class ComplaintReportActivity extends ReportListActivity implements ComplaintViewScreen {

    @Override
    protected String title() {
        return "Complaint Report";
    }

    @Override
    protected void send(ScreenRouter router, String request, String keydata) {
        router.complaintViewScreen = this;
        router.sendRequest(request, keydata, "ViewComplaint");
    }

    @Override
    protected String row(JSONObject item) throws Exception {
        // Each row spans two lines, for example #12 Subject Number  Rs 50  Pending, with DOC and
        // Description on the line below; a missing key throws and drops the whole list.
        return "#" + item.getString("ComplaintID") + " " + item.getString("Subject") + " " + item.getString("CustomerNumber")
                + "  Rs " + item.getString("Amount") + "  " + item.getString("Status") + "\n" + item.getString("DOC")
                + "  " + item.getString("Description");
    }
}
