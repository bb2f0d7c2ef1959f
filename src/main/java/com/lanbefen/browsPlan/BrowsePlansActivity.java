/*
 * Shows an operator's plans as pages in a ViewPager that is kept in step with a row of TabHost
 * tabs. The "btnClick" intent extra picks the layout. "Mobile" gets nine tabs and a
 * MobilePlansPagerAdapter, and "DTH" gets two tabs and a PlansPagerAdapter. A tab change moves the
 * pager to the same index, and page scrolling moves the tab back and recolours the tab labels. The
 * toolbar shows the operator name and the balances from UserSession.
 */
package com.lanbefen.browsPlan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.adapter.MobilePlansPagerAdapter;
import com.lanbefen.constants.UserSession;

import in.cylatec.R;

public class BrowsePlansActivity extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private PlansPagerAdapter dthPlansAdapter;
    private MobilePlansPagerAdapter mobilePlansAdapter;
    private TabHost tabHost;
    /**
     * Set in onCreate from the "btnClick" extra. Only "Mobile" and "DTH" produce tabs and pages.
     */
    String btnClick;
    @Override
    public void onTabChanged(String tabId) {

        // The tab index is used directly as the page index, so the order in which tabs are added
        // must match the adapter's page order.
        int pos= tabHost.getCurrentTab();
        viewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        // This runs many times during a drag. It takes the pager's current item rather than the
        // position argument, so the selected tab follows the page the pager reports as current.
        int pos= this.viewPager.getCurrentItem();
        tabHost.setCurrentTab(pos);
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

            // Every tab is first reset to a white background with grey title text. The current tab
            // then gets red text, and its background stays the same white, so only the text colour
            // marks the selection.
            tabHost.getTabWidget().getChildAt(i)
                    .setBackgroundColor((Color.parseColor("#ffffff"))); // unselected
            // This expects each tab view to contain the standard android.R.id.title TextView,
            // which the plain text indicators used here supply.
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
                    .findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#6e6e6e")); // for unselected tab

        }

        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
                .setBackgroundColor(Color.parseColor("#ffffff")); // selected
        TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(
                android.R.id.title);
        tv.setTextColor(Color.parseColor("#ed1b24")); // for tab select


    }

    /**
     * Tab syncing is handled in onPageScrolled, so nothing is done here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    TextView balanceText;
    private void setupDthTabs() {

        // A TabHost found with findViewById needs setup() before any tab is added.
        tabHost=(TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        // Add-On Pack comes first and Plans second, matching positions 0 and 1 of
        // PlansPagerAdapter.
        addTab(this, tabHost,  tabHost.newTabSpec("Add-On Pack").setIndicator("Add-On Pack"));
        addTab(this, tabHost,  tabHost.newTabSpec("Plans").setIndicator("Plans"));

        tabHost.setOnTabChangedListener(this);
    }


    private void setupMobileTabs() {

        tabHost=(TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        addTab(this, tabHost,  tabHost.newTabSpec("Full").setIndicator("Full"));
        addTab(this, tabHost,  tabHost.newTabSpec("TalkTime").setIndicator("TalkTime"));
        addTab(this, tabHost,  tabHost.newTabSpec("2G").setIndicator("2G"));
        addTab(this, tabHost,  tabHost.newTabSpec("3G/4G").setIndicator("3G/4G"));
        addTab(this, tabHost,  tabHost.newTabSpec("RATECUTTER").setIndicator("RATECUTTER"));
        addTab(this, tabHost,  tabHost.newTabSpec("SMS").setIndicator("SMS"));
        addTab(this, tabHost,  tabHost.newTabSpec("Romaing").setIndicator("Romaing"));
        addTab(this, tabHost,  tabHost.newTabSpec("COMBO").setIndicator("COMBO"));
        addTab(this, tabHost,  tabHost.newTabSpec("FRC").setIndicator("FRC"));


        tabHost.setOnTabChangedListener(this);
    }

    /**
     * Each tab gets its own RechargeScreen content built with this activity.
     */
    private static void addTab(BrowsePlansActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new RechargeScreen(activity));
        tabHost.addTab(tabSpec);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browse_plans);

        Bundle extras = getIntent().getExtras();

        // The extras and the "btnClick" entry must be present. A null value would make the
        // Mobile/DTH comparison below throw.
        btnClick=extras.getString("btnClick");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String header = UserSession.operatorName + " Plans";


        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Both balances are shown with two decimals in the default locale, for example 1234.5
        // appears as 1234.50.
        balanceText.setText("BAL  : \u20B9 "+ String.format("%.2f",UserSession.currentBalance) +"\nDMT : \u20B9 "+String.format("%.2f",UserSession.dmrBalance));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(header);

        SpannableString s = new SpannableString(header);

        Drawable icon = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        // The span colours the whole header white. The title set from this span replaces the plain
        // title set above.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        TextView headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText(header);


        viewPager = (ViewPager)findViewById(R.id.viewpager);

        // Any value other than "Mobile" or "DTH" leaves the pager with no adapter and the tab host
        // not set up. The page listener is still attached below.
        if(btnClick.equals("Mobile")){
            mobilePlansAdapter = new MobilePlansPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(mobilePlansAdapter);
            setupMobileTabs();
        } else if(btnClick.equals("DTH")){
            dthPlansAdapter = new PlansPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(dthPlansAdapter);
            setupDthTabs();

        }

        viewPager.setOnPageChangeListener(this);


    }

    /**
     * Left empty, so the device back button does nothing on this screen. Only the toolbar home
     * arrow closes it.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This calls the superclass directly, which skips the empty override above, so the
                // home arrow still finishes the activity.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
