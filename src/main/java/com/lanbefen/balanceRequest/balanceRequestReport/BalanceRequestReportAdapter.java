/*
 * Binds each FundRequest in the activity's list to one adapter_bal_rev_report row, showing its
 * date, parties, balance type, pay mode, remark, amount and status. Accept and Reject appear only
 * when the status is "Pending" in any letter case and the request's user id differs from
 * UserSession.userId. A click hands that row's request to the activity's accept or reject dialog.
 * The list is kept by reference, so changes the activity makes to it show once the adapter is
 * notified.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.constants.UserSession;
import com.lanbefen.model.FundRequest;

import in.cylatec.R;

import java.util.ArrayList;

/**
 * Rows of the balance request report. A pending request addressed to the signed-in user offers
 * Accept and Reject, which open the activity's dialogs.
 */
public class BalanceRequestReportAdapter extends RecyclerView.Adapter<BalanceRequestReportAdapter.Holder> {
    /**
     * Receives the Accept and Reject clicks.
     */
    BalanceRequestReportActivity activity;
    ArrayList<FundRequest> items;

    public class Holder extends RecyclerView.ViewHolder {
        TextView date, from, to, balanceType, payMode, remark, amount, status;
        Button accept, reject;

        public Holder(View view) {
            super(view);
            date = view.findViewById(R.id.txtDate);
            from = view.findViewById(R.id.txtReverseFrom);
            to = view.findViewById(R.id.txtReverseTo);
            balanceType = view.findViewById(R.id.txtBalanceType);
            payMode = view.findViewById(R.id.txtPayMode);
            remark = view.findViewById(R.id.txtRemark);
            amount = view.findViewById(R.id.txtAmount);
            status = view.findViewById(R.id.txtStatus);
            accept = view.findViewById(R.id.btnAccept);
            reject = view.findViewById(R.id.btnReject);
        }
    }

    public BalanceRequestReportAdapter(BalanceRequestReportActivity activity, Context context, ArrayList<FundRequest> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bal_rev_report, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FundRequest item = items.get(position);
        holder.date.setText(item.getCreatedDate());
        holder.from.setText(item.getRequestFrom());
        holder.to.setText(item.getRequestTo());
        holder.balanceType.setText(item.getBalanceType());
        holder.payMode.setText(item.getPayMode());
        holder.remark.setText(item.getRemark());
        // Two decimals in the default locale, so an amount of 1500.5 shows as 1500.50.
        holder.amount.setText(String.format("%.02f", item.getAmount()));
        holder.status.setText(item.getStatus());
        // Both branches set a value because rows are recycled: a row that showed a pending request
        // must hide the buttons when it is rebound to a settled one. The && stops at a non-pending
        // status, so getUserId() is consulted only for pending rows.
        int buttons = "Pending".equalsIgnoreCase(item.getStatus()) && !item.getUserId().equals(UserSession.userId)
                ? View.VISIBLE : View.GONE;
        holder.accept.setVisibility(buttons);
        holder.reject.setVisibility(buttons);
        // Listeners are replaced on every bind, so a recycled row's click reaches the request it
        // now shows.
        holder.accept.setOnClickListener(v -> activity.showAcceptDialog(item));
        holder.reject.setOnClickListener(v -> activity.showRejectDialog(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
