/*
 * Runs the wallet-to-wallet transfer screen. The user types a contact number and taps search,
 * which calls the presenter's fetchUserDetails. Member lists given to showMemberSuggestions then
 * fill in the member, lock the contact field and reveal the name and balance areas. Submit
 * confirms a non-empty amount in a dialog whose Yes button calls submitBalanceTransfer. The sender
 * balance is the last current balance delivered to onBalanceLoaded by BalanceLoader. Several
 * BalanceTransferView methods return null or do nothing here.
 */
package com.lanbefen.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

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
import in.cylatec.databinding.WalletTransferBinding;

import java.util.ArrayList;
import java.util.Iterator;

public class WalletToWalletTransferActivity extends AppCompatActivity implements BalanceTransferView, BalanceListener {
    AvailableBalanceScreen walletPresenter;
    WalletTransferBinding binding;
    ProgressHelper progressView;
    MessageHelper messenger;
    /**
     * Stays null until onBalanceLoaded runs, then holds the last loaded current balance as text.
     * getSenderBalance returns it.
     */
    String balance;
    /**
     * Stays empty until a non-self member is shown, then holds that member's user ID.
     */
    String memberId = "";
    Context context = this;
    BalanceTransferScreen presenter;

    @Override
    public String getConfirmAmount() {
        return null;
    }

    @Override
    public String getSenderId() {
        // The sender ID is always the signed-in user's ID. The chosen member is sent as
        // memberId.
        return String.valueOf(UserSession.userId);
    }

    @Override
    public void showAmountMismatch2() {

    }

    @Override
    public void showTypeError() {

    }

    @Override
    public String getSenderBalance() {
        return this.balance;
    }

    @Override
    public String getMemberId() {
        return this.memberId;
    }

    @Override
    public String getContactNumber() {
        // Returns the field text untrimmed, as typed or as set from the found member.
        return this.binding.contactEditText.getText().toString();
    }

    @Override
    public void showCashRemarkError() {

    }

    @Override
    public Integer getTransferTypePosition() {
        return null;
    }

    @Override
    public void hideProgress() {
        this.progressView.dismiss();
    }

    /**
     * Only shows the message; the contact, member and amount keep their values.
     */
    @Override
    public void showErrorAndReset(String error) {

        this.messenger.showMessage(error);
    }

    @Override
    public void showMemberError() {

    }

    @Override
    public void showProgress() {
        this.progressView.show();
    }

    /**
     * Each member is checked against the session mobile number. A match shows selfTransferError;
     * any other member fills the form and disables the contact field. With several entries, each
     * later non-self member overwrites the previous one, so the last one stays. A self match does
     * not undo an earlier fill: for the list [self, B], the error shows and B is filled in.
     */
    @Override
    public void showMemberSuggestions(ArrayList<UserProfile> suggestions) {
        for (UserProfile member : suggestions) {
            if (UserSession.mobileNumber.equals(member.getMobileNumber())) {

                showErrorAndReset(Messages.selfTransferError);
            } else {

                this.binding.contactEditText.setText(member.getMobileNumber());
                this.memberId = String.valueOf(member.getUserId());
                this.binding.contactEditText.setEnabled(false);
                // The name shows as "name-(id)", for example "Sam-(42)" for user ID 42.
                this.binding.nameText.setText(member.getUserName() + "-(" + member.getUserId() + ")");
                this.binding.nameLayout.setVisibility(View.VISIBLE);
                this.binding.balanceLayout.setVisibility(View.VISIBLE);
                this.binding.hintText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showRemarkError() {
    }

    /**
     * Unlike the reverse screen, this only shows the dialog, with no form reset, progress change
     * or balance reload.
     */
    @Override
    public void showResultDialog(String message) {

        this.messenger.showDialog(message);
    }

    @Override
    public void showAmountError2() {

        this.binding.amountEditText.setError(String.format(Messages.requiredFieldFormat, new Object[]{"Amount"}));
        this.binding.amountEditText.requestFocus();
    }

    /**
     * Builds a non-cancelable confirm dialog. Yes submits straight away with no connectivity
     * check.
     */
    @Override
    public void showConfirmDialog2() {

        final Dialog openDialog = new Dialog(this.context);
        openDialog.requestWindowFeature(1);
        openDialog.setCancelable(false);
        openDialog.setContentView(R.layout.confirm_dialog);
        ((TextView) openDialog.findViewById(R.id.text_dialog)).setText(String.format("MemberId: %s\nAmount: %s", new Object[]{getMemberId(), getAmount()}));
        Button btnYes = (Button) openDialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) openDialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletToWalletTransferActivity.this.presenter.submitBalanceTransfer();
                openDialog.dismiss();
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

    /**
     * Each entry overwrites both the stored balance and the shown text, so the last entry wins.
     * The stored balance is set first, so it updates even if setting the text throws.
     */
    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balances) {

        Iterator<BalanceInfo> it = balances.iterator();
        while (it.hasNext()) {
            BalanceInfo balance = it.next();
            try {
                this.balance = String.valueOf(balance.getCurrentBalance());
                this.binding.balanceText.setText(String.valueOf(balance.getCurrentBalance()));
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
        // Returned untrimmed; the submit check only tests for an empty string.
        return this.binding.amountEditText.getText().toString();
    }

    @Override
    public void showConfirmAmountError2() {

    }

    @Override
    public String getTransactionType() {
        // Every transfer from this screen has type "W".
        return "W";
    }

    @Override
    public String getParentId() {
        return null;
    }

    /**
     * Balances are requested before the presenter exists, and the name and balance areas start
     * hidden until a member is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.binding = (WalletTransferBinding) DataBindingUtil.setContentView(this, R.layout.activity_wallet_to_wallet_transfer);
        this.messenger = new MessageHelper(this);
        this.progressView = new ProgressHelper(this);
        this.walletPresenter = new BalanceLoader(this);
        this.walletPresenter.requestBalance();
        this.presenter = new BalanceTransferPresenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Wallet Transfer");
        SpannableString s1 = new SpannableString("Wallet Transfer");
        s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, 33);
        getSupportActionBar().setTitle(s1);
        this.binding.nameLayout.setVisibility(View.GONE);
        this.binding.balanceLayout.setVisibility(View.GONE);
        this.binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search requires at least 10 characters, and empty text also fails this
                // length test. For example, "12345" shows the error and returns, while
                // "1234567890" goes on to fetchUserDetails.
                if (WalletToWalletTransferActivity.this.binding.contactEditText.getText().toString().equals("") || WalletToWalletTransferActivity.this.binding.contactEditText.getText().toString().length() < 10) {
                    WalletToWalletTransferActivity.this.binding.contactEditText.setError(String.format(Messages.requiredFieldFormat, new Object[]{"Contact No"}));
                    return;
                }

                WalletToWalletTransferActivity.this.presenter.fetchUserDetails();
            }
        });
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit checks only that the amount is non-empty. It does not check for a chosen
                // member or connectivity before the confirm dialog.
                if (WalletToWalletTransferActivity.this.getAmount().isEmpty()) {
                    WalletToWalletTransferActivity.this.showAmountError2();

                    return;
                }
                WalletToWalletTransferActivity.this.showConfirmDialog2();

            }
        });
    }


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
    public void showNoDataMessage(String message) {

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
        return null;
    }

    @Override
    public String getInsufficientBalanceMessage() {
        return null;
    }
}
