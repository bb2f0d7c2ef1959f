/*
 * Shows a balance report screen where the user picks a from date, a to date and a report type,
 * then submits to a presenter that fetches the transactions. onCreate wires the toolbar, the list,
 * the role-dependent type spinner and the click listeners. The presenter reads the dates and type
 * back through the BalanceReportView getters and answers with showProgress, showReports or
 * showError. The selected type lives in reportType, and both date fields start on today's date in
 * dd/MM/yyyy form.
 */
package com.lanbefen.report.balanceReport;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.ReportAdapter;
import com.lanbefen.constants.BalanceTypes;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceTransfer;

import in.cylatec.R;
import in.cylatec.b.BalanceReportBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceReportActivity extends AppCompatActivity implements BalanceReportView {
    RecyclerView reportList;

    TextView balanceText;
    BalanceReportBinding binding;
    Context context = this;
    ProgressHelper progressHelper;
    BalanceReportPresenter presenter;
    MessageHelper messageHelper;
    ArrayAdapter<String> typeAdapter;
    /**
     * Starts as "Receive" and changes only when the spinner reports a selection, so a submit
     * before any selection callback requests the receive report.
     */
    String reportType = "Receive";
    NetworkChecker connectionChecker = new NetworkChecker();

    private int currentDay;
    private int currentMonth;
    private int currentYear;
    private int fromDay;
    private int fromMonth;
    private int fromYear;
    private int toDay;
    private int toMonth;
    private int toYear;
    ReportAdapter adapter;
    /**
     * Left-pads to width two with spaces via %2s, then turns each space into a zero: "7" becomes "
     * 7" and then "07", while "12" passes unchanged.
     */
    public String padTwoDigits(String num) {
        return String.format("%2s", num).replace(' ', '0');
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void showError(String messages) {
        // Compares case-insensitively against "data not avai". A message such as "Data not
        // available" therefore hides v, clears w's adapter and shows u instead of popping a
        // message.
        if (messages.toLowerCase().contains("Data not avai".toLowerCase())) {

            binding.v.setVisibility(View.GONE);
            binding.w.setAdapter(null);
            binding.u.setVisibility(View.VISIBLE);
        } else {
            messageHelper.showMessage(messages);
        }
    }

    @Override
    public void showReports(ArrayList<BalanceTransfer> transactions) {


        // Makes v visible and u hidden, reversing what showError does for the no-data case, then
        // puts a fresh ReportAdapter on the list.
        binding.v.setVisibility(View.VISIBLE);
        binding.w.setAdapter(null);
        binding.u.setVisibility(View.GONE);
        adapter = new ReportAdapter(transactions);
        reportList.setAdapter(adapter);

    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public String getToDate() {
        // Returns the text exactly as displayed, zero-padded dd/MM/yyyy, and the presenter puts it
        // straight into the request body.
        return binding.z.getText().toString();
    }

    @Override
    public void showFromDateMissing() {

        messageHelper.showMessage(String.format(Messages.requiredField, "From Date"));
    }

    @Override
    public String getFromDate() {
        return binding.y.getText().toString();
    }

    @Override
    public void showToDateMissing() {
        messageHelper.showMessage(String.format(Messages.requiredField, "To Date"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout here, so everything below that touches binding depends
        // on this running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Report");

        SpannableString s = new SpannableString("Balance Report");
        Drawable d = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(d);

        // Both date fields are set to today here and again by fillTodayDates further down, with
        // the same text written both times.
        fillTodayDatesAgain();
        TextView header = findViewById(R.id.txtHeader);
        header.setText("Balance Report");
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);

        // Balances are formatted with two decimals, so 1234.5 shows as 1234.50.
        balanceText.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
        reportList = (RecyclerView) findViewById(R.id.listv);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        reportList.setLayoutManager(manager);
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(null);
        // The span covers characters 0 to 14, exactly the length of "Balance Report", so the whole
        // title turns white. A longer title would leave its tail uncoloured, and a shorter one
        // would make setSpan throw.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        // Retailers get the retailer type list; every other role, distributors included, gets the
        // default list.
        if (UserSession.role.equals("Retailer")) {
            typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BalanceTypes.retailerTypes);
        } else {
            typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BalanceTypes.defaultTypes);
        }
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.x.setAdapter(typeAdapter);
        binding.q.setVisibility(View.GONE);
        // The helpers and the presenter are created only here, so the view callbacks that use them
        // must not run before this point.
        messageHelper = new MessageHelper(this);
        progressHelper = new ProgressHelper(this);
        presenter = new BalanceReportPresenterImpl(this);
        // Distributors get spinner position 1 preselected, with r hidden and q shown; for other
        // roles q stays hidden as set above.
        if(UserSession.role.equals(UserRole.distributor)){
            binding.x.setSelection(1);
            binding.r.setVisibility(View.GONE);
            binding.q.setVisibility(View.VISIBLE);
        }else {
            binding.q.setVisibility(View.GONE);
        }

        fillTodayDates();
        binding.z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date each time, not on the date already in the
                // field.
                final Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH);
                currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(BalanceReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        // DatePicker months are zero-based, hence the +1: day 5 with month index 2
                        // is shown as 05/03/ followed by the year. The parts are stored in the
                        // from* fields, while the text goes into z, which getToDate reads.
                        fromDay = mDay;
                        fromMonth = mMonth + 1;
                        fromYear = mYear;

                        String d = padTwoDigits("" + mDay);
                        String m = padTwoDigits("" + (mMonth + 1));


                        String finalDate = d + "/" + (m) + "/" + mYear;
                        binding.z.setText(finalDate);

                    }
                }, currentYear, currentMonth, currentDay);
                dialog.show();
            }
        });
        binding.y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH);
                currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(BalanceReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        // Formats the date the same way as the z picker; the parts go into the to*
                        // fields and the text into y, which getFromDate reads.
                        toDay = mDay;
                        toMonth = mMonth + 1;
                        toYear = mYear;
                        String d = padTwoDigits("" + mDay);
                        String m = padTwoDigits("" + (mMonth + 1));

                        String finalDate = d + "/" + (m) + "/" + mYear;
                        binding.y.setText(finalDate);

                    }
                }, currentYear, currentMonth, currentDay);
                dialog.show();
            }
        });

        binding.t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old list is cleared before the connectivity check, so even a rejected submit
                // leaves the list empty.
                reportList.setAdapter(null);
                if (!connectionChecker.isConnected(context)) {
                    Snackbar.make(v, Messages.networkError, Snackbar.LENGTH_LONG).show();
                } else {
                    // Validation of the dates and type, and the request itself, happen in the
                    // presenter.
                    presenter.onSubmit();
                }
            }
        });
        binding.x.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the spinner's text so getReportType can hand it to the presenter, which
                // matches it against fixed type names.
                reportType = typeAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Formats today as dd/MM/yyyy (day 5 of month 3 gives 05/03/ plus the year), writes it into
     * both date fields and clears any error shown on them.
     */
    private void fillTodayDates() {
        String pattern = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String currentDate = sdf.format(new Date());
        String[] dateParts = currentDate.split("/");

        Integer.parseInt(dateParts[0]);
        Integer.parseInt(dateParts[0]);
        Integer.parseInt(dateParts[1]);
        Integer.parseInt(dateParts[1]);
        Integer.parseInt(dateParts[2]);
        Integer.parseInt(dateParts[2]);

        binding.z.setText(currentDate);
        binding.z.setError(null);
        binding.y.setText(currentDate);
        binding.y.setError(null);

    }

    /**
     * Has the same effect as fillTodayDates; onCreate calls it earlier, right after the binding is
     * created.
     */
    private void fillTodayDatesAgain() {
        String pattern = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String currentDate = sdf.format(new Date());
        String[] dateParts = currentDate.split("/");

        Integer.parseInt(dateParts[0]);
        Integer.parseInt(dateParts[0]);
        Integer.parseInt(dateParts[1]);
        Integer.parseInt(dateParts[1]);
        Integer.parseInt(dateParts[2]);
        Integer.parseInt(dateParts[2]);

        binding.z.setText(currentDate);
        binding.z.setError(null);
        binding.y.setText(currentDate);
        binding.y.setError(null);

    }

    @Override
    public String getReportType() {
        return reportType;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The up arrow goes back and plays the enter/exit animations, and the event is still
        // passed on to the superclass afterwards.
        if (i == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

}
