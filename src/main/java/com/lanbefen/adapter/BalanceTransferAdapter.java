package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.BalanceTransfer2;

import in.cylatec.R;

import java.util.ArrayList;

/** One row of the purchase report per transfer: its date, sender and receiver, amount, and the balance before and after it. */
public class BalanceTransferAdapter extends RecyclerView.Adapter<BalanceTransferAdapter.TransferViewHolder> {
    private final ArrayList<BalanceTransfer2> items;

    public BalanceTransferAdapter(ArrayList<BalanceTransfer2> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransferViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_balance_transfer_report, parent, false));
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        BalanceTransfer2 item = items.get(position);
        holder.dateText.setText(item.getDoc());
        holder.partiesText.setText(item.getSenderName() + " \u2192 " + item.getReceiverName());
        holder.amountText.setText("Rs " + item.getAmount());
        holder.balanceText.setText("Opening " + item.getOpeningBalance() + "  Closing " + item.getClosingBalance());
    }

    class TransferViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, partiesText, amountText, balanceText;

        TransferViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txtDate);
            partiesText = itemView.findViewById(R.id.txtParties);
            amountText = itemView.findViewById(R.id.txtAmount);
            balanceText = itemView.findViewById(R.id.txtBalance);
        }
    }
}
