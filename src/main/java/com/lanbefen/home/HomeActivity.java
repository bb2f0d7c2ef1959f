/*
 * Hosts the main screen after login: a toolbar and drawer header with the user's name, role,
 * mobile number and two balances, a scrolling notification line, and one role-specific tab. The
 * balance loader and request handler report back through onBalanceLoaded and onItemsLoaded.
 * Balance is requested once in onCreate and again two seconds after every resume. Each drawer item
 * opens a page in the service host by its title. Back never simply closes the screen; it asks to
 * confirm logout, and "Yes" sends the user to the device home screen and finishes this activity.
 */
package com.lanbefen.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.ConnectivityChecker;
import com.lanbefen.CustomTypefaceSpan;
import com.lanbefen.adapter.TabPagerAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.NotificationItem;
import com.lanbefen.network.RequestHandler;
import com.lanbefen.network.RequestHandlerImpl;
import com.lanbefen.network.ResponseListener;

import in.cylatec.R;

import java.util.ArrayList;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements BalanceListener, ResponseListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Captures the activity itself at construction, so the delayed balance check and the font
     * loading can use it as a Context.
     */
    Context context = this;
    ConnectivityChecker networkChecker = new ConnectivityChecker();
    RequestHandler dataPresenter;
    AvailableBalanceScreen balancePresenter;

    NavigationView navView;

    //Tab
    private ViewPager viewPager;
    private TabLayout tabLayout;

    TextView toolbarBalance, toolbarDmrBalance;
    TextView headerBalance, headerDmrBalance, headerUsername;
    TextView headerMobNo;
    TextView notificationText;

    /**
     * The last values copied from a balance result. They stay null until the first result arrives.
     */
    Double rechargeBalance,dmrBalance;
    Typeface tabTypeface;

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void refreshBalanceDelayed(){
        AnimationUtils.loadAnimation(this, R.anim.rotate);
        // new Handler() binds to the looper of the calling thread, here the main thread, so the
        // check and any snackbar run on the UI thread about 2000 ms later. The connectivity test
        // runs at that moment, not when the call was scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (networkChecker.isOnline(context)){
                    balancePresenter.requestBalance();
                }else {
                    Snackbar.make(
                            getWindow().getDecorView().getRootView(), Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
                }
            }
        }, 2000);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs on every resume, including the first, so a fresh launch gets the
        // immediate request from onCreate and a second one two seconds later.
        refreshBalanceDelayed();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key only opens this confirmation
        // dialog.
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot close the dialog; only the Yes and No
        // buttons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);

        TextView textv = (TextView) dialog.findViewById(R.id.text_dialog);
        textv.setText(String.format("            Do you want to logout ?             "));
        Button yesBtn = (Button) dialog.findViewById(R.id.btn_dialog);
        yesBtn.setText("Yes");
        Button noBtn = (Button) dialog.findViewById(R.id.btnNo);
        noBtn.setText("No");

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" launches the device home screen in a new task, then finishes this
                // activity. The dialog is dismissed last.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                dialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceData) {
        // Every entry overwrites the same two fields and labels, so the last entry in the list is
        // what remains on screen. An empty list leaves the previous values in place.
        for (BalanceInfo balance : balanceData) {
            try {
                rechargeBalance = balance.getCurrentBalance();
                dmrBalance = balance.getDmrBalance();
                toolbarBalance.setText("RECH BAL :₹ "+rechargeBalance);
                headerBalance.setText("RECH BAL :₹ "+rechargeBalance);

                headerDmrBalance.setText("DMR BAL :₹ "+dmrBalance);
                toolbarDmrBalance.setText("DMR BAL :₹ "+dmrBalance);
                rechargeBalance.toString();
                dmrBalance.toString();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        navView = (NavigationView) findViewById(R.id.nav_view);
        Menu m = navView.getMenu();
        // Submenu items get the font before their parent item, and items without a submenu are
        // styled directly, so every item at both levels is covered.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuFont(subMenuItem);
                }
            }
            applyMenuFont(mi);
        }
        navView.setNavigationItemSelectedListener(this);

        View headerLayout = navView.getHeaderView(0);

        viewPager =  findViewById(R.id.viewpager);
        // The pager and its adapter must exist before setupWithViewPager, which builds the tabs
        // from the adapter, and before setupTabs, which styles tab 0.
        setupViewPager(viewPager);

        balancePresenter = new BalanceLoader(this);
        dataPresenter = new RequestHandlerImpl(this);
        // Notifications and balance are requested before the toolbar and header views are looked
        // up, and results come back through onItemsLoaded and onBalanceLoaded.
        dataPresenter.fetchNotifications();
        balancePresenter.requestBalance();



        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationText = findViewById(R.id.txtNotification);
        // A marquee only scrolls while the view is selected and on a single line, so all three
        // settings are needed for long notices to move.
        notificationText.setSelected(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSingleLine(true);

        toolbarBalance = findViewById(R.id.txtToolbarBalance);
        toolbarDmrBalance = findViewById(R.id.txtToolbarDMRBalance);
        headerBalance = headerLayout.findViewById(R.id.txtHeaderBalance);
        headerDmrBalance = headerLayout.findViewById(R.id.txtHeaderDmrBalance);
        headerMobNo = headerLayout.findViewById(R.id.txtHeaderMobNo);
        // String concatenation turns the session value into text whatever its type.
        headerMobNo.setText(""+UserSession.mobileNumber);
        headerUsername = headerLayout.findViewById(R.id.txtHeaderUsername);
        // Shown as the username followed by the role in brackets.
        headerUsername.setText(UserSession.username+"("+UserSession.role+")");



        tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page. setupTabs then replaces the view of tab 0, so this
        // call must come first.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle= new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        drawer.addDrawerListener(new ActionBarDrawerToggle(HomeActivity.this,drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) HomeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = HomeActivity.this.getCurrentFocus();
                // Opening the drawer hides the keyboard, but only when some view holds focus.
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
        navView.setNavigationItemSelectedListener(this);
    }


    //Tab Implementation
    private void setupTabs() {
        TextView tabOne;
        // Roles are compared without regard to case. BALANCE_B matches no branch here, so its tab
        // keeps the default view that setupWithViewPager created, while the other roles get a
        // custom view with text and a top icon.
        if (UserSession.role.equalsIgnoreCase(UserRole.RECHARGE)) {
            tabOne = (TextView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);
            tabOne.setText("Recharge");
            tabOne.setTypeface(tabTypeface);
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_launcher, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);
        } else if (UserSession.role.equalsIgnoreCase(UserRole.HOME_A)||
                UserSession.role.equalsIgnoreCase(UserRole.HOME_B)) {
            tabOne = (TextView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);
            tabOne.setText("Home");
            tabOne.setTypeface(tabTypeface);
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_launcher, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);

        }else if (UserSession.role.equalsIgnoreCase(UserRole.BALANCE_A)){
            tabOne = (TextView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);
            tabOne.setText("Balance Tx.");
            tabOne.setTypeface(tabTypeface);
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_cal, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        // Adds at most one page: RECHARGE gets the recharge grid, and the HOME and BALANCE roles
        // get the distributor fragment under different titles. Any other role leaves the pager
        // empty, and a null role throws.
        if (UserSession.role.equalsIgnoreCase(UserRole.RECHARGE)) {
            adapter.addFragment(new DashboardFragment(), "Recharge");
        } else if (UserSession.role.equalsIgnoreCase(UserRole.HOME_A) ||
                UserSession.role.equalsIgnoreCase(UserRole.HOME_B)) {
            adapter.addFragment(new DistributorDashboardFragment(), "Home");
        }else if (UserSession.role.equalsIgnoreCase(UserRole.BALANCE_A)||UserSession.role.equalsIgnoreCase(UserRole.BALANCE_B)){
            adapter.addFragment(new DistributorDashboardFragment(),"Balance Tx." );
        }
        // Keeps the pager out of its parent's state save and restore, so the pager does not
        // restore its own saved state when the activity is recreated.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
    }

    private void applyMenuFont(MenuItem mi) {
        // Loads the font from the app's assets on every call and wraps the whole title in a span.
        // The span is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end would also take the
        // font.
        Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", "orkney_regular.ttf"));
        SpannableString s = new SpannableString(mi.getTitle());
        s.setSpan(new CustomTypefaceSpan("", typeface), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(s);
    }

    /**
     * Every item is handled the same way: the drawer closes, the service host opens the page that
     * the item's title names, and true marks the selection as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed before the new activity starts, so it is already shut when the user
        // comes back.
        drawer.closeDrawer(8388611);
        // toString drops the font span that applyMenuFont added, so the extra holds just the plain
        // title text.
        startActivity(new Intent(context, MasterFragmentManagerActivity.class).putExtra("viewpagername", item.getTitle().toString()));
        return true;
    }

    @Override
    public void onItemsLoaded(ArrayList<NotificationItem> notifications) {
        // Each notification replaces the text of the same line, so only the last one in the list
        // stays shown. A failure on one entry is printed and skipped.
        for (NotificationItem noti : notifications) {
            try {
                String text = String.valueOf(noti.getNotificationText());
                notificationText.setText(text);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessage(String message) {

    }
}
