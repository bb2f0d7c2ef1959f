/*
 * Binds BalanceTransfer items through the nested ReportViewHolder, which owns inflation and
 * formatting; BalanceTransferAdapter uses the same holder, so a change to bind or to the layout
 * alters both reports.
 */
package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.BalanceTransfer;

import in.cylatec.R;

import java.util.List;

/**
 * One balance transfer or receipt per row: its date, who sent it to whom, the amount, and the
 * balance before and after it.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    private final List<BalanceTransfer> items;

    public ReportAdapter(List<BalanceTransfer> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        BalanceTransfer item = items.get(position);
        holder.bind(item.getCreatedDate(), item.getSender(), item.getReceiver(), item.getAmount(), item.getOpeningBalance(),
                item.getClosingBalance());
    }

    /** A row of adapter_balance_transfer_report; BalanceTransferAdapter shows its rows with it too. */
    static class ReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so bind does no view searches.
         */
        TextView dateText;
        TextView partiesText;
        TextView amountText;
        TextView balanceText;

        /**
         * All four ids must exist in adapter_balance_transfer_report; a missing one leaves its
         * field null, and bind then throws.
         */
        ReportViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_balance_transfer_report, parent, false));
            dateText = itemView.findViewById(R.id.txtDate);
            partiesText = itemView.findViewById(R.id.txtParties);
            amountText = itemView.findViewById(R.id.txtAmount);
            balanceText = itemView.findViewById(R.id.txtBalance);
        }

        /**
         * Object parameters let either item type pass its own values, which concatenation turns
         * into text: amount 250.5, opening 1000 and closing 749.5 give "Rs 250.5" and "Opening
         * 1000  Closing 749.5", and null prints as "null".
         */
        void bind(String date, String sender, String receiver, Object amount, Object opening, Object closing) {
            dateText.setText(date);
            // Sender and receiver are joined by an arrow character.
            partiesText.setText(sender + " \u2192 " + receiver);
            amountText.setText("Rs " + amount);
            balanceText.setText("Opening " + opening + "  Closing " + closing);
        }
    }
}
