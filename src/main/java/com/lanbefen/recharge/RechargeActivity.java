/*
 * Hosts a recharge or report screen chosen by the "btnPress" intent extra. onCreate reads that
 * extra and sets a white action bar title that matches it. For DTH or Postpaid it swaps the
 * matching fragment into R.id.content_recharge; other values leave that container as the layout
 * inflated it. The toolbar's up arrow goes back with a custom transition.
 */
package com.lanbefen.recharge;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.recharge.dth.DthRechargeFragment;
import com.lanbefen.recharge.dth.PostpaidRechargeFragment;

import in.cylatec.R;

public class RechargeActivity extends AppCompatActivity {

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Bundle fragmentArgs;
    String pressedButton;
    // Title and ActionBar
    String screenTitle;

    //getting fragment Manager var
    private void beginFragmentTransaction() {
        // Each fragment swap needs a fresh transaction because a committed FragmentTransaction
        // cannot be committed again, so this must run before fragmentTransaction is used.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // pressed button
        pressedButton = getIntent().getExtras().getString("btnPress");
        // Title and ActionBar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        Fragment fr = null;
        if(getSupportActionBar()!= null){
            // Matching ignores case, so "dth" gives "DTH Recharge". The extra must be present and
            // be one of these five values, because the extras bundle and screenTitle are both used
            // directly below.
            if (pressedButton.equalsIgnoreCase("Prepaid")) {
                screenTitle = "Prepaid Recharge";
            } else if (pressedButton.equalsIgnoreCase("Postpaid")) {
                screenTitle = "Postpaid Recharge";
            } else if (pressedButton.equalsIgnoreCase("DTH")) {
                screenTitle = "DTH Recharge";
            } else if (pressedButton.equalsIgnoreCase("BalanceReport")) {
                screenTitle = "Transfer Report";
            } else if (pressedButton.equalsIgnoreCase("SaleSummary")) {
                screenTitle = "SaleSummary Report";
            }


            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(screenTitle);

            // Give Title Color
            final SpannableString screenTitleName = new SpannableString(screenTitle);
            final ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.white));
            screenTitleName.setSpan(fcs, 0, screenTitle.length(), Spannable.SPAN_PRIORITY);
            // Replaces the plain title set above with a copy whose whole text, from 0 to the title
            // length, is drawn in R.color.white.
            getSupportActionBar().setTitle(screenTitleName);
        }
        // Only DTH and Postpaid get a fragment here; Prepaid and the two report values keep the
        // activity's own layout.
        if (pressedButton.equalsIgnoreCase("DTH")) {
            fr = new DthRechargeFragment();
            beginFragmentTransaction();
            fr.setArguments(fragmentArgs);
            fragmentTransaction.replace(R.id.content_recharge, fr);
            fragmentTransaction.commit();
        }
        pressedButton.equalsIgnoreCase("Prepaid");
        if (pressedButton.equalsIgnoreCase("Postpaid")) {
            fr = new PostpaidRechargeFragment();
            beginFragmentTransaction();
            fr.setArguments(fragmentArgs);
            fragmentTransaction.replace(R.id.content_recharge, fr);
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate. overridePendingTransition follows
        // the back navigation so the enter and exit animations replace the default one.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
