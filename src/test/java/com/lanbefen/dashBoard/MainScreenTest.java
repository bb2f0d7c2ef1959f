/*
 * Tests the main screen after sign-in and the screens it opens, seeding the stub server's state
 * before or after sign-in. Balances, recharge records and notices are set this way, and tests then
 * wait for the views to show what the server returns. Data reaches the screen asynchronously, so
 * most checks poll with waitUntil. Navigation is checked through the shadow's next started intent
 * or through startNext. Summaries and reports are built from records added with recharge, which
 * sets amounts, status and commission without moving the user's balance.
 */
package com.lanbefen.dashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.HelpActivity;
import com.lanbefen.MainActivity;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.statusWiseRechargeReport.StatusWiseRechargeReportActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.notificationHistory.NotificationHistory;
import com.lanbefen.report.accountStatement.AccountStatementActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import in.cylatec.R;
import stubs.server.State;

/** The main screen after sign-in: balances, notice, today's summary, tiles, service host, menus, inbox, help. */
public class MainScreenTest extends AppTestBase {

    /**
     * Throws ClassCastException if id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Before and after balances are derived from the current rchBalance without changing it. For
     * example, with 1500 and an amount of 100, the record shows 1500 to 1400 while the user still
     * holds 1500. The commission is set on the record that record returns.
     */
    private void recharge(String user, String operator, double amount, double commission, String status) {
        State.User u = server.state.userByName(user);
        server.state.record(u, "Recharge", "9876543210", operator, amount, u.rchBalance, u.rchBalance - amount,
                status, "").commission = commission;
    }

