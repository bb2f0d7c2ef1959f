/*
 * Screen for a sales summary report filtered by a date range and a transfer type. onCreate sets up
 * the toolbar and list, defaults both date fields to today, wires the spinner to
 * UserSession.transferType and gives each date field a picker. The search button checks
 * connectivity, asks the presenter to fetch and clears the previous list. The view methods hand
 * the presenter the dates and type and show its results or errors; showReport installs a fresh
 * adapter.
 */
package com.lanbefen.report.salesSummaryReport;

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
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

import in.cylatec.R;
import in.cylatec.b.SalesSummaryReportBinding2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SalesSummaryReportActivity extends AppCompatActivity implements SalesSummaryView {


    ArrayAdapter<String> spinnerAdapter;
    MessageHelper toastHelper;
    SalesSummaryReportBinding2 binding;
    ProgressHelper progressHelper;
    SalesSummaryPresenter presenter;
    /**
     * Reset to today each time a picker opens, so the dialog never starts on a previously chosen
     * date.
     */
    private int selectedYear, selectedMonth, selectedDay;
    /**
     * Uses the device's default locale for the dd/MM/yyyy pattern and clears any error left on the
     * two inputs.
     */
    private void setTodayDate(){
        String todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        binding.toDateInput.setText(todaysDate); binding.toDateInput.setError(null);
        binding.fromDateInput.setText(todaysDate); binding.fromDateInput.setError(null);
    }
    /**
     * Left-pads to width two with zeros: 5 becomes 05, 12 is unchanged, and longer strings are
     * never cut.
     */
    public String padTwoDigits(String str){
        return String.format("%2s",str).replace(' ','0');
    }

    SalesSummaryAdapter reportAdapter;

    @Override
    public String getTransferType() {
        // Reads the shared session value written by the spinner listener, not the spinner itself.
        return UserSession.transferType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_summary_report);
        progressHelper=new ProgressHelper(this);
        presenter=new SalesSummaryPresenter(this);
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("RCH : \u20B9 " + UserSession.currentBalance + "\n" + "DMR : \u20B9 " + UserSession.dmrBalance);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Sales Summary Report");

        final String title = "Sales Summary Report";

        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText(title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        binding.reportList.setLayoutManager(linearLayoutManager);
        binding.reportList.setItemAnimator(new DefaultItemAnimator());

        toastHelper= new MessageHelper(this);

        setTodayDate();

        // context is the field set to this at construction, so it is already valid here.
        spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.transferTypeSpinner.setAdapter(spinnerAdapter);

        binding.transferTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the display string at the chosen position in the session, so
                // getTransferType returns the text of the chosen entry.
                UserSession.transferType = ""; UserSession.transferType = getResources().getStringArray(R.array.spBalanceTransferType)[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        binding.toDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    selectedYear = c.get(Calendar.YEAR);
                    selectedMonth = c.get(Calendar.MONTH);
                    selectedDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(SalesSummaryReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // DatePicker months run 0 to 11, hence the +1: day 3 with month index
                            // 1 becomes 03/02 followed by the year.
                            String strDate = padTwoDigits(day+"") + "/" + padTwoDigits((month+1) + "") + "/" + year;
                            binding.toDateInput.setText(strDate);
                        }
                    }, selectedYear, selectedMonth, selectedDay);
                    datePickerDialog.show();
            }
        });
        binding.fromDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    selectedYear = c.get(Calendar.YEAR);
                    selectedMonth = c.get(Calendar.MONTH);
                    selectedDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(SalesSummaryReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // Same conversion as for the to date, written into the from field.
                            String strDate = padTwoDigits(day+"") + "/" + padTwoDigits((month+1) + "") + "/" + year;
                            binding.fromDateInput.setText(strDate);
                        }
                    }, selectedYear, selectedMonth, selectedDay);
                    datePickerDialog.show();
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, only a snackbar appears and the current list is kept.
                if(!networkChecker.isConnected(context)){
                    Snackbar.make(v, Messages.networkError,Snackbar.LENGTH_LONG).show(); }
                else {
                        presenter.fetchReport();
                        // Drops the previous result list; showReport sets a new adapter when
                        // results arrive.
                        binding.reportList.setAdapter(null);
                    }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back with the enter/exit animation, and the call still falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String message) {
        if(progressHelper!=null) progressHelper.dismiss();
        toastHelper.showMessage(message);
    }

    @Override
    public String getFromDate() {
        // Returns the field text as shown, in dd/MM/yyyy when set by the picker or setTodayDate;
        // no parsing happens here.
        return binding.fromDateInput.getText().toString();
    }

    @Override
    public void showFetchError(String parameter) {
        if(progressHelper!=null) progressHelper.dismiss();
        // The caller's text is inserted as given, before Please restart your app.
        toastHelper.showMessage("Unable to fetch/receive "+parameter+" Please restart your app.");
    }

    @Override
    public void showToDateError() {
        // Messages.dateRequired is formatted with the field label, and focus moves to that field.
        toastHelper.showMessage(String.format(Messages.dateRequired,"To Date"));
        binding.toDateInput.requestFocus();
    }

    @Override
    public void showFromDateError() {
        toastHelper.showMessage(String.format(Messages.dateRequired,"From Date"));
        binding.fromDateInput.requestFocus();
    }

    @Override
    public String getToDate() {
        return binding.toDateInput.getText().toString();
    }

    @Override
    public void showReport(ArrayList<SalesSummaryItem> reportItems) {
        // A new adapter is built for each result set rather than the old one being updated.
        if(progressHelper != null)progressHelper.dismiss();
        reportAdapter = new SalesSummaryAdapter(SalesSummaryReportActivity.this,reportItems);
        binding.reportList.setAdapter(reportAdapter);
    }

    NetworkChecker networkChecker = new NetworkChecker();
    Context context = this;
    @Override
    public void showLoading() {
        // Only shows the dialog; connectivity is checked by the search button before fetching.
        progressHelper.show();
    }
}
