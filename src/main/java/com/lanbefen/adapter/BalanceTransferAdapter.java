/*
 * Shows BalanceTransfer2 items with ReportAdapter's ReportViewHolder, so these rows share its
 * layout and text formats; only the getters feeding bind differ.
 */
package com.lanbefen.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.BalanceTransfer2;

import java.util.ArrayList;

/** One row of the purchase report per transfer: its date, sender and receiver, amount, and the balance before and after it. */
public class BalanceTransferAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    /**
     * Held as passed, not copied; later changes appear only after the adapter is notified.
     */
    private final ArrayList<BalanceTransfer2> items;

    public BalanceTransferAdapter(ArrayList<BalanceTransfer2> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReportAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportAdapter.ReportViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReportAdapter.ReportViewHolder holder, int position) {
        BalanceTransfer2 item = items.get(position);
        // getDoc supplies the date text; bind formats the amount and balances, e.g. an amount of
        // 500 shows as "Rs 500".
        holder.bind(item.getDoc(), item.getSenderName(), item.getReceiverName(), item.getAmount(), item.getOpeningBalance(),
                item.getClosingBalance());
    }
}
