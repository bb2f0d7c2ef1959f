/*
 * Walks a retailer through sending money to bank beneficiaries: looking up a sender, registering
 * senders and beneficiaries with OTPs, verifying and deleting accounts, sending money, and opening
 * receipts and reports. lookUp must run first in each test, because it sets main, host and
 * fragment, which list, row and transfer then read. OTPs come from the server's outbox, keyed by
 * mobile number, and are read only once the OTP dialog is showing. Outcomes are checked both in
 * the dialog text and in the server's tables and the retailer's balances. The retailer's money
 * transfer balance starts at 3000.
 */
package com.lanbefen.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.lanbefen.allEDMT.aAddSenderBeneficiary.AAddSenderBeneficiaryActivity;
import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;
import com.lanbefen.constants.SessionData;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.cylatec.R;
import java.util.function.Supplier;
import stubs.server.State;

/** The "Money Tx" tab and the money transfer screens it opens, against the server stand-in. */
public class MoneyTransferTest extends AppTestBase {

    /**
     * A number whose lookup lists one beneficiary, account 123456789012; 9811111111 is used below
     * as a number with no sender.
     */
    static final String SENDER = "9800000001";
    /**
     * Set by lookUp and read by later helpers and tests. host is the activity that started screens
     * are taken from.
     */
    MainActivity main;
    FragmentActivity host;
    SenderSearchFragment fragment;

