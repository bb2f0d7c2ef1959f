/*
 * Drives the signed-in home screen through Robolectric. Each test signs in with a role's
 * credentials, opens HomeActivity through the base class's helpers and taps views. It then checks
 * the intents the screen starts or what the server state put on screen. A tap never runs the
 * screen it launches: shadowOf(...).getNextStartedActivity() pops the queued intent, and startNext
 * builds the next screen when a test has to go on. Values that arrive after a server reply, such
 * as balances, list rows and fragment commits, are polled with waitUntil.
 */
package com.lanbefen.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.fragment.AdminDistExtrasFragment;
import com.lanbefen.fragment.RetailerFragment;
import com.lanbefen.recharge.NewRechargeActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;

import in.cylatec.R;
import stubs.server.State;

/** The role's home with its drawer and tab, the distributor dashboard and the "Extras" menus. */
public class HomeTest extends AppTestBase {

    /**
     * The label sits in the first tab's custom view, so it is read from that TextView rather than
     * from the tab itself.
     */
    private static String tab(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        return ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString();
    }

    @Test
    public void homeShowsTheRolesTabAndItsDrawerOpensTheServiceHost() {
        // A distributor's home names its first tab "Home", while a retailer's names it "Recharge",
        // as the next test checks.
        HomeActivity home = openHome(signIn("dist1", "dist@123"));
        assertEquals("Home", tab(home));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        View header = drawer.getHeaderView(0);
        assertEquals("dist1(Distributor)", ((TextView) header.findViewById(R.id.txtHeaderUsername)).getText().toString());
        // The toolbar balance is filled in after the server replies, so it is polled rather than
        // read once.
        waitUntil(() -> ((TextView) home.findViewById(R.id.txtToolbarBalance)).getText().toString().equals("RECH BAL :\u20B9 20000.0"));

        // performIdentifierAction runs the drawer's selection handler for the item as a tap would,
        // without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.navExtras, 0);
        Intent extras = shadowOf(home).getNextStartedActivity();
        assertEquals(MasterFragmentManagerActivity.class.getName(), extras.getComponent().getClassName());
        // The drawer and tile entries checked here start the same host class, so the viewpagername
        // extra is what tells them apart.
        assertEquals("Extras", extras.getStringExtra("viewpagername"));
    }

    @Test
    public void serviceTilesOpenTheirScreens() {
        HomeActivity home = openHome(signIn("retail1", "retail@123"));
        assertEquals("Recharge", tab(home));
        // The same tile id serves every role: for a retailer it opens the recharge screen in
        // mobile mode, and for a distributor (next test) the balance-transfer page.
        home.findViewById(R.id.imgRecharge).performClick();
        Intent recharge = shadowOf(home).getNextStartedActivity();
        assertEquals(NewRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("Mobile", recharge.getStringExtra("btnPress"));
        home.findViewById(R.id.imgMoneyTransfer).performClick();
        assertEquals("Money Tx", shadowOf(home).getNextStartedActivity().getStringExtra("viewpagername"));
    }

    @Test
    public void distributorDashboardOpensItsShortcutsAndReportsTheServersTransfers() {
        // Adds one transfer of 500 from dist1 to retail1 before sign-in, so the report fetched
        // later has exactly one row. The balances 20500 → 20000 are the sender's before and after
        // the 500.
        State.User dist = server.state.userByName("dist1");
        State.User retailer = server.state.userByName("retail1");
        JsonObject transfer = new JsonObject();
        transfer.addProperty("Type", "T");
        transfer.addProperty("SenderID", dist.id);
        transfer.addProperty("ReceiverID", retailer.id);
        transfer.addProperty("Sender", dist.name);
        transfer.addProperty("Receiver", retailer.name);
        transfer.addProperty("Amount", 500);
        transfer.addProperty("BalanceType", "RCH");
        transfer.addProperty("OpeningBalance", 20500);
        transfer.addProperty("ClosingBalance", 20000);
        transfer.addProperty("DOC", State.now());
        server.state.table("transfers").add(transfer);

        HomeActivity home = openHome(signIn("dist1", "dist@123"));
        home.findViewById(R.id.imgRecharge).performClick();
        assertEquals("Balance Tx", shadowOf(home).getNextStartedActivity().getStringExtra("viewpagername"));

        ((Spinner) home.findViewById(R.id.spType)).setSelection(0);
        // Spinner delivers selections through a posted message, so the main looper is idled to let
        // the selection listener run before Show is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.btnShow).performClick();
        RecyclerView list = home.findViewById(R.id.listv);
        // The list is filled from a network reply and laid out later, so both the adapter and the
        // first holder are awaited before the row is read.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The seeded Amount of 500 is shown with an "Rs " prefix.
        assertEquals("Rs 500", ((TextView) row.findViewById(R.id.txtAmount)).getText().toString());
    }

    /** Opens the home's drawer entry "Extras" and the service host it starts. */
    private static MasterFragmentManagerActivity extras(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navExtras, 0);
        // The host is built from the intent the drawer tap queued, so the caller gets a live
        // activity rather than just the intent.
        return startNext(home, MasterFragmentManagerActivity.class);
    }

    @Test
    public void extrasMenusFollowTheRole() {
        MasterFragmentManagerActivity retailer = extras(openHome(signIn("retail1", "retail@123")));
        // The host adds its fragment in a transaction that settles after creation, so the fragment
        // count is awaited before checking which fragment the role got.
        waitUntil(() -> retailer.getSupportFragmentManager().getFragments().size() == 1);
        assertEquals(RetailerFragment.class, retailer.getSupportFragmentManager().getFragments().get(0).getClass());
        retailer.findViewById(R.id.layoutBalanceReport).performClick();
        assertEquals(BalanceReportActivity.class.getName(),
                shadowOf(retailer).getNextStartedActivity().getComponent().getClassName());

        MasterFragmentManagerActivity distributor = extras(openHome(signIn("dist1", "dist@123")));
        waitUntil(() -> distributor.getSupportFragmentManager().getFragments().size() == 1);
        assertEquals(AdminDistExtrasFragment.class, distributor.getSupportFragmentManager().getFragments().get(0).getClass());
        // The balance report is reached from a different view id in each role's menu, but both
        // lead to BalanceReportActivity.
        distributor.findViewById(R.id.btnBalanceReport).performClick();
        assertEquals(BalanceReportActivity.class.getName(),
                shadowOf(distributor).getNextStartedActivity().getComponent().getClassName());
    }
}
