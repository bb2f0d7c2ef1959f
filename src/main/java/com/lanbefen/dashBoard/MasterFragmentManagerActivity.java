/*
 * Hosts one screen of the app in a ViewPager whose page is chosen by the "viewpagername" intent
 * extra, and shows the user's main and DMR balances in the toolbar. onCreate must run
 * loadViewPagerName before setupViewPager, because the extra is stored in the shared
 * UserSession.viewPagerName and setupViewPager reads it from there to pick the fragment and
 * toolbar title. Balances start from UserSession and are refreshed through a BalanceLoader built
 * with this activity, a BalanceListener. onBalanceLoaded writes fresh values back into UserSession
 * so other screens see them. Tapping either balance blanks both labels and asks for a reload two
 * seconds later.
 */
package com.lanbefen.dashBoard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.NetworkChecker;
import com.lanbefen.activation.ActivationFragment;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.balanceTransfer.BalanceTransferFragment;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.fragment.AdminDistExtrasFragment;
import com.lanbefen.fragment.FosExtrasFragment;
import com.lanbefen.fragment.RetailerFragment;
import com.lanbefen.fragment.SuperDistributorFragment;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.beneficiary.SenderSearchFragment;
import com.lanbefen.recharge.dth.DthRechargeFragment;
import com.lanbefen.recharge.dth.PostpaidRechargeFragment;
import com.lanbefen.recharge.dth.PrepaidFragment;
import com.lanbefen.recharge.electricity.ElectricityFragment;

