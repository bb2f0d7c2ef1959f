/*
 * Binds each PlanItem into adapter_plan_row through MobilePlanAdapter.showPlan with an empty
 * validity; OfferHolder adds nothing, since showPlan finds the row's views itself.
 */
package com.lanbefen.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.PlanItem;

import in.cylatec.R;

import java.util.ArrayList;

/**
 * The R-Offer list. Tapping an offer returns its amount and description to the recharge screen.
 */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferHolder> {
    /**
     * Must be an Activity: binding casts it, and a tap calls setResult and finish on it, so any
     * other Context throws ClassCastException at bind.
     */
    private final Context context;
    private final ArrayList<PlanItem> offers;

    public OfferAdapter(Context context, ArrayList<PlanItem> offers) {
        this.context = context;
        this.offers = offers;
    }

    @NonNull
    @Override
    public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OfferHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plan_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferHolder holder, int position) {
        PlanItem offer = offers.get(position);
        // The listener is set again on every bind, so a recycled row returns the offer now bound
        // to it.
        MobilePlanAdapter.showPlan((Activity) context, holder.itemView, offer.getAmount(), "", offer.getDescription());
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    static class OfferHolder extends RecyclerView.ViewHolder {
        OfferHolder(View itemView) {
            super(itemView);
        }
    }
}
