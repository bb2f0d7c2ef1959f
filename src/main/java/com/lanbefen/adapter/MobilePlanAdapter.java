/*
 * Inflates adapter_plan_row for each plan and fills it through the static showPlan, which
 * AddOnPackAdapter and OfferAdapter also call, so all three share its row texts and tap result.
 */
package com.lanbefen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanbefen.model.RechargePlan;

import in.cylatec.R;

import java.util.List;

/**
 * Rows of mobile plans. Tapping a row sends its amount and description back to the screen that
 * opened the plan browser.
 */
public class MobilePlanAdapter extends ArrayAdapter<RechargePlan> {
    private final Activity activity;

    public MobilePlanAdapter(Activity activity, List<RechargePlan> plans) {
        super(activity, R.layout.adapter_plan_row, plans);
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        RechargePlan plan = getItem(position);
        // A fresh row is inflated on each call; convertView is not reused.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_plan_row, parent, false);
        // The argument order is amount, validity, description; the row shows the amount with an
        // "Rs " prefix.
        showPlan(activity, view, plan.getAmount(), plan.getValidity(), plan.getDescription());
        return view;
    }

    /** Fills a plan row of adapter_plan_row; a tap returns "amount" and "desc" and closes the activity. */
    static void showPlan(final Activity activity, View row, final String amount, String validity, final String desc) {
        ((TextView) row.findViewById(R.id.txtAmount)).setText("Rs " + amount);
        ((TextView) row.findViewById(R.id.txtValidity)).setText(validity);
        ((TextView) row.findViewById(R.id.txtDiscription)).setText(desc);
        // The listener captures amount and desc, so each row returns its own values.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("amount", amount);
                resultIntent.putExtra("desc", desc);
                // RESULT_OK with these extras reaches the caller's onActivityResult once finish
                // runs; the extras hold the raw amount, e.g. "199" rather than "Rs 199".
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            }
        });
    }
}
