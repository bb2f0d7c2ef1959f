package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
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
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_balance_transfer_report, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        BalanceTransfer item = items.get(position);
        holder.dateText.setText(item.getCreatedDate());
        holder.partiesText.setText(item.getSender() + " \u2192 " + item.getReceiver());
        holder.amountText.setText("Rs " + item.getAmount());
        holder.balanceText.setText("Opening " + item.getOpeningBalance() + "  Closing " + item.getClosingBalance());
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView partiesText;
        TextView amountText;
        TextView balanceText;

        ReportViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txtDate);
            partiesText = itemView.findViewById(R.id.txtParties);
            amountText = itemView.findViewById(R.id.txtAmount);
            balanceText = itemView.findViewById(R.id.txtBalance);
        }
    }
}
