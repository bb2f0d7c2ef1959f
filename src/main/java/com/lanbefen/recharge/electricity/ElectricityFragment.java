/*
 * Electricity bill screen that binds the form and sends Pay and fetch presses to
 * ElectricityPresenterImpl after a connectivity check. The presenter reads the inputs back through
 * the ElectricityView getters. It answers with showProgress, showBillDetails, showMessage and
 * showResultDialog, passing decrypted server text. Balance loading runs through a BalanceLoader
 * that reports to onBalanceLoaded, which writes the figures into UserSession and asks the hosting
 * MasterFragmentManagerActivity to refresh its labels. Every view is bound in onCreateView, so the
 * view methods and the lifecycle callbacks that clear errors assume it has run. onResume also
 * wipes the form each time it runs.
 */
package com.lanbefen.recharge.electricity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.recharge.OperatorItem;

import java.util.ArrayList;
import java.util.Calendar;

import in.cylatec.R;

public class ElectricityFragment extends Fragment implements ElectricityView, BalanceListener {
    /**
     * Replaced in onCreateView by the catalog's electricity list, and the spinner adapter wraps
     * that same list, so a spinner position indexes straight into it in getOperatorId.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * A BalanceLoader built with this fragment as listener, so a balance request ends in
     * onBalanceLoaded.
     */
    AvailableBalanceScreen balanceScreen;
    ImageView operatorImage;
    TextView operatorNameText;
    Spinner operatorSpinner;
    LinearLayout detailsLayout;
    EditText consumerNoInput;
    EditText edtAmount;
    EditText txtDueDate;
    EditText txtConsName;
    EditText txtBillingUnit;
    EditText editCustomerMobileNumber;
    EditText txtPCycle;
    Button btnPay;
    Button btnClear;
    Button btnView;
    ElectricityPresenter presenter;
    MessageHelper messageHelper;
    ProgressHelper progressHelper;
    View rootView;
    /**
     * Today's day, month and year, read again on every due-date click to seed the picker; month
     * stays zero-based as Calendar gives it.
     */
    private int selectedDay;
    private int selectedMonth;
    private int selectedYear;
    /**
     * The no-argument constructor binds it to the Looper of the thread that constructs the
     * fragment; it carries the delayed label refresh from showResultDialog, and onDestroyView
     * empties its queue.
     */
    private final Handler balanceHandler = new Handler();


    /**
     * Removes the marks set by the show...Error methods from each EditText; lifecycle callbacks
     * and the menu handler call it, so the views must already be bound.
     */
    private void clearErrors() {
        consumerNoInput.setError(null);
        editCustomerMobileNumber.setError(null);
        txtBillingUnit.setError(null);
        txtConsName.setError(null);
        txtDueDate.setError(null);
        txtPCycle.setError(null);
        edtAmount.setError(null);
    }

    @Override
    public String getConsumerNumber() {
        // Trimmed here, so input made only of spaces reads as empty in the presenter's checks.
        return consumerNoInput.getText().toString().trim();
    }

    @Override
    public void showMobileError() {
        editCustomerMobileNumber.setError("Please enter valid mobile number");
        // Focus moves to the field so its error popup appears straight away.
        editCustomerMobileNumber.requestFocus();
    }

    @Override
    public String getMobileNumber() {
        return editCustomerMobileNumber.getText().toString().trim();
    }

