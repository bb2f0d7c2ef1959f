/*
 * Exercises the screens of the reports menu over data the test first creates on the server. It
 * calls RechargeService directly through Retrofit under the signed-in user. Each request body is
 * encrypted with AesCipher and sent with the value from EncryptedPayloadBuilder as the key.
 * Screens open through openFromMenu, and the checks read their RecyclerView or ListView rows,
 * toasts and the server's tables. rows forces a measure and layout so that getChildAt returns
 * bound row views. receiveFromDistributor seeds a 500 credit from dist1 to retail1 for the
 * statement, balance and purchase reports.
 */
package com.lanbefen.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbefen.MainActivity;
import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.api.RechargeService;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.purchaseReport.PurchaseReportActivity;
import com.lanbefen.report.accountStatement.AccountStatementActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;
import com.lanbefen.testing.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import in.cylatec.DTHTollFreeActivity;
import in.cylatec.R;
import in.cylatec.ScanAndPayActivity;
import retrofit2.Call;

/** The reports, complaints and the other screens of the reports menu, on transactions made through the server. */
public class ReportsTest extends AppTestBase {

    /**
     * A Retrofit proxy whose calls the helpers below run synchronously.
     */
    private final RechargeService api = RechargeService.retrofit.create(RechargeService.class);

    /** Sends a request of the signed-in user straight to the server and returns its status. */
    private static String send(Call<ApiResponse> call) throws Exception {
        // execute blocks the test thread until the reply is parsed, so the server state is already
        // updated when send returns.
        return call.execute().body().getStatus();
    }

