/*
 * Records cash collected from a member. The activity implements CashCollectionView for a
 * CashCollectionPresenter that it creates in onCreate. On start, and only if the network is
 * available, the presenter loads members, which come back through showMemberSuggestions into the
 * autocomplete field. Picking a suggestion fills memberId and memberName. The collect button then
 * asks the presenter to validate, which opens the confirm dialog, and confirming calls submit and
 * shows a progress spinner. The presenter reports back through showSuccess, showError or
 * showMessage, each of which dismisses the spinner.
 */
package com.lanbefen.cashCollection.cashCollection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.UserProfile;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;

import in.cylatec.R;
import in.cylatec.b.CashCollectBaseBinding;

import java.util.ArrayList;

public class CashCollectionActivity extends AppCompatActivity implements CashCollectionView {

    CashCollectBaseBinding binding;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    CashCollectionActions presenter;
    /**
     * Refers to this activity, and is used for dialogs, adapters and the network checks.
     */
    Context context = this;
    TextView balanceText;
    /**
     * Filled with the picked member's parent id as text when a suggestion is chosen.
     */
    String memberCode;
    /**
     * An empty value means no member is picked. Both this field and memberName are cleared by any
     * edit of the member field and by clear().
     */
    String memberId = "";
    String memberName = "";
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Called only after a successful save. Emptying the member field also fires the text watcher,
     * which clears the member fields again.
     */
    private void clear() {
        memberId = "";
        memberName = "";
        binding.memberIdEdit.setText("");
        binding.amountEdit.setText("");
        binding.remarkEdit.setText("");
    }

    @Override
    public void showRemarkError() {
        binding.remarkEdit.setError("Please enter remark");
        binding.remarkEdit.requestFocus();
    }

    @Override
    public String getRemark() {
        // Trimmed, so "  cash  " is returned as "cash" and a remark of only spaces becomes empty.
        return binding.remarkEdit.getText().toString().trim();
    }

    @Override
    public void showError(String errorMessage) {
        if (progressHelper != null) progressHelper.dismiss();
        messageHelper.showError(errorMessage);
    }

    @Override
    public void showSuccess(String message) {
        if (progressHelper != null) progressHelper.dismiss();
        // The form is cleared before the message appears, so the user can start the next entry
        // straight away.
        clear();
        messageHelper.showSuccess(message);
    }

    @Override
    public void showAmountError() {
        binding.amountEdit.setError("Please enter amount");
        binding.amountEdit.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.confirm_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        // Shows the values that will be sent, for example "Name : A", "Member ID: 12" and "Amount:
        // 500" on separate lines.
        text.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", getMemberName(), getMemberId(), getAmount()));


        Button confirmButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnNo);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is checked again at confirm time. If it fails, the dialog stays open
                // and the snackbar is anchored to the button.
                if (!networkChecker.isNetworkAvailable(context)) {
                    Snackbar.make(v, Messages.NETWORK_ERROR, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The request is started, the spinner is shown, and only then is the dialog
                // closed. The spinner is dismissed by whichever result method the presenter calls.
                presenter.submit();
                progressHelper.show();
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    @Override
    public void showMessage(String message) {
        if (progressHelper != null) progressHelper.dismiss();
        // The snackbar is anchored to the window's decor view because no particular widget is
        // involved.
        Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();

    }

    @Override
    public String getMemberName() {
        return memberName;
    }

    @Override
    public void showMemberSuggestions(final ArrayList<UserProfile> users) {
        ArrayAdapter adapter = new MemberSuggestionAdapter(context, R.layout.adapter_autocomplete_text, users);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.memberIdEdit.setAdapter(adapter);
        // A threshold of 1 shows suggestions after a single typed character.
        binding.memberIdEdit.setThreshold(1);
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getAmount() {

        return binding.amountEdit.getText().toString().trim();
    }

    @Override
    public void showMemberError() {
        // String.format with no arguments just returns the literal text.
        messageHelper.showError(String.format("Please select member"));
        binding.memberIdEdit.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the layout's views, and findViewById below works on
        // the same layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_collection);
        progressHelper = new ProgressHelper(CashCollectionActivity.this);
        messageHelper = new MessageHelper(CashCollectionActivity.this);
        // The presenter is created before loadData so its callbacks have a view to report to.
        // loadData is called only here, so a missing network at start leaves no suggestions.
        presenter = new CashCollectionPresenter(this);
        if (!networkChecker.isNetworkAvailable(context)) {
            Snackbar.make(getWindow().getDecorView(), Messages.NETWORK_ERROR, Snackbar.LENGTH_LONG).show();
        } else {
            presenter.loadData();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Cash Collection";
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable icon = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);

        TextView textview = (TextView) findViewById(R.id.txtHeader);
        textview.setText(title);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding.memberIdEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from a UserProfile list, so each item can be cast back to
                // UserProfile.
                UserProfile user = (UserProfile) parent.getItemAtPosition(position);

                memberName = String.valueOf(user.getUserName());
                memberId = String.valueOf((user.getUserId()).toString());
                memberCode = String.valueOf((user.getParentId()));


            }
        });
        // Any edit of the field drops the picked member; picking a suggestion sets it again after
        // the text is replaced.
        binding.memberIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                memberId = "";
                memberName = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.collectCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is checked before validation, so with no connection no field errors
                // are shown.
                if (!networkChecker.isNetworkAvailable(context)) {
                    Snackbar.make(v, Messages.NETWORK_ERROR, Snackbar.LENGTH_LONG).show();
                    return;
                }
                presenter.validateAndConfirm();
            }
        });


        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Uses the same two-decimal balance text as the plans screen.
        balanceText.setText("BAL  : \u20B9 " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the activity through the superclass, then applies the enter and exit
                // animations.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
