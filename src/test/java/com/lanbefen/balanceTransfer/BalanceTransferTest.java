/*
 * Drives the distributor's balance screens end to end under Robolectric, then checks the server's
 * stored state. Most tests sign in as dist1, reach a screen through a dashboard tile or menu
 * entry, fill its fields and press its buttons, and confirm the shared yes/no dialog. They then
 * read balances and the transfers and cashCollections tables. Every member pick in this class
 * chooses user 3, and user 2's balance of 20000 is left untouched when a transfer is refused.
 * Replies arrive asynchronously, so each test waits for a visible sign that a request finished
 * before it reads server state.
 */
package com.lanbefen.balanceTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbefen.MainActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import in.cylatec.R;

/** Balance transfer, reverse, wallet transfer, cash collection and the downline list, against the server stand-in. */
public class BalanceTransferTest extends AppTestBase {

    /**
     * Passes once the newest toast contains the text. The null check comes first because no toast
     * may have been shown yet, and a contains match lets a longer server message still count.
     */
    private static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    /** Waits for the wallet transfer's reply, which the screen shows in an alert. */
    private static void waitForResultDialog() {
        // String.valueOf turns a null message into the text "null" instead of throwing, so the
        // wait keeps polling until the alert has real text.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("transferred successfully"));
    }

    /** Picks the member with the user id from a member field's suggestions, as a tap on the row does. */
    private static void pick(AutoCompleteTextView field, int userId) {
        // Suggestions load asynchronously, so the loop below would find nothing if it ran on an
        // adapter that is still empty.
        waitUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        // A throwaway ListView over the same adapter serves as the click's parent, because the
        // field's listener receives an AdapterView and reads the chosen row through it. The
        // position is passed as both the position and the id.
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        for (int i = 0; i < list.getCount(); i++) {
            // Every row is cast to UserProfile, so an adapter holding another type fails here with
            // a ClassCastException rather than the assertion below.
            if (((com.lanbefen.model.UserProfile) list.getItemAtPosition(i)).getUserId() == userId) {
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        // Reached only when no suggestion carries the id, and the message names the missing
        // member.
        throw new AssertionError("member " + userId + " not offered");
    }

    /** The distributor opens the "Balance Tx" tab of the service host with the dashboard's tile. */
    private View transferTab() {
        // Each call signs in afresh, so every test starts from the distributor's dashboard.
        MainActivity main = signIn("dist1", "dist@123");
        main.findViewById(R.id.txtBalanceTx).performClick();
        // startNext takes the activity that the tile click launched. The fragment is awaited
        // because the host adds it after starting, and its view is returned so that fields can be
        // found by id.
        FragmentActivity host = startNext(main, MasterFragmentManagerActivity.class);
        waitUntil(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BalanceTransferFragment));
        return host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BalanceTransferFragment)
                .findFirst().get().getView();
    }

    /**
     * Fills the whole form for user 3 and presses Transfer. The same amount goes into both the
     * amount field and the confirm field, and the remarks are fixed at "stock" and "cash".
     */
    private void fillTransfer(View tab, String amount, String cash) {
        ((Spinner) tab.findViewById(R.id.spType)).setSelection(1);
        // Setting a spinner's selection only queues its selection callback. This pass through
        // waitUntil, with a condition that already holds, comes before the member is picked.
        waitUntil(() -> true);
        pick(tab.findViewById(R.id.editMemberId), 3);
        ((EditText) tab.findViewById(R.id.editAmount)).setText(amount);
        ((EditText) tab.findViewById(R.id.editConfirmAmount)).setText(amount);
        ((EditText) tab.findViewById(R.id.editBalanceTxRemark)).setText("stock");
        ((EditText) tab.findViewById(R.id.editCashCollectedAmount)).setText(cash);
        ((EditText) tab.findViewById(R.id.editCashCollectionRemark)).setText("cash");
        tab.findViewById(R.id.btnTransfer).performClick();
    }

