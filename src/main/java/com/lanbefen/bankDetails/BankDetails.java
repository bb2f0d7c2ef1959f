/*
 * Screen that lists the signed-in user's bank accounts in a single-column RecyclerView. onCreate
 * sets up the toolbar with the session balances, builds the helpers and the presenter, and starts
 * a fetch only when the device is online, with a progress dialog showing. The presenter then calls
 * exactly one of showBanks, showEmpty, showError or showError2. Each of these dismisses the
 * progress dialog first; the first two also switch between the list and the not-found image.
 */
package com.lanbefen.bankDetails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.bankDetails.model.BankAccountDetails;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.ListLogoBindingBase;

import java.util.ArrayList;

public class BankDetails extends AppCompatActivity implements BankDetailsView {
    BankDetailsPresenter presenter;
    ListLogoBindingBase binding;
    TextView balanceView;

    /**
     * Captured as this when the field is initialised, and passed to the helper constructors and
     * the layout manager.
     */
    Context activityContext = this;
    NetworkChecker connectivity = new NetworkChecker();
    ProgressHelper progressDialog;

    MessageHelper toaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ListLogoBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_bank_details);

        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Both balances are formatted to two decimals, for example 1234.5 becomes "1234.50". They
        // are read once here, so a later change is not shown until the screen is created again.
        balanceView.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\n" + "DMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar and enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Bank Details");

        // Replaces the plain title set just above with one whose whole length is coloured white.
        SpannableString s = new SpannableString("Bank Details");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("Bank Details");

        // The toaster and progress dialog must exist before fetchBankDetails, because the
        // presenter's callbacks use them.
        toaster = new MessageHelper(activityContext);
        progressDialog = new ProgressHelper(activityContext);
        presenter = new BankDetailsPresenter(this);

        GridLayoutManager mgnr = new GridLayoutManager(activityContext, 1, GridLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(mgnr);

        // When offline, only a snackbar appears: no fetch runs, no progress is shown, and the list
        // keeps its layout defaults.
        if (!connectivity.isConnected(activityContext)) {
            Snackbar.make(getWindow().getDecorView(), Messages.noInternetMessage, Snackbar.LENGTH_LONG)
                    .show();
        } else {
            // load data
            binding.imgDataNotFound.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
            // The old adapter is cleared before loading, so stale rows are not shown while the
            // request is pending.
            binding.listView.setAdapter(null);
            progressDialog.show();
            presenter.fetchBankDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home runs the back action with a custom transition and still falls through to the
        // superclass handler.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showBanks(ArrayList<BankAccountDetails> bankDetails) {
        if (progressDialog != null)
            progressDialog.dismiss();
        binding.listView.setAdapter(null);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);
        // A new adapter is built for each result, replacing any earlier list.
        BankDetailsAdapter mAdapter = new BankDetailsAdapter(this, bankDetails);
        binding.listView.setAdapter(mAdapter);
    }

    @Override
    public void showEmpty(String message) {
        if (progressDialog != null)
            progressDialog.dismiss();

        binding.listView.setAdapter(null);
        // The list is hidden and the not-found image shown in its place.
        binding.listView.setVisibility(View.GONE);
        binding.imgDataNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        if (progressDialog != null)
            progressDialog.dismiss();

        // Shown as a snackbar on the window; the list and image keep their current visibility.
        Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError2(String message) {
        if (progressDialog != null)
            progressDialog.dismiss();

        // Unlike showError, this goes through MessageHelper instead of a snackbar.
        toaster.show(message);
    }
}
