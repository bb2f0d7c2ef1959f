/*
 * Renders each add-on pack by inflating adapter_plan_row and passing it to
 * MobilePlanAdapter.showPlan, which fills the texts and makes a tap return a result and finish the
 * activity.
 */
package com.lanbefen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.lanbefen.model.PlanOffer;

import in.cylatec.R;

import java.util.List;

/**
 * Rows of DTH add-on packs, priced for one month. Tapping a row returns that pack.
 */
public class AddOnPackAdapter extends ArrayAdapter<PlanOffer> {
    private final Activity activity;

    public AddOnPackAdapter(Activity activity, List<PlanOffer> packs) {
        super(activity, R.layout.adapter_plan_row, packs);
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        PlanOffer pack = getItem(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_plan_row, parent, false);
        // Slots map in order: the details' validity fills the amount slot (the "Rs " text and the
        // "amount" extra), the plan name fills the validity text, and the description fills the
        // "desc" extra.
        MobilePlanAdapter.showPlan(activity, view, pack.getDetails().getValidity(), pack.getPlanName(), pack.getDescription());
        return view;
    }
}
