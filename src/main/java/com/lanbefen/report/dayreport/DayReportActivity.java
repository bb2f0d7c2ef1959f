/*
 * Day report screen. Its two date fields start at today, and opening the screen or pressing Show
 * sends an encrypted FromDate/ToDate request through a new ScreenRouter. The router calls back
 * hideProgress, show, onResponse for a FAILURE body or onParsed for a SUCCESS body, and onParsed
 * decodes the list with Gson into a DayReportAdapter. A complaint raised from a row goes through
 * SenderDetailsRequests, whose reply returns along ComplaintCallback's default chain to
 * handleComplaintResponse.
 */
package com.lanbefen.report.dayreport;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.DayReportAdapter;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.constants.DateFormatter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.OperatorTransaction;
import com.lanbefen.remittance.sender.ComplaintCallback;
import com.lanbefen.remittance.sender.SenderDetailsRequests;

import in.cylatec.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The recharges of a date range (today by default), each with its receipt and, when successful, a complaint.
 * Sends "DayReport" through ScreenRouter and takes its replies as the DayReportScreen.
 */
public class DayReportActivity extends AppCompatActivity implements DayReportScreen, ComplaintCallback {

    /**
     * Set once in onCreate; the date views are also the request's source, so their text is sent
     * exactly as shown.
     */
    TextView fromDateView, toDateView;
    RecyclerView reportList;
    View noDataImage;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding only inflates the layout here; the views are still looked up by id.
        DataBindingUtil.setContentView(this, R.layout.activity_day_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Day Report");
        ((TextView) findViewById(R.id.txtHeader)).setText("Day Report");
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageHelper(this);
        fromDateView = findViewById(R.id.txtFromDate);
        toDateView = findViewById(R.id.txtToDate);
        noDataImage = findViewById(R.id.imgDataNotFound);
        reportList = findViewById(R.id.listView);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        // Both dates start as today's dd/MM/yyyy text, so the first load covers one day.
        DateFormatter.pickable(fromDateView, toDateView);
        findViewById(R.id.btnShow).setOnClickListener(v -> loadReport());
        // Runs after pickable, so the first request already carries today's dates.
        loadReport();
    }

    private void loadReport() {
        // Any exception here, such as one from encryption, is printed and skips both the send and
        // the progress dialog.
        try {
            JSONObject data = new JSONObject();
            data.put("FromDate", fromDateView.getText().toString());
            data.put("ToDate", toDateView.getText().toString());
            ScreenRouter router = new ScreenRouter();
            router.dayReportScreen = this;
            router.sendRequest(new AesCipher().encrypt(data.toString()), new EncryptedPayloadBuilder().getEncryptedPayload(), "DayReport");
            progressHelper.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void show(String message) {
        messageHelper.show(message);
    }

    /** A FAILURE reply: its text, or the empty list when there is no data. */
    @Override
    public void onResponse(String body) {
        // Clearing first stops an earlier range's rows from staying under the no-data image.
        reportList.setAdapter(null);
        noDataImage.setVisibility(View.VISIBLE);
        try {
            String text = new AesCipher().decrypt(body);
            // Matched in lower case on a prefix, so a reply such as Data Not Available shows only
            // the image, while any other failure text is also toasted.
            if (!text.toLowerCase().contains("data not avai")) {
                messageHelper.show(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onParsed(String body) {
        try {
            // The decrypted body must be a JSON array of OperatorTransaction objects; on a parse
            // failure the exception is printed and the image keeps its previous visibility.
            ArrayList<OperatorTransaction> rows = new Gson().fromJson(new AesCipher().decrypt(body),
                    new TypeToken<ArrayList<OperatorTransaction>>() {
                    }.getType());
            // Hidden only after parsing succeeds, so a bad body never hides the image.
            noDataImage.setVisibility(View.GONE);
            reportList.setAdapter(new DayReportAdapter(this, this, rows));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Raises a complaint on one successful transaction, with the remark typed in the dialog. */
    public void showComplaintDialog(final OperatorTransaction transaction) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_auto_complaint);
        ((TextView) dialog.findViewById(R.id.txtSubject)).setText(transaction.getServiceName());
        ((TextView) dialog.findViewById(R.id.txtOperator)).setText(transaction.getOperatorName());
        ((TextView) dialog.findViewById(R.id.txtCustomerNumber)).setText(transaction.getConsumerNumber());
        ((TextView) dialog.findViewById(R.id.txtAmount)).setText(String.valueOf(transaction.getAmount()));
        ((TextView) dialog.findViewById(R.id.txtTransactionID)).setText("Tx ID : " + transaction.getTransactionId());
        // Read when Raise is pressed, not when the dialog opens, so the typed remark is what gets
        // sent.
        final EditText remark = dialog.findViewById(R.id.editRemark);
        ((Button) dialog.findViewById(R.id.btnCancel)).setOnClickListener(v -> dialog.dismiss());
        ((Button) dialog.findViewById(R.id.btnRaiseComplaint)).setOnClickListener(v -> {
            // Dismissed before the request is built, so the dialog closes even when building or
            // encryption fails.
            dialog.dismiss();
            try {
                JSONObject json = new JSONObject();
                json.put("Subject", transaction.getServiceName());
                json.put("CustomerNumber", transaction.getConsumerNumber());
                json.put("RechargeID", transaction.getRechargeId());
                json.put("OperatorID", transaction.getOperatorId());
                // intValue drops any fraction, so 99.5 is sent as 99; a null amount throws and is
                // caught, and then no complaint is sent.
                json.put("Amount", transaction.getAmount().intValue());
                json.put("ComplaintType", "Auto");
                // Trimmed; an empty remark is still sent as an empty Description.
                json.put("Description", remark.getText().toString().trim());
                SenderDetailsRequests requests = new SenderDetailsRequests();
                // Inside the lambda, this is still the activity, so the reply comes back through
                // ComplaintCallback's onSuccess chain to handleComplaintResponse below.
                requests.callback = this;
                requests.requestSenderDetails(new AesCipher().encrypt(json.toString()), new EncryptedPayloadBuilder().getEncryptedPayload());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    @Override
    public void handleComplaintResponse(String body) {
        try {
            messageHelper.show(new AesCipher().decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        messageHelper.show(message);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
