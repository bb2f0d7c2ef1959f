/*
 * Shows the support screen. It inflates the data-bound layout, fills the toolbar balance label
 * from the two session balances, and sets a white "Support" title with its own back arrow. It also
 * shows the parent mobile number after a "+91 " prefix. Pressing Up closes the screen with the
 * shared enter/exit animation.
 */
package com.lanbefen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.constants.UserSession;

import in.cylatec.R;
import in.cylatec.b.HelpBinding;

public class HelpActivity extends AppCompatActivity {

    HelpBinding binding;
    TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_help);

        balanceText  = findViewById(R.id.txtToolbarBalance);

        // Each balance is formatted to two decimals in the default locale, on its own line, so a
        // currentBalance of 1234.5 shows as "1234.50".
        balanceText.setText("BAL  : \u20B9 " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Support");
        SpannableString s = new SpannableString("Support");
        // The span runs from index 0 to 7, which is exactly the seven characters of "Support". If
        // the title text changes, this end index must change with it. This styled title replaces
        // the plain one set on the line before.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView textView = findViewById(R.id.txtHeader);
        textView.setText("Support");

        binding.phoneText.setText("+91 "+UserSession.parentMobileNumber);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // Respond to the action bar's Up/Home button
            case  android.R.id.home:
                // Closing through the activity's back handling and then calling
                // overridePendingTransition gives this exit the same animation as the other
                // screens. The switch then falls through to the superclass handler, whose result
                // is returned.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
