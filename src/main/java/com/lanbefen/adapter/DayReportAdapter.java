/*
 * Binds OperatorTransaction entries to RecyclerView rows for the day report, showing date,
 * consumer number, amount, transaction id, status, commission and balances, with an operator icon
 * looked up through OperatorCatalog. onCreateViewHolder inflates a row and DayReportViewHolder
 * caches its views once. Because holders are reused across positions, onBindViewHolder fills and
 * restyles every field on each bind. The share icon opens RechargeReceiptActivity with the
 * transaction as string extras, and the complaint label calls back into the owning
 * DayReportActivity. The list is stored as passed, not copied, so later changes to it show once
 * the adapter is notified.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.OperatorTransaction;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.cylatec.R;

import java.util.List;

public class DayReportAdapter extends RecyclerView.Adapter<DayReportAdapter.DayReportViewHolder> {
    private List<OperatorTransaction> transactions;
    Context context;
    /**
     * Receives complaint taps; when null, tapping the complaint label does nothing.
     */
    DayReportActivity activity;

    public DayReportAdapter(Context context, DayReportActivity dayReportActivity, List<OperatorTransaction> transactions) {
        this.context=context;
        activity = dayReportActivity;
        this.transactions = transactions; }

    @Override
    public int getItemCount() {
        return transactions.size();
    }


    @Override
    public void onBindViewHolder(@NonNull DayReportViewHolder holder, int position) {
        // The listeners below capture this object and are replaced on every bind, so a tap always
        // acts on the transaction last bound to this holder.
        OperatorTransaction transaction=transactions.get(position);
        holder.dateView.setText(transaction.getCreatedDate());
        holder.mobileView.setText(transaction.getConsumerNumber());
        holder.amountView.setText(String.valueOf(transaction.getAmount()));
        holder.txIdView.setText(transaction.getTransactionId());
        holder.statusView.setText(transaction.getStatus());

        // Values go into the bundle as strings. Amount, Date, TxID and OperatorID pass through
        // String.valueOf, so a null object arrives as the text "null" rather than as a missing
        // extra.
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
                // No new-task flag is added, so context needs to be an Activity for this launch.
                context.startActivity(mainIntent);

            }
        });
        // Each value is parsed from its text and formatted to two decimals in the default locale:
        // a discount of 12.5 shows " ₹ 12.50", and 99.999 shows " ₹ 100.00". If one value fails to
        // parse, the catch logs it and the fields after it in this block are left as they were.
        try {
            String s = String.valueOf(transaction.getDiscountAmount());
            float f = Float.parseFloat(s);
            String commission = String.format("%.02f", f);
            holder.commissionView.setText(" ₹ " + commission);

            float iClosingBalance = Float.parseFloat(String.valueOf(transaction.getClosingBalance()));
            String ClosingBalance = String.format("%.02f", iClosingBalance);
            holder.closingBalanceView.setText(" ₹ " + ClosingBalance);

            float iOpeningBalance = Float.parseFloat(String.valueOf(transaction.getOpeningBalance()));
            String OpeningBalance = String.format("%.02f", iOpeningBalance);
            holder.openingBalanceView.setText(" ₹ " + OpeningBalance);

        } catch (Exception e) {
            e.printStackTrace();
        }



        // Statuses are matched ignoring case. SUCCESS is green and shows share and complaint.
        // FAIL, WRONG NUMBER, REFUND and FAILURE are red. PROCESS and WAITING are orange. A null
        // status throws, and all other styling for the row is skipped.
        holder.shareImageView.setVisibility(View.GONE);
        // Share is reset to hidden just above this block, so a recycled holder that last showed a
        // SUCCESS row does not keep its icon.
        try {
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {


                holder.shareImageView.setVisibility(View.VISIBLE);
                holder.complaintView.setVisibility(View.VISIBLE);
                // complaintBackground is the holder's mutated copy, so this gray affects only this
                // row's label.
                holder.complaintBackground.setColor(context.getResources().getColor(R.color.gray_button_background));


                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
                holder.amountView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeSymbolView.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (!transaction.getStatus().equalsIgnoreCase("FAIL") && !transaction.getStatus().equalsIgnoreCase("WRONG NUMBER") && !transaction.getStatus().equalsIgnoreCase("REFUND") && !transaction.getStatus().equalsIgnoreCase("FAILURE")) {
                if (transaction.getStatus().equalsIgnoreCase("PROCESS") || transaction.getStatus().equalsIgnoreCase("WAITING")) {
                    holder.complaintView.setVisibility(View.GONE);

                    holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                    holder.amountView.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.rupeeSymbolView.setTextColor(context.getResources().getColor(R.color.orange));
                }
            } else {
                holder.complaintView.setVisibility(View.GONE);
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeSymbolView.setTextColor(context.getResources().getColor(R.color.red));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // getOperatorIcon maps the operator id to the resource id handed to setImageResource; a
        // new catalog is built on each bind.
        OperatorCatalog operatorCatalog=new OperatorCatalog();
        holder.operatorIconView.setImageResource(operatorCatalog.getOperatorIcon(transaction.getOperatorId()));

        holder.complaintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.showComplaintDialog(transaction);
                }
            }
        });

    }

    @NonNull
    @Override
    public DayReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction,
                parent, false);
        DayReportViewHolder viewHolder=new DayReportViewHolder(layout);
        return viewHolder;
    }


    public class DayReportViewHolder extends RecyclerView.ViewHolder{

        public TextView dateView,statusView, amountView,txIdView,closingBalanceView;
        public TextView rupeeSymbolView,commissionView,openingBalanceView;
        public TextView mobileView,complaintView;
        ImageView  operatorIconView,shareImageView;
        GradientDrawable statusBackground,complaintBackground;


        public DayReportViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView=itemView.findViewById(R.id.txtDate);
            statusView=itemView.findViewById(R.id.txtStatus);
            TextView operatorView=itemView.findViewById(R.id.txtoperator);
            amountView=itemView.findViewById(R.id.txtAmount);
            rupeeSymbolView=itemView.findViewById(R.id.txtRupeeSymbol);
            txIdView=itemView.findViewById(R.id.txtTxId);
            complaintView=itemView.findViewById(R.id.txtComplaint);
            mobileView=itemView.findViewById(R.id.txtMobileNumber);
            operatorIconView=itemView.findViewById(R.id.imageView);
            // mutate() gives each row its own drawable state, so setColor during binding does not
            // recolor other rows that share the background. The casts need both backgrounds to be
            // GradientDrawable, or creating the holder throws ClassCastException.
            statusBackground=(GradientDrawable) statusView.getBackground().mutate();
            complaintBackground=(GradientDrawable) complaintView.getBackground().mutate();
            closingBalanceView=itemView.findViewById(R.id.txtClosingBalance);
            openingBalanceView=itemView.findViewById(R.id.txtOpeningBalance);
            commissionView=itemView.findViewById(R.id.txtCommission);
            shareImageView=itemView.findViewById(R.id.imgShareImage);

            // Both actions start hidden, and onBindViewHolder reveals them according to the
            // status.
            shareImageView.setVisibility(View.GONE);
            complaintView.setVisibility(View.GONE);
        }
    }
}