    @Test
    public void transferToDownlineWithCashCollection() {
        View tab = transferTab();
        EditText search = tab.findViewById(R.id.editSearch);
        RecyclerView found = tab.findViewById(R.id.listView);
        // Before any search, the unfiltered list holds the distributor's three downline members.
        waitUntil(() -> found.getAdapter().getItemCount() == 3);
        ((EditText) tab.findViewById(R.id.editAmount)).setText("99999999999");
        // An 11-digit amount leaves the words label reading "Amount in words" rather than a
        // spelled-out sum.
        assertEquals("Amount in words", ((TextView) tab.findViewById(R.id.txtBalanceTxAmountInWords)).getText().toString());
        // The search text is set again on every check, so a filter that ran before the list
        // settled is redone until exactly one member remains.
        waitUntil(() -> {
            search.setText("asha");
            return found.getAdapter().getItemCount() == 1;
        });
        // Row 0 is bound into a new holder by hand instead of being read from laid-out children.
        RecyclerView.ViewHolder member = found.getAdapter().onCreateViewHolder(found, 0);
        found.getAdapter().onBindViewHolder(member, 0);
        assertEquals("Asha Retailer (3)", ((TextView) member.itemView.findViewById(R.id.txtName)).getText().toString());
        // Sends 300 to the member and enters 100 as cash collected.
        fillTransfer(tab, "300", "100");
        // The confirm dialog is found by its btnNo view, but its btn_dialog view is the one
        // pressed, and the test then goes on to the success dialog.
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        Dialog done = dialogWith(R.id.btn_dialog);
        assertTrue(((TextView) done.findViewById(R.id.text_dialog)).getText().toString().contains("transferred"));
        done.findViewById(R.id.btn_dialog).performClick();
        // Both balances are read only after the single cash collection row appears.
        waitUntil(() -> server.state.table("cashCollections").size() == 1);
        // 20000 - 300 = 19700 for the distributor and 1500 + 300 = 1800 for the member. The 100
        // collected in cash changes neither wallet balance.
        assertEquals(19700, server.state.user(2).rchBalance, 0);
        assertEquals(1800, server.state.user(3).rchBalance, 0);
        JsonObject transfer = server.state.table("transfers").get(0);
        assertEquals("stock", transfer.get("Remark").getAsString());
        // The cash amount is stored in its own table, apart from the transfer row.
        assertEquals(100, server.state.table("cashCollections").get(0).get("Amount").getAsDouble(), 0);
    }

    @Test
    public void transferAboveTheBalanceIsRefused() {
        View tab = transferTab();
        // 25000 is above the distributor's 20000, so the server refuses, and both the balance and
        // the transfers table stay as they were.
        fillTransfer(tab, "25000", "");
        waitForToast("Insufficient balance");
        assertEquals(20000, server.state.user(2).rchBalance, 0);
        assertTrue(server.state.table("transfers").isEmpty());
    }

    @Test
    public void transferOutsideTheDownlineIsRefused() {
        Activity a = openFromMenu(signIn("dist1", "dist@123"), R.id.imgWallet, WalletToWalletTransferActivity.class);
        ((EditText) a.findViewById(R.id.contactEditText)).setText("9000000001");
        // The search by this mobile number is refused as outside dist1's downline, before any
        // transfer can be made.
        a.findViewById(R.id.searchButton).performClick();
        waitForToast("not in your downline");
        assertTrue(server.state.table("transfers").isEmpty());
    }

    @Test
    public void walletToWalletByMobileNumber() {
        // The wallet transfer reports its result in an alert rather than a toast, hence the dialog
        // wait.
        walletTransferToRetailer();
        waitForResultDialog();
        // The retailer's 1500 rises to 1650, and the stored transfer has type "W".
        assertEquals(1650, server.state.user(3).rchBalance, 0);
        assertEquals("W", server.state.table("transfers").get(0).get("Type").getAsString());
    }

