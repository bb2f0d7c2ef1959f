/*
 * Shows the notifications held in NotificationDatabase as a list and lets the user clear them all
 * by tapping a header. onCreate sets up the toolbar with the session balances and the delete
 * handler, then calls refreshList. refreshList reads the store synchronously and switches between
 * the list with its header and an empty-state footer. Leaving through the back key or the up arrow
 * plays the same enter/exit transition.
 */
package com.lanbefen.notificationHistory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.notification.NotificationDatabase;

import in.cylatec.R;
import in.cylatec.b.HeaderListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationHistory extends AppCompatActivity {

    HeaderListBinding binding;
    /**
     * Opened in onCreate and used both to read the list and to delete everything.
     */
    NotificationDatabase notificationStore;
    Context context = this;
    MessageHelper messageDisplay;
    ProgressHelper progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that it replaces the default exit animation for this activity.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_history);

        messageDisplay = new MessageHelper(this);
        notificationStore = new NotificationDatabase(this);
        progressDialog = new ProgressHelper(context);

        TextView tvBalance = findViewById(R.id.txtToolbarBalance);
        // Formats with the default locale and two decimals, so 1234.5 shows as 1234.50, or as
        // 1234,50 where a comma is the decimal mark.
        tvBalance.setText("BAL  : \u20B9 " + String.format("%.2f", UserSession.currentBalance)
                + "\nDMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notification Inbox");

        // Replaces the plain title set just above with a white one whose colour spans the whole
        // text.
        SpannableString s = new SpannableString("Notification Inbox");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable backDrawable = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(backDrawable);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Notification Inbox");

        // Stays hidden until refreshList finds at least one notification, so the delete action is
        // offered only when there are rows to delete.
        binding.headerText.setVisibility(View.GONE);
        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all stored notifications
                progressDialog.show();
                int recCount = notificationStore.deleteAllNotifications();
                // A positive count clears the adapter and switches to the empty footer without
                // reloading. Zero or less shows an error and reloads, and the dialog shown above
                // is then dismissed inside refreshList.
                if (recCount > 0) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    binding.recyclerList.setAdapter(null);
                    binding.headerText.setVisibility(View.GONE);
                    messageDisplay.showMessage("Notification history deleted successfully.");
                    binding.recyclerList.setAdapter(null);
                    binding.recyclerList.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    messageDisplay.showMessage("Error while deleting data.");
                    refreshList();
                }
            }
        });

        refreshList();
    }

    private void refreshList() {
        progressDialog.show();

        // The old adapter is dropped first so that stale rows are not shown while the store is
        // read.
        binding.recyclerList.setAdapter(null);

        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);

        // Read on the main thread, so a large store holds up the screen until the call returns.
        ArrayList<HashMap> notificationList = notificationStore.getNotifications();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (notificationList.size() == 0) {
            binding.headerText.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
        else {
            binding.headerText.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);

            // A new adapter and layout manager are created on every refresh and replace the
            // previous ones.
            NotificationAdapter adapter = new NotificationAdapter(context, notificationList);

            LinearLayoutManager lnrLayoutManager = new LinearLayoutManager(context.getApplicationContext());

            binding.recyclerList.setLayoutManager(lnrLayoutManager);
            binding.recyclerList.setItemAnimator(new DefaultItemAnimator());

            binding.recyclerList.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Calls the superclass back handling directly and skips this class's override, which is
        // why the transition is applied again here.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
