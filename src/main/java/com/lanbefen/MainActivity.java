/*
 * Runs the main dashboard: a single-tab pager, two balance labels, a scrolling notification line,
 * and toolbar icons that lead to notifications, reports, a balance dialog and the home screen.
 * Balances arrive by three paths: BalanceLoader calls back onBalanceLoaded, the local
 * "BalanceReceive" broadcast carries them as strings, and fetchBalances re-requests them, when
 * connected, two seconds after each resume. Each path writes UserSession.currentBalance and
 * dmrBalance, which the labels and the dialog read back. Notifications come from
 * RequestHandlerImpl through onItemsLoaded or from the "ScrollNotification" broadcast. Receivers
 * registered in onCreate are removed in onDestroy.
 */
package com.lanbefen;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.adapter.TabPagerAdapter;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.DashBoardFragment;
import com.lanbefen.dashBoard.DashBoardFragment2;
import com.lanbefen.dashBoard.FabIconTopReportsActivity;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.NotificationItem;
import com.lanbefen.notification.NotificationDatabase;
import com.lanbefen.notificationHistory.NotificationHistory;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.network.RequestHandler;
import com.lanbefen.network.RequestHandlerImpl;
import com.lanbefen.network.ResponseListener;

import in.cylatec.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements ResponseListener, BalanceListener {

    /**
     * This is true for two seconds after a first Back press; a second press inside that window
     * leaves the app.
     */
    boolean backPressedOnce = false;

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView notificationIcon;
    ImageView reportsIcon;
    ImageView balanceIcon;

    /**
     * rchBalance and dmrBalance hold the values from the most recent entry handled in
     * onBalanceLoaded.
     */
    Double rchBalance;
    Double dmrBalance;

    MessageHelper notifier;
    FloatingActionButton fab;
    ProgressHelper progressHelper;
    Typeface typeface;
    BalanceLoader balanceFetcher;
    RequestHandler transactionLoader;
    /**
     * A balance-icon tap sets this flag, and the next balance callback reads it to decide whether
     * the dialog opens; showBalanceDialogIfNeeded clears it.
     */
    boolean showBalanceDialog = false;
    /**
     * The initializer captures the activity itself, so listeners and helpers use this activity as
     * their Context.
     */
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();
    TextView accountBalanceText;
    TextView notificationText;
    TextView dmrBalanceText;

    /**
     * Handles local "BalanceReceive" broadcasts whose extras carry both balances as strings,
     * updating the labels and then the session.
     */
    private BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Get extra data included in the Intent
            String balance = intent.getStringExtra("balance");
            String dmrBalance = intent.getStringExtra("dmrBalance");
            String outstandingAmount = intent.getStringExtra("outstandingAmount");

            // the extras are strings, so they are parsed before being formatted as amounts
            accountBalanceText.setText(String.format("%.2f", balance == null ? null : Double.valueOf(balance)));
            dmrBalanceText.setText(String.format("%.2f", dmrBalance == null ? null : Double.valueOf(dmrBalance)));
            // Both values are parsed before either is stored. If either string is null,
            // parseDouble throws, the catch runs, and both session balances keep their earlier
            // values even though the labels above were already rewritten.
            try {
                Double d = Double.parseDouble(balance);
                Double dm = Double.parseDouble(dmrBalance);

                UserSession.currentBalance = d;
                UserSession.dmrBalance = dm;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Copies the "ScrollNotification" extra into the marquee line; if the text view is missing,
     * the broadcast is ignored.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String notification = intent.getStringExtra("ScrollNotification");

                if (notificationText!=null)
                    notificationText.setText(notification);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    // Sets the custom view of the dashboard tab
    private void addDashboardTab()
    {
        // getTabAt(0) only returns a tab after setupWithViewPager has built the tabs from the
        // adapter, so onCreate calls this afterwards.
        TextView tabOne = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
        tabOne.setText("DashBoard");
        tabOne.setTypeface(typeface);
        tabOne.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_action_back, 0, 0);
        tabOne.setCompoundDrawablePadding(10);
        tabLayout.getTabAt(0).setCustomView(tabOne);
    }
    /**
     * Runs at the end of every balance callback. It always dismisses the progress indicator, but
     * it opens the dialog only after a balance-icon tap has set the flag.
     */
    private void showBalanceDialogIfNeeded()
    {
        if (progressHelper!=null){
            progressHelper.dismiss();
        }

        // if the flag is not set to true the dialog of balance details will not open.
        if (!showBalanceDialog)
            return;

        Context context = this;
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int deviceWidthPx = displaymetrics.widthPixels; // ...gives you the screen width in pixels

        // The flag is cleared before the dialog is built, so later balance callbacks do not open a
        // second copy.
        showBalanceDialog = false;

        final Dialog dialog = new Dialog(this,R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_available_balance);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView rchText = dialog.findViewById(R.id.txtRCHBalance);
        TextView dmrText = dialog.findViewById(R.id.txtDMTBalance);
        // The balance goes through String and then Float, so it is rounded to float precision
        // before two-decimal formatting; 1234.567 becomes "1234.57". The default locale may use a
        // comma as the decimal separator.
        String strDouble = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(String.valueOf(UserSession.currentBalance)));
        String strDMR = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(String.valueOf(UserSession.dmrBalance)));

        rchText.setText(strDouble);
        dmrText.setText(strDMR);

        Button okButton = dialog.findViewById(R.id.btnOK);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(6 * deviceWidthPx / 7, LinearLayout.LayoutParams.WRAP_CONTENT);//width and height
        dialog.show();
    }
    private void setupViewPager(ViewPager viewPager) {

        // Any earlier adapter is detached before the new one with its single dashboard fragment is
        // attached.
        viewPager.setAdapter(null);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DashBoardFragment2(), "DashBoar");

        // The pager's own state is not saved and restored with the activity hierarchy, so after
        // recreation it starts from the new adapter.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
    }
    /**
     * Redraws both labels from the session values without any network request.
     */
    public void refreshBalanceText()
    {
        String strDouble = String.format("%.2f", UserSession.currentBalance);
        String strDMR = String.format("%.2f", UserSession.dmrBalance);

        accountBalanceText.setText(strDouble);
        dmrBalanceText.setText(strDMR);

    }
    /**
     * The labels show placeholders at once. After 2000 ms the request is sent if the device is
     * connected; otherwise a Snackbar is shown. Results come back through onBalanceLoaded or
     * onMessage.
     */
    public void fetchBalances()
    {
        accountBalanceText.setText("__.__");
        dmrBalanceText.setText("__.__");

        long delayInMillis = 2000;  // 2 seconds delay

        // A Handler created without arguments posts to the calling thread's looper, which is the
        // main thread here, so the Runnable may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (networkChecker.isConnected(context))
                    balanceFetcher.requestBalance();
                else
                {
                    View mView = getWindow().getDecorView().getRootView();
                    Snackbar.make(mView, Messages.noInternetMessage, Snackbar.LENGTH_LONG).show();
                }
            }
        }, delayInMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The menu icon opens the role's home with its drawer.
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        // The menu icon does not open a drawer in this activity; it starts HomeActivity.
        toolbar.setNavigationOnClickListener(v -> startActivity(new Intent(context, HomeActivity.class)));

        viewPager = findViewById(R.id.viewpager);
        notificationIcon = findViewById(R.id.imgNotification);
        reportsIcon = findViewById(R.id.imgReports);
        balanceIcon = findViewById(R.id.imgShowBalance);

        setupViewPager(viewPager);

        // service and network related variables
        balanceFetcher = new BalanceLoader(this);
        transactionLoader = new RequestHandlerImpl(this);
        progressHelper = new ProgressHelper(context);
        notifier = new MessageHelper(context);
        typeface = Typeface.createFromAsset(getAssets(),"font/poppins_regular.otf");
        accountBalanceText = findViewById(R.id.txtAccountBalance);
        dmrBalanceText = findViewById(R.id.txtDMRBalance);
        fab = findViewById(R.id.fab);
        notificationText = findViewById(R.id.txtNotification);

        notificationText.setSelected(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSingleLine(true);

        // The balance request and the notification fetch each check connectivity separately, so
        // with no network two identical Snackbars are posted.
        if (!networkChecker.isConnected(context)) {
            View mView = getWindow().getDecorView();
            Snackbar.make(mView, Messages.noInternetMessage, Snackbar.LENGTH_LONG).show();
        }else
            balanceFetcher.requestBalance();

        if (!networkChecker.isConnected(context)) {
            View mView = getWindow().getDecorView();
            Snackbar.make(mView, Messages.noInternetMessage, Snackbar.LENGTH_LONG).show();
        }else
        {
            transactionLoader.fetchNotifications();
        }

        // A tap on either label re-requests both balances. No progress indicator is shown and the
        // dialog flag is not set, so the dialog does not open.
        accountBalanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalanceText.setText("__.__");
                dmrBalanceText.setText("__.__");

                balanceFetcher.requestBalance();
            }
        });

        dmrBalanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalanceText.setText("__.__");
                dmrBalanceText.setText("__.__");

                balanceFetcher.requestBalance();
            }
        });

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        addDashboardTab();

        // Any dialog already tagged "dialogFabButton" is removed in the same transaction. Adding
        // to the back stack lets Back dismiss the new one.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
                Fragment prev = fm.findFragmentByTag("dialogFabButton");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                // Create and show the dialog.
                DashBoardFragment newFragment = new DashBoardFragment();
                newFragment.show(ft, "dialogFabButton");
            }
        });
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NotificationHistory.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });
        reportsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FabIconTopReportsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        balanceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set before the request is sent, so the callback that answers this
                // request will see it and open the dialog.
                if (networkChecker.isConnected(context))
                {
                    progressHelper.show();
                    showBalanceDialog = true;
                    balanceFetcher.requestBalance();
                }
                else
                    Snackbar.make(view, Messages.noInternetMessage, Snackbar.LENGTH_LONG).show();

            }
        });
        // register balance receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("BalanceReceive"));
        // register notification receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("ScrollNotification"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Each return to this screen blanks the labels and refreshes the balances after the
        // two-second delay.
        fetchBalances();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onMessage(String message) {

        // The progress indicator is dismissed on error. showBalanceDialog stays set, so the next
        // successful balance load still opens the dialog.
        if (progressHelper!=null)
            progressHelper.dismiss();
        notifier.showMessage(message);

    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfoArrayList) {

        if (progressHelper!=null)
            progressHelper.dismiss();

        // Each entry overwrites the session and the labels, so only the last one is kept. With an
        // empty list nothing changes, but a pending dialog still opens with the earlier session
        // values.
        for (BalanceInfo balanceInfo : balanceInfoArrayList) {
            try {
                rchBalance = balanceInfo.getCurrentBalance();
                dmrBalance = balanceInfo.getDmrBalance();

                UserSession.currentBalance = rchBalance;
                UserSession.dmrBalance = dmrBalance;

                String strDouble = String.format("%.2f", balanceInfo.getCurrentBalance());
                String strDMR = String.format("%.2f", balanceInfo.getDmrBalance());

                accountBalanceText.setText(strDouble);
                dmrBalanceText.setText(strDMR);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        showBalanceDialogIfNeeded();

    }
    @Override
    public void onBackPressed() {

        // On the second press, a launcher intent sends the user to the home screen and this
        // activity finishes.
        if (backPressedOnce) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);

            finish();
            return;
        }

        backPressedOnce = true;
        View mView = getWindow().getDecorView();
        Snackbar.make(mView, "Please click BACK again to exit", Snackbar.LENGTH_LONG).show();

        // The flag resets after 2000 ms, which is about when the LENGTH_LONG Snackbar disappears.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onItemsLoaded(ArrayList<NotificationItem> items) {

        // Each item overwrites the marquee and the session text, so only the last one stays; each is
        // also kept in the notification inbox, once, since every sign-in receives the same notices
        // again. An empty list leaves both unchanged, and a null text becomes "null".
        NotificationDatabase inbox = new NotificationDatabase(context);
        for (NotificationItem item : items) {
            try {
                String notif = UserSession.notificationText = String.valueOf(item.getNotificationText());
                notificationText.setText(notif);
                boolean kept = false;
                // Every stored row is scanned for each item. Once any row's "NotificationMessage"
                // equals the text, kept stays true through the OR.
                for (HashMap row : inbox.getNotifications())
                    kept |= notif.equals(row.get("NotificationMessage"));
                if (!kept)
                    inbox.saveNotification(DateFormat.getDateTimeInstance().format(new Date()), notif);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
