/*
 * Runs the balance reverse screen, where the user picks a downline member from suggestions, a
 * balance type from a spinner and an amount. Member fields are set only by picking a suggestion
 * and are cleared by any text change. Submit passes control to BalanceTransferPresenter's
 * checkLowBalance, and the getters and show methods here are what the BalanceTransferView
 * interface offers it. A confirm dialog's Yes button calls submitBalanceReverse. A result resets
 * the form and reloads balances through BalanceLoader, which stores them in UserSession via
 * onBalanceLoaded. Several interface methods here return null or do nothing.
 */
package com.lanbefen.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.UserProfile;

import in.cylatec.R;
import in.cylatec.b.AddEntryBaseBinding;

import java.util.ArrayList;

public class BalanceReverseActivity extends AppCompatActivity implements BalanceTransferView, BalanceListener {
    BalanceTransferScreen presenter;
    TextView balanceTextView;
    AvailableBalanceScreen walletPresenter;
    ArrayAdapter<String> typeAdapter;
    AddEntryBaseBinding binding;
    ProgressHelper progressView;
    MessageHelper messenger;
    /**
     * Holds the picked profile's parent ID. Both getMemberId and getParentId return it, and it is
     * empty when no suggestion is picked.
     */
    String memberId;
    Context context = this;
    /**
     * Holds the picked profile's user ID, which getSenderId returns as the sender.
     */
    String memberCode = "";
    String memberName = "";
    /**
     * Starts as a single space and then holds the text of the chosen spinner entry.
     * getSelectedType returns it.
     */
    String balanceType = " ";


    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Resets the member, amount and spinner. Setting the name text to empty also fires the text
     * watcher, which clears the member fields a second time.
     */
    private void clear() {

        this.memberCode = "";
        this.memberId = "";
        this.memberName = "";
        this.binding.nameAutoComplete.setText("");
        this.binding.amountEditText.setText("");
        this.binding.typeSpinner.setSelection(0);
    }

    @Override
    public String getSenderId() {
        return this.memberCode;
    }

    @Override
    public void showTypeError() {

        messenger.showMessage("Please select Type");
        binding.typeSpinner.requestFocus();
    }

    /**
     * Spinner position 2 picks the DMR session balance, and any other position picks the current
     * balance. Example: at position 2 with dmrBalance 500.0, this returns "500.0".
     */
    @Override
    public String getSenderBalance() {
        return getTransferTypePosition() == 2 ? String.valueOf(UserSession.dmrBalance) : String.valueOf(UserSession.currentBalance);
    }

    @Override
    public String getMemberId() {
        return this.memberId;
    }

    @Override
    public String getContactNumber() {
        return null;
    }

    @Override
    public void showCashRemarkError() {

    }

    @Override
    public Integer getTransferTypePosition() {
        // AdapterView returns -1 when nothing is selected, and getSenderBalance then falls back to
        // the current balance.
        return Integer.valueOf(this.binding.typeSpinner.getSelectedItemPosition());
    }

    @Override
    public void hideProgress() {
        this.progressView.dismiss();
    }

    @Override
    public void showErrorAndReset(String error) {

        clear();
        messenger.showMessage(error);
    }

    @Override
    public void showMemberError() {

        binding.nameAutoComplete.setError(String.format("Please select member from downline"));
        binding.nameAutoComplete.requestFocus();
    }

    @Override
    public void showProgress() {
        this.progressView.show();
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserProfile> suggestions) {

        // With a threshold of 1, the suggestion list drops down after one typed character.
        MemberSuggestionAdapter memberSuggestionAdapter = new MemberSuggestionAdapter(this.context, R.layout.adapter_autocomplete_text, suggestions);
        memberSuggestionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.nameAutoComplete.setAdapter(memberSuggestionAdapter);
        binding.nameAutoComplete.setThreshold(1);
    }

    /**
     * Hides progress, clears the form, and asks for fresh balances before the result dialog shows.
     * The toolbar balance then updates when onBalanceLoaded runs.
     */
    @Override
    public void showResultDialog(String message) {
        hideProgress();
        clear();
        walletPresenter.requestBalance();
        messenger.showDialog(message);
    }

    @Override
    public void showRemarkError() {

    }

    @Override
    public void showAmountError2() {

        binding.amountEditText.setError("Please enter amount");
        binding.amountEditText.requestFocus();
    }

