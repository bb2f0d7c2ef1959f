/*
 * Collects a downline member, a balance type, an amount and a remark, and checks them when Submit
 * is pressed. It then lets BalanceReverseRequest build the request, which reads the form back
 * through this activity's getters and its balanceType field. The member can only be set by picking
 * a suggestion: the pick stores the id, name and mobile, and any later edit of the field clears
 * them, so an edited name must be picked again. Suggestions load on create and again through
 * refresh, and reset empties the form after a successful request.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.UserProfile;

import in.cylatec.R;

import java.util.ArrayList;

/**
 * Screen for asking that an amount be reversed from a downline member back to the signed-in user;
 * the head of the hierarchy accepts or rejects it in the reverse request report.
 */
public class BalanceReverseRequestActivity extends AppCompatActivity implements ReverseRequestPresenter {
    BalanceReverseRequest presenter;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    AutoCompleteTextView memberText;
    Spinner typeSpinner;
    EditText amountText, remarkText;
    /**
     * Filled by the suggestion pick and the type spinner, and read by the presenter and the Submit
     * checks; an empty string means nothing is chosen yet.
     */
    String memberId = "", memberName = "", memberMobile = "", balanceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_reverse_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse Request");
        ((TextView) findViewById(R.id.txtHeader)).setText("Balance Reverse Request");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance)
                + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageHelper(this);
        presenter = new BalanceReverseRequest(this);
        memberText = findViewById(R.id.editMemberId);
        typeSpinner = findViewById(R.id.spType);
        amountText = findViewById(R.id.editAmount);
        remarkText = findViewById(R.id.editRemark);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Position 0 counts as no choice, so balanceType stays empty and Submit asks for a
                // type; any other position stores that entry's text.
                setBalanceType(position == 0 ? "" : getResources().getStringArray(R.array.spBalanceTransferType)[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The suggestion items are UserProfile objects as showMembers supplies them; the id is
        // kept as text, so an id of 42 becomes "42".
        memberText.setOnItemClickListener((parent, view, position, id) -> {
            UserProfile member = (UserProfile) parent.getItemAtPosition(position);
            memberName = member.getUserName();
            setMobile(member.getMobileNumber());
            setMemberId(String.valueOf(member.getUserId()));
        });
        // Any edit of the field drops the picked member; picking a suggestion sets it again after
        // the text is replaced.
        memberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                memberName = "";
                setMobile("");
                setMemberId("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Checks run in a fixed order and stop at the first failure, so only one error shows at a
        // time: connection, member pick, type, amount, remark.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (!new NetworkChecker().isConnected(this)) {
                showMessage(Messages.NO_INTERNET);
            } else if (getMemberId().isEmpty()) {
                memberText.setError("Please select member from downline");
            } else if (balanceType.isEmpty()) {
                showMessage("Please select type");
            } else if (getAmount().isEmpty() || Double.parseDouble(getAmount()) <= 0) {
                amountText.setError(String.format(Messages.requiredFieldFormat, "amount"));
            } else if (getRemark().isEmpty()) {
                remarkText.setError(String.format(Messages.requiredFieldFormat, "remark"));
            } else {
                // The presenter shows the loading indicator itself and reads the values through
                // the getters.
                presenter.submit();
            }
        });
        // Members are fetched at once so suggestions are ready when the user types.
        loadMembers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, with the app's enter and exit animations applied.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    String getRemark() {
        return remarkText.getText().toString().trim();
    }

    /**
     * Empties the form, then requests the member suggestions again.
     */
    @Override
    public void refresh() {
        reset();
        loadMembers();
    }

    @Override
    public void loadMembers() {
        // Without a connection no request is made, and only the no-internet message appears.
        if (new NetworkChecker().isConnected(this)) {
            presenter.loadMembers();
        } else {
            showMessage(Messages.NO_INTERNET);
        }
    }

    @Override
    public String getUserRole() {
        return UserSession.userType;
    }

    @Override
    public String getMobile() {
        return memberMobile;
    }

    @Override
    public void setMobile(String mobile) {
        memberMobile = mobile;
    }

    @Override
    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    @Override
    public void showMembers(ArrayList<UserProfile> members) {
        MemberSuggestionAdapter adapter = new MemberSuggestionAdapter(this, R.layout.adapter_autocomplete_text, members);
        memberText.setAdapter(adapter);
        // A threshold of 1 shows suggestions from the first typed character.
        memberText.setThreshold(1);
    }

    @Override
    public void hideLoading() {
        // Called from the presenter's showError, which every reverse reply and every failure
        // reaches.
        progressHelper.dismiss();
    }

    @Override
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    @Override
    public void reset() {
        memberId = "";
        memberName = "";
        memberText.setText("");
        amountText.setText("");
        remarkText.setText("");
        typeSpinner.setSelection(0);
    }

    @Override
    public String getAmount() {
        // Trimmed, so " 100 " is read as "100"; the presenter sends this text as the Amount.
        return amountText.getText().toString().trim();
    }

    @Override
    public String getToken() {
        return UserSession.token;
    }

    @Override
    public String getMemberName() {
        return memberName;
    }
}
