/*
 * Binds TransactionRecord entries to history rows built from the same row layout as the other
 * transaction adapters, but with no complaint action. onBindViewHolder sets date, status, consumer
 * number, amount, transaction id, commission and balances, then colors the status background and
 * picks the operator icon from OperatorCatalog. Each bind restyles the recycled HistoryViewHolder.
 * On SUCCESS rows the share icon opens RechargeReceiptActivity with the transaction's fields as
 * string extras.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.TransactionRecord;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.cylatec.R;

import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.HistoryViewHolder> {

    /**
     * Stored as passed, not copied; getItemCount follows its current size.
     */
    private List<TransactionRecord> transactions;
    Context context;

    public RechargeHistoryAdapter(Context context, List<TransactionRecord> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        TransactionRecord transaction=transactions.get(position);
        holder.dateView.setText(transaction.getCreatedDate());
        holder.statusView.setText(transaction.getStatus());
        holder.mobileView.setText(transaction.getConsumerNumber());
        // Amount is shown exactly as returned, with no rounding, unlike the formatted balances
        // below.
        holder.amountView.setText("₹ "+transaction.getAmount());

        // Re-registered on each bind so the receipt reflects this row's transaction;
        // String.valueOf turns a null object into the text "null" in the extras. The context needs
        // to be an Activity, since no new-task flag is added before startActivity.
        holder.shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(context, RechargeReceiptActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("ConsumerNo",transaction.getConsumerNumber());
                bundle.putString("Operator",transaction.getOperatorName());
                bundle.putString("Amount",String.valueOf(transaction.getAmount()));
                bundle.putString("Date",String.valueOf(transaction.getCreatedDate()));
                bundle.putString("TxID",String.valueOf(transaction.getTransactionId()));
                bundle.putString("RechargeStatus",transaction.getStatus());
                bundle.putString("OperatorID",String.valueOf(transaction.getOperatorId()));
                mainIntent.putExtras(bundle);
                context.startActivity(mainIntent);

            }
        });

        holder.txIdView.setText(transaction.getTransactionId());

        // All three values are parsed before any text is set, so if one fails to parse, none of
        // the three views is updated on this bind. Otherwise each is shown to two decimals in the
        // default locale, e.g. a closing balance of 1200.5 becomes "₹ 1200.50".
        try {
            float iClosingBalance = Float.parseFloat(String.valueOf(transaction.getClosingBalance()));
            float iOpeningBalance = Float.parseFloat(String.valueOf(transaction.getOpeningBalance()));
            float iCommission = Float.parseFloat(String.valueOf(transaction.getDiscountAmount()));
            String commission = String.format("%.02f", iCommission);
            String OpeningBalance = String.format("%.02f", iOpeningBalance);
            String ClosingBalance = String.format("%.02f", iClosingBalance);
            holder.commissionView.setText("₹ " + commission);
            holder.openingBalanceView.setText("₹ " + OpeningBalance);
            holder.closingBalanceView.setText("₹ " + ClosingBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Hiding share inside the try means a null status, which throws on the next line,
            // still leaves the icon hidden rather than stale from a recycled SUCCESS row.
            holder.shareImageView.setVisibility(View.GONE);
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.shareImageView.setVisibility(View.VISIBLE);
                // Colors in this block come from fixed values rather than color resources; only
                // the status background is tinted, not the amount text.
                holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));
            } else if (!transaction.getStatus().equalsIgnoreCase("FAIL") && !transaction.getStatus().equalsIgnoreCase("WRONG NUMBER") && !transaction.getStatus().equalsIgnoreCase("REFUND") && !transaction.getStatus().equalsIgnoreCase("FAILURE")) {
                // Only PROCESS or WAITING get a color here; the four failure statuses are sent to
                // the else branch by the negated check above.
                if (transaction.getStatus().equalsIgnoreCase("PROCESS") || transaction.getStatus().equalsIgnoreCase("WAITING")) {
                    holder.statusBackground.setColor(Color.parseColor("#FF8C00"));
                }
            } else {
                holder.statusBackground.setColor(-65536);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        OperatorCatalog operatorCatalog=new OperatorCatalog();
        // The catalog maps the operator id to a resource id for the icon; a new catalog is made on
        // each bind.
        holder.operatorIconView.setImageResource(operatorCatalog.getOperatorIcon(transaction.getOperatorId()));


    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction,
                parent, false);
        HistoryViewHolder viewHolder=new HistoryViewHolder(layout);
        return viewHolder;
    }
    public  class HistoryViewHolder extends RecyclerView.ViewHolder{

        public  TextView dateView,statusView, amountView,txIdView,closingBalanceView,openingBalanceView;
        public TextView commissionView;

        public  TextView mobileView;
        ImageView  operatorIconView,shareImageView;
        GradientDrawable statusBackground;


        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView=itemView.findViewById(R.id.txtDate);
            statusView=itemView.findViewById(R.id.txtStatus);
            TextView operatorView=itemView.findViewById(R.id.txtoperator);
            amountView=itemView.findViewById(R.id.txtAmount);
            txIdView=itemView.findViewById(R.id.txtTxId);
            closingBalanceView=itemView.findViewById(R.id.txtClosingBalance);
            mobileView=itemView.findViewById(R.id.txtMobileNumber);
            operatorIconView=itemView.findViewById(R.id.imageView);
            shareImageView=itemView.findViewById(R.id.imgShareImage);
            commissionView=itemView.findViewById(R.id.txtCommission);
            // mutate() keeps each row's status tint separate from other rows that share the
            // drawable; the cast requires txtStatus's background to be a GradientDrawable.
            statusBackground=(GradientDrawable) statusView.getBackground().mutate();
            openingBalanceView=itemView.findViewById(R.id.txtOpeningBalance);

            // Share starts hidden; onBindViewHolder shows it only for SUCCESS.
            shareImageView.setVisibility(View.GONE);
        }
    }
}