    @Override
    public String getOperatorId() {
        // An operator picked in the spinner is used; until one is picked, the dashboard tile's
        // operator kept in the session.
        int position = operatorSpinner.getSelectedItemPosition();
        // Position 0 counts as no pick: position 3 returns operators.get(3).getId(), while
        // position 0 falls back to the session value.
        return position > 0 ? operators.get(position).getId() : UserSession.electricityOperatorId;
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment's container attaches the returned view itself.
        rootView = inflater.inflate(R.layout.activity_electricity, container, false);
        this.messageHelper = new MessageHelper(this.requireContext());
        this.progressHelper = new ProgressHelper(this.requireContext());
        this.balanceScreen = new BalanceLoader(this);
        // When offline, only a Snackbar is shown and no balance is requested; the rest of the
        // screen is still built, and Pay and fetch check the network again on each press.
        if (!this.networkChecker.isConnected(this.requireContext())) {
            Snackbar.make(this.rootView, Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
        } else {
            this.balanceScreen.requestBalance();
        }
        // Created before the button listeners below, each of which calls into it.
        this.presenter = new ElectricityPresenterImpl(this);
        this.operators = new OperatorCatalog().getElectricityOperators();
        this.consumerNoInput = this.rootView.findViewById(R.id.editConsumerNo);
        this.consumerNoInput.requestFocus();
        this.txtBillingUnit = this.rootView.findViewById(R.id.txtBillingUnit);
        this.txtPCycle = this.rootView.findViewById(R.id.txtPCycle);
        this.txtDueDate = this.rootView.findViewById(R.id.txtDueDate);
        this.edtAmount = this.rootView.findViewById(R.id.edtAmount);
        this.editCustomerMobileNumber = this.rootView.findViewById(R.id.editCustomerMobileNumber);
        this.txtConsName = this.rootView.findViewById(R.id.txtConsName);
        this.btnClear = this.rootView.findViewById(R.id.btnClear);
        this.btnPay = this.rootView.findViewById(R.id.btnPay);
        this.btnView = this.rootView.findViewById(R.id.btnView);
        // Pay and fetch start visible. Details stay hidden until showBillDetails or the
        // manual-entry dialog reveals them.
        this.btnPay.setVisibility(View.VISIBLE);
        this.btnView.setVisibility(View.VISIBLE);
        LinearLayout LayView = rootView.findViewById(R.id.LayView);
        this.detailsLayout = this.rootView.findViewById(R.id.LayViewdetails);
        this.detailsLayout.setVisibility(View.GONE);
        this.operatorNameText = this.rootView.findViewById(R.id.textOperatorName);
        this.operatorImage = this.rootView.findViewById(R.id.imgOperator);
        Settings.Secure.getString(this.requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        this.operatorSpinner = this.rootView.findViewById(R.id.spSelectOp);
        OperatorCatalog catalog = new OperatorCatalog();
        // UserSession.electricityOperatorId must hold a decimal integer before this screen is created.
        // Otherwise parseInt throws and the view is never returned.
        this.operatorImage.setImageResource(catalog.getOperatorIcon(Integer.parseInt(UserSession.electricityOperatorId)));
        // Like the icon above, the label shows the operator from UserSession, not the spinner's
        // current pick.
        this.operatorNameText.setText(UserSession.operatorName);
        OperatorSpinnerAdapter operatorSpinnerAdapter = new OperatorSpinnerAdapter(this.requireActivity(), R.layout.spinner_layout, R.id.txt, this.operators);
        this.operatorSpinner.setAdapter(operatorSpinnerAdapter);
        this.operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Clear goes through clear(), which resets inputs and spinner but leaves the visibility of
        // the details panel and buttons unchanged.
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clear();
            }
        });
        // Pay reaches the presenter only when online; the presenter then checks consumer, mobile,
        // operator code and amount in that order.
        this.btnPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!networkChecker.isConnected(requireActivity())) {
                    Snackbar.make(view, Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
                } else {
                    presenter.onPayClicked();
                }
            }
        });
        this.txtDueDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The picker opens on today's date each time, not on a date picked earlier.
                Calendar c = Calendar.getInstance();
                selectedYear = c.get(Calendar.YEAR);
                selectedMonth = c.get(Calendar.MONTH);
                selectedDay = c.get(Calendar.DATE);
                new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // month arrives zero-based and is raised by one before padding; dayOfMonth
                        // 5 with month 2 gives "05/03/" followed by the year.
                        String str = padTwoDigits(dayOfMonth + "") + "/" + padTwoDigits((month + 1) + "") + "/" + year;
                        txtDueDate.setText(str);
                    }
                }, selectedYear, selectedMonth, selectedDay).show();
            }
        });
        // Fetch needs a connection; the presenter then asks for six or more consumer characters
        // and a ten-character mobile number before it sends anything.
        this.btnView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!networkChecker.isConnected(ElectricityFragment.this.requireContext())) {
                    Snackbar.make(view, Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
                    return;
                }
                presenter.onFetchClicked();
            }
        });
        return this.rootView;
    }

    @Override
    public void hideProgress() {
        // Reached through the presenter's onRequestComplete, pairing with showProgress after each
        // send.
        this.progressHelper.dismiss();
    }

    /**
     * Empties every input, sets the spinner to position 0 so getOperatorId falls back to the
     * session operator, and refocuses the consumer number; used by Clear and by onResume.
     */
    private void clear() {
        this.consumerNoInput.setText("");
        this.editCustomerMobileNumber.setText("");
        this.operatorSpinner.setSelection(0);
        this.edtAmount.setText("");
        this.txtPCycle.setText("");
        this.txtDueDate.setText("");
        this.txtConsName.setText("");
        this.txtBillingUnit.setText("");
        this.consumerNoInput.requestFocus();
    }

    @Override
    public void showBillDetails(final BillDetails billRecord) {
        final int width;
        // A null amount throws NullPointerException here; when called from onBillDetailsReceived,
        // that catch only prints it.
        if (billRecord.getBillAmount().equals("")) {
            width = requireContext().getResources().getDisplayMetrics().widthPixels;
            final Dialog dialog = new Dialog(requireActivity(), R.style.transparentBackground);
            dialog.requestWindowFeature(1);
            // Not cancelable, so only the dialog button closes it, and that button also opens the
            // form for manual entry.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            final TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText("Please check consumer Number or Fill Details Manually");
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Reveals the empty details panel for typing and leaves Pay as the only
                    // visible action, hiding fetch and Clear.
                    detailsLayout.setVisibility(View.VISIBLE);
                    txtConsName.setFocusable(true);
                    txtConsName.setClickable(true);
                    txtBillingUnit.setFocusable(true);
                    txtBillingUnit.setClickable(true);
                    txtDueDate.setFocusable(true);
                    txtDueDate.setClickable(true);
                    txtPCycle.setFocusable(true);
                    txtPCycle.setClickable(true);
                    btnPay.setVisibility(View.VISIBLE);
                    btnView.setVisibility(View.GONE);
                    btnClear.setVisibility(View.GONE);

                    dialog.dismiss();
                }
            });
            if (dialog.getWindow() != null) {
                // Width is six sevenths of the screen in integer pixels: a 1080-pixel screen gives
                // 6*1080/7 = 925, dropping the fraction.
                dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } else if (!billRecord.getDueDate().equals("")) {
            progressHelper.dismiss();
            detailsLayout.setVisibility(View.VISIBLE);
            // Name, amount and due date come from the record; txtBillingUnit and txtPCycle are not
            // set from it and keep their current text.
            txtConsName.setText(billRecord.getCustomerName());
            edtAmount.setText(String.valueOf(billRecord.getBillAmount()));
            txtDueDate.setText(String.valueOf(billRecord.getDueDate()));
            txtConsName.setFocusable(true);
            txtConsName.setClickable(true);
            txtBillingUnit.setFocusable(true);
            txtBillingUnit.setClickable(true);
            txtDueDate.setFocusable(true);
            txtDueDate.setClickable(true);
            txtPCycle.setFocusable(true);
            txtPCycle.setClickable(true);
            // As on the manual-entry path, Pay becomes the only visible button.
            btnPay.setVisibility(View.VISIBLE);
            btnView.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
        } else {
            showMessage(Messages.BILL_DETAILS_ERROR);
        }
    }

    @Override
    public void showMessage(String message) {
        this.messageHelper.showMessage(message);
        this.detailsLayout.setVisibility(View.GONE);
        this.btnPay.setVisibility(View.VISIBLE);

    }

    @Override
    public void showProgress() {
        this.progressHelper.show();
    }


    @Override
    public void showResultDialog(String message) {
        final int width = requireContext().getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The balance is reloaded at once, and the labels are refreshed again 45 seconds
                // (45000 ms) later on the thread handling the click, unless the view is gone by then.
                balanceScreen.requestBalance();
                // Empties these fields, resets the spinner and restores the starting layout: Pay
                // and fetch visible, details hidden.
                txtBillingUnit.setText("");
                txtPCycle.setText("");
                edtAmount.setText("");
                txtConsName.setText("");
                editCustomerMobileNumber.setText("");
                consumerNoInput.setText("");
                operatorSpinner.setSelection(0);
                btnPay.setVisibility(View.VISIBLE);
                btnView.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.GONE);
                // The cast requires requireActivity() to return a MasterFragmentManagerActivity when the delay
                // expires. Anything else throws ClassCastException.
                balanceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       ((MasterFragmentManagerActivity) requireActivity()).updateBalanceLabels();
                    }
                }, 45000);
            }
        });
        if (dialog.getWindow() != null) {
            // Same six-sevenths width as the manual-entry dialog.
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Errors are cleared for any item; only the item whose id matches the constant below also
        // sets the activity's enter and exit transition, and each item still goes to the
        // superclass.
        this.clearErrors();
        if (item.getItemId() == 16908332) {
            this.clearErrors();
            this.requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAmountError() {
        // The field name fills FIELD_ERROR_FORMAT, and focus then jumps to the amount input.
        this.edtAmount.setError(String.format(Messages.FIELD_ERROR_FORMAT, "amount"));
        this.edtAmount.requestFocus();
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> records) {
        // Each record in turn overwrites the session balances and triggers a label refresh, so
        // with two records the session ends holding the second one's values; an empty list changes
        // nothing.
        for (BalanceInfo balanceInfo : records) {
            try {
                balanceInfo.getCurrentBalance();
                balanceInfo.getDmrBalance();
                UserSession.currentBalance = balanceInfo.getCurrentBalance();
                UserSession.dmrBalance = balanceInfo.getDmrBalance();
                ((MasterFragmentManagerActivity) requireActivity()).updateBalanceLabels();
            } catch (Exception e) {
                // A failure for one record, such as a ClassCastException when the host isn't a
                // MasterFragmentManagerActivity, is printed and the loop moves on.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getPin() {
        // A fixed value, not read from any input; payBill sends it as RechargePin.
        return "1234";
    }

    @Override
    public String getServiceId() {
        // A fixed value that payBill sends as ServiceID.
        return "14";
    }

    @Override
    public String getAmount() {
        // Returned untrimmed; onPayClicked trims its own copy only for the emptiness check.
        return this.edtAmount.getText().toString();
    }

    @Override
    public Integer getOperatorCode() {
        // Reads the session operator, not the spinner, so the presenter's operator check depends
        // only on UserSession.electricityOperatorId; a non-numeric or null id throws
        // NumberFormatException.
        return Integer.parseInt(UserSession.electricityOperatorId);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.clearErrors();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.clearErrors();
        // onResume runs on every return to the foreground, so anything typed or filled from a bill
        // before the pause is wiped.
        this.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.clearErrors();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.clearErrors();
    }

    @Override
    public void onDestroyView() {
        // Empties the handler's queue before the view is released, cancelling any pending label
        // refresh from showResultDialog.
        balanceHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void showOperatorError() {
        this.messageHelper.showMessage(String.format("Please select operator"));
    }

    // Left-pads to two characters with zeros
    public String padTwoDigits(String value) {
        // "7" formats to " 7" and becomes "07"; "12" is unchanged, and longer values pass through
        // uncut.
        return String.format("%2s", value).replace(' ', '0');
    }

    @Override
    public void showConsumerError() {
        // Same field-error pattern as the amount, with focus moved to the consumer input.
        this.consumerNoInput.setError(String.format(Messages.FIELD_ERROR_FORMAT, "consumer number"));
        this.consumerNoInput.requestFocus();
    }
}
