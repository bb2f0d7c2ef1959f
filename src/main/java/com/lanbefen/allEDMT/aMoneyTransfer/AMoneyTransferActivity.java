/*
 * Runs the transfer form for the sender and beneficiary held in SessionData and acts as the
 * MoneyTransferView for a MoneyTransferPresenter. A Transfer tap asks the presenter to validate;
 * showConfirmTransfer hides the button and, on Yes with a connection, calls
 * presenter.submitTransfer and shows the progress. showTransferSuccess and showTransferFailure
 * dismiss the progress and open a result dialog. Both of that dialog's buttons close the screen
 * with result code 3, and OK first opens the receipt when a transaction id was stored. The spinner
 * keeps selectedMode in step with transferModes and hides the button for NEFT.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.SessionData;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.TransferFormBaseBinding;

public class AMoneyTransferActivity extends AppCompatActivity implements MoneyTransferView {
    /**
     * Order matters: position 0 maps to IMPS and position 1 to NEFT. The selection listener hides
     * the Transfer button for position 1 by index, so reordering this array changes which mode is
     * blocked.
     */
    public static String[] transferModes = {"IMPS", "NEFT"};
    ProgressHelper progress;
    TransferPresenterContract presenter;
    Context context = this;
    /**
     * selectedMode is only set by the spinner listener and stays null until it fires. billNumber
     * stays null until showTransferSuccess stores a transaction id, which the OK button then uses
     * for the receipt.
     */
    String selectedMode, billNumber;
    TransferFormBaseBinding binding;
    MessageHelper messenger;
    ArrayAdapter<String> modeAdapter;
    /**
     * Consulted only when Yes is pressed in the confirm dialog, not when Transfer is first tapped.
     */
    NetworkChecker connectivity = new NetworkChecker();

    /**
     * Returns result code 3 with the launching intent, so the caller gets back its own extras plus
     * SenderMobileNumber from SessionData.
     */
    private void finishWithResult() {
        Intent intent = getIntent();
        intent.putExtra("SenderMobileNumber", SessionData.senderMobileNumber);
        setResult(3, intent);
        finish();
    }

    /**
     * Non-cancelable, so the two buttons are the only way out, and both end in finishWithResult:
     * any result dialog closes this screen. cmd goes in the title view and msg in the body,
     * aligned to the start.
     */
    private void showMessageDialog(String cmd, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);

        TextView txtcmd = (TextView) dialog.findViewById(R.id.a);
        txtcmd.setText(cmd);

        TextView txtmsg = dialog.findViewById(R.id.text_dialog);
        txtmsg.setText(msg);
        txtmsg.setGravity(Gravity.START);

        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishWithResult();
            }
        });

        Button btnOk = (Button) dialog.findViewById(R.id.btn_dialog);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // After a transfer, OK opens its receipt.
                if (billNumber != null)
                    startActivity(new Intent(context, MoneyTransferReceiptActivity.class).putExtra("ReceiptBillNumber", billNumber));
                // Runs after startActivity as well, so going back from the receipt skips this
                // form.
                finishWithResult();
            }
        });

        dialog.show();
    }

    /**
     * Brings back the Transfer button that showConfirmTransfer hid, so the user can try again once
     * connected.
     */
    public void showRetrySnackbar() {
        binding.btnTransfer.setVisibility(View.VISIBLE);
        Snackbar.make(getWindow().getDecorView().getRootView(),
                Messages.NETWORK_ERROR, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getSelectedMode() {
        return selectedMode;
    }

    @Override
    public void showFetchError() {
        if (progress != null)
            progress.dismiss();
        messenger.showMessage("Unable to fetch/receive data!");
    }

    @Override
    public void showError(String message) {
        if (progress != null)
            progress.dismiss();
        messenger.showMessage(message);
    }

    @Override
    public void showTransferSuccess(TransferResponse response) {
        progress.dismiss();
        // Stored before the dialog opens so OK can open the receipt; for example type IMPS and
        // status SUCCESS give the title "IMPS SUCCESS", and a NetAmount of 1500.0 prints as
        // "1500.0".
        billNumber = response.getTransactionId();
        showMessageDialog(response.getTransactionType() + " " + response.getStatus(),
                "Beneficiary : " + response.getBeneficiaryName()
                        + "\nA/C : " + response.getAccountNumber()
                        + "\nAmount : " + response.getNetAmount()
                        + "\nType : " + response.getTransactionType()
                        + "\nRef No : " + response.getTransactionId()
        );
    }

    @Override
    public void showAmountError() {
        // Formats Messages.INVALID_FORMAT with "valid amount" as its argument; the button is shown
        // again below so the user can correct the amount and resubmit.
        binding.etAmount.setError(
                String.format(Messages.INVALID_FORMAT, "valid amount")
        );
        binding.etAmount.requestFocus();
        binding.btnTransfer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTransferFailure(String message) {
        progress.dismiss();
        showMessageDialog("Message", message);
    }

    @Override
    public void showFetchFailure(String field) {
        if (progress != null)
            progress.dismiss();
        messenger.showMessage("Unable to fetch/receive " + field + ". " +
                "Please restart your app.");
    }

    @Override
    public void showConfirmTransfer() {
        // Hidden while the dialog is up. No and a failed connection check bring it back, while a
        // submitted transfer leaves it hidden.
        binding.btnTransfer.setVisibility(View.GONE);
        //custom layout
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmtrans);
        dialog.setCancelable(false);

        TextView txtcmd = (TextView) dialog.findViewById(R.id.txtTitle);
        txtcmd.setText("Confirm Transfer");

        TextView txtname = (TextView) dialog.findViewById(R.id.txtName);
        TextView txtamount = (TextView) dialog.findViewById(R.id.txtAmount);
        TextView txtaccno = (TextView) dialog.findViewById(R.id.txtAccNo);
        TextView txttype = (TextView) dialog.findViewById(R.id.txtType);
        TextView txtbank = (TextView) dialog.findViewById(R.id.txtBank);

        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        txtname.setText(SessionData.beneficiaryName);
        // Shows the trimmed amount from getAmount and the mode from getSelectedMode, which is null
        // if the spinner has not reported a selection yet.
        txtamount.setText(getAmount());
        txtaccno.setText(SessionData.accountNumber);
        txttype.setText(getSelectedMode());
        txtbank.setText(SessionData.bankName);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Checked only at this point; without a connection the transfer is not sent, and
                // the button returns via showRetrySnackbar.
                if (!connectivity.isConnected(context)) {
                    showRetrySnackbar();
                    return;
                }
                // The progress stays up until a result view method dismisses it.
                presenter.submitTransfer();
                progress.show();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnTransfer.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public String getAmount() {
        return binding.etAmount.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        // Leaves without setResult, so the caller receives RESULT_CANCELED here rather than result
        // code 3.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
        // The presenter is handed this view before the listeners that call it are registered
        // below.
        presenter = new MoneyTransferPresenter(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("DMT");

        SpannableString s = new SpannableString("DMT");
        // The span covers indexes 0 to 3, exactly the three characters of "DMT"; a title of a
        // different length needs a matching end index.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable backIcon = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);

        TextView tv = (TextView) findViewById(R.id.txtHeader);
        tv.setText("DMT");

        TextView tvBalance = (TextView) findViewById(R.id.txtToolbarBalance);
        // "%.2f" rounds to two decimals, so a currentBalance of 1234.5 shows as "RCH : ₹ 1234.50"
        // on the first line, with the DMT balance on the second.
        String balance = "RCH : ₹ " + String.format("%.2f", UserSession.currentBalance)
                + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance);
        tvBalance.setText(balance);

        messenger = new MessageHelper(AMoneyTransferActivity.this);
        progress = new ProgressHelper(AMoneyTransferActivity.this);

        // These views are filled from SessionData alone; nothing in this class sets those values.
        binding.txtSenderName.setText(SessionData.senderName);
        binding.txtBeneficiaryName.setText(SessionData.beneficiaryName);
        binding.txtAccountNumber.setText(SessionData.accountNumber);
        binding.txtBankName.setText(SessionData.bankName);
        binding.txtAmountHint.setText(SessionData.amountHint);

        modeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, transferModes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerTransferType.setAdapter(modeAdapter);

        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.validateInput();
            }
        });

        binding.spinnerTransferType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes transferModes directly. For example, choosing the second entry
                // sets selectedMode to NEFT, hides Transfer and shows a snackbar, while IMPS makes
                // the button visible again.
                selectedMode = transferModes[position];
                Button btnTransfer = binding.btnTransfer;
                if (position == 1) {
                    btnTransfer.setVisibility(View.GONE);
                    Snackbar.make(getWindow().getDecorView(),
                            "NEFT is coming soon! Please try with IMPS.",
                            Snackbar.LENGTH_LONG).show();
                } else {
                    btnTransfer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Back Button Onclick Listener
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes back with the exit animation but without setResult, and the method still
                // returns super.onOptionsItemSelected afterwards.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showTypeError() {
        messenger.showMessage("Please select transfer type.");
        // Focus moves to txtTransferType rather than to the spinner itself.
        binding.txtTransferType.requestFocus();
    }
}