    /** Signs in as the retailer, taps the dashboard's "Money Tx" tile and looks the number up. */
    private void lookUp(String mobile) {
        main = signIn("retail1", "retail@123");
        // The tile is awaited because it may not exist right after sign-in.
        waitUntil(() -> main.findViewById(R.id.txtMoneyTransfer) != null);
        main.findViewById(R.id.txtMoneyTransfer).performClick();
        host = startNext(main, MasterFragmentManagerActivity.class);
        waitUntil(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SenderSearchFragment));
        // The found SenderSearchFragment is kept so that list and row can read its views. Typing
        // the number is the only step toward the lookup; no button is pressed.
        fragment = (SenderSearchFragment) host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SenderSearchFragment).findFirst().get();
        ((EditText) fragment.getView().findViewById(R.id.editSearchNumber)).setText(mobile);
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.listView);
    }

    /** The first beneficiary's row, once the list is shown. */
    private View row() {
        // Binds position 0 into a fresh holder. Clicks on the returned view reach the listeners
        // the adapter sets while binding, so its buttons act on the first beneficiary.
        waitUntil(() -> list().getAdapter() != null);
        RecyclerView.Adapter adapter = list().getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list(), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static void waitForText(String text) {
        // The newest dialog must be showing and must hold a text_dialog view before its text is
        // read, so a dialog without that view never matches.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null && dialogText().contains(text));
    }

    /** Enters the OTP into the OTP dialog once it shows, and submits it. */
    private static void enterOtp(Supplier<String> otp) {
        // The supplier is called only after the OTP dialog appears, so the OTP is read from the
        // outbox after the request has sent it.
        Dialog d = dialogWith(R.id.editOTP);
        ((EditText) d.findViewById(R.id.editOTP)).setText(otp.get());
        d.findViewById(R.id.btnSubmit).performClick();
    }

    private JsonObject beneficiary(String account) {
        // Returns null when no stored beneficiary has that account number, which the delete test
        // checks for.
        return server.state.table("beneficiaries").stream().filter(b -> b.get("AccountNumber").getAsString().equals(account)).findFirst().orElse(null);
    }

    /** Sends the amount to the listed beneficiary and confirms it. */
    private AMoneyTransferActivity transfer(String amount) {
        // Each transfer starts with a fresh sign-in and lookup, and uses the first listed
        // beneficiary.
        lookUp(SENDER);
        row().findViewById(R.id.btnTransfer).performClick();
        AMoneyTransferActivity screen = startNext(host, AMoneyTransferActivity.class);
        ((EditText) screen.findViewById(R.id.edtAmount)).setText(amount);
        // Returns as soon as Transfer is pressed, before any confirmation or reply, so each test
        // decides how to go on.
        screen.findViewById(R.id.btnTransfer).performClick();
        return screen;
    }

    private String bill() {
        // Reads only the first stored money transfer, which suits tests that make one transfer.
        waitUntil(() -> !server.state.table("moneyTransfers").isEmpty());
        return server.state.table("moneyTransfers").get(0).get("BillNumber").getAsString();
    }

    /** Asks for a new OTP for the listed beneficiary, left waiting for its OTP. */
    private void resendFromList() {
        // Clears Active before the lookup. The resend tests then check whether the submitted OTP
        // sets it back to true.
        beneficiary("123456789012").addProperty("Active", false);
        lookUp(SENDER);
        row().findViewById(R.id.btnResendOTP).performClick();
    }

    private State.User retailer() {
        // Looked up by name on each call, so a balance read after a transfer comes from the
        // server's current record.
        return server.state.userByName("retail1");
    }

    @Test
    public void lookUpListsTheSenderAndBeneficiaries() {
        lookUp(SENDER);
        // The lookup shows the first beneficiary, the sender's name, and the remaining limit with
        // a rupee sign and two decimals.
        assertEquals("Suresh Patel", ((TextView) row().findViewById(R.id.txtBeneficiaryName)).getText().toString());
        assertEquals("Ramesh Kumar", ((TextView) fragment.getView().findViewById(R.id.txtSenderName)).getText().toString());
        assertEquals("₹ 25000.00", ((TextView) fragment.getView().findViewById(R.id.txtRemainingLimit)).getText().toString());
    }

    @Test
    public void unknownSenderRegistersWithOtp() {
        lookUp("9811111111");
        // For an unknown number the fragment starts the add screen by itself, so the test waits
        // for that start instead of clicking.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        AAddSenderBeneficiaryActivity screen = startNext(host, AAddSenderBeneficiaryActivity.class);
        // When only a sender is being registered, the beneficiary fields and the verify button
        // stay hidden.
        for (int id : new int[]{R.id.firstNameInput, R.id.bankNameInput, R.id.accountNumberInput, R.id.verifyButton, R.id.ifscInput}) assertFalse(screen.findViewById(id).isShown());
        ((EditText) screen.findViewById(R.id.senderNameInput)).setText("Mohan Lal");
        ((EditText) screen.findViewById(R.id.editSenderPinCode)).setText("110001");
        screen.findViewById(R.id.submitButton).performClick();
        // The OTP goes to the new sender's own number.
        enterOtp(() -> server.state.outbox.get("9811111111"));
        waitForText("Sender registered successfully");
        // Dismissing the success dialog finishes the screen and returns the registered number in
        // the result intent.
        dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("9811111111", shadowOf(screen).getResultIntent().getStringExtra("SenderMobileNumber"));
        // The stored sender must be marked verified and keep the pin code that was entered.
        assertTrue(server.state.table("senders").stream().anyMatch(s -> s.get("MobileNumber").getAsString().equals("9811111111") && s.get("Verified").getAsBoolean() && s.get("PinCode").getAsString().equals("110001")));
    }

    @Test
    public void beneficiaryIsAddedFromBankSuggestionsWithOtp() {
        lookUp(SENDER);
        // row() is called only to wait until the beneficiary list has loaded before the add link
        // is used.
        row();
        fragment.getView().findViewById(R.id.txtAddBeneficiary).performClick();
        AAddSenderBeneficiaryActivity screen = startNext(host, AAddSenderBeneficiaryActivity.class);
        AutoCompleteTextView bank = screen.findViewById(R.id.bankNameInput);
        waitUntil(() -> bank.getAdapter() != null);
        // The suggestion ListView is built before filtering. It shares the adapter, so after the
        // filter it sees the single match at position 0.
        ListView suggestions = new ListView(screen);
        suggestions.setAdapter(bank.getAdapter());
        bank.setText("HDFC");
        waitUntil(() -> bank.getAdapter().getCount() == 1);
        // No IFSC is typed, so the HDFC0000001 asserted below comes from picking this suggestion.
        // The chosen text is then written back, as a tap would leave it.
        bank.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        bank.setText(bank.getAdapter().getItem(0).toString());
        ((EditText) screen.findViewById(R.id.firstNameInput)).setText("Anil Shah");
        ((EditText) screen.findViewById(R.id.accountNumberInput)).setText("987654321098");
        screen.findViewById(R.id.submitButton).performClick();
        // A beneficiary's OTP goes to the sender's number, not to the account holder.
        enterOtp(() -> server.state.outbox.get(SENDER));
        waitForText("Beneficiary registered successfully");
        JsonObject added = beneficiary("987654321098");
        assertEquals("HDFC0000001", added.get("IFSC").getAsString());
        assertTrue(added.get("Active").getAsBoolean());
    }

    @Test
    public void listedBeneficiaryAccountIsVerified() {
        lookUp(SENDER);
        // Verifying asks for confirmation first, and the reply names the account holder as the
        // bank reports it.
        row().findViewById(R.id.imageVerify).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        waitForText("Beneficiary Name :- Suresh Patel");
        assertTrue(beneficiary("123456789012").get("IsVerified").getAsBoolean());
    }

    @Test
    public void addScreenVerifiesOnlyAccountsTheBankHolds() {
        lookUp(SENDER);
        row();
        fragment.getView().findViewById(R.id.txtAddBeneficiary).performClick();
        AAddSenderBeneficiaryActivity screen = startNext(host, AAddSenderBeneficiaryActivity.class);
        ((EditText) screen.findViewById(R.id.ifscInput)).setText("HDFC0000001");
        ((EditText) screen.findViewById(R.id.accountNumberInput)).setText("987654321099");
        screen.findViewById(R.id.verifyButton).performClick();
        // An account the bank does not hold is refused with a toast naming both the account number
        // and the IFSC.
        waitUntil(() -> "No account 987654321099 at IFSC HDFC0000001".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.accountNumberInput)).setText("987654321098");
        screen.findViewById(R.id.verifyButton).performClick();
        // Once the known account verifies, dismissing the dialog leaves the holder's name, Anil
        // Shah, in the name field.
        dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        assertEquals("Anil Shah", ((EditText) screen.findViewById(R.id.firstNameInput)).getText().toString());
    }

    @Test
    public void listedBeneficiaryIsDeleted() {
        lookUp(SENDER);
        row().findViewById(R.id.btnDelete).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        waitForText("Beneficiary deleted successfully");
        // Deleting removes the beneficiary from the table entirely, so the lookup returns null.
        assertEquals(null, beneficiary("123456789012"));
    }

    @Test
    public void beneficiaryOtpIsResentAndSubmittedFromTheList() {
        resendFromList();
        enterOtp(() -> server.state.outbox.get(SENDER));
        waitForText("Beneficiary registered successfully");
        // Submitting from the list leaves the sender's pin code, 400001, in SessionData.
        assertEquals("400001", SessionData.senderPinCode);
        assertTrue(beneficiary("123456789012").get("Active").getAsBoolean());
    }

    @Test
    public void wrongOtpIsRefusedAndANewOneSent() {
        resendFromList();
        // Chooses an OTP sure to differ from the one sent: 111111 if 000000 was sent, otherwise
        // 000000.
        enterOtp(() -> server.state.outbox.get(SENDER).equals("000000") ? "111111" : "000000");
        waitForText("OTP invalid. We will send new OTP");
        assertFalse(beneficiary("123456789012").get("Active").getAsBoolean());
        // The old OTP is removed from the outbox, so the final non-null check passes only if a
        // fresh OTP was sent after the dialog was dismissed.
        server.state.outbox.remove(SENDER);
        dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        // The OTP dialog shows again for the new code.
        dialogWith(R.id.editOTP);
        assertNotEquals(null, server.state.outbox.get(SENDER));
    }

    @Test
    public void moneyIsSentToTheChosenBeneficiary() {
        AMoneyTransferActivity screen = transfer("1000");
        assertEquals("Suresh Patel", ((TextView) screen.findViewById(R.id.txtBeneficiaryName)).getText().toString());
        dialogWith(R.id.btnYes).findViewById(R.id.btnYes).performClick();
        waitForText("Ref No : " + bill());
        // 3000 falls by the 1000 sent and 10 more, leaving 1990, and the last recorded transaction
        // is of service "Money Transfer".
        assertEquals(3000 - 1000 - 10, retailer().dmtBalance, 0.001);
        assertEquals("Money Transfer", server.state.transactions.get(server.state.transactions.size() - 1).service);
    }

    @Test
    public void amountThatIsNotANumberIsRefusedOnTheScreen() {
        AMoneyTransferActivity screen = transfer("abc");
        // A non-numeric amount is stopped by an error on the amount field itself, and the
        // moneyTransfers table stays empty.
        assertEquals("Please enter valid amount", ((EditText) screen.findViewById(R.id.edtAmount)).getError().toString());
        assertTrue(server.state.table("moneyTransfers").isEmpty());
    }

    @Test
    public void transferAboveTheMoneyTransferBalanceIsRefused() {
        transfer("3500");
        // 3500 is above the 3000 balance, so the server refuses and nothing is charged or stored.
        waitForText("Insufficient balance");
        assertEquals(3000, retailer().dmtBalance, 0.001);
        assertTrue(server.state.table("moneyTransfers").isEmpty());
    }

    @Test
    public void receiptOpensAfterTheTransferAndIsSaved() throws Exception {
        AMoneyTransferActivity screen = transfer("500");
        dialogWith(R.id.btnYes).findViewById(R.id.btnYes).performClick();
        waitForText("Ref No : " + bill());
        // Dismissing the dialog that shows the reference number opens the receipt screen.
        dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        MoneyTransferReceiptActivity receipt = startNext(screen, MoneyTransferReceiptActivity.class);
        TextView status = receipt.findViewById(R.id.txtStatus);
        // The receipt fills in from the server, so its status is awaited.
        waitUntil(() -> status.getText().toString().equals("SUCCESS"));
        assertEquals("Suresh Patel", ((TextView) receipt.findViewById(R.id.txtBeneficiaryName)).getText().toString());
        receipt.findViewById(R.id.btnSavePdf).performClick();
        // Saving writes a PDF into the app's external files directory and starts a view intent
        // whose URI has the in.cylatec.provider authority. listFiles()[0] assumes that file is the
        // only one there.
        Intent view = shadowOf(receipt).getNextStartedActivity();
        assertEquals("in.cylatec.provider", view.getData().getAuthority());
        assertTrue(receipt.getExternalFilesDir("").listFiles()[0].getName().startsWith("MoneyTransferReceipt("));
    }

    /** dist1 sends balance to retail1 from the wallet screen, then retail1 sends money: each report lists its own. */
    @Test
    public void reportsListTheBalanceAndMoneyTransfersAndOpenTheReceipt() {
        // dist1's wallet transfer to retail1 is made first, and its row is awaited before the
        // retailer's money transfer.
        walletTransferToRetailer();
        waitUntil(() -> server.state.table("transfers").size() == 1);
        transfer("700");
        dialogWith(R.id.btnYes).findViewById(R.id.btnYes).performClick();
        waitForText("Ref No : " + bill());
        MoneyTransferReportActivity report = openFromMenu(main, R.id.txtMoneyTxReport, MoneyTransferReportActivity.class);
        report.findViewById(R.id.btnShow).performClick();
        ListView rows = report.findViewById(R.id.listView);
        waitUntil(() -> rows.getAdapter() != null);
        // This report is a ListView, and the text of its first item names the beneficiary.
        assertTrue(rows.getAdapter().getItem(0).toString().contains("Suresh Patel"));
        rows.performItemClick(null, 0, 0);
        // Tapping the row starts the receipt, passing the transfer's bill number as
        // ReceiptBillNumber.
        assertEquals(bill(), shadowOf(report).getNextStartedActivity().getStringExtra("ReceiptBillNumber"));
        Activity balance = openFromMenu(signIn("dist1", "dist@123"), R.id.txtBalanceReport, BalanceReportActivity.class);
        ((Spinner) balance.findViewById(R.id.spType)).setSelection(2);
        // Type position 2 gets its selection callback's turn before Show is pressed. The test
        // passes once the list holds exactly the single wallet transfer.
        waitUntil(() -> true);
        balance.findViewById(R.id.btnShow).performClick();
        RecyclerView list = balance.findViewById(R.id.listv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
