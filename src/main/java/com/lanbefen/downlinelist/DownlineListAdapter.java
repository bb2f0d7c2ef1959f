/*
 * Binds downline members to list rows, each showing name with id, mobile number, and current, DMR
 * and outstanding amounts to two decimals. Each row's Transfer button hands that row's member to
 * the activity's showTransferDialog. The activity either builds a new adapter over a list or swaps
 * the list in through setItems, which redraws every row.
 */
package com.lanbefen.downlinelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.api.contract.AppContract;
import com.lanbefen.model.RetailerInfo;

import in.cylatec.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DownlineListAdapter extends RecyclerView.Adapter<DownlineListAdapter.DownlineViewHolder> implements  AppContract{
    /**
     * Either the activity's full member list or a filtered copy. It must be non-null, since
     * getItemCount reads its size.
     */
    private List<RetailerInfo> items;
    /**
     * Receives Transfer clicks; when null, clicks are ignored.
     */
    DownlineListActivity activity;

    public class DownlineViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, mobileText, balanceText, osAmountText, dmrBalanceText;
        Button transferButton;

        public DownlineViewHolder(View view) {
            super(view);
            LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.backDownline);
            nameText = (TextView) view.findViewById(R.id.txtName);
            mobileText = (TextView) view.findViewById(R.id.txtMobile);
            balanceText = (TextView) view.findViewById(R.id.txtBalance);
            osAmountText = (TextView) view.findViewById(R.id.txtOSAmount);
            dmrBalanceText = (TextView) view.findViewById(R.id.txtDMRBalance);
            transferButton = (Button) view.findViewById(R.id.btnTransfer);
        }
    }

    public void onDataChanged() {
    }

    public DownlineListAdapter(Context context, DownlineListActivity activity, RecyclerView recyclerView, List<RetailerInfo> items) {
        this.activity = activity;
        this.items = items;
    }
    private void formatToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String todayDate = sdf.format(date);
    }

    @Override
    public DownlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpater_downline_list, parent, false);
        return new DownlineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DownlineViewHolder holder, int position) {
        final RetailerInfo member = items.get(position);//SET VALUES TO ADAPTER VIEW
        holder.nameText.setText(member.getUserName() + " (" + member.getUserId() + ")");
        holder.mobileText.setText(member.getMobileNumber());
        onDataChanged();
        formatToday();
        try {
            // Each amount goes through String.valueOf and then Float.parseFloat before formatting.
            // Example: 1234.5 is shown as "₹ 1234.50".
            float bal = Float.parseFloat(String.valueOf(member.getCurrentBalance()));
            float dmrBal = Float.parseFloat(String.valueOf(member.getDmrBalance()));
            float osAmount = Float.parseFloat(String.valueOf(member.getOutstanding()));
            holder.balanceText.setText("₹ " + String.format("%.02f", bal));
            holder.dmrBalanceText.setText("₹ " + String.format("%.02f", dmrBal));
            holder.osAmountText.setText("₹ " + String.format("%.02f", osAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is replaced on every bind, so a recycled row always transfers the member it
        // currently shows.
        holder.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                activity.showTransferDialog(member);
            }
        });
    }

    /**
     * Swaps the list in place and redraws all rows. The activity's sort spinner uses this instead
     * of building a new adapter.
     */
    public void setItems(List<RetailerInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
