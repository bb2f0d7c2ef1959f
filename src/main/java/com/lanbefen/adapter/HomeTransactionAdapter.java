/*
 * Binds TransactionRecord entries to recent-transaction rows that can be hosted by five different
 * screens. Each constructor records exactly one host, and that host decides two things: whether
 * SUCCESS rows offer a complaint, and where a complaint tap is sent. onBindViewHolder fills
 * amounts, balances, status colors and the operator icon from OperatorCatalog on every bind,
 * because HomeViewHolder instances are recycled. The share icon opens RechargeReceiptActivity with
 * the transaction's fields as string extras. The list is kept by reference, not copied.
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

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.fragment.HomeFragment;
import com.lanbefen.model.TransactionRecord;
import com.lanbefen.recharge.NewRechargeActivity;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.recharge.dth.DthRechargeFragment;
import com.lanbefen.recharge.dth.PostpaidRechargeFragment;
import com.lanbefen.recharge.dth.PrepaidFragment;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.cylatec.R;

import java.util.ArrayList;

public class HomeTransactionAdapter extends RecyclerView.Adapter<HomeTransactionAdapter.HomeViewHolder> {

    private ArrayList<TransactionRecord> transactions;
    Context context;
    /**
     * Only one of these five host fields is set, by whichever constructor was used; the other four
     * stay null.
     */
    private PrepaidFragment homeListener;
    private DthRechargeFragment reportListener;
    private HomeFragment homeFragment;
    private NewRechargeActivity rechargeActivity;
    private PostpaidRechargeFragment historyListener;

    /**
     * With a HomeFragment host, SUCCESS rows hide the complaint label, and a complaint tap does
     * nothing.
     */
    public HomeTransactionAdapter(Context context, HomeFragment homeFragment, ArrayList<TransactionRecord> transactions) {
        this.context=context;
        this.homeFragment = homeFragment;
        this.transactions = transactions;
    }

    public HomeTransactionAdapter(Context context, NewRechargeActivity rechargeActivity, ArrayList<TransactionRecord> transactions) {
        this.context=context;
        this.rechargeActivity = rechargeActivity;
        this.transactions = transactions;
    }

    public HomeTransactionAdapter(Context context, DthRechargeFragment dayReport, ArrayList<TransactionRecord> transactions) {
        this.context=context;
        this.reportListener=dayReport;
        this.transactions = transactions;
    }

    public HomeTransactionAdapter(Context context, PostpaidRechargeFragment dayReport, ArrayList<TransactionRecord> transactions) {
        this.context=context;
        historyListener=dayReport;
        this.transactions = transactions;
    }

    public HomeTransactionAdapter(Context context, PrepaidFragment dayReport, ArrayList<TransactionRecord> transactions) {
        this.context=context;
        homeListener=dayReport;
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }


    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        TransactionRecord transaction=transactions.get(position);
        holder.dateView.setText(transaction.getCreatedDate());
        // The leading space separates the value from the label text in the row layout; the
        // transaction id below gets the same treatment.
        holder.mobileView.setText(" "+transaction.getConsumerNumber());
        holder.amountView.setText(String.valueOf(transaction.getAmount()));
        holder.txIdView.setText(" "+transaction.getTransactionId());
        holder.statusView.setText(transaction.getStatus());

        // Replaced on each bind, so the receipt uses this row's transaction. Fields sent through
        // String.valueOf arrive as "null" when the object is null.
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
                // The launch adds no new-task flag, so context needs to be an Activity.
                context.startActivity(mainIntent);

            }
        });
        // Values are parsed as floats and shown to two decimals in the default locale, e.g. an
        // opening balance of 250 shows " ₹ 250.00". A parse failure is logged, and the fields
        // after the failing one in this block are not set on this bind.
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



        // Statuses are matched ignoring case. Share is hidden first and shown only for SUCCESS.
        // A null status throws, and all other coloring and visibility changes for this row are skipped.
        holder.shareImageView.setVisibility(View.GONE);
        // Reaching the orange branch requires a status that is none of FAIL, WRONG NUMBER, REFUND
        // or FAILURE and is also PROCESS or WAITING. For example, "Process" turns orange, while
        // "failure" falls to the red branch.
        try {
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {


                holder.shareImageView.setVisibility(View.VISIBLE);
                // The home screen never offers a complaint; every other host shows a gray
                // complaint label on SUCCESS rows.
                if (homeFragment!=null) {
                    holder.complaintView.setVisibility(View.GONE);
                }
                else {
                    holder.complaintView.setVisibility(View.VISIBLE);
                    // complaintBackground was mutated in the holder, so this gray applies to this
                    // row only.
                    holder.complaintBackground.setColor(context.getResources().getColor(R.color.gray_button_background));
                }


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


        OperatorCatalog operatorCatalog=new OperatorCatalog();
        // The operator id is turned into a drawable resource id by the catalog; a new catalog is
        // created on each bind.
        holder.operatorIconView.setImageResource(operatorCatalog.getOperatorIcon(transaction.getOperatorId()));

        holder.complaintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hosts are checked in a fixed order and only the first non-null one is called.
                // For example, an adapter built with a PostpaidRechargeFragment reaches
                // historyListener after homeListener and reportListener are found null.
                if (homeListener != null) {
                    homeListener.showComplaintDialog(transaction);
                }
                else if (reportListener != null) {
                    reportListener.showComplaintDialog(transaction);
                }
                else if (historyListener != null) {
                    historyListener.showComplaintDialog(transaction);
                }
                else if (rechargeActivity != null) {
                    rechargeActivity.showComplaintDialog(transaction);
                }
                else if (homeFragment != null) {
                    // complaints are not raised from the home screen
                }
                else if (context !=null) {
                    // Reached only when every host field is null, for instance when a constructor
                    // was given a null host; in that case a long Snackbar anchored on the tapped
                    // view is shown instead.
                    Snackbar.make(v,"Unable to raise complaint!",Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent supplies the
        // layout params.
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction,
                parent, false);
        HomeViewHolder viewHolder=new HomeViewHolder(layout);
        return viewHolder;
    }


    public class HomeViewHolder extends RecyclerView.ViewHolder{

        public TextView dateView,statusView, amountView,txIdView,closingBalanceView;
        public TextView rupeeSymbolView,commissionView,openingBalanceView;
        public TextView mobileView;
        public TextView complaintView;
        ImageView  operatorIconView,shareImageView;
        GradientDrawable statusBackground,complaintBackground;


        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView=itemView.findViewById(R.id.txtDate);
            statusView=itemView.findViewById(R.id.txtStatus);
            TextView operatorView=itemView.findViewById(R.id.txtoperator);
            amountView=itemView.findViewById(R.id.txtAmount);
            rupeeSymbolView=itemView.findViewById(R.id.txtRupeeSymbol);
            txIdView=itemView.findViewById(R.id.txtTxId);
            mobileView=itemView.findViewById(R.id.txtMobileNumber);
            operatorIconView=itemView.findViewById(R.id.imageView);
            // mutate() separates this row's drawable state, so setColor during binding does not
            // tint other rows that share the same background. The cast throws ClassCastException
            // if txtStatus's background is not a GradientDrawable.
            statusBackground=(GradientDrawable) statusView.getBackground().mutate();
            closingBalanceView=itemView.findViewById(R.id.txtClosingBalance);
            openingBalanceView=itemView.findViewById(R.id.txtOpeningBalance);
            commissionView=itemView.findViewById(R.id.txtCommission);
            shareImageView=itemView.findViewById(R.id.imgShareImage);

            complaintView=itemView.findViewById(R.id.txtComplaint);
            // The complaint background is mutated for the same reason, so the gray set on SUCCESS
            // rows stays on this row.
            complaintBackground=(GradientDrawable) complaintView.getBackground().mutate();

            // Both actions start hidden, and binding reveals them only for qualifying statuses.
            complaintView.setVisibility(View.GONE);
            shareImageView.setVisibility(View.GONE);
        }
    }
}
