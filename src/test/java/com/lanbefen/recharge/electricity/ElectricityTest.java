/*
 * Runs the electricity bill flow in MasterFragmentManagerActivity. open signs in, taps the service
 * and operator tiles, and keeps the ActivityController so that a test can drive the host through
 * its lifecycle. Tests fetch a bill, pay it in two parts and check the server's bills table,
 * wallet balance and transactions, or fall back to manual entry when no bill exists. Replies are
 * awaited by polling the latest dialog's text or a layout's visibility.
 */
package com.lanbefen.recharge.electricity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanbefen.MainActivity;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import in.cylatec.R;

/** The electricity bill: fetched and paid through the service host, against the server stand-in. */
public class ElectricityTest extends AppTestBase {

    /**
     * Kept so that the closing test can pause, stop and destroy the same host that open built.
     */
    ActivityController<MasterFragmentManagerActivity> controller;
    FragmentActivity host;

    /** Signs in, taps the electricity tile and UPPCL (Urban), and types the consumer and mobile numbers. */
    private void open(String consumerNo) {
        MainActivity main = signIn("retail1", "retail@123");
        waitUntil(() -> main.findViewById(R.id.txtElectricity) != null);
        main.findViewById(R.id.txtElectricity).performClick();
        // startNext, from the base class, builds the activity that main started.
        FragmentActivity operators = startNext(main, MasterFragmentManagerActivity.class);
        waitUntil(() -> operators.findViewById(R.id.layoutUPPCLUrban) != null);
        operators.findViewById(R.id.layoutUPPCLUrban).performClick();
        // The operator tile starts a second MasterFragmentManagerActivity, and that one becomes
        // host, not operators.
        controller = Robolectric.buildActivity(MasterFragmentManagerActivity.class, shadowOf(operators).getNextStartedActivity()).setup();
        host = controller.get();
        ((EditText) host.findViewById(R.id.editConsumerNo)).setText(consumerNo);
        ((EditText) host.findViewById(R.id.editCustomerMobileNumber)).setText("9876543210");
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void fetchShowsTheBill() {
        open("1234567890");
        Spinner operator = host.findViewById(R.id.spSelectOp);
        operator.setSelection(1); // DGVCL, which has no bill for this consumer
        host.findViewById(R.id.btnView).performClick();
        waitUntil(() -> dialogText().contains("Fill Details Manually"));
        // The no-bill dialog is dismissed before the second fetch, which uses the first operator
        // in the spinner.
        ShadowDialog.getLatestDialog().dismiss();

        operator.setSelection(0);
        host.findViewById(R.id.btnView).performClick();

        waitUntil(() -> host.findViewById(R.id.LayViewdetails).getVisibility() == View.VISIBLE);
        assertEquals("Sunita Devi", text(R.id.txtConsName));
        assertEquals("840.50", text(R.id.edtAmount));
        assertEquals("20/01/2027", text(R.id.txtDueDate));
    }

    /**
     * Enters an amount, taps pay and waits for the success text that names both the amount and the
     * consumer number.
     */
    private void pay(String amount) {
        ((EditText) host.findViewById(R.id.edtAmount)).setText(amount);
        host.findViewById(R.id.btnPay).performClick();
        waitUntil(() -> dialogText().contains("Rs " + amount + " to 1234567890 (UPPCL-(URBAN)) is successful"));
    }

    @Test
    public void payTakesTheBillOffTheWallet() {
        open("1234567890");
        pay("340.50");
        // A part payment lowers the bill's amount by what was paid, 840.50 − 340.50 = 500, and
        // leaves it unpaid.
        assertEquals(500, server.state.table("bills").get(0).get("amount").getAsDouble(), 0.001);
        assertFalse(server.state.table("bills").get(0).get("paid").getAsBoolean());
        pay("500.00");
        // Paying the rest marks the bill paid. User 3's wallet then holds 1500 − 340.50 − 500 =
        // 659.5.
        assertEquals(659.5, server.state.user(3).rchBalance, 0.001);
        assertTrue(server.state.table("bills").get(0).get("paid").getAsBoolean());
        assertEquals("Electricity", server.state.transactions.get(0).service);
    }

    /** The wallet is read again 45 s after a payment; a screen closed before then is left alone. */
    @Test
    public void closingTheScreenBeforeTheLaterBalanceRefresh() {
        open("1234567890");
        pay("340.50");
        // Dismisses the success dialog, then ends the host while the later refresh is still queued
        // on the main looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        controller.pause().stop().destroy();
        // Advancing the main looper by 46 s lets the queued refresh run after the host is
        // destroyed; the test fails if that callback throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertTrue(host.isDestroyed());
    }

    @Test
    public void unknownConsumerIsOfferedManualEntry() {
        open("5550001111");
        host.findViewById(R.id.btnView).performClick();

        waitUntil(() -> dialogText().contains("Fill Details Manually"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting manual entry reveals the details layout so the bill can be filled in by hand.
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.LayViewdetails).getVisibility());
    }
}
