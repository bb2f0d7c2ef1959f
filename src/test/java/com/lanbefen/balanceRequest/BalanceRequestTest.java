package com.lanbefen.balanceRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.cylatec.R;

/** Balance requests and reverse requests, their reports and accept / reject, against the server stand-in. */
public class BalanceRequestTest extends AppTestBase {

    private JsonObject request(int n) {
        // Rows keep insertion order, so index 0 is the first request raised in the test.
        return server.state.table("balanceRequests").get(n);
    }

    private static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    /** The retailer asks the parent for an amount of the recharge balance, paid in cash; the reply shows. */
    private Activity requestBalance(String amount, String reply) {
        Activity a = openFromMenu(signIn("retail1", "retail@123"), R.id.txtBalanceRequest, BalanceRequestActivity.class);
        Spinner banks = a.findViewById(R.id.editBankName);
        waitUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3);
        ((EditText) a.findViewById(R.id.editAmonut)).setText(amount);
        ((Spinner) a.findViewById(R.id.spRequestBalanceType)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spPayMode)).setSelection(1);
        ((EditText) a.findViewById(R.id.editRemark)).setText("cash paid");
        // Lets pending work from the selections settle before the button is pressed.
        shadowLooperIdle();
        a.findViewById(R.id.btnRequest).performClick();
        // The confirmation dialog is the one holding a No button; its btn_dialog confirms the
        // send.
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        waitForToast(reply);
        return a;
    }

    private static void shadowLooperIdle() {
        waitUntil(() -> true);
    }

    /** Row 0 of a report list, bound. */
    private static View row(RecyclerView list) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Binds row 0 into a fresh holder instead of reading a laid-out child, using view type 0.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** Opens the parent's report and presses Accept or Reject on the first request with the MPin. */
    private void decide(int button, String mpin) {
        // Signs in as dist1, the parent of retail1, which is who decides retail1's requests.
        Activity a = openFromMenu(signIn("dist1", "dist@123"), R.id.txtBalanceRequestReport, BalanceRequestReportActivity.class);
        a.findViewById(R.id.btnShow).performClick();
        View row = row(a.findViewById(R.id.listView));
        // Checking visibility first makes a hidden button fail here rather than at the click.
        assertEquals(View.VISIBLE, row.findViewById(button).getVisibility());
        row.findViewById(button).performClick();
        Dialog d = dialogWith(R.id.edtMPin);
        ((EditText) d.findViewById(R.id.edtMPin)).setText(mpin);
        // The MPin dialog is confirmed with btnAccept whichever row button opened it.
        d.findViewById(R.id.btnAccept).performClick();
    }

    @Test
    public void requestBalanceFromParent() {
        requestBalance("500", "request sent successfully");
        assertEquals(1, server.state.table("balanceRequests").size());
        // UserID 3 is retail1; Amount is stored as a number and STATUS starts as Pending.
        assertEquals(3, request(0).get("UserID").getAsInt());
        assertEquals(500, request(0).get("Amount").getAsDouble(), 0);
        assertEquals("Pending", request(0).get("STATUS").getAsString());
    }

    @Test
    public void refusedRequestKeepsTheForm() {
        // Amount 0 is refused before anything is stored, and the typed value stays in the field.
        Activity a = requestBalance("0", "Please enter valid amount");
        assertEquals("0", ((EditText) a.findViewById(R.id.editAmonut)).getText().toString());
        assertTrue(server.state.table("balanceRequests").isEmpty());
    }

    @Test
    public void parentAcceptsRequestFromReport() {
        requestBalance("500", "request sent successfully");
        decide(R.id.btnAccept, "2222");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString().contains("accepted"));
        assertEquals("Accepted", request(0).get("STATUS").getAsString());
        // 500 moves from parent to child: dist1 goes from 20000 to 19500 and retail1 from 1500 to
        // 2000.
        assertEquals(19500, server.state.user(2).rchBalance, 0);
        assertEquals(2000, server.state.user(3).rchBalance, 0);
    }

    /** A request that the server holds with paise is shown and accepted in full, not rounded. */
    @Test
    public void requestWithPaiseIsAcceptedInFull() {
        requestBalance("500", "request sent successfully");
        // The stored amount is changed to 150.25 after sending, so the accept must use the
        // server's value: 20000 - 150.25 = 19849.75.
        request(0).addProperty("Amount", 150.25);
        decide(R.id.btnAccept, "2222");
        waitUntil(() -> "Accepted".equals(request(0).get("STATUS").getAsString()));
        assertEquals(19849.75, server.state.user(2).rchBalance, 0.001);
    }

    @Test
    public void acceptTheParentCannotCoverIsRefusedThenRejected() {
        // 50000 exceeds dist1's 20000, so the accept is refused and nothing moves. Rejecting
        // afterwards marks it Rejected and leaves retail1 at 1500.
        requestBalance("50000", "request sent successfully");
        decide(R.id.btnAccept, "2222");
        waitForToast("Insufficient balance");
        assertEquals("Pending", request(0).get("STATUS").getAsString());
        assertEquals(20000, server.state.user(2).rchBalance, 0);
        decide(R.id.btnReject, "2222");
        waitUntil(() -> "Rejected".equals(request(0).get("STATUS").getAsString()));
        assertEquals(1500, server.state.user(3).rchBalance, 0);
    }

    /** The distributor asks that 200 be reversed from the retailer. */
    private void raiseReverseRequest() {
        Activity a = openFromMenu(signIn("dist1", "dist@123"), R.id.txtBalanceReverseRequest, BalanceReverseRequestActivity.class);
        AutoCompleteTextView member = a.findViewById(R.id.editMemberId);
        waitUntil(() -> member.getAdapter() != null);
        ListView list = new ListView(a);
        list.setAdapter(member.getAdapter());
        // Picks the first suggested member by calling the listener with a throwaway ListView on
        // the same adapter.
        member.getOnItemClickListener().onItemClick(list, null, 0, 0);
        ((Spinner) a.findViewById(R.id.spType)).setSelection(1);
        shadowLooperIdle();
        ((EditText) a.findViewById(R.id.editAmount)).setText("200");
        ((EditText) a.findViewById(R.id.editRemark)).setText("wrong transfer");
        a.findViewById(R.id.btnSubmit).performClick();
        waitForToast("request sent successfully");
    }

    @Test
    public void raiseBalanceReverseRequest() {
        raiseReverseRequest();
        // Type RE marks a reverse request; RequestTo holds retail1's id as the string 3, while
        // ApproverID is stored as a number.
        assertEquals("RE", request(0).get("Type").getAsString());
        assertEquals("3", request(0).get("RequestTo").getAsString());
        assertEquals(1, request(0).get("ApproverID").getAsInt());
    }

    @Test
    public void headAcceptsReverseRequestFromReport() {
        raiseReverseRequest();
        Activity a = openFromMenu(signIn("admin", "admin@123"), R.id.txtBalanceReverseRequestReport,
                BalReverseRequestReportActivity.class);
        a.findViewById(R.id.btnShow).performClick();
        // This report's list has the id listv, not listView as in the balance request report.
        View row = row(a.findViewById(R.id.listv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnAccept).getVisibility());
        row.findViewById(R.id.btnAccept).performClick();
        Dialog d = dialogWith(R.id.edtMPin);
        ((EditText) d.findViewById(R.id.edtRemark)).setText("as asked");
        ((EditText) d.findViewById(R.id.edtMPin)).setText("1111");
        d.findViewById(R.id.btnAccept).performClick();
        waitUntil(() -> "Accepted".equals(request(0).get("STATUS").getAsString()));
        // 200 moves back up: retail1 goes from 1500 to 1300 and dist1 from 20000 to 20200, and a
        // Reverse transaction is logged for user 3.
        assertEquals(1300, server.state.user(3).rchBalance, 0);
        assertEquals(20200, server.state.user(2).rchBalance, 0);
        assertTrue(server.state.transactions.stream().anyMatch(t -> t.userId == 3 && t.service.equals("Reverse")));
    }
}