    /**
     * Builds a non-cancelable confirm dialog, so only Yes or No closes it.
     */
    @Override
    public void showConfirmDialog2() {

        final Dialog openDialog = new Dialog(this.context);
        openDialog.requestWindowFeature(1);
        openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        openDialog.setCancelable(false);
        openDialog.setContentView(R.layout.confirm_dialog);
        ((TextView) openDialog.findViewById(R.id.text_dialog)).setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", memberName, getMemberId(), getAmount()));
        Button btnYes = (Button) openDialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) openDialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked again at confirm time. When offline, the dialog stays
                // open so Yes can be tapped again.
                if (networkChecker.isConnected(context)) {
                    presenter.submitBalanceReverse();
                    openDialog.dismiss();
                } else {
                    Snackbar.make(view, Messages.noInternet, Snackbar.LENGTH_LONG).show();

                }

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openDialog.dismiss();
            }
        });
        openDialog.show();
    }


    @Override
    public void showSnackbar(String message) {
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balances) {
        // Every entry overwrites the session balances, so the last entry wins. They are stored
        // before the toolbar balance refresh, so they change even if that step throws.
        for (BalanceInfo balance : balances) {
            try {
                String coreBalance = String.valueOf(balance.getCurrentBalance());
                String dmrBalance = String.valueOf(balance.getDmrBalance());
                UserSession.currentBalance = balance.getCurrentBalance();
                UserSession.dmrBalance = balance.getDmrBalance();
                // Balances show with two decimals on two lines, for example 1234.5 as "BAL  : ₹
                // 1234.50".
                balanceTextView.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance)+ "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCashAmountError() {

    }

    @Override
    public String getAmount() {
        return this.binding.amountEditText.getText().toString().trim();
    }

    @Override
    public void showConfirmAmountError2() {

    }

    @Override
    public String getTransactionType() {
        return "RE";
    }

    @Override
    public String getParentId() {
        return this.memberId;
    }

    /**
     * Sets up the binding, helpers and presenter, starts loading downline suggestions and
     * balances, and then wires the name, submit and spinner listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (AddEntryBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_reverse);
        this.progressView = new ProgressHelper(this);
        this.messenger = new MessageHelper(this);
        this.presenter = new BalanceTransferPresenter(this);
        this.presenter.loadDownLines();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse");
        SpannableString s1 = new SpannableString("Balance Reverse");
        // Span end 15 is the length of "Balance Reverse", so the whole title is white. A title of
        // another length needs a matching end.
        s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, 33);
        // This styled title replaces the plain title set just above.
        getSupportActionBar().setTitle((CharSequence) s1);
        Drawable upArrow;
        upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText("Balance Reverse");

        walletPresenter = new BalanceLoader(this);
        walletPresenter.requestBalance();

        // The keyboard opens when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.binding.nameAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only picking a suggestion sets the member. The user ID becomes the sender, and
                // the parent ID becomes memberId. Text typed without a pick leaves no member.
                UserProfile profile = (UserProfile) adapterView.getItemAtPosition(position);
                memberName = String.valueOf(profile.getUserName());
                memberCode = String.valueOf(profile.getUserId().toString());
                memberId = String.valueOf(profile.getParentId());
            }
        });
        // Any edit of the field drops the picked member; picking a suggestion sets it again after
        // the text is replaced.
        this.binding.nameAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                memberName = "";
                memberCode = "";
                memberId = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Submit checks only connectivity here. The presenter's checkLowBalance works from the
        // values read through this view.
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isConnected(context)) {
                    presenter.checkLowBalance();
                } else {
                    Snackbar.make(v, Messages.noInternet, Snackbar.LENGTH_LONG).show();

                }


            }
        });

        // Spinner entries come from R.array.spBalanceTransferType. Their order matters because
        // getSenderBalance treats position 2 as the DMR balance.
        typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.typeSpinner.setAdapter(typeAdapter);
        this.binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                balanceType = "";
                // The text is read again from the same array by position, so it always matches the
                // spinner entry shown.
                balanceType = getResources().getStringArray(R.array.spBalanceTransferType)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        this.balanceTextView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Session balances are shown to two decimals, for example 1234.5 as "1234.50". The text is
        // set here and again in onBalanceLoaded.
        balanceTextView.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance)+ "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));


    }

    /**
     * Home goes back with the enter/exit animation, and the item is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getConfirmAmount() {
        return null;
    }



    /**
     * Shows a snackbar only when the message contains that phrase, compared in lower case. Any
     * other message is dropped.
     */
    @Override
    public void showNoDataMessage(String message) {
        if (message.toLowerCase().contains("Data not avaialble".toLowerCase())) {

            Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void loadMembers() {

    }

    @Override
    public String getBalanceTransferRemark() {
        return null;
    }

    @Override
    public String getCashCollectionRemark() {
        return null;
    }

    @Override
    public String getCashCollectionAmount() {
        return null;
    }

    @Override
    public String getSelectedType() {
        return balanceType;
    }

    @Override
    public void showAmountMismatch2() {

    }

    @Override
    public String getInsufficientBalanceMessage() {
        return "Insufficient balance to reverse amount";
    }
}
