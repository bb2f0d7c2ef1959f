/*
 * Shows a purchase report screen. The toolbar shows session balances, two date fields open date
 * pickers, a spinner picks the transaction type and a button asks the presenter for the report.
 * The activity acts as PurchaseReportView: the presenter reads the stored dates and type through
 * its getters and calls back to show progress, messages, validation errors or the resulting list
 * of balance transfers. Both dates must be set before a request goes out, and which controls are
 * visible depends on the session user's role.
 */
package com.lanbefen.purchaseReport;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.BalanceTransferAdapter;
import com.lanbefen.constants.DateFormatter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.TransactionTypes;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceTransfer2;

import in.cylatec.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PurchaseReportActivity extends AppCompatActivity implements PurchaseReportView {
    TextView balanceView, fromDateView, toDateView;
    ArrayAdapter<String> typeAdapter;
    Spinner typeSpinner;
    LinearLayout typeSpinnerLayout, receiveTextLayout, senderTextLayout;
    Button showButton;
    RecyclerView reportList;
    Context context = this;
    MessageHelper messageHelper;
    ProgressHelper progressHelper;
    NetworkChecker connectionChecker = new NetworkChecker();
    PurchaseReportPresenter presenter;
    Calendar calendar;
    DatePickerDialog.OnDateSetListener fromDateListener, toDateListener;
    /**
     * Dates stay empty until a picker sets them; the presenter treats an empty value as missing
     * and asks for it instead of sending a request.
     */
    String fromDate = "", toDate = "";
    BalanceTransferAdapter reportAdapter;
    /**
     * Report type starts as "Credit" and is replaced whenever the spinner listener reports a
     * selection. The presenter routes "Credit" to the credit request and anything else to the
     * debit one.
     */
    String reportType = "Credit";

    @Override
    public String getReportType() {
        return reportType;
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void showMessage(String message){
        messageHelper.show(message);
    }


    @Override
    public void showReport(ArrayList<BalanceTransfer2> body) {
        reportAdapter = new BalanceTransferAdapter(body);
        reportList.setAdapter(reportAdapter);
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Purchase Report");
        SpannableString s = new SpannableString("Purchase Report");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

//      Balance area
        balanceView = findViewById(R.id.txtToolbarBalance);
        // The balance line shows both session figures to two decimals. For example, a current
        // balance of 1234.5 and a DMT balance of 0 give "BAL  : ₹ 1234.50" and "DMT : ₹ 0.00" on
        // two lines.
        balanceView.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\n" + "DMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));


        reportList = findViewById(R.id.listv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        reportList.setLayoutManager(layoutManager);
        reportList.setItemAnimator(new DefaultItemAnimator());
        // The list starts with no adapter, so it stays blank until a report arrives.
        reportList.setAdapter(null);

        typeSpinner = findViewById(R.id.spType);
        typeSpinnerLayout = findViewById(R.id.LaySpinner);
        receiveTextLayout = findViewById(R.id.LayReceiveText);
        senderTextLayout = findViewById(R.id.LaySenderText);

        LinearLayout dateFieldsLayout = findViewById(R.id.dateFieldBackground);
        fromDateView = findViewById(R.id.txtFromDate);
        toDateView = findViewById(R.id.txtToDate);

        showButton = findViewById(R.id.btnShow);

        // The span from 0 to 15 covers the whole 15-character title "Purchase Report", colouring
        // it white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),0,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        // Spinner entries come from TransactionTypes.types, the same array the selection listener
        // indexes, so a position maps straight to a type string.
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, TransactionTypes.types);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        typeSpinner.setAdapter(typeAdapter);


        // Helpers and presenter are created before any listener can fire, since the presenter
        // calls back into showProgress and showMessage, which use these helpers.
        messageHelper = new MessageHelper(this);
        progressHelper = new ProgressHelper(this);
        presenter = new PurchaseReportPresenterImpl(this);

        // Layout depends on role. Receive-only users get spinner position 1 preselected, with the
        // spinner and sender text hidden. Top-level users see none of the three sections. All
        // others keep the spinner and lose both text sections.
        if (UserSession.userType.equals(UserRole.RECEIVE_ONLY)){
            typeSpinner.setSelection(1);
            typeSpinnerLayout.setVisibility(View.GONE);
            senderTextLayout.setVisibility(View.GONE);
        } else if (UserSession.userType.equals(UserRole.TOP_LEVEL)) {
            typeSpinnerLayout.setVisibility(View.GONE);
            senderTextLayout.setVisibility(View.GONE);
            receiveTextLayout.setVisibility(View.GONE);
        } else {
            receiveTextLayout.setVisibility(View.GONE);
            senderTextLayout.setVisibility(View.GONE);
        }


        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh Calendar on each tap opens the picker on today's date rather than on the
                // last chosen one.
                calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(PurchaseReportActivity.this, R.style.datepicker, fromDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();

            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(PurchaseReportActivity.this, R.style.datepicker, toDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();

            }
        });

        // These listeners are assigned after the click handlers that pass them. This works because
        // the handlers read the fields only when tapped, after onCreate has finished.
        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker gives a zero-based month, hence the +1. Day 5 of month index 2
                // becomes "0503" followed by the year. That string is converted to dd/MM/yyyy for
                // the request and to day, full month name and year for display.
                String date = String.format("%02d%02d%d", i2, i1 + 1, i);
                fromDate = DateFormatter.convert(date, "ddMMyyyy","dd/MM/yyyy");
                String formattedDate = DateFormatter.convert(date, "ddMMyyyy", "dd MMMM yyyy");
                fromDateView.setText(formattedDate);
                // Clearing the error removes any earlier required-field mark once a date is
                // chosen.
                fromDateView.setError(null);
            }
        };
        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Same conversion as the from-date listener, stored in toDate instead.
                String date = String.format("%02d%02d%d", i2, i1 + 1, i);
                toDate = DateFormatter.convert(date, "ddMMyyyy","dd/MM/yyyy");
                String formattedDate = DateFormatter.convert(date, "ddMMyyyy", "dd MMMM yyyy");
                toDateView.setText(formattedDate);
                toDateView.setError(null);
            }
        };


        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when the network check passes; otherwise a long
                // snackbar shows the no-connection message and nothing is validated.
                if (connectionChecker.isConnected(context)) {
                    presenter.requestReport();
                } else {
                    Snackbar.make(v, Messages.NO_CONNECTION,Snackbar.LENGTH_LONG).show();
                }
            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reportType = TransactionTypes.types[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow acts as back and plays the enter/exit animation pair; the super
        // call still runs afterwards for every item.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public void showFromDateRequired() {
       // Fills the FIELD_REQUIRED format with the field label; the To Date message uses the same
       // pattern.
       messageHelper.show(String.format(Messages.FIELD_REQUIRED, "From Date"));
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public void showToDateRequired() {
        messageHelper.show(String.format(Messages.FIELD_REQUIRED, "To Date"));
    }
}