    @Test
    public void reverseBalanceFromDownlineMember() {
        // Signs in as admin, yet the 200 taken back from user 3 is credited to user 2.
        Activity a = openFromMenu(signIn("admin", "admin@123"), R.id.txtBalanceReverse, BalanceReverseActivity.class);
        pick(a.findViewById(R.id.edtSender), 3);
        ((Spinner) a.findViewById(R.id.spSelectType)).setSelection(1);
        // As in fillTransfer, the spinner's selection callback gets its turn before the amount is
        // typed.
        waitUntil(() -> true);
        ((EditText) a.findViewById(R.id.edtPayment)).setText("200");
        a.findViewById(R.id.btnFilter).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        // 1500 - 200 = 1300 for the member, while the distributor's 20000 becomes 20200.
        waitUntil(() -> server.state.user(3).rchBalance == 1300);
        assertEquals(20200, server.state.user(2).rchBalance, 0);
    }

    @Test
    public void collectCashFromMemberThenReadTheReport() {
        MainActivity main = signIn("dist1", "dist@123");
        Activity a = openFromMenu(main, R.id.txtCashCollection, CashCollectionActivity.class);
        AutoCompleteTextView member = a.findViewById(R.id.editMemberId);
        pick(member, 3);
        // Editing the text after a pick leaves a choice that no longer matches the field. The
        // screen refuses it at once with "Please select member", so no wait comes before the
        // check.
        member.setText("Someone else");
        ((EditText) a.findViewById(R.id.editAmonut)).setText("400");
        ((EditText) a.findViewById(R.id.editRemark)).setText("weekly");
        a.findViewById(R.id.btnCollectCash).performClick();
        assertEquals("Please select member", ShadowToast.getTextOfLatestToast());
        // Retyping part of the name brings the suggestions back, so the member can be picked
        // again.
        member.setText("Asha");
        pick(member, 3);
        a.findViewById(R.id.btnCollectCash).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        // Waits for the save before reading ReceiverID, which must be the picked user 3.
        waitForToast("saved");
        assertEquals(3, server.state.table("cashCollections").get(0).get("ReceiverID").getAsInt());

        // main is reused, so the report opens from the same signed-in dashboard.
        Activity report = openFromMenu(main, R.id.txtCashCollectionReport, CashCollectionReportActivity.class);
        report.findViewById(R.id.btnShow).performClick();
        RecyclerView list = report.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        // The single row shows the 400 collected, with a rupee sign and two decimals.
        assertEquals("\u20b9 400.00", ((TextView) row.itemView.findViewById(R.id.txtAmount)).getText().toString());
    }

    @Test
    public void downlineListSearchAndTransferFromItsDialog() {
        Activity a = openFromMenu(signIn("dist1", "dist@123"), R.id.txtDownLine, DownlineListActivity.class);
        RecyclerView list = a.findViewById(R.id.listView);
        // The list loads from the server, so its three members are awaited. The search filter
        // afterwards takes effect at once, so its count is asserted without waiting.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ((EditText) a.findViewById(R.id.editSearch)).setText("asha");
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 0);
        // The row's own Transfer button opens a transfer dialog for that member, which is found by
        // its btnCancel view.
        holder.itemView.findViewById(R.id.btnTransfer).performClick();
        Dialog d = dialogWith(R.id.btnCancel);
        ((Spinner) d.findViewById(R.id.spType)).setSelection(1);
        waitUntil(() -> true);
        ((EditText) d.findViewById(R.id.editAmount)).setText("250");
        ((EditText) d.findViewById(R.id.editConfirmAmount)).setText("250");
        ((EditText) d.findViewById(R.id.editBalanceTxRemark)).setText("topup");
        d.findViewById(R.id.btnTransfer).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        // No member or cash field is filled in this dialog; the member comes from the row.
        waitForToast("transferred successfully");
        // 1500 + 250 = 1750 for the member and 20000 - 250 = 19750 for the distributor.
        assertEquals(1750, server.state.user(3).rchBalance, 0);
        assertEquals(19750, server.state.user(2).rchBalance, 0);
    }
}