import in.cylatec.R;
import in.cylatec.b.ViewPagerBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class MasterFragmentManagerActivity extends AppCompatActivity implements BalanceListener {

    ViewPager viewPager;

    /**
     * Starts as the app name in onCreate and is replaced by setupViewPager for pages that have
     * their own title; the Operator and Extras pages keep the app name.
     */
    String toolbarTitle;
    TextView notificationText;
    TextView masterBalanceText;
    TextView masterDmrBalanceText;

    /**
     * Last values copied from a BalanceInfo in onBalanceLoaded; they mirror what is written to
     * UserSession.
     */
    Double masterBalance;
    Double masterDmrBalance;

    /**
     * Built in onCreate before the click listeners are attached; the delayed click handlers call
     * requestBalance on it.
     */
    AvailableBalanceScreen balanceRefresher;

    /**
     * Pager adapter backed by two parallel lists: addFragment appends to both together, so
     * position i gives the i-th fragment and its title, and getCount follows the fragment list.
     */
    class TitledFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> pageTitles = new ArrayList<>();

        public TitledFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        public void addFragment(Fragment fragment, String pTitle) {
            fragments.add(fragment);
            pageTitles.add(pTitle);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Copies the viewpagername extra into UserSession.viewPagerName, using "Prepaid" when the
     * extra is missing or empty. If the intent has no extras, bundle is null, the call throws, the
     * stack trace is printed and UserSession.viewPagerName keeps whatever value it held before.
     */
    private void loadViewPagerName() {
        Bundle bundle = getIntent().getExtras();
        try {
            if(bundle.getString("viewpagername") == null || bundle.getString("viewpagername").equalsIgnoreCase("")) {
                UserSession.viewPagerName = "Prepaid";
            }
            else {
                UserSession.viewPagerName = bundle.getString("viewpagername");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the fragment matching UserSession.viewPagerName, compared ignoring case, and sets
     * toolbarTitle for it. The checks are separate ifs over distinct names, so at most one page is
     * added; an unrecognised name leaves the adapter empty and the title at the app name.
     */
    private void setupViewPager(ViewPager viewPager) {
        TitledFragmentAdapter titledFragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager());

        if(UserSession.viewPagerName.equalsIgnoreCase("Operator")) {
            titledFragmentAdapter.addFragment(new OperatorSelectFragment(), "Select Operator");
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("Prepaid")) {
            titledFragmentAdapter.addFragment(new PrepaidFragment(), "PrepaidRecharge");
            toolbarTitle = "Prepaid Recharge";
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("DTH")) {
            titledFragmentAdapter.addFragment(new DthRechargeFragment(), "DTHRecharge");
            toolbarTitle = "DTH Recharge";
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("Postpaid")) {
            titledFragmentAdapter.addFragment(new PostpaidRechargeFragment(), "PostpaidRecharge");
            toolbarTitle = "Postpaid Recharge";
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("Money Tx")) {
            titledFragmentAdapter.addFragment(new SenderSearchFragment(), "Money Tx");
            toolbarTitle = "Money Tx";
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("Balance Tx")) {
            titledFragmentAdapter.addFragment(new BalanceTransferFragment(), "Balance Tx");
            toolbarTitle = "Balance TX";
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("Add User")) {
            titledFragmentAdapter.addFragment(new ActivationFragment(), "Add User");
            toolbarTitle = "User Activation";
        }

        if(UserSession.viewPagerName.equalsIgnoreCase("Electricity")) {
            titledFragmentAdapter.addFragment(new ElectricityFragment(), "Electricity");
            toolbarTitle = "Electricity Bill Pay";
        }

        // Extras picks a fragment by role: the retailer, admin-distributor and super-distributor
        // roles are compared case-sensitively, the FOS roles ignoring case, and any other role
        // adds no page.
        if(UserSession.viewPagerName.equalsIgnoreCase("Extras")) {
            if(UserSession.userRole.equals(UserRole.ROLE_RETAILER_1) || UserSession.userRole.equals(UserRole.ROLE_RETAILER_2)) {
                titledFragmentAdapter.addFragment(new RetailerFragment(), "RetailerExtras");
            }
            else if(UserSession.userRole.equals(UserRole.ROLE_ADMIN_DIST_1) || UserSession.userRole.equals(UserRole.ROLE_ADMIN_DIST_2)) {
                titledFragmentAdapter.addFragment(new AdminDistExtrasFragment(), "AdminDistExtras");
            }
            else if(UserSession.userRole.equals(UserRole.ROLE_SUPER_DIST)){
                titledFragmentAdapter.addFragment(new SuperDistributorFragment(), "SuperDistExtras");
            } else if (UserSession.userRole.equalsIgnoreCase(UserRole.ROLE_FOS_1) ||
                    UserSession.userRole.equalsIgnoreCase(UserRole.ROLE_FOS_2) ||
                    UserSession.userRole.equalsIgnoreCase(UserRole.ROLE_FOS_3)) {
                titledFragmentAdapter.addFragment(new FosExtrasFragment(), "FOSExtras");
            }
        }

        // Keeps the pager from saving and restoring its state with the parent view hierarchy, so
        // after recreation it shows the adapter built here from the start.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(titledFragmentAdapter);

    }

    /**
     * Formats both UserSession balances to two decimals in the default locale, e.g. 1234.5 becomes
     * "1234.50".
     */
    public void updateBalanceLabels() {
        String mBalance = String.format("%.2f", UserSession.currentBalance);
        String mDMR = String.format("%.2f", UserSession.dmrBalance);
        masterBalanceText.setText(mBalance);
        masterDmrBalanceText.setText(mDMR);
    }

    /**
     * Each entry overwrites the fields, UserSession and both labels, so with several entries the
     * last one wins and an empty list changes nothing; an exception from one entry is printed and
     * the loop goes on.
     */
    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfoArrayList) {
        for (BalanceInfo balanceInfo : balanceInfoArrayList) {
            try {

                masterBalance = balanceInfo.getCurrentBalance();
                masterDmrBalance = balanceInfo.getDmrBalance();

                UserSession.currentBalance = masterBalance;
                UserSession.dmrBalance = masterDmrBalance;

                masterBalanceText.setText(String.format("%.2f", UserSession.currentBalance));
                masterDmrBalanceText.setText(String.format("%.2f", UserSession.dmrBalance));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    NetworkChecker networkChecker = new NetworkChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPagerBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_master_fragment_manager);

        // Default title, set before setupViewPager so pages without their own title still get one.
        toolbarTitle = getResources().getString(R.string.app_name);

        loadViewPagerName();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(toolbarTitle);

        // Show the toolbar title in white
        SpannableString spannableTitle = new SpannableString(toolbarTitle);
        // The span covers the whole title, from 0 to its length, and replaces the plain title set
        // just above.
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, toolbarTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableTitle);

        Drawable d = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(d);

        TextView textView = (TextView)findViewById(R.id.txtHeader);
        textView.setText(toolbarTitle);

        // The notification line scrolls as a marquee; setSelected(true) is what lets a single-line
        // TextView run it.
        notificationText = (TextView)findViewById(R.id.txtNotification);
        notificationText.setSelected(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSingleLine(true);
        notificationText.setText(UserSession.notificationText);
        balanceRefresher = new BalanceLoader(this);

        masterBalanceText = (TextView)findViewById(R.id.txtToolbarMasterBalance);
        masterDmrBalanceText = (TextView)findViewById(R.id.txtToolbarMasterDMRBalance);

        // Initial labels use String.valueOf, so 1234.5 shows as "1234.5" until a load or
        // updateBalanceLabels formats it as "1234.50".
        masterBalanceText.setText(String.valueOf(UserSession.currentBalance));
        masterDmrBalanceText.setText(String.valueOf(UserSession.dmrBalance));

        // Tapping a balance clears both labels and reloads them after a short delay
        masterBalanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholders stay until new balance values are written to the labels.
                masterBalanceText.setText("__.__");
                masterDmrBalanceText.setText("__.__");
                // The Handler is made on the UI thread, so the request runs there after 2000 ms;
                // repeated taps each schedule their own request.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        balanceRefresher.requestBalance();
                    }
                }, 2000);
            }
        });

        // Same behaviour as tapping the main balance.
        masterDmrBalanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                masterBalanceText.setText("__.__");
                masterDmrBalanceText.setText("__.__");

                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        balanceRefresher.requestBalance();
                    }
                }, 2000);
            }
        });

    }

    /**
     * The home arrow acts as back with the custom exit animation, and the item still goes on to
     * the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

}
