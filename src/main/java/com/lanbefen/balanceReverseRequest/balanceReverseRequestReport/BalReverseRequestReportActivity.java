/*
 * Shows the balance reverse request report: the user picks a from date, a to date and a balance
 * type, and the action button checks connectivity and date order before asking the presenter for
 * the report. The presenter answers through the view methods here, which fill the list with a
 * fresh ReverseReportAdapter, show an empty-state logo, or show message, report and summary
 * dialogs whose OK button clears the list and asks for the report again. Rows whose accept or
 * reject button is pressed come back through showAcceptDialog and showRejectDialog. These check
 * the remark, amount and MPin, then show the loading dialog and hand the item and MPin to the
 * presenter.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.BalanceTypes;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.ReportListBaseBinding;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BalReverseRequestReportActivity extends AppCompatActivity implements BalanceReverseRequestReportView {

    /**
     * Created in onCreate with this activity as its view, so it must not be used before onCreate
     * has run.
     */
    BalanceReverseRequestReportPresenter presenter;
    /**
     * Loading dialog shown just before accept and reject calls and dismissed by the view
     * callbacks; it stays null until onCreate.
     */
    ProgressHelper loadingDialog;
    ReportListBaseBinding binding;
    MessageHelper alertHelper;

    ReverseReportAdapter reportAdapter;
    /**
     * Start values for the date pickers; each picker click overwrites them with today's date, so a
     * picker always opens on today rather than on the date already chosen.
     */
    private int defaultYear,defaultMonth, defaultDay;
    /**
     * Numeric copy of the shown dates, with months counted 1 to 12, used only by the date-order
     * check on the action button.
     */
    private int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;
    /**
     * Balance type passed to every report request; it stays the empty string until the spinner
     * reports a selection.
     */
    String selectedType = "";

    ArrayAdapter<String> typeAdapter;
    /**
     * Self reference so the anonymous listeners can pass this activity as a Context without
     * qualifying this.
     */
    BalReverseRequestReportActivity activity = this;

    NetworkChecker connectionChecker = new NetworkChecker();
    TextView toolbarBalance;

    /**
     * Sets both date fields to today in dd/MM/yyyy form and clears any error shown on them.
     */
    private void setDefaultDates() {
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        binding.toDateText.setText(date);
        binding.toDateText.setError(null);
        binding.fromDateText.setText(date);
        binding.fromDateText.setError(null);
        // Keep the values used for range validation in line with the dates shown
        Calendar today = Calendar.getInstance();
        fromDay = today.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so 1 is added to match the 1-based months the picker
        // handlers store; a mismatch would make the month comparison on the action button wrong.
        fromMonth = today.get(Calendar.MONTH) + 1;
        fromYear = today.get(Calendar.YEAR);
        toDay = fromDay;
        toMonth = fromMonth;
        toYear = fromYear;
    }
    /**
     * Left-pads with spaces to width 2, then turns the spaces into zeros: "5" becomes " 5" and
     * then "05", while "12" is left as it is.
     */
    public String padTwoDigits(String string)
    {
        return String.format("%2s", string).replace(' ', '0');
    }

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the confirmation dialog for accepting one request; the item passed in is a copy built
     * by the adapter, so the setters below change that copy and not the row in the list.
     */
    public void showAcceptDialog(BalanceReverseReportItem item) {

        // The dialog is sized to six sevenths of the screen width with integer division, e.g. 1080
        // px gives 6480 / 7 = 925 px.
        int  dialogWidth = (getResources().getDisplayMetrics().widthPixels * 6) / 7;
        final Dialog dialog = new Dialog(activity);
        // The window is made transparent so only the background drawn by the layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_balance_reverse_request_accept);

        final TextView txtRevFrom = (TextView) dialog.findViewById(R.id.txtRevFrom);
        final TextView txtRevTo = (TextView) dialog.findViewById(R.id.txtRevTo);
        final TextView txtBalType = (TextView) dialog.findViewById(R.id.txtBalType);
        final EditText edtRemark = (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText edtAmount = (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText edtMPin  = (EditText) dialog.findViewById(R.id.edtMPin);


        txtRevFrom.setText(item.getParentName());
        txtRevTo.setText(item.getRequestFrom());
        txtBalType.setText(item.getBalanceType());
        edtRemark.setText(item.getRemark());
        // The amount is shown in full, so 150.75 is shown as "150.75" and 150.00 as "150". The
        // field is read-only, so the shown value is what gets parsed below.
        edtAmount.setText(BigDecimal.valueOf(item.getAmount()).stripTrailingZeros().toPlainString());
        edtAmount.setFocusable(false);
        edtAmount.setClickable(false);
        edtAmount.setFocusableInTouchMode(false);
        Button btnAccept = (Button) dialog.findViewById(R.id.btnAccept);

        btnAccept.setText("ACCEPT");
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order remark, amount, amount not below the original, MPin,
                // then connectivity; the first failure marks its field, moves focus there and
                // stops, so nothing is sent.
                if (!(new InputValidator().isValid(edtRemark.getText().toString().trim()))) {
                    edtRemark.setError("Please enter valid remark");
                    edtRemark.requestFocus();
                    return;
                }

                if (!(new InputValidator().isValid(edtAmount.getText().toString().trim()))) {
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                    return;
                }

                double oldAmount =  item.getAmount();
                // The read-only field holds the item's own amount, so this parses that value back
                // to a double.
                double amount = Double.parseDouble(edtAmount.getText().toString().trim());

                // Rejects an amount smaller than the one the dialog opened with, e.g. 140 against
                // 150 sets the error and returns.
                if(amount < oldAmount)
                {
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                    return;

                }

                if (!(new InputValidator().isValid(edtMPin.getText().toString().trim()))) {
                    edtMPin.setError("Please enter valid MPin");
                    edtMPin.requestFocus();
                    return;
                }


                boolean status = connectionChecker.isConnected(activity);

                if (!status) {
                    Toast.makeText(activity,
                            Messages.NO_INTERNET
                            , Toast.LENGTH_LONG).show();
                    return;
                }
                // On any exception while updating the item, its amount is put back to the original
                // and the amount field is cleared so the dialog stays open for another try.
                try {
                    item.setAmount(amount);
                    item.setRemark(edtRemark.getText().toString().trim());
                    // The same trimmed remark is stored both as the request remark and as the
                    // response remark sent with the answer.
                    item.setResponseRemark(edtRemark.getText().toString().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                    item.setAmount(oldAmount);
                    edtAmount.setText("");
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                    return;
                }

                // The dialog is closed and the loading dialog shown before the call, so a view
                // callback from the presenter is what closes the loading dialog.
                dialog.dismiss();
                loadingDialog.show();
                presenter.acceptRequest(item, edtMPin.getText().toString().trim());
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (message.toLowerCase().contains(
                "Unable to find data".toLowerCase())) {
            binding.listLayout.setVisibility(View.GONE);
            binding.logoImage.setVisibility(View.VISIBLE);
        }else
        {
            alertHelper.showMessage(message);
        }

    }

    @Override
    public void showRequests(ArrayList<BalanceReverseReportItem> requests) {
        // Each result replaces the adapter with a new one over the given list, and the list is
        // shown again in case an earlier empty result hid it.
        binding.listLayout.setVisibility(View.VISIBLE);
        binding.logoImage.setVisibility(View.GONE);
        reportAdapter = new ReverseReportAdapter(this,activity,requests);
        binding.recyclerList.setAdapter(reportAdapter);
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    /**
     * Same flow as showAcceptDialog on the same layout, with the button relabelled REJECT and the
     * item handed to rejectRequest.
     */
    public void showRejectDialog(BalanceReverseReportItem item) {

        int  dialogWidth = (getResources().getDisplayMetrics().widthPixels * 6) / 7;
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_balance_reverse_request_accept);

        final TextView txtRevFrom = (TextView) dialog.findViewById(R.id.txtRevFrom);
        final TextView txtRevTo = (TextView) dialog.findViewById(R.id.txtRevTo);
        final TextView txtBalType = (TextView) dialog.findViewById(R.id.txtBalType);
        final EditText edtRemark = (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText edtAmount = (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText edtMPin  = (EditText) dialog.findViewById(R.id.edtMPin);


        txtRevFrom.setText(item.getParentName());
        txtRevTo.setText(item.getRequestFrom());
        txtBalType.setText(item.getBalanceType());
        edtRemark.setText(item.getRemark());
        // toPlainString keeps a whole amount such as 150.0 as "150" instead of the exponent form
        // "1.5E+2" that stripTrailingZeros alone would print.
        edtAmount.setText(BigDecimal.valueOf(item.getAmount()).stripTrailingZeros().toPlainString());
        edtAmount.setFocusable(false);
        edtAmount.setClickable(false);
        edtAmount.setFocusableInTouchMode(false);
        Button btnAccept = (Button) dialog.findViewById(R.id.btnAccept);

        btnAccept.setText("REJECT");
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!(new InputValidator().isValid(edtRemark.getText().toString().trim()))) {
                    edtRemark.setError("Please enter valid remark");
                    edtRemark.requestFocus();
                    return;
                }

                if (!(new InputValidator().isValid(edtAmount.getText().toString().trim()))) {
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                    return;
                }

                double oldAmount =  item.getAmount();
                double amount = Double.parseDouble(edtAmount.getText().toString().trim());

                if(amount < oldAmount)
                {
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                    return;

                }

                if (!(new InputValidator().isValid(edtMPin.getText().toString().trim()))) {
                    edtMPin.setError("Please enter valid MPin");
                    edtMPin.requestFocus();
                    return;
                }


                boolean status = connectionChecker.isConnected(activity);

                if (!status) {
                    Toast.makeText(activity,
                            Messages.NO_INTERNET
                            , Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    item.setAmount(amount);
                    item.setRemark(edtRemark.getText().toString().trim());
                    item.setResponseRemark(edtRemark.getText().toString().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                    item.setAmount(oldAmount);
                    edtAmount.setText("");
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                    return;
                }

                // The dialog is closed and the loading dialog shown before the call, as in the
                // accept flow.
                dialog.dismiss();
                loadingDialog.show();
                presenter.rejectRequest(item, edtMPin.getText().toString().trim());
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }


    @Override
    public String getFromDate() {
        // The dd/MM/yyyy text as shown, exposed through the view interface; it is today's date
        // until a date is picked.
        return  binding.fromDateText.getText().toString();
    }

    @Override
    public void setFromDate(String fromDate) {
        dismissProgress();
        Toast.makeText(activity,
                fromDate
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToDateError() {
        alertHelper.showMessage(
                String.format(Messages.REQUIRED_FORMAT, "To Date"));
        binding.toDateText.requestFocus();
    }

    /**
     * Shows a dialog that cannot be cancelled, titled with the app name; its button clears the
     * list and asks again for the report of the current balance type.
     */
    @Override
    public void showReport(String message) {
        dismissProgress();
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.a);
        title.setText(activity.getResources().getString(R.string.app_name));
        text.setText(message);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                binding.recyclerList.setAdapter(null);
                // Uses selectedType as it is when the button is pressed, which may differ from the
                // type used for the first request.
                presenter.requestReport(selectedType);
            }
        });

        dialog.show();
    }

    @Override
    public void showDateError() {
        alertHelper.showMessage(
                String.format(Messages.REQUIRED_FORMAT, "From Date"));
        binding.fromDateText.requestFocus();
    }

    @Override
    public String getToDate() {
        return  binding.toDateText.getText().toString();
    }

    /**
     * Shows a summary dialog that cannot be cancelled, at six sevenths of the screen width; its
     * button asks again for the report of the current type and clears the list.
     */
    @Override
    public void showSummary(String summary) {
        dismissProgress();
        int  dialogWidth = (activity.getResources().getDisplayMetrics().widthPixels * 6) / 7;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(summary);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.requestReport(selectedType);
                binding.recyclerList.setAdapter(null);
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before setDefaultDates and the listeners below, because they all
        // reach the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bal_rev_req_report);
        loadingDialog = new ProgressHelper(this);
        presenter = new BalanceReverseRequestReportPresenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);

        // Both session balances are printed with two decimals, e.g. 1234.5 is shown as "1234.50".
        toolbarBalance.setText("BAL  : \u20B9 "+  String.format("%.2f", UserSession.currentBalance) +"\nDMT : \u20B9 " + String.format("%.2f",UserSession.dmrBalance));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse\nRequest Report");

        SpannableString s = new SpannableString("Balance Reverse\nRequest Report");
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("Balance Reverse\nRequest Report");
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The spinner lists BalanceTypes.balanceTypes, and the selection listener below reads back
        // from the same array by position, so the two must stay in the same order.
        typeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, BalanceTypes.balanceTypes);
        typeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(typeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        binding.recyclerList.setItemAnimator(new DefaultItemAnimator());
        alertHelper = new MessageHelper(this);

        setDefaultDates();
        binding.toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                defaultYear = c.get(Calendar.YEAR);
                defaultMonth = c.get(Calendar.MONTH);
                defaultDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        BalReverseRequestReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker,
                                                  int year, int month, int day) {
                                // DatePicker months are 0-based, so 1 is added both for the stored
                                // month and for the text, e.g. month 2 and day 5 become "05/03/"
                                // followed by the year.
                                toDay = day;
                                toMonth = (month + 1);
                                toYear = year;
                                String tempDateStr = padTwoDigits("" + day) + "/"
                                        + padTwoDigits("" + (month + 1)) + "/"
                                        + year;

                                binding.toDateText.setText(tempDateStr);
                            }
                        }, defaultYear, defaultMonth, defaultDay);
                datePickerDialog.show();
            }
        });

        binding.fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                defaultYear = c.get(Calendar.YEAR);
                defaultMonth = c.get(Calendar.MONTH);
                defaultDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        BalReverseRequestReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker,
                                                  int year, int month, int day) {
                                fromDay = day;
                                fromMonth = (month + 1);
                                fromYear = year;
                                String tempDateStr = padTwoDigits("" + day) + "/"
                                        + padTwoDigits("" + (month + 1)) + "/"
                                        + year;
                                binding.fromDateText.setText(tempDateStr);
                            }
                        }, defaultYear, defaultMonth, defaultDay);
                datePickerDialog.show();
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // With no connection a Snackbar is shown and nothing else is checked.
               boolean status = connectionChecker.isConnected(activity);

                if (!status) {
                    Snackbar.make(v, Messages.NO_INTERNET, Snackbar.LENGTH_LONG)
                            .show();
                    return;
                }
                else if (fromYear > toYear) {
                    alertHelper.showMessage("Please select valid from date");
                }
                else if (fromMonth > toMonth && fromYear == toYear) {
                    alertHelper.showMessage("Please select valid from date");
                }
                else if (fromMonth == toMonth && fromDay > toDay && fromYear == toYear) {
                    alertHelper.showMessage("Please select valid from date");
                }
               else {
                    // A valid request reloads the report for the selected type and clears the list
                    // until the presenter returns rows.
                    presenter.requestReport(selectedType);
                    binding.recyclerList.setAdapter(null);
                }

            }
        });
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position from the spinner is used as an index into the same array that fills
                // the adapter.
                selectedType = BalanceTypes.balanceTypes[i];

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back with the custom enter and exit animation, and the event is still passed
        // on to the super class.
        if (item.getItemId() ==  android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        };
        return super.onOptionsItemSelected(item);
    }

}