    @Test
    public void balancesShowTheServersWalletsOnTheScreenAndInTheDialog() {
        MainActivity main = signIn("retail1", "retail@123");
        waitUntil(() -> text(main, R.id.txtAccountBalance).equals("1500.00"));
        assertEquals("3000.00", text(main, R.id.txtDMRBalance));

        // The balance changes on the server after sign-in, so the dialog must fetch it again.
        // 1234.5 appears as 1234.50, while the other wallet still reads 3000.00.
        server.state.userByName("retail1").rchBalance = 1234.5;
        main.findViewById(R.id.imgShowBalance).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtRCHBalance) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1234.50", ((TextView) dialog.findViewById(R.id.txtRCHBalance)).getText().toString());
        assertEquals("3000.00", ((TextView) dialog.findViewById(R.id.txtDMTBalance)).getText().toString());
    }

    @Test
    public void noticeScrollsTheServersLatestNotice() {
        MainActivity main = signIn("retail1", "retail@123");
        // The notice at index 1 of the notices table is the one the ticker is expected to end on.
        String last = server.state.table("notices").get(1).get("NotificationText").getAsString();
        waitUntil(() -> text(main, R.id.txtNotification).equals(last));
    }

    @Test
    public void todaysSummaryCountsTheUsersRechargesOfToday() {
        // Only retail1's rows of the day count. Success is 100 + 50 = Rs. 150 over 2 rows, and
        // commission is 2.5 + 1 = 3.5. Pending 20 and failed 30 are one row each, and dist1's 999
        // is left out. Success and commission are shown without fixed decimals, pending and failed
        // with two.
        recharge("retail1", "2", 100, 2.5, "Success");
        recharge("retail1", "15", 50, 1, "Success");
        recharge("retail1", "2", 20, 0, "Pending");
        recharge("retail1", "6", 30, 0, "Failed");
        recharge("dist1", "2", 999, 9, "Success");
        MainActivity main = signIn("retail1", "retail@123");
        waitUntil(() -> text(main, R.id.txtSuccess).equals("Rs. 150 (2)")
                && text(main, R.id.txtCommission).equals("Rs. 3.5 (2)"));
        assertEquals("Rs. 20.00 (1)", text(main, R.id.txtPending));
        assertEquals("Rs. 30.00 (1)", text(main, R.id.txtFailed));
    }

    @Test
    public void tilesFollowTheRoleAndOpenTheServiceHost() {
        // The retailer's DTH tile sets the session service type to DTH and starts the host with
        // the page name Operator.
        MainActivity retailer = signIn("retail1", "retail@123");
        assertEquals(View.VISIBLE, retailer.findViewById(R.id.layoutRetailerPanel).getVisibility());
        retailer.findViewById(R.id.txtDTHRecharge).performClick();
        Intent host = shadowOf(retailer).getNextStartedActivity();
        assertEquals("Operator", host.getStringExtra("viewpagername"));
        assertEquals("DTH", UserSession.serviceType);

        // A distributor gets the admin and distributor panel instead, with the reversal-request
        // tile shown and the direct reversal tile hidden.
        MainActivity distributor = signIn("dist1", "dist@123");
        assertEquals(View.GONE, distributor.findViewById(R.id.layoutRetailerPanel).getVisibility());
        assertEquals(View.VISIBLE, distributor.findViewById(R.id.layoutAdminDistributorPanel).getVisibility());
        assertEquals(View.VISIBLE, distributor.findViewById(R.id.txtBalanceRevReqAdminDist).getVisibility());
        assertEquals(View.GONE, distributor.findViewById(R.id.txtBalanceReverseAdminDist).getVisibility());
        distributor.findViewById(R.id.txtBalanceTx).performClick();
        assertEquals("Balance Tx", shadowOf(distributor).getNextStartedActivity().getStringExtra("viewpagername"));
    }

    @Test
    public void statusReportListsTodaysRechargesPerOperator() {
        // Both successful rows share operator 2, so they merge into one row of Rs 140.00 with
        // count 2. The failed row on operator 6 is left out of the SUCCESS report.
        recharge("retail1", "2", 100, 2, "Success");
        recharge("retail1", "2", 40, 1, "Success");
        recharge("retail1", "6", 30, 0, "Failed");
        MainActivity main = signIn("retail1", "retail@123");
        main.findViewById(R.id.layoutSuccess).performClick();
        StatusWiseRechargeReportActivity report = startNext(main, StatusWiseRechargeReportActivity.class);
        RecyclerView list = report.findViewById(R.id.listViewRechargeReport);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Airtel", ((TextView) row.findViewById(R.id.txtOperator)).getText().toString());
        assertEquals("Rs 140.00", ((TextView) row.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.txtCount)).getText().toString());
        assertEquals("SUCCESS Report", text(report, R.id.txtHeader));
    }

    @Test
    public void serviceHostWritesTheOperatorTheRechargeScreensReadAndRefreshesItsBalance() {
        MainActivity main = signIn("retail1", "retail@123");
        main.findViewById(R.id.txtMobileRecharge).performClick();
        MasterFragmentManagerActivity host = startNext(main, MasterFragmentManagerActivity.class);
        // The operator list loads asynchronously. Entering from mobile recharge shows the prepaid
        // operators and hides the DTH ones.
        waitUntil(() -> host.findViewById(R.id.layoutAirtelPrepaid) != null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.layoutPrepaidOperators).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.layoutDTHOperators).getVisibility());
        host.findViewById(R.id.layoutAirtelPrepaid).performClick();
        // Picking an operator stores its id in UserSession before the prepaid screen starts.
        assertEquals("2", UserSession.prepaidOperatorId);
        assertEquals("Prepaid", shadowOf(host).getNextStartedActivity().getStringExtra("viewpagername"));

        server.state.userByName("retail1").rchBalance = 777;
        // A refresh first shows the placeholder __.__ at once. The main looper is then advanced 2
        // seconds before the server's 777 appears as 777.00 and reaches
        // UserSession.currentBalance.
        host.findViewById(R.id.txtToolbarMasterBalance).performClick();
        assertEquals("__.__", text(host, R.id.txtToolbarMasterBalance));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> text(host, R.id.txtToolbarMasterBalance).equals("777.00"));
        assertEquals(777.0, UserSession.currentBalance, 0.001);
    }

    @Test
    public void bothReportMenusOpenTheirEntries() {
        MainActivity main = signIn("retail1", "retail@123");
        main.findViewById(R.id.imgReports).performClick();
        FabIconTopReportsActivity menu = startNext(main, FabIconTopReportsActivity.class);
        assertEquals("Role : Retailer", text(menu, R.id.txtUserRole));
        menu.findViewById(R.id.txtAccountStmt).performClick();
        assertEquals(AccountStatementActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // The fab menu is a DialogFragment tagged dialogFabButton; the main looper is idled so its
        // transaction commits before the lookup.
        main.findViewById(R.id.fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialogFabButton");
        dialog.requireView().findViewById(R.id.txtBalanceReport).performClick();
        assertEquals(BalanceReportActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Both menus ask for confirmation first. The top menu goes to LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TASK, while the fab menu starts a home-category intent instead; each
     * finishes its activity.
     */
    @Test
    public void logOutAsksFirstThenLeavesFromEitherMenu() {
        MainActivity main = signIn("retail1", "retail@123");
        main.findViewById(R.id.imgReports).performClick();
        FabIconTopReportsActivity menu = startNext(main, FabIconTopReportsActivity.class);
        menu.findViewById(R.id.txtLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to logout?", ((TextView) confirm.findViewById(R.id.text_dialog)).getText().toString());
        confirm.findViewById(R.id.btn_dialog).performClick();
        Intent login = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue("the signed-in screens are cleared", (login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(menu.isFinishing());

        main.findViewById(R.id.fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialogFabButton");
        dialog.requireView().findViewById(R.id.txtLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void inboxKeepsTheReceivedNoticesOnceUntilCleared() {
        // Each sign-in receives one notice, so two sign-ins leave two inbox entries.
        MainActivity first = signIn("retail1", "retail@123");
        waitUntil(() -> !text(first, R.id.txtNotification).isEmpty());
        MainActivity main = signIn("retail1", "retail@123");
        waitUntil(() -> !text(main, R.id.txtNotification).isEmpty());
        main.findViewById(R.id.imgNotification).performClick();
        NotificationHistory inbox = startNext(main, NotificationHistory.class);
        RecyclerView list = inbox.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getItemCount());

        // After clearing, a freshly built inbox activity still shows the empty view, so the clear
        // outlasts the activity.
        inbox.findViewById(R.id.btnClearHistory).performClick();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.lytNoDataFound).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        NotificationHistory reopened = Robolectric.buildActivity(NotificationHistory.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.lytNoDataFound).getVisibility());
    }

    @Test
    public void supportScreenShowsTheParentsNumberAndTheBalances() {
        MainActivity main = signIn("retail1", "retail@123");
        waitUntil(() -> text(main, R.id.txtAccountBalance).equals("1500.00"));
        main.findViewById(R.id.imgReports).performClick();
        FabIconTopReportsActivity menu = startNext(main, FabIconTopReportsActivity.class);
        menu.findViewById(R.id.txtSupport).performClick();
        HelpActivity help = startNext(menu, HelpActivity.class);
        // The support number shown is the parent's mobile with a +91 prefix.
        assertEquals("+91 9000000002", text(help, R.id.phoneText));
        // startsWith checks only the label and the two-decimal balance, so any text after them is
        // ignored.
        assertTrue(text(help, R.id.txtToolbarBalance).startsWith("BAL  : \u20B9 1500.00"));
    }
}
