/*
 * Lets the user pick a date range, sends it encrypted through MoneyTransferApi and lists the
 * transfers that come back. onCreate wires the date fields and the Show button to requestReport,
 * which opens the progress dialog once the request is made. The API answers through its
 * reportCallback field with loadReport, showReportFailure or showError, and each of these ends by
 * dismissing the dialog. Each list row keeps the position of its TransferDetails, so a tap opens
 * the receipt for that transfer's bill number.
 */
package com.lanbefen.report.moneyTransferReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.NetworkChecker;
import com.lanbefen.allEDMT.aMoneyTransfer.api.MoneyTransferApi;
import com.lanbefen.allEDMT.aMoneyTransfer.model.TransferDetails;
import com.lanbefen.constants.DateFormatter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;

import in.cylatec.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The user's money transfers between two dates (dd/MM/yyyy, today by default), from
 * AlleMoneyTransfer.asmx/SenderDMRReport. Tapping a transfer opens its receipt.
 */
public class MoneyTransferReportActivity extends AppCompatActivity implements TransferReportListener {

    TextView txtFromDate, txtToDate;
    ListView listView;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    /**
     * Built with the activity itself. The two helpers need the context, so they wait for onCreate.
     */
    NetworkChecker networkChecker = new NetworkChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_money_tx_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
        // needed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Money Transfer Report");
        ((TextView) findViewById(R.id.txtHeader)).setText("Money Transfer Report");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("RCH : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageHelper(this);

        txtFromDate = findViewById(R.id.txtFromDate);
        txtToDate = findViewById(R.id.txtToDate);
        listView = findViewById(R.id.listView);
        DateFormatter.pickable(txtFromDate, txtToDate);
        findViewById(R.id.btnShow).setOnClickListener(v -> requestReport());
    }

    private void requestReport() {
        // When offline, a Snackbar is shown and nothing is sent, so the progress dialog never
        // opens.
        if (!networkChecker.isConnected(this)) {
            Snackbar.make(getWindow().getDecorView(), Messages.networkError, Snackbar.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject request = new JSONObject();
            // Both dates go exactly as the fields display them, with no check of order or format
            // here.
            request.put("FromDate", txtFromDate.getText().toString());
            request.put("ToDate", txtToDate.getText().toString());
            MoneyTransferApi api = new MoneyTransferApi();
            // Set before the request, so the API has a listener for whichever outcome arrives.
            api.reportCallback = this;
            api.requestTxReport(new AesCipher().encrypt(request.toString()), new EncryptedPayloadBuilder().getEncryptedPayload());
            // Shown only after the call is made. If building or encrypting the request throws, the
            // catch just prints and no dialog appears.
            progressHelper.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadReport(String response) {
        // Dismissed first, so the dialog closes even when the body cannot be decrypted or parsed.
        progressHelper.dismiss();
        try {
            // A null list (Gson on an empty body) or an unreadable body throws inside this try and
            // ends in the DATA_ERROR message instead of a list.
            List<TransferDetails> transfers = new Gson().fromJson(new AesCipher().decrypt(response), new TypeToken<List<TransferDetails>>() {}.getType());
            List<String> rows = new ArrayList<>();
            for (TransferDetails t : transfers) {
                // Each row is four text lines: date and status; beneficiary and account; amount
                // and charge; then sender and reference on one line with the opening → closing
                // balance below.
                rows.add(t.getDate() + "  " + t.getStatus() + "\n" + t.getBeneficiaryName() + "  A/C " + t.getAccountNumber()
                        + "\nAmount ₹ " + t.getAmount() + "  Charge ₹ " + t.getCharge() + "\nSender " + t.getSenderMobileNumber()
                        + "  Ref " + t.getProviderRefNo() + "\nBalance ₹ " + t.getUserOpeningBalance() + " → ₹ " + t.getUserClosingBalance());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
            // The tapped position indexes transfers directly. This holds because rows was built
            // from transfers in the same order, one row per transfer.
            listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, MoneyTransferReceiptActivity.class)
                    .putExtra("ReceiptBillNumber", transfers.get(position).getBillNumber())));
        } catch (Exception e) {
            showError(Messages.DATA_ERROR);
        }
    }

    @Override
    public void showReportFailure(String response) {
        // Cleared first, so a failure never leaves the previous range's transfers on screen.
        listView.setAdapter(null);
        try {
            // The FAILURE body decrypts to the server's own message. If decryption throws, the
            // generic DATA_ERROR text is shown instead.
            showError(new AesCipher().decrypt(response));
        } catch (Exception e) {
            showError(Messages.DATA_ERROR);
        }
    }

    @Override
    public void showError(String message) {
        // showReportFailure ends here too, so every non-list outcome closes the dialog opened by
        // requestReport.
        progressHelper.dismiss();
        messageHelper.showMessage(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts as Back, and the enter/exit animations replace the default transition.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
