/*
 * Screen where the user picks a from date, a to date and a member, then asks for that member's
 * account statement and shows it as a list. onCreate sets up the views, the two presenters and the
 * listeners. The action button calls statementPresenter.validateInputs(), which answers through
 * onFromDateMissing, onToDateMissing, onMemberMissing or fetchStatement. fetchStatement shows
 * progress and starts the request, whose outcome comes back through showStatement, showMessage or
 * showError, and each of these dismisses the progress. memberId is the shared state: it is set in
 * onCreate for retailer and API users, or by picking an entry from the dropdown that showMembers
 * fills.
 */
package com.lanbefen.report.accountStatement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionEntry;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReport;
import com.lanbefen.cashCollection.cashCollectionReport.CashReportView;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.UserProfile;
import com.lanbefen.report.accountStatement.model.StatementEntry;

import in.cylatec.R;
import in.cylatec.b.OperatorBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AccountStatementActivity extends AppCompatActivity implements AccountStatementView, CashReportView {

    /**
     * Generated binding for activity_account_statement; txtFirst holds the from date, txtSecond
     * the to date, and listItems is the result list.
     */
    OperatorBinding binding;
    AccountStatementPresenter statementPresenter;
    /**
     * Starts empty, so no member is chosen until the role check in onCreate or a dropdown pick
     * assigns one.
     */
    String memberId = "";
    Context context = this;
    /**
     * Both date listeners share these fields and reload them with today's date on every click, so
     * each dialog opens on the current day rather than on the last date picked.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    CashCollectionReport cashReportPresenter;
    TextView balanceView;
    NetworkChecker networkChecker = new NetworkChecker();
    MessageHelper messageHelper;
    ProgressHelper progressHelper;

    /**
     * Fills both fields with today in dd/MM/yyyy, the same format the pickers write, and clears
     * any error shown on them.
     */
    private void setTodayDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = sdf.format(new Date());

        binding.txtSecond.setText(strDate);
        binding.txtSecond.setError(null);

        binding.txtFirst.setText(strDate);
        binding.txtFirst.setError(null);
    }

    @Override
    public void fetchStatement() {
        // Progress is shown before the request, and every result callback dismisses it again.
        progressHelper.show();
        statementPresenter.requestStatement();
    }

    /**
     * "%2s" left-pads to a width of two with spaces and then turns the spaces into zeros, so "7"
     * becomes " 7" and then "07", while "12" is unchanged.
     */
    public String padTwoDigits(String input) {
        String formattedString = String.format("%2s",
                input).replace(' ', '0');
        return formattedString;
    }

    @Override
    public void hideLoading() {
        if (progressHelper != null)
            progressHelper.dismiss();

    }

    @Override
    public void showMessage(String message) {
        if (progressHelper != null)
            progressHelper.dismiss();
        // A case-insensitive substring match catches the presenter's "Data not available" reply;
        // instead of a popup, the list is emptied and hidden and the empty-state icon is shown.
        if (message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.listItems.setAdapter(null);
            binding.listItems.setVisibility(View.GONE);
            binding.imgIcon.setVisibility(View.VISIBLE);
        } else
            messageHelper.show(message);

    }

    @Override
    public String getFromDate() {
        return binding.txtFirst.getText().toString();
    }

    @Override
    public void showError(String message) {
        if (progressHelper != null)
            progressHelper.dismiss();
        // Errors use a long Toast, not messageHelper, and they dismiss progress just as messages
        // do.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public void showMembers(ArrayList<UserProfile> usersList) {
        //own
        UserProfile userItem = new UserProfile();
        userItem.setUserId(UserSession.userId);
        userItem.setUserName("-- Own --" );
        userItem.setMarsId("-- Own --");
        userItem.setMobileNumber(" ");

        usersList.add(0, userItem);

        ArrayAdapter<UserProfile> groupsAdapter = new MemberSuggestionAdapter(
                context,
                R.layout.adapter_autocomplete_text,
                usersList
        );

        groupsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.editInput.setAdapter(groupsAdapter);
        // Suggestions appear after one typed character.
        binding.editInput.setThreshold(1);
    }

    @Override
    public void onToDateMissing() {
        messageHelper.show(String.format(Messages.FIELD_REQUIRED, "to date"));

        binding.txtSecond.requestFocus();
    }

    @Override
    public void onFromDateMissing() {
        messageHelper.show(String.format(Messages.FIELD_REQUIRED, "from date"));

        binding.txtFirst.requestFocus();
    }

    @Override
    public String getToDate() {
        return binding.txtSecond.getText().toString();
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void showStatement(ArrayList<StatementEntry> entries) {
        if (progressHelper != null)
            progressHelper.dismiss();
        // Drops the old adapter and swaps the empty-state icon for the list before the new rows
        // are attached.
        binding.listItems.setAdapter(null);
        binding.listItems.setVisibility(View.VISIBLE);
        binding.imgIcon.setVisibility(View.GONE);
        AccountStatementAdapter adapterEntrys = new AccountStatementAdapter(context, this, entries);
        binding.listItems.setAdapter(adapterEntrys);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before any binding field is touched further down.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_statement);

        progressHelper = new ProgressHelper(this);
        statementPresenter = new AccountStatementPresenter(this);
        cashReportPresenter = new CashCollectionReport(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Account Statement");

        // Replaces the plain title with the same text spanned in white.
        SpannableString s = new SpannableString("Account Statement");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable backArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        ((TextView) findViewById(R.id.txtHeader)).setText("Account Statement");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listItems.setLayoutManager(mLayoutManager);
        binding.listItems.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        messageHelper = new MessageHelper(this);

        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Each balance is formatted to two decimals, so 1234.5 shows as 1234.50.
        balanceView.setText("BAL  : \u20B9 " + String.format("%.2f", UserSession.currentBalance
        ) + "\n" + "DMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));

        setTodayDates();

        // The downline is requested only when online and only for roles other than retailer and
        // API user; offline, a toast is shown and the member list stays unfilled.
        if (!networkChecker.isConnected(context)) {
            Toast.makeText(context, Messages.NO_INTERNET, Toast.LENGTH_LONG).show();
        } else {
            if (!UserSession.userType.equals(UserRole.RETAILER) &&
                    !UserSession.userType.equals(UserRole.API_USER))
                cashReportPresenter.fetchDownline();
        }

        // these roles have no downline, so the statement is always their own
        if (UserSession.userType.equals(UserRole.RETAILER) ||
                UserSession.userType.equals(UserRole.API_USER)) {
            // The statement is pinned to the user's own id, and the member selection area is
            // hidden.
            memberId = String.valueOf(UserSession.userId);
            binding.layoutContent.setVisibility(View.GONE);
        }

        binding.txtSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);


                // launch date picker dialog.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AccountStatementActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so 1 is added: day 5 with monthOfYear
                                // 2 gives "05/03/" followed by the year.
                                String date = padTwoDigits(dayOfMonth + "") +
                                        "/" + padTwoDigits((monthOfYear + 1) + "") + "/" + year;
                                binding.txtSecond.setText(date);

                            }
                        }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        binding.txtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);


                // launch date picker dialog.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AccountStatementActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Same formatting as the to-date picker, written into the
                                // from-date field.
                                String date = padTwoDigits(dayOfMonth + "") +
                                        "/" + padTwoDigits((monthOfYear + 1) + "") + "/" + year;
                                binding.txtFirst.setText(date);
                            }
                        }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        binding.editInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserProfile item = (UserProfile) parent.getItemAtPosition(position);
                // Only a pick from the dropdown changes memberId; typed text that is never picked
                // leaves the earlier value in place.
                memberId = String.valueOf(item.getUserId());
            }
        });

        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isConnected(context)) {
                    Toast.makeText(context, Messages.NO_INTERNET, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Validation decides whether a request starts, and the list is cleared straight
                // after either way, so old rows never stay on screen.
                statementPresenter.validateInputs();
                binding.listItems.setAdapter(null);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // Goes back with the app's enter and exit animations; the call still falls through to
            // the superclass.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCashCollections(ArrayList<CashCollectionEntry> entries) {
        // Cash collection results are not shown here; only the progress is dismissed.
        if (progressHelper != null)
            progressHelper.dismiss();

    }

    @Override
    public void onMemberMissing() {
        // Focus moves to the member input so the user can pick a downline member.
        messageHelper.show(String.format("Please select member from downline"));
        binding.editInput.requestFocus();
    }
}