    /**
     * Takes alternating key and value arguments. For example, request("Amount", 120) encrypts
     * {"Amount":120}. Each key must be a String or the cast throws; an odd count throws when
     * reading pairs[i + 1].
     */
    private static String request(Object... pairs) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return new AesCipher().encrypt(json.toString());
    }

    private static String key() {
        return new EncryptedPayloadBuilder().getEncryptedPayload();
    }

    private void recharge(String operatorId, String number, int amount) throws Exception {
        // ServiceID goes as the string "1" while Amount stays a number, so the JSON types match
        // what each call puts in.
        send(api.recharge(request("ServiceID", "1", "OperatorId", operatorId, "ConsumerNo", number, "Amount", amount), key()));
    }

    /** dist1 sends 500 to retail1, then retail1 signs in; returns its main screen. */
    private MainActivity receiveFromDistributor() throws Exception {
        signIn("dist1", "dist@123");
        // SenderID 2 and ReceiverID 3 are the ids of dist1 and retail1. The transfer is sent while
        // dist1 is signed in, before retail1 signs in.
        assertEquals("SUCCESS", send(api.balTransfer(request("SenderID", 2, "ReceiverID", 3, "Amount", 500,
                "BalanceType", "Recharge", "Type", "TRANSFER"), key())));
        return signIn("retail1", "retail@123");
    }

    /**
     * Waits until the adapter is set, then measures the list with unspecified specs and lays it
     * out in a 1000 by 4000 box. Without that layout the RecyclerView creates no children, and
     * getChildAt would return null.
     */
    private static RecyclerView.Adapter<?> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String listText(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        // Returns the first list item's string form, which is what these screens show in the row.
        return String.valueOf(list.getAdapter().getItem(0));
    }

    private static void waitForToast(String part) {
        // Checks for null first, because no toast may have been shown yet.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
    }

    @Test
    public void accountStatementListsTheWalletMovements() throws Exception {
        MainActivity main = receiveFromDistributor();
        recharge("2", "9876543210", 120);
        Activity screen = openFromMenu(main, R.id.txtAccountStmt, AccountStatementActivity.class);
        screen.findViewById(R.id.btnShow).performClick();

        RecyclerView list = screen.findViewById(R.id.listView);
        // The credit and the recharge give exactly two rows. The closing balance goes 1500 + 500 =
        // 2000.0 after the credit, then 2000 − 120 = 1880.0 after the recharge.
        assertEquals(2, rows(screen, R.id.listView).getItemCount());
        View received = list.getChildAt(0), recharged = list.getChildAt(1);
        assertEquals("CR", text(received, R.id.txtSAmtCrDr));
        assertEquals("2000.0", text(received, R.id.txtSClosingBal));
        assertEquals("9876543210", text(recharged, R.id.txtSConsumerNo));
        assertEquals("DR", text(recharged, R.id.txtSAmtCrDr));
        assertEquals("1880.0", text(recharged, R.id.txtSClosingBal));
    }

    @Test
    public void emptyDateRangeShowsNoData() throws Exception {
        MainActivity main = signIn("retail1", "retail@123");
        recharge("2", "9876543210", 120);
        Activity screen = openFromMenu(main, R.id.txtAccountStmt, AccountStatementActivity.class);
        ((TextView) screen.findViewById(R.id.txtFromDate)).setText("01/01/2020");
        ((TextView) screen.findViewById(R.id.txtToDate)).setText("31/01/2020");
        screen.findViewById(R.id.btnShow).performClick();

        waitUntil(() -> screen.findViewById(R.id.listView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgDataNotFound).getVisibility());
    }

    @Test
    public void balanceReportListsTheBalanceReceived() throws Exception {
        Activity screen = openFromMenu(receiveFromDistributor(), R.id.txtBalanceReport, BalanceReportActivity.class);
        screen.findViewById(R.id.btnShow).performClick();

        assertEquals(1, rows(screen, R.id.listv).getItemCount());
        assertEquals("Ravi Distributor \u2192 Asha Retailer", text(((RecyclerView) screen.findViewById(R.id.listv)).getChildAt(0),
                R.id.txtParties));
    }

    @Test
    public void salesSummaryTotalsTheRechargesPerOperator() throws Exception {
        MainActivity main = signIn("retail1", "retail@123");
        recharge("2", "9876543210", 100);
        recharge("2", "9876543211", 50);
        recharge("15", "9876543212", 30);
        Activity screen = openFromMenu(main, R.id.txtSalesSummary, SalesSummaryReportActivity.class);
        ((Spinner) screen.findViewById(R.id.transferTypeSpinner)).setSelection(1);
        // This always-true waitUntil returns after its first check. It lets whatever the base
        // class does while waiting run after the selection, before the search is tapped.
        waitUntil(() -> true);
        screen.findViewById(R.id.searchButton).performClick();

        // The two recharges on operator 2 merge into one row, 100 + 50 = 150 over 2 sales.
        // Operator 15 gets its own row, which makes two rows.
        assertEquals(2, rows(screen, R.id.reportList).getItemCount());
        View airtel = ((RecyclerView) screen.findViewById(R.id.reportList)).getChildAt(0);
        assertEquals("Airtel (Recharge)", text(airtel, android.R.id.text1));
        assertTrue(text(airtel, android.R.id.text2).startsWith("2 sales  \u20B9 150.00"));
    }

    @Test
    public void purchaseReportListsTheCredit() throws Exception {
        Activity screen = openFromMenu(receiveFromDistributor(), R.id.txtPurchaseReport, PurchaseReportActivity.class);
        Calendar today = Calendar.getInstance();
        // Both date pickers are set to today, so the range covers the credit just made.
        for (int field : new int[]{R.id.txtFromDate, R.id.txtToDate}) {
            screen.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> true);
        }
        screen.findViewById(R.id.btnShow).performClick();

        assertEquals(1, rows(screen, R.id.listv).getItemCount());
        assertTrue(text(((RecyclerView) screen.findViewById(R.id.listv)).getChildAt(0), R.id.txtAmount).contains("500"));
    }

    @Test
    public void dayReportListsTodaysRecharges() throws Exception {
        MainActivity main = signIn("retail1", "retail@123");
        recharge("2", "9876543210", 100);
        recharge("15", "9876543211", 2000);
        Activity screen = openFromMenu(main, R.id.txtDayReport, DayReportActivity.class);

        // The second recharge, of 2000, is expected to be listed with FAILURE next to the SUCCESS
        // of the first.
        assertEquals(2, rows(screen, R.id.listView).getItemCount());
        RecyclerView list = screen.findViewById(R.id.listView);
        assertEquals("SUCCESS", text(list.getChildAt(0), R.id.txtStatus));
        assertEquals("FAILURE", text(list.getChildAt(1), R.id.txtStatus));
    }

    @Test
    public void searchNumberFindsItsRecharges() throws Exception {
        MainActivity main = signIn("retail1", "retail@123");
        recharge("2", "9876543210", 100);
        recharge("2", "9876543211", 50);
        Activity screen = openFromMenu(main, R.id.txtQuickSearch, SearchNumberActivity.class);
        ((EditText) screen.findViewById(R.id.editSercheNumber)).setText("9876543211");
        screen.findViewById(R.id.btnShow).performClick();

        // Only the recharge on the searched number comes back, out of the two made.
        assertEquals(1, rows(screen, R.id.listView).getItemCount());
        assertEquals("9876543211", text(((RecyclerView) screen.findViewById(R.id.listView)).getChildAt(0), R.id.txtMobileNumber));
    }

    @Test
    public void commissionStructureShowsTheRates() {
        Activity screen = openFromMenu(signIn("retail1", "retail@123"), R.id.txtCommission, ComissionStructure.class);

        assertEquals("Airtel (Prepaid)  2.5 %", listText(screen));
    }

    @Test
    public void addComplaintOnARecharge() throws Exception {
        MainActivity main = signIn("retail1", "retail@123");
        recharge("2", "9876543210", 100);
        Activity screen = openFromMenu(main, R.id.txtComplaint, AddComplaintActivity.class);
        ((Spinner) screen.findViewById(R.id.spSubject)).setSelection(1);
        waitUntil(() -> screen.findViewById(R.id.layoutCustomer).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.edtCustomernumber)).setText("9876543210");
        ((Spinner) screen.findViewById(R.id.spOperatorr)).setSelection(1);
        ((EditText) screen.findViewById(R.id.edtTransactionNo)).setText("1");
        ((EditText) screen.findViewById(R.id.edtAmount)).setText("100");
        ((EditText) screen.findViewById(R.id.edtDescription)).setText("Talktime not received");
        screen.findViewById(R.id.btnAddComplaint).performClick();

        waitForToast("Complaint 1 is registered on transaction 1");
        List<JsonObject> complaints = server.state.table("complaints");
        assertEquals(1, complaints.size());
        assertEquals("Talktime not received", complaints.get(0).get("description").getAsString());
        assertEquals(100, complaints.get(0).get("amount").getAsInt());
        // Operator spinner position 1 has to map to operator id 2, the one the recharge used.
        assertEquals("the picked operator, AIRTEL", 2, complaints.get(0).get("operatorId").getAsInt());
    }

    @Test
    public void complaintReportListsTheComplaints() throws Exception {
        MainActivity main = signIn("retail1", "retail@123");
        // A manual complaint not tied to any recharge, so its number, ids and amount are blank or
        // zero.
        assertEquals("SUCCESS", send(api.complaintInsert(request("Subject", "Other", "CustomerNumber", "", "RechargeID", 0,
                "OperatorID", 0, "Amount", 0, "ComplaintType", "Manual", "Description", "Wrong balance shown"), key())));
        Activity screen = openFromMenu(main, R.id.ComplaintReport, ComplaintReportActivity.class);

        String row = listText(screen);
        // The row must start with the complaint number and subject, contain the Open status and
        // end with the description.
        assertTrue(row, row.startsWith("#1 Other") && row.contains("Open") && row.endsWith("Wrong balance shown"));
    }

    @Test
    public void dthTollFreeAndScanAndPayOpenFromTheMenu() {
        MainActivity main = signIn("retail1", "retail@123");

        assertEquals("DTH Toll Free", openFromMenu(main, R.id.txtDTHTollFree, DTHTollFreeActivity.class).getTitle().toString());
        // The scan and pay screen shows a message containing "needs a camera" instead of scanning.
        assertTrue(text(openFromMenu(main, R.id.txtScanAndPay, ScanAndPayActivity.class).getWindow().getDecorView(), R.id.txtScanMessage).contains("needs a camera"));
    }
}
