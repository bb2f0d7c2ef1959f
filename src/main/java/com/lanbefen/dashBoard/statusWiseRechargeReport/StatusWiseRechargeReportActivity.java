/*
 * A screen that shows recharge counts for one status over a date range. onCreate reads FromDate,
 * ToDate and RechargeStatus from the intent, falling back to today and SUCCESS, and titles the
 * toolbar "<status> Report". If the device is online, it asks the presenter to validate. The
 * presenter then calls loadReport here, which shows progress and starts the request. Results come
 * back through the show* methods, which dismiss the progress dialog. A list is shown in a
 * single-column RecyclerView through ReportAdapter.
 */
package com.lanbefen.dashBoard.statusWiseRechargeReport;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbefen.NetworkChecker;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.Messages;
import com.lanbefen.dashBoard.adapter.ReportAdapter;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.databinding.ActivityStatusWiseRechargeReportBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StatusWiseRechargeReportActivity extends AppCompatActivity implements ReportView {
    /**
     * The activity itself, captured when the fields are initialised and used as the Context for
     * toasts, helpers and the adapter.
     */
    Context context = StatusWiseRechargeReportActivity.this;
    NetworkChecker connectivityChecker = new NetworkChecker();
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    /**
     * These stay empty until readIntentExtras fills them, so they must not be read before that
     * call in onCreate.
     */
    String  fromDate = "",toDate = "",rechargeStatus ="";
    ActivityStatusWiseRechargeReportBinding binding;
    ReportPresenter presenter;

    /**
     * All three extras must be valid, or all three are reset together. For example, dates present
     * but no RechargeStatus produce today's SUCCESS report instead of a mix of intent and default
     * values.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        InputValidator inputValidator = new InputValidator();
        try {
            if (extras == null) {
                setDefaultDates();
                return;
            }
            if (!inputValidator.isValid(extras.getString("FromDate"))) {
                setDefaultDates();
                return;
            }
            if (!inputValidator.isValid(extras.getString("ToDate"))) {
                setDefaultDates();
                return;
            }
            if (!inputValidator.isValid(extras.getString("RechargeStatus"))) {
                setDefaultDates();
                return;
            }
            fromDate = extras.getString("FromDate");
            toDate = extras.getString("ToDate");
            rechargeStatus = extras.getString("RechargeStatus");

        } catch (Exception e) {
            e.printStackTrace();
            setDefaultDates();
        }

    }

    private void setDefaultDates() {
        // Both dates are today in dd/MM/yyyy format, using the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        fromDate = sdf.format(new Date());
        toDate = fromDate;
        rechargeStatus = "SUCCESS";
    }

    private void hideProgress(){
        // The null check allows this to run even if onCreate has not yet created the helper.
        if(progressHelper!=null){
            progressHelper.dismiss();
        }
    }

    @Override
    public void showInvalidParam(String paramName) {
        hideProgress();
        Toast.makeText(context, "Invalid " + paramName, Toast.LENGTH_LONG).show();
        // An invalid parameter closes the screen after the toast.
        onBackPressed();
    }

    @Override
    public void loadReport() {
        // Connectivity is checked again here because this runs after validation; when offline, the
        // screen closes instead of waiting on a request.
        if (!connectivityChecker.isConnected(context)) {
            Toast.makeText(context, Messages.REQUEST_FAILED, Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            // Progress is shown before the asynchronous request, and the later show* callbacks
            // dismiss it.
            progressHelper.show();
            presenter.loadReport();
        }
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public String getRechargeStatus() {
        return rechargeStatus;
    }

    @Override
    public void showDialogMessage(String message) {
        hideProgress();
        messageHelper.showMessage(message);
    }

    @Override
    public void showToastMessage(String message) {
        hideProgress();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Adds the custom transition to every programmatic back navigation, such as those from
        // showInvalidParam and loadReport.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_wise_recharge_report);
        messageHelper = new MessageHelper(context);
        progressHelper = new ProgressHelper(context);
        // The presenter is created before the extras are read, but it only reads them later
        // through the getters, once the request starts.
        presenter = new ReportPresenterImpl(this);

        // This must run before the title is built below, because the header text uses
        // rechargeStatus.
        readIntentExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // For example, status "PENDING" gives the title "PENDING Report".
        String headerText = rechargeStatus+" Report";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(headerText);

        SpannableString titleSpannable = new SpannableString(headerText);
        // The span covers the whole title, from 0 to its length, so all of it is drawn in white.
        titleSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, headerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(titleSpannable);
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(headerText);
        // A grid with a span count of 1 lays out items as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Offline at startup shows a toast but keeps the screen open, unlike the offline branch in
        // loadReport, which closes it.
        if (!connectivityChecker.isConnected(context)) {
            Toast.makeText(context, Messages.REQUEST_FAILED, Toast.LENGTH_LONG).show();
        } else {
            presenter.validateAndLoad();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow calls super.onBackPressed directly and repeats the transition
        // itself instead of going through the override.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public void showReportList(ArrayList<OperatorSummary> results) {
        hideProgress();
        // The old adapter is detached before the new one is attached, so each load replaces the
        // list rather than adding to it.
        binding.recyclerView.setAdapter(null);
        ReportAdapter Adapter = new ReportAdapter(context,this, results);
        binding.recyclerView.setAdapter(Adapter);
    }
}
