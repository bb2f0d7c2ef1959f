/*
 * Lists balance requests between two chosen dates for a chosen status, and lets the user accept or
 * reject a request through a dialog. onCreate sets up the toolbar and balances, then calls
 * bindElements, bindData and bindDate in that order. bindDate needs the presenter and date views
 * that bindData creates. The Show button checks the network and the date order before calling
 * presenter.loadReport. The getters expose the status and the dd/MM/yyyy dates. Results come back
 * through showReport, showError and showFetchError. The accept and reject dialogs call the
 * presenter with the request and the MPIN, and closing showMessageDialog reloads the list.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.model.FundRequest;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;

import in.cylatec.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceRequestReportActivity extends AppCompatActivity implements BalanceRequestReportView {

    /**
     * The activity itself, used for dialogs, adapters, toasts and the connectivity check.
     */
    Context context = this;
    BalanceRequestReportScreen presenter;
    /**
     * Set to today each time a picker opens, and used only to seed that picker.
     */
    private int pickerYear, pickerDay, pickerMonth;
    ProgressHelper progressHelper;
    MessageHelper alertHelper;
    ImageView noDataImage;
    LinearLayout listLayout;
    RecyclerView recyclerView;
    ArrayAdapter<String> statusAdapter;
    Spinner statusSpinner;
    /**
     * Stays null until the spinner reports a selection.
     */
    String selectedStatus;
    TextView fromDateView, toDateView;
    BalanceRequestReportAdapter reportAdapter;

    /**
     * Months here are 1-based, both from the parsed dd/MM/yyyy text and from the picker's month
     * plus one. That keeps the date comparison in the Show handler consistent.
     */
    private int fromDay, fromMonth, fromYear;
    private int toDay, toMonth, toYear;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * Always dd/MM/yyyy with a two-digit day and month.
     */
    String fromDate, toDate;
    TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_request_report);
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Both balances use two decimals, so 1234.5 shows as "1234.50". String.format uses the
        // default locale, which decides the decimal separator.
        balanceText.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance)+"\n"+"DMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Request Report");
        SpannableString s = new SpannableString("Balance Request Report");
        // The span covers characters 0 to 22, the whole 22-character title. If the title changes,
        // the end index must not exceed its length, or setSpan throws.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView textView = findViewById(R.id.txtHeader);
        textView.setText("Balance Request Report");
        // The order matters: bindDate writes to date views that bindData looks up, and the Show
        // button uses the presenter that bindData creates.
        bindElements();
        bindData();
        bindDate();
    }

    /**
     * Besides the dates, this also wires the status spinner and the Show button.
     */
    private void bindDate() {
        setDefaultDates();

        statusAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.StatusForStockReport));
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStatus = "";
                // Reads from the same array the adapter was built from, so the position maps
                // straight to the label.
                selectedStatus = getResources().getStringArray(R.array.StatusForStockReport)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button button = (Button) findViewById(R.id.btnShow);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked before the dates, so offline taps show only the
                // snackbar.
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(getWindow().getDecorView(), Messages.NO_NETWORK, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Compares year, then month, then day. A from-day of 15 and a to-day of 10 in the
                // same month and year is rejected. From month 12 of year Y to month 1 of year Y+1
                // passes, because the month test applies only when the years match.
                if (fromYear > toYear) {
                    alertHelper.showMessage("Please select valid from date");
                    return;
                } else if (fromMonth > toMonth && fromYear == toYear) {
                    alertHelper.showMessage("Please select valid from date");
                    return;
                } else if (fromMonth == toMonth && fromYear == toYear && fromDay > toDay) {
                    alertHelper.showMessage("Please select valid from date");
                    return;
                }
                presenter.loadReport();
            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today, not on the date already chosen.
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BalanceRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toDay = dayOfMonth;
                        // DatePicker months are 0-based, so index 2 becomes toMonth 3 and shows as
                        // "03".
                        toMonth = monthOfYear + 1;
                        toYear = year;
                        // Uses the same dd/MM/yyyy format as setDefaultDates, so getToDate gives
                        // one format either way.
                        String date = padTwoDigits(String.valueOf(dayOfMonth)) + "/" + padTwoDigits(String.valueOf(monthOfYear + 1)) + "/" + year;
                        toDate = date;
                        toDateView.setText(date);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();

            }


        });

        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BalanceRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromDay = dayOfMonth;
                        // Same 1-based conversion as the to-date picker.
                        fromMonth = monthOfYear + 1;
                        fromYear = year;

                        String date = padTwoDigits(String.valueOf(dayOfMonth)) + "/" + padTwoDigits(String.valueOf(monthOfYear + 1)) + "/" + year;
                        fromDate = date;
                        fromDateView.setText(date);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();

            }


        });
    }

    private void setDefaultDates() {
        // The pattern is dd/MM/yyyy, so splitting on "/" gives day, month and year. A day of "07"
        // and a month of "03" parse to 7 and 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String validDate = simpleDateFormat.format(new Date());

        fromDate = validDate;
        toDate = validDate;

        String[] splitDate = validDate.split("/");


        fromDay = Integer.parseInt(splitDate[0]);
        toDay = Integer.parseInt(splitDate[0]);

        fromMonth = Integer.parseInt(splitDate[1]);
        toMonth = Integer.parseInt(splitDate[1].toString());

        fromYear = Integer.parseInt(splitDate[2].toString());
        toYear = Integer.parseInt(splitDate[2].toString());


        // toDateView and fromDateView must already be assigned by bindData, or these calls throw.
        toDateView.setText(validDate);
        toDateView.setError(null);
        fromDateView.setText(validDate);
        fromDateView.setError(null);
    }

    public String padTwoDigits(String dateNo) {
        // %2s left-pads to width two with spaces, which then become zeros: "5" becomes " 5" and
        // then "05", while "12" is unchanged.
        return String.format("%2s", dateNo).replace(' ', '0');
    }


    private void bindElements() {
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        TextView textView = findViewById(R.id.editSearch);
        noDataImage = (ImageView) findViewById(R.id.imgDataNotFound);
        listLayout = (LinearLayout) findViewById(R.id.layoutListView);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        statusSpinner = (Spinner) findViewById(R.id.spType);
        alertHelper = new MessageHelper(this);
        progressHelper = new ProgressHelper(this);

    }

    private void bindData() {
        // BalanceRequestReport is the presenter, built with this activity as its view.
        presenter = new BalanceRequestReport(this);

        LinearLayoutManager lnr = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(lnr);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list has no adapter until the first showReport.
        recyclerView.setAdapter(null);
        // The date views are looked up here, not in bindElements, and bindDate relies on that.
        fromDateView = (TextView) findViewById(R.id.txtFromDate);
        toDateView = (TextView) findViewById(R.id.txtToDate);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow acts as back, with a custom transition.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    @Override
    public void showReport(ArrayList<FundRequest> orders) {
        // Each result builds a new adapter and replaces the previous list.
        hideLoading();
        listLayout.setVisibility(View.VISIBLE);
        noDataImage.setVisibility(View.GONE);
        reportAdapter = new BalanceRequestReportAdapter(this, context, orders);
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void showFetchError(String message) {
        if (progressHelper != null) {
            progressHelper.dismiss();

        }
        // The message is prefixed, so "data" is shown as "Unable to fetch/receive data".
        alertHelper.showMessage("Unable to fetch/receive " + message);
    }

    @Override
    public void hideLoading() {
        progressHelper.dismiss();
    }

    @Override
    public void showError(String message) {
        if (progressHelper != null) {
            progressHelper.dismiss();

        }
        // Any message containing "Unable to find data", in any case, counts as an empty result:
        // the list is hidden, the no-data image is shown, and no dialog appears.
        if (message.toLowerCase().contains("Unable to find data".toLowerCase())) {
            listLayout.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            alertHelper.showMessage(message);
        }
    }

    public void showAcceptDialog(final FundRequest request) {
        // Used to size the dialog to six sevenths of the screen width. Integer division turns a
        // width of 1080 into 925.
        int width = getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Accept and reject share this layout, and only the button label tells them apart.
        dialog.setContentView(R.layout.dialog_balance_request_accept);
        TextView reqFrom = (TextView) dialog.findViewById(R.id.txtReqFrom);
        TextView reqTo = (TextView) dialog.findViewById(R.id.txtReqTo);
        TextView balType = (TextView) dialog.findViewById(R.id.txtBalType);
        final EditText remark = (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText amount = (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText mpin = (EditText) dialog.findViewById(R.id.edtMPin);


        reqFrom.setText(request.getRequestFrom());
        reqTo.setText(request.getRequestTo());
        balType.setText(request.getBalanceType());
        remark.setText(request.getRemark());
        // The amount is shown in full, so 150.75 is shown as "150.75" and 150.00 as "150".
        amount.setText(BigDecimal.valueOf(request.getAmount()).stripTrailingZeros().toPlainString());
        // The amount field is read-only, so the text parsed below is the value shown here.
        amount.setFocusable(false);
        amount.setClickable(false);
        amount.setFocusableInTouchMode(false);


        Button accept = (Button) dialog.findViewById(R.id.btnAccept);
        accept.setText("ACCEPT");

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks remark, amount, amount not below the request's amount, MPIN and then
                // network. The first failure marks its field or shows a toast, and the dialog
                // stays open.
                if (!new InputValidator().isValid(remark.getText().toString().trim())) {
                    remark.setError("Please enter valid remark");
                    remark.requestFocus();
                    return;
                }

                if (!new InputValidator().isValid(amount.getText().toString().trim())) {
                    amount.setError("Please enter valid amount");
                    amount.requestFocus();
                    return;
                }

                double requestAmount = request.getAmount();
                // Parsed from the displayed text, which holds the whole amount.
                double amountEdited = Double.parseDouble(amount.getText().toString().trim());
                // An amount below the original is refused. For a request of 500, text "450" fails
                // and "500" passes.
                if (amountEdited < requestAmount) {
                    amount.setError("Please enter valid amount");
                    amount.requestFocus();
                    return;
                }

                if (!new InputValidator().isValid(mpin.getText().toString().trim())) {
                    mpin.setError("Please enter valid MPin");
                    mpin.requestFocus();
                    return;
                }

                if (!networkChecker.isConnected(context)) {
                    Toast.makeText(context, Messages.NO_NETWORK, Toast.LENGTH_LONG).show();
                    return;
                }
                // If setAmount throws, the original amount is restored and the field is cleared
                // and flagged.
                try {
                    request.setAmount(amountEdited);
                } catch (Exception e) {
                    e.printStackTrace();
                    request.setAmount(requestAmount);
                    amount.setText("");

                    amount.setError("Please enter valid amount");
                    amount.requestFocus();
                    return;
                }

                // The dialog closes and the progress view shows before the call. The trimmed MPIN
                // is passed on its own and is not stored on the request.
                dialog.dismiss();
                progressHelper.show();
                presenter.acceptRequest(request, mpin.getText().toString().trim());
            }
        });


        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }

    /**
     * Same layout, checks and amount handling as showAcceptDialog. The button reads REJECT and
     * calls presenter.rejectRequest.
     */
    public void showRejectDialog(final FundRequest request) {
        int width = getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_balance_request_accept);
        TextView reqFrom = (TextView) dialog.findViewById(R.id.txtReqFrom);
        TextView reqTo = (TextView) dialog.findViewById(R.id.txtReqTo);
        TextView balType = (TextView) dialog.findViewById(R.id.txtBalType);
        final EditText remark = (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText amount = (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText mpin = (EditText) dialog.findViewById(R.id.edtMPin);

        reqFrom.setText(request.getRequestFrom());
        reqTo.setText(request.getRequestTo());
        balType.setText(request.getBalanceType());
        remark.setText(request.getRemark());
        // The amount is shown in full, as in the accept dialog, so the parse below reads back the
        // request's own amount.
        amount.setText(BigDecimal.valueOf(request.getAmount()).stripTrailingZeros().toPlainString());

        Button accept = (Button) dialog.findViewById(R.id.btnAccept);
        accept.setText("REJECT");
        amount.setFocusable(false);
        amount.setClickable(false);
        amount.setFocusableInTouchMode(false);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!new InputValidator().isValid(remark.getText().toString().trim())) {
                    remark.setError("Please enter valid remark");
                    remark.requestFocus();
                    return;
                }

                if (!new InputValidator().isValid(amount.getText().toString().trim())) {
                    amount.setError("Please enter valid amount");
                    amount.requestFocus();
                    return;
                }

                double requestAmount = request.getAmount();
                double amountEdited = Double.parseDouble(amount.getText().toString().trim());
                if (amountEdited < requestAmount) {
                    amount.setError("Please enter valid amount");
                    amount.requestFocus();
                    return;
                }

                if (!new InputValidator().isValid(mpin.getText().toString().trim())) {
                    mpin.setError("Please enter valid MPin");
                    mpin.requestFocus();
                    return;
                }

                if (!networkChecker.isConnected(context)) {
                    Toast.makeText(context, Messages.NO_NETWORK, Toast.LENGTH_LONG).show();
                    return;
                }
                try {

                    request.setAmount(amountEdited);
                } catch (Exception e) {
                    e.printStackTrace();
                    request.setAmount(requestAmount);
                    amount.setText("");

                    amount.setError("Please enter valid amount");
                    amount.requestFocus();
                    return;
                }
                dialog.dismiss();
                progressHelper.show();
                presenter.rejectRequest(request, mpin.getText().toString().trim());
            }
        });


        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }

    @Override
    public String getStatus() {
        // Returns null if the spinner has not yet reported a selection.
        return selectedStatus;
    }

    @Override
    public String getFromDate() {
        // Holds today's date until a picker sets a new one.
        return fromDate;
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public void showMessageDialog(String message) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.a);
        // The title is the app name from resources.
        title.setText(context.getResources().getString(R.string.app_name));
        textView.setText(message);

        Button button = (Button) dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                recyclerView.setAdapter(null);
                presenter.loadReport();
            }
        });


        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }
}
