/*
 * Lists best offers for the operator named in UserSession, built from a JSON array passed in the
 * launching intent. onCreate sets up the toolbar with a balance line and a white title, then
 * parses the "rofferPojos" extra into PlanItem objects for an OfferAdapter on a vertical
 * RecyclerView. The toolbar's home button goes back with a custom transition.
 */
package com.lanbefen.model.rOfferViewPlan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.OfferAdapter;
import com.lanbefen.constants.UserSession;
import com.lanbefen.model.PlanItem;
import com.lanbefen.tracking.InputValidator;

import in.cylatec.R;

import java.util.ArrayList;

public class RofferActivity extends AppCompatActivity {

	RecyclerView recyclerView;
	TextView balanceView;
	String offersJson = "";

	Context context = this;
	InputValidator validator = new InputValidator();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roffer);
		String title = UserSession.operatorName;

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		title += " Best Offers";
		balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
		// Both balances use two decimals in the default locale, so 1234.5 shows as 1234.50, and
		// the newline puts them on separate lines.
		balanceView.setText("BAL  : \u20B9 " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : \u20B9 " + String.format("%.2f", UserSession.dmrBalance));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(title);
		SpannableString s = new SpannableString(title);
		// The span covers the whole title so all of it is white, and setting it replaces the plain
		// title set just before.
		s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(s);
		Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);

		TextView text = (TextView) findViewById(R.id.txtHeader);
		text.setText(title);

		recyclerView = (RecyclerView) findViewById(R.id.listView);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(
				getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		
		Bundle extras = getIntent().getExtras();
		offersJson = extras.getString("rofferPojos");
		// An empty string skips parsing and leaves the RecyclerView with no adapter, so nothing is
		// listed.
		if(!offersJson.equals("")){
			Gson gson = new Gson();

			ArrayList<PlanItem> listOffers = gson.fromJson(offersJson,
					new TypeToken<ArrayList<PlanItem>>() {
			}.getType());
			OfferAdapter adapter = new OfferAdapter(context, listOffers);
			recyclerView.setAdapter(adapter);
		}
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Goes back through onBackPressed and then applies the enter and exit animations; the
			// item is still passed on to the superclass handler.
			super.onBackPressed();
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
