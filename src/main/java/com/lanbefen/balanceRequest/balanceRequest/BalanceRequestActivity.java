/*
 * Screen for asking the parent account for balance. It shows the current and DMT balances and
 * fills the pay-mode, balance-type and bank spinners. It also hands the entered values to
 * BalanceRequestPresenter through the BalanceRequestView getters. On create it loads bank accounts
 * through BankDetailsPresenter when the network is up. The submit button asks the presenter to
 * validate, and submitRequest opens a confirmation dialog whose confirm button calls sendRequest
 * and shows a progress dialog. ProgressHelper covers the bank load and ProgressDialog2 covers the
 * request, and each is closed by its own set of callbacks.
 */
package com.lanbefen.balanceRequest.balanceRequest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.ProgressDialog2;
import com.lanbefen.bankDetails.BankDetailsPresenter;
import com.lanbefen.bankDetails.BankDetailsPresenter2;
import com.lanbefen.bankDetails.BankDetailsView;
import com.lanbefen.bankDetails.model.BankAccountDetails;
import com.lanbefen.constants.BalanceTypes;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.BalanceRequestBindingBase;

import java.util.ArrayList;

public class BalanceRequestActivity extends AppCompatActivity implements BalanceRequestView, BankDetailsView
{

    BalanceRequestCallback presenter;
    BankDetailsPresenter2 bankDetailsPresenter;
    /**
     * Covers the bank list load: shown in onCreate, closed by showBanks, showError or showEmpty.
     */
    ProgressHelper progressHelper;
    /**
     * Covers the sent request: shown after confirmation, closed by hideLoading, showError2 or
     * onResponse.
     */
    private ProgressDialog2 progressDialog;
    private Handler handler;
    /**
     * Dismisses the progress dialog only if it is still showing; hideLoading cancels any pending
     * post of it before dismissing directly.
     */
    private Runnable dismissRunnable;

    /**
     * Holds a single space until the balance-type spinner reports a selection.
     */
    String balanceType = " ";
    BankNameAdapter bankAdapter;
    MessageHelper messageHelper;

    /**
     * Set from UserSession in onCreate and used both by getParentId and in the confirmation text.
     */
    String requestToId;
    String requestToName;
    String transferType;
    ArrayAdapter<String> balanceTypeAdapter;
    ArrayAdapter<String> transferTypeAdapter;

    Context context = this;
    BalanceRequestBindingBase binding;
    NetworkChecker networkChecker = new NetworkChecker();

    @Override
    public void showAmountError()
    {
        binding.amountInput.setError(String.format(Messages.fieldRequiredFormat, "amount"));
        binding.amountInput.requestFocus();
    }

    @Override
    public void showUtrError()
    {
        binding.utrInput.setError(String.format(Messages.fieldRequiredFormat, "UTR number"));
        binding.utrInput.requestFocus();
    }

    @Override
    public void showRemarkError()
    {
        binding.remarkInput.setError(String.format(Messages.fieldRequiredFormat, "remark"));
        binding.remarkInput.requestFocus();
    }

    @Override
    public void showBankError()
    {
        messageHelper.showError("Please select a bank");
    }

    @Override
    public String getAmount() {
        return binding.amountInput.getText().toString();
    }

    @Override
    public String getUtrNo() {
        return binding.utrInput.getText().toString();
    }

    @Override
    public String getRemark() {
        return binding.remarkInput.getText().toString();
    }

    @Override
    public Integer getBankId() {
        // Returns the spinner position, not an account id; position 0 is the placeholder that
        // showBanks inserts, so 0 means no bank was picked.
        return binding.bankSpinner.getSelectedItemPosition();
    }

    @Override
    public String getParentId() {
        return requestToId;
    }

    @Override
    public String getBalanceType() {
        return balanceType ;
    }

    @Override
    public String getBankName()
    {
        // With no items this returns an empty name; at position 0 it returns the placeholder text
        // "-- Select Bank --".
        if(binding.bankSpinner.getAdapter().isEmpty())
            return "";
        else
        {
            BankAccountDetails details = (BankAccountDetails) binding.bankSpinner.getSelectedItem();
            return details.getBankName();
        }
    }

    @Override
    public String getPayMode() {
        return transferType;
    }

     TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_request);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Request");
        SpannableString s = new SpannableString("Balance Request");
        // The span runs from 0 to 15, the full length of "Balance Request", so the whole title is
        // coloured.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Set the color
        getSupportActionBar().setTitle(s);
        Drawable drawable= getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        TextView txtHeader =  findViewById(R.id.txtHeader);
        txtHeader.setText("Balance Request");

        handler = new Handler();
        progressDialog = new ProgressDialog2(this, R.drawable.progress);
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };

        balanceText = findViewById(R.id.txtToolbarBalance);

        // Two lines with two decimals each, so a currentBalance of 1234.5 shows as "BAL  : ₹
        // 1234.50".
        balanceText.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : ₹ "+
                String.format("%.2f", UserSession.dmrBalance));

        messageHelper =new MessageHelper(this);

        progressHelper = new ProgressHelper(this);

        requestToId = String.valueOf(UserSession.parentId);
        requestToName = UserSession.parentName;

        // For parentId 12 the label reads "(12) -" followed by the parent name.
        binding.requestToText.setText("(" + requestToId + ") -" + requestToName);

        // Both presenters receive this activity as their view and call back into the methods
        // below.
        presenter = new BalanceRequestPresenter (this);
        bankDetailsPresenter = new BankDetailsPresenter(this);
        transferTypeAdapter = new ArrayAdapter<String>
                (this,android.R.layout.simple_spinner_item, BalanceTypes.payModes);
        transferTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.payModeSpinner.setAdapter(transferTypeAdapter);
        binding.payModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The mode is taken from the same array that backs the adapter, so position i
                // always lines up.
                transferType = BalanceTypes.payModes[i];
                // Bank Transfer shows UTR and bank, Cash Deposit in Bank shows bank only, and Cash
                // and Credit show only the remark. Any other label leaves visibility unchanged.
                if(binding.payModeSpinner.getSelectedItem().equals("Cash"))
                {
                    binding.remarkInput.setVisibility(View.VISIBLE);
                    binding.utrInput.setVisibility(View.GONE);
                    binding.bankLayout.setVisibility(View.GONE);
                }
                else if(binding.payModeSpinner.getSelectedItem().equals("Bank Transfer"))
                {
                    binding.remarkInput.setVisibility(View.VISIBLE);
                    binding.utrInput.setVisibility(View.VISIBLE);
                    binding.bankLayout.setVisibility(View.VISIBLE);
                }
                else if(binding.payModeSpinner.getSelectedItem().equals("Credit"))
                {
                    binding.remarkInput.setVisibility(View.VISIBLE);
                    binding.utrInput.setVisibility(View.GONE);
                    binding.bankLayout.setVisibility(View.GONE);
                }
                else if(binding.payModeSpinner.getSelectedItem().equals("Cash Deposit in Bank"))
                {
                    binding.remarkInput.setVisibility(View.VISIBLE);
                    binding.utrInput.setVisibility(View.GONE);
                    binding.bankLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
        balanceTypeAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.RequestBalanceType));
        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.balanceTypeSpinner.setAdapter(balanceTypeAdapter);

        binding.balanceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The resource array is read again on each selection, and index i matches because
                // the adapter was built from the same array.
                balanceType = getResources().getStringArray(R.array.RequestBalanceType)[i];

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });


        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the presenter runs, so offline taps only show a
                // snackbar.
                if (!networkChecker.isConnected(context))
                    Snackbar.make(view, Messages.connectionError, Snackbar.LENGTH_LONG).show();
                else {
                    presenter.submitIfValid();
                }
            }
        });

        // Banks are fetched only when online at creation; offline, no fetch happens and the
        // progress helper is never shown.
        if(!networkChecker.isConnected(context))
        {
            View rootView = getWindow().
                    getDecorView();
            Snackbar.make(rootView, Messages.connectionError, Snackbar.LENGTH_LONG).show();
        }
        else
        {
            progressHelper.show();
            bankDetailsPresenter.fetchBankDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Back navigation plays the custom enter and exit animation, then still falls through
            // to the superclass handler.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showBanks(ArrayList<BankAccountDetails> bankAccounts)
    {
        if(progressHelper != null)
            progressHelper.dismiss();

        // The placeholder is inserted at index 0 of the passed list, which changes that list, so
        // the first real bank sits at position 1.
        BankAccountDetails b = new BankAccountDetails();

        b.setAccountName("");
        b.setAccountNo("");
        b.setPlaceholder(0);
        b.setBankName("-- Select Bank --");
        b.setBranchName("");
        b.setIfscCode("");

        bankAccounts.add(0, b);

        bankAdapter = new BankNameAdapter(context, R.layout.spinner_with_only_text, R.id.txtSpinnerItemName,
                bankAccounts);
        binding.bankSpinner.setAdapter(bankAdapter);
    }

    @Override
    public void showError(String msg)
    {
        if(progressHelper != null)
            progressHelper.dismiss();

        // This path closes the bank-load helper and shows a snackbar, while showError2 closes the
        // request dialog and uses MessageHelper.
        Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty(String msg)
    {
        if(progressHelper != null)
            progressHelper.dismiss();

        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void clear()
    {
        binding.utrInput.setText("");
        binding.remarkInput.setText("");
        binding.amountInput.setText("");
        // Resetting the spinners to 0 returns the bank spinner to its placeholder.
        binding.bankSpinner.setSelection(0);
        binding.payModeSpinner.setSelection(0);
        binding.balanceTypeSpinner.setSelection(0);
    }

    public void showProgress()
    {
        progressDialog.show();
    }

    @Override
    public void hideLoading()
    {
        // Remove any previously queued dismiss task
       handler.removeCallbacks(dismissRunnable);
        if(progressDialog.isShowing())
            progressDialog.dismiss();

    }

    @Override
    public void showError2(String err)
    {
        if(progressDialog.isShowing())
            progressDialog.dismiss();

        messageHelper.showError(err);
    }

    @Override
    public void onResponse(String msg)
    {
        if(progressDialog.isShowing())
            progressDialog.dismiss();

        messageHelper.showSuccess(msg);
        // The form is cleared only after a success message, so the entries stay in place after an
        // error.
        clear();
    }

    @Override
    public void submitRequest()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so only Confirm or No closes it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);
        TextView dialogBtnStsus = (TextView) dialog.findViewById(R.id.text_dialog);
        // Shows the raw amount text, for example "Request To:(12)" plus the name, then a line
        // "Amount: 500".
        dialogBtnStsus.setText(String.format("Request To:(%s)%s\nAmount: %s",requestToId, requestToName,
                getAmount()));
        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendRequest runs first, then the dialog closes and the progress dialog appears.
                presenter.sendRequest();
                dialog.dismiss();
                showProgress();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
