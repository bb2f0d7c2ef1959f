/*
 * Lets the user pick a date range and, optionally, one downline member, then lists the cash
 * collected. The Show button checks the connection, shows the progress dialog and asks
 * CashCollectionReport for the report. The presenter reads the dates and member id back through
 * this activity and answers through hideLoading, showMessage and showCashCollections. Member
 * suggestions are fetched once on create, and only when online.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.constants.DateFormatter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.UserProfile;

import in.cylatec.R;

import java.util.ArrayList;

/**
 * The cash collected from downline members between two dates, optionally for one member.
 */
public class CashCollectionReportActivity extends AppCompatActivity implements CashReportView {
    CashCollectionReport presenter;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    TextView fromDateText, toDateText;
    AutoCompleteTextView memberText;
    RecyclerView listView;
    View noDataImage;
    /**
     * Empty means no member filter; it is set only by picking a suggestion.
     */
    String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_cash_collection_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Cash Collection Report");
        ((TextView) findViewById(R.id.txtHeader)).setText("Cash Collection Report");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance)
                + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageHelper(this);
        presenter = new CashCollectionReport(this);
        fromDateText = findViewById(R.id.txtFromDate);
        toDateText = findViewById(R.id.txtToDate);
        memberText = findViewById(R.id.editMemberId);
        listView = findViewById(R.id.listView);
        noDataImage = findViewById(R.id.imgDataNotFound);
        listView.setLayoutManager(new LinearLayoutManager(this));
        DateFormatter.pickable(fromDateText, toDateText);
        // Stores the picked member's numeric id as text.
        memberText.setOnItemClickListener((parent, view, position, id) ->
                memberId = String.valueOf(((UserProfile) parent.getItemAtPosition(position)).getUserId()));
        findViewById(R.id.btnShow).setOnClickListener(v -> {
            if (!new NetworkChecker().isConnected(this)) {
                showMessage(Messages.NO_INTERNET);
                return;
            }
            // Only an emptied field clears the id; text typed after a pick keeps the last picked
            // member's id.
            if (memberText.getText().toString().trim().isEmpty()) {
                memberId = "";
            }
            // The presenter dismisses this in both outcomes: through hideLoading on success, and
            // through showError on a failure or an exception.
            progressHelper.show();
            presenter.loadReport();
        });
        // When offline at create, no members are loaded and no message shows, so the suggestions
        // stay empty.
        if (new NetworkChecker().isConnected(this)) {
            presenter.fetchDownline();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back, then the app's enter and exit animations apply.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideLoading() {
        progressHelper.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // a search that finds nothing shows the empty image instead of an alert
        if (message.toLowerCase().contains("unable to find data")) {
            // The match ignores case and finds the phrase anywhere in the text; removing the
            // adapter clears the rows of an earlier search, so only the empty image remains.
            listView.setAdapter(null);
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            messageHelper.showMessage(message);
        }
    }

    @Override
    public void showMembers(ArrayList<UserProfile> members) {
        // A threshold of 1 starts suggestions from the first typed character.
        memberText.setAdapter(new MemberSuggestionAdapter(this, R.layout.adapter_autocomplete_text, members));
        memberText.setThreshold(1);
    }

    @Override
    public void showCashCollections(ArrayList<CashCollectionEntry> entries) {
        // The empty image from a previous no-data reply is hidden before the new rows appear.
        noDataImage.setVisibility(View.GONE);
        // A new adapter holding the given list is made for each result, so every search replaces
        // the whole list.
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views
                // are looked up on each bind rather than cached in the holder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_cash_collection_report, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CashCollectionEntry entry = entries.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtName)).setText(entry.getMemberName() + " - " + entry.getMobileNumber());
                ((TextView) holder.itemView.findViewById(R.id.txtAmount)).setText("₹ " + String.format("%.02f", entry.getAmount()));
                ((TextView) holder.itemView.findViewById(R.id.txtRemark)).setText(entry.getRemark());
                ((TextView) holder.itemView.findViewById(R.id.txtDate)).setText(entry.getDoc());
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }

    @Override
    public String getFromDate() {
        return fromDateText.getText().toString();
    }

    @Override
    public String getToDate() {
        return toDateText.getText().toString();
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getSearchText() {
        // The raw text, untrimmed, unlike the check in the Show handler.
        return memberText.getText().toString();
    }
}
