/*
 * Exercises the retailer's recharge flows end to end. The helpers sign in, walk the dashboard tile
 * and operator page into the service host, and fill and confirm the form. The tests then check the
 * reply dialog, the wallet on server.state and the newest recorded transaction. The plan and
 * R-offer pickers are activities started for a result. resultScreen finds and builds the one
 * wanted and keeps its request in the request field, and handBack must follow it to return the
 * chosen amount to the host. The recent-transaction tests seed one transaction on the server
 * before opening the page, so the list, complaint dialog and receipt have a known row.
 */
package com.lanbefen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.MainActivity;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.browsPlan.PlansFragment;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;
import com.lanbefen.testing.AppTestBase;
import com.lanbefen.userProfile.UserProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.cylatec.R;
import stubs.server.State;

/** Mobile, DTH and postpaid recharges, plans, R-offers and the recent transactions, against the server stand-in. */
public class RechargeTest extends AppTestBase {

    /**
     * Kept by open: main lets a test reach the menu later, and host is the page that all typing
     * and taps go to.
     */
    MainActivity main;
    FragmentActivity host;
    /**
     * The intent of the result screen last found by resultScreen. handBack replies to it, so it is
     * null until resultScreen has run.
     */
    Intent request;

    /** Signs in as the retailer, taps the dashboard tile and the operator, and keeps the service host it opens. */
    private void open(int tile, int operator) {
        // Every test starts from the retailer's sign-in, whose wallet is 1500 on the server before
        // any recharge.
        main = signIn("retail1", "retail@123");
        // The dashboard tiles appear only after the main screen loads, hence the wait before the
        // click.
        waitUntil(() -> main.findViewById(tile) != null);
        main.findViewById(tile).performClick();
        // The tile opens the operator list in one host, and picking the operator opens a second
        // host with that operator's form.
        FragmentActivity operators = startNext(main, MasterFragmentManagerActivity.class);
        waitUntil(() -> operators.findViewById(operator) != null);
        operators.findViewById(operator).performClick();
        host = startNext(operators, MasterFragmentManagerActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Confirms the recharge in the confirm dialog and returns the dialog that shows the reply. */
    private static String confirmAndWait(String reply) {
        // The confirm dialog is the one with a No button; its OK sends the recharge.
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        // The reply arrives in a new dialog, so the latest dialog's text is polled until it holds
        // the expected word. The full text is then returned for further checks.
        waitUntil(() -> text(dialogWith(R.id.text_dialog), R.id.text_dialog).contains(reply));
        return text(ShadowDialog.getLatestDialog(), R.id.text_dialog);
    }

    private State.User retailer() {
        // The state's user 3, whose wallet these tests read after signing in as retail1.
        return server.state.user(3);
    }

    private State.Txn lastTxn() {
        // The last entry in the server's list is taken as the newest transaction.
        return server.state.transactions.get(server.state.transactions.size() - 1);
    }

    @Test
    public void prepaidRechargeTakesTheAmountOffTheWallet() {
        open(R.id.txtMobileRecharge, R.id.layoutAirtelPrepaid);
        type(R.id.editNumber, "9876543210");
        type(R.id.editAmonut, "199");
        type(R.id.editConfirmAmonut, "199");
        host.findViewById(R.id.btnRecharge).performClick();

        assertTrue(confirmAndWait("successful").contains("9876543210"));
        // 1500 − 199 = 1301 is left in the recharge wallet.
        assertEquals(1301, retailer().rchBalance, 0.001);
        assertEquals("Recharge", lastTxn().service);
        assertEquals("2", lastTxn().operator);
        // After the success dialog closes, the host's toolbar is awaited until it shows 1301.00.
        // The profile screen reached from main then shows the same amount as 1301.0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        waitUntil(() -> "1301.00".equals(((TextView) host.findViewById(R.id.txtToolbarMasterBalance)).getText().toString()));
        Activity profile = openFromMenu(main, R.id.layoutProfile, UserProfileActivity.class);
        assertEquals("1301.0", ((TextView) profile.findViewById(R.id.txtBalance)).getText().toString());
    }

    @Test
    public void dthRecharge() {
        open(R.id.txtDTHRecharge, R.id.layoutDishTvDTH);
        type(R.id.editNumber, "01234567890");
        type(R.id.editAmount, "250");
        type(R.id.editConfirmAmount, "250");
        host.findViewById(R.id.btnRecharge).performClick();

        confirmAndWait("successful");
        // 1500 − 250 = 1250.
        assertEquals(1250, retailer().rchBalance, 0.001);
        assertEquals("DTH", lastTxn().service);
    }

    @Test
    public void amountThatIsNotANumberIsRefusedOnTheScreen() {
        open(R.id.txtDTHRecharge, R.id.layoutDishTvDTH);
        type(R.id.editNumber, "01234567890");
        type(R.id.editAmount, "abc");
        type(R.id.editConfirmAmount, "abc");
        host.findViewById(R.id.btnRecharge).performClick();

        // A non-numeric amount is flagged on the field, and the wallet is still 1500, so nothing
        // was charged.
        assertEquals("Please enter valid amount", ((EditText) host.findViewById(R.id.editAmount)).getError().toString());
        assertEquals(1500, retailer().rchBalance, 0.001);
    }

    @Test
    public void postpaidBillPaymentFromTheOperatorList() {
        open(R.id.txtPostPaidBills, R.id.layoutAirtelPostpaid);
        // The postpaid form lists its operators in a spinner with 6 entries.
        assertEquals(6, ((Spinner) host.findViewById(R.id.spOperator)).getAdapter().getCount());
        type(R.id.editNumber, "9876543210");
        type(R.id.editAmonut, "450");
        type(R.id.editConfirmAmonut, "450");
        host.findViewById(R.id.btnRecharge).performClick();

        confirmAndWait("successful");
        assertEquals("Postpaid", lastTxn().service);
        assertEquals("34", lastTxn().operator);
    }

    /** NewRechargeActivity, as the home cards open it: an amount above the wallet is refused and shown as failed. */
    @Test
    public void rechargeAboveTheBalanceShowsAsFailed() {
        // This path reaches NewRechargeActivity through the home cards. There editFirst holds the
        // amount, editSecond the number and editThird the operator.
        HomeActivity home = openHome(signIn("retail1", "retail@123"));
        home.findViewById(R.id.imgRecharge).performClick();
        host = startNext(home, NewRechargeActivity.class);
        waitUntil(() -> "\u20B9 1500.0".equals(((TextView) host.findViewById(R.id.txtToolbarBalance)).getText().toString()));
        // Tapping the third field opens the operator picker dialog, and choosing an image there
        // fills the field.
        host.findViewById(R.id.editThird).performClick();
        dialogWith(R.id.imgAirtel).findViewById(R.id.imgAirtel).performClick();
        type(R.id.editSecond, "9876543210");
        // 5000 is above the 1500 wallet, so the server refuses the recharge.
        type(R.id.editFirst, "5000");
        host.findViewById(R.id.btnSecondary).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();

        // The refusal shows as a toast containing "failed". The number stays typed, the wallet is
        // unchanged and the server still records a Failed transaction.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("failed"));
        assertEquals("9876543210", ((EditText) host.findViewById(R.id.editSecond)).getText().toString());
        assertEquals(1500, retailer().rchBalance, 0.001);
        assertEquals("Failed", lastTxn().status);
    }

    /** On the service host's page the refused recharge is shown and its button is back for another try. */
    @Test
    public void refusedRechargeGivesBackTheButton() {
        open(R.id.txtMobileRecharge, R.id.layoutAirtelPrepaid);
        type(R.id.editNumber, "9876543210");
        type(R.id.editAmonut, "5000");
        type(R.id.editConfirmAmonut, "5000");
        host.findViewById(R.id.btnRecharge).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("failed"));
        // The button must be visible again after the refusal so that the user can try again.
        assertEquals(View.VISIBLE, host.findViewById(R.id.btnRecharge).getVisibility());
    }

    /** The result screen that the recharge page started, created. */
    private <T extends Activity> ActivityController<T> resultScreen(Class<T> type) {
        // Other intents started for a result, including ones with no component, are taken off the
        // queue and skipped until one names the wanted class. Each pass first waits for another
        // intent to be queued.
        do {
            waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
            request = shadowOf(host).getNextStartedActivityForResult().intent;
        } while (request.getComponent() == null || !type.getName().equals(request.getComponent().getClassName()));
        // The screen is created, started and resumed but not made visible, so the caller can
        // adjust it before calling visible().
        return Robolectric.buildActivity(type, request).create().start().resume();
    }

    /** The plan browser, shown. Robolectric's TabHost adds no tab views, so its paging listener (tab colours) is left out. */
    private BrowsePlansActivity plans() {
        ActivityController<BrowsePlansActivity> plans = resultScreen(BrowsePlansActivity.class);
        ((ViewPager) plans.get().findViewById(R.id.viewpager)).setOnPageChangeListener(null);
        return plans.visible().get();
    }

    private void handBack(Activity screen) {
        // The picker must have finished itself after the pick. Its result code and data are then
        // delivered to the host as if the picker had returned.
        assertTrue(screen.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The first row of the plan page with the given category. */
    private static View planRow(BrowsePlansActivity plans, String category) {
        // Pages are PlansFragments told apart by their "plans" argument, and the first matching
        // page is used.
        for (Fragment f : plans.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlansFragment && category.equals(f.getArguments().getString("plans"))) {
                ListView list = f.getView().findViewById(R.id.listView);
                // The row is built straight from the adapter with no convertView, which is enough
                // to click it without laying out the list.
                return list.getAdapter().getView(0, null, list);
            }
        }
        throw new AssertionError("no page " + category);
    }

    @Test
    public void mobilePlanGivesTheAmount() {
        open(R.id.txtMobileRecharge, R.id.layoutAirtelPrepaid);
        host.findViewById(R.id.btnViewPlan).performClick();
        BrowsePlansActivity plans = plans();
        // The first plan on the "full" page puts 299 into the amount field.
        planRow(plans, "full").performClick();
        handBack(plans);

        assertEquals("299", ((EditText) host.findViewById(R.id.editAmonut)).getText().toString());
    }

    @Test
    public void rOfferGivesTheAmount() {
        open(R.id.txtMobileRecharge, R.id.layoutAirtelPrepaid);
        type(R.id.editNumber, "9876543210");
        host.findViewById(R.id.btnROffer).performClick();
        RofferActivity offers = resultScreen(RofferActivity.class).visible().get();
        RecyclerView list = offers.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The holder is created and bound by hand rather than by waiting for layout, which sets
        // the row's click listener.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        handBack(offers);

        // 179 is the amount of the only offer listed for this number.
        assertEquals("179", ((EditText) host.findViewById(R.id.editAmonut)).getText().toString());
    }

    @Test
    public void dthCustomerInfo() {
        open(R.id.txtDTHRecharge, R.id.layoutDishTvDTH);
        type(R.id.editNumber, "01234567890");
        // Submitting the subscriber number opens a dialog whose fields fill once the server
        // replies.
        host.findViewById(R.id.btnSubmitNumber).performClick();

        Dialog info = dialogWith(R.id.txtCustomerName);
        waitUntil(() -> "Ramesh Kumar".equals(text(info, R.id.txtCustomerName)));
        assertEquals("120.00", text(info, R.id.txtBalance));
    }

    @Test
    public void dthPlanGivesTheAmount() {
        open(R.id.txtDTHRecharge, R.id.layoutDishTvDTH);
        type(R.id.editNumber, "01234567890");
        host.findViewById(R.id.btnContinue).performClick();
        BrowsePlansActivity plans = plans();
        // Tapping Lay3M in the first row fills the amount with 740 and the plan line on the form.
        planRow(plans, "Plans").findViewById(R.id.Lay3M).performClick();
        handBack(plans);

        assertEquals("740", ((EditText) host.findViewById(R.id.editAmount)).getText().toString());
        assertEquals("Plan: 220 channels", ((TextView) host.findViewById(R.id.txtPlan)).getText().toString());
    }

    /** A recharge made earlier, then the prepaid page: its row in the recent transactions. */
    private View recentRow() {
        State.User user = retailer();
        // Records a successful 99 that takes the wallet from 1500 to 1401. The user's balance is
        // set to match, so the page and the row agree.
        server.state.record(user, "Recharge", "9811111111", "6", 99, 1500, 1401, "Success", "");
        user.rchBalance = 1401;
        open(R.id.txtMobileRecharge, R.id.layoutAirtelPrepaid);
        RecyclerView list = host.findViewById(R.id.listViewInPrepaid);
        // The list fills after the page loads, so the test waits for exactly the one seeded row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void recentTransactionsAreListed() {
        View row = recentRow();
        // The row puts a leading space before the number and the balance, and shows the status in
        // capitals.
        assertEquals(" 9811111111", ((TextView) row.findViewById(R.id.txtMobileNumber)).getText().toString());
        assertEquals("SUCCESS", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals(" \u20B9 1401.00", ((TextView) row.findViewById(R.id.txtClosingBalance)).getText().toString());
    }

    @Test
    public void complaintOnATransactionIsKept() {
        recentRow().findViewById(R.id.txtComplaint).performClick();
        Dialog complaint = dialogWith(R.id.btnRaiseComplaint);
        // The seeded transaction is the first one, so its id reads 1.
        assertEquals("Tx ID : 1", text(complaint, R.id.txtTransactionID));
        ((EditText) complaint.findViewById(R.id.editRemark)).setText("Talktime not received");
        complaint.findViewById(R.id.btnRaiseComplaint).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("registered"));
        // The complaints table held no rows before, so one row with the typed remark shows this
        // complaint was stored.
        assertEquals(1, server.state.table("complaints").size());
        assertEquals("Talktime not received", server.state.table("complaints").get(0).get("description").getAsString());
    }

    @Test
    public void receiptOfATransaction() {
        recentRow().findViewById(R.id.imgShareImage).performClick();
        // The share icon starts the receipt screen for that row.
        Activity receipt = startNext(host, RechargeReceiptActivity.class);

        assertEquals("9811111111", ((TextView) receipt.findViewById(R.id.txtReceiptNumber)).getText().toString());
        assertEquals("Idea", ((TextView) receipt.findViewById(R.id.txtReceiptOperator)).getText().toString());
        assertEquals("SUCCESS", ((TextView) receipt.findViewById(R.id.txtReceiptStatus)).getText().toString());
    }
}
