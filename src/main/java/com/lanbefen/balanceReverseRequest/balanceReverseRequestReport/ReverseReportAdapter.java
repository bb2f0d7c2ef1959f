/*
 * Binds balance reverse report items to list rows for BalReverseRequestReportActivity. Each row
 * shows the request text, an amount with two decimals and a status colour. Accept and reject
 * buttons appear only for a pending request when the session user type matches the balance
 * transfer role. Pressing either button builds a new item from selected fields of the row and
 * passes it to the activity's accept or reject dialog.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;

import in.cylatec.R;

import java.util.List;

public class ReverseReportAdapter extends RecyclerView.Adapter<ReverseReportAdapter.ReportViewHolder> {
    Context context;
    private List<BalanceReverseReportItem> items;
    BalReverseRequestReportActivity activity;

    /**
     * Looks up every row view once; both action buttons start hidden.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder  {
        public TextView dateView, reverseFromView,reverseToView,balanceTypeView,payModeView,remarkView,rupeeView,amountView,statusView;
        public Button rejectButton,acceptButton;

        public ReportViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.txtDate);
            reverseFromView = (TextView) view.findViewById(R.id.txtReverseFrom);
            reverseToView = (TextView) view.findViewById(R.id.txtReverseTo);
            balanceTypeView = (TextView) view.findViewById(R.id.txtBalanceType);
            payModeView = (TextView) view.findViewById(R.id.txtPayMode);
            remarkView = (TextView) view.findViewById(R.id.txtRemark);
            rupeeView = (TextView) view.findViewById(R.id.txtRupeeSymbol);
            amountView = (TextView) view.findViewById(R.id.txtAmount);
            statusView = (TextView) view.findViewById(R.id.txtStatus);
            rejectButton = (Button) view.findViewById(R.id.btnReject);
            acceptButton = (Button) view.findViewById(R.id.btnAccept);
            acceptButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);

        }


    }

    /**
     * The list is kept as given, not copied, so changes to it show only after the activity sets a
     * new adapter.
     */
    public ReverseReportAdapter(BalReverseRequestReportActivity activity,Context context, List<BalanceReverseReportItem> items) {
        this.items = items;
        this.context = context;
        this.activity = activity;

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        final BalanceReverseReportItem item = items.get(position);
        holder.dateView.setText(item.getDoc());
        holder.reverseFromView.setText(item.getRequestFrom()+ "(" + item.getRequestFrom()+")");
        holder.reverseToView.setText(item.getParentName() + "(" + item.getParentName()+ ")");
        holder.balanceTypeView.setText(item.getBalanceType());
        holder.payModeView.setText(item.getPayMode());
        holder.remarkView.setText(item.getRemark());

        holder.statusView.setText(item.getStatus());


        // Rows are recycled, so both buttons are hidden again on every bind before the role and
        // status check; without this a pending row's buttons could show on a later row with
        // another status.
        holder.acceptButton.setVisibility(View.GONE);
        holder.rejectButton.setVisibility(View.GONE);
        // Both the role match and a status of "Pending", compared without regard to letter case,
        // are needed for the buttons to show.
        if (UserRole.balanceTransferRole.equals(UserSession.userType)) {
            if (item.getStatus().equalsIgnoreCase("Pending")) {
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.rejectButton.setVisibility(View.VISIBLE);
            }
        }
        try {
            // The amount goes through its string form into a float and is printed with two
            // decimals, e.g. 150.5 gives "150.50".
            float amount = Float.parseFloat(String.valueOf(item.getAmount()));

            holder.amountView.setText(String.format("%.02f", amount));

            // Accepted rows are green, rejected red and pending orange; any other status leaves
            // the colours as they are on the view.
            if (item.getStatus().equalsIgnoreCase("Accepted")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (item.getStatus().equalsIgnoreCase("Rejected")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeView.setTextColor(context.getResources().getColor(R.color.red));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.getStatus().equalsIgnoreCase("Pending")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        holder.acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double balance =0;
                // A balance type of "recharge" in any letter case picks the current balance; every
                // other type picks the dmr balance.
                if(item.getBalanceType().equalsIgnoreCase("Recharge".toLowerCase())) {
                    balance = item.getCurrentBalance();
                }else
                {
                    balance = item.getDmrBalance();
                }
                // A new item is built so the dialog edits a copy; only the fields set here are
                // carried over, so remark, status, pay mode and date are not.
                BalanceReverseReportItem reportItem =  new BalanceReverseReportItem();
                reportItem.setParentName(item.getParentName());
                reportItem.setRequestTo(item.getRequestTo());
                reportItem.setRequestFrom(item.getRequestFrom());
                reportItem.setUserId(item.getUserId());
                reportItem.setAmount(item.getAmount());
                reportItem.setBalanceType(item.getBalanceType());
                reportItem.setCurrentBalance(balance);
                reportItem.setRequestId(item.getRequestId());
                activity.showAcceptDialog(reportItem);
            }
        });

        holder.rejectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same balance choice and copy as the accept button, but handed to the reject
                // dialog.
                double balance =0;
                if(item.getBalanceType().equalsIgnoreCase("Recharge".toLowerCase())) {
                    balance = item.getCurrentBalance();
                }else
                {
                    balance = item.getDmrBalance();
                }
                BalanceReverseReportItem reportItem =  new BalanceReverseReportItem();
                reportItem.setParentName(item.getParentName());
                reportItem.setRequestTo(item.getRequestTo());
                reportItem.setRequestFrom(item.getRequestFrom());
                reportItem.setUserId(item.getUserId());
                reportItem.setAmount(item.getAmount());
                reportItem.setBalanceType(item.getBalanceType());
                reportItem.setCurrentBalance(balance);
                reportItem.setRequestId(item.getRequestId());
                activity.showRejectDialog(reportItem);
            }
        });
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches row views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bal_rev_report, parent, false);

        return new ReportViewHolder(itemView);
    }
}
