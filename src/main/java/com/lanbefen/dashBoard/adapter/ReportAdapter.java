/*
 * Binds a list of OperatorSummary rows to RecyclerView items showing operator name, count, a rupee
 * amount and an operator icon. The list is stored by reference rather than copied, so the adapter
 * shows whatever the caller's list holds when it binds.
 */
package com.lanbefen.dashBoard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.dashBoard.statusWiseRechargeReport.StatusWiseRechargeReportActivity;
import com.lanbefen.recharge.OperatorCatalog;

import in.cylatec.R;

import java.util.ArrayList;
import java.util.Locale;

public class ReportAdapter extends RecyclerView.Adapter <ReportAdapter.ReportViewHolder>{
    private ArrayList<OperatorSummary> items;

    /**
     * Only the list is kept. The context and activity arguments are not stored.
     */
    public ReportAdapter(Context applicationContext, StatusWiseRechargeReportActivity statusWiseRechargeReport, ArrayList<OperatorSummary> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ReportViewHolder holder, int position) {

        final OperatorSummary mItem = items.get(position);

        holder.operatorNameView.setText(mItem.getOperatorName());
        // getCount yields -1 when the field is absent, so such rows show "-1".
        holder.countView.setText(String.valueOf(mItem.getCount()));
        // The Double is turned into text, parsed as a float and formatted with two decimals. For
        // example, 1234.5 becomes "1234.50" and then "Rs 1234.50". An absent amount gives "Rs
        // 0.00". The default locale decides the decimal separator.
        String amount = String.format(Locale.getDefault(), "%.02f", Float.parseFloat(String.valueOf(mItem.getAmount())));
        amount = "Rs " + amount;
        holder.amountView.setText(amount);
        try {

            // A new OperatorCatalog is made for each bind. Any exception thrown while getting or
            // setting the icon, including for the -1 id given to an absent operator, falls through
            // to the catch.
            holder.operatorIcon.setImageResource(new OperatorCatalog().getOperatorIcon(mItem.getOperatorId()));

        }catch (Exception ex)
        {
            // Fall back to the generic operator icon
            holder.operatorIcon.setImageResource(R.drawable.operater);
        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // RecyclerView attaches item views itself, so attachToRoot must be false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_status_wise_recharge_report, parent, false);
        return new ReportViewHolder(view);
    }

    /**
     * The four views are looked up once per holder and then reused for every row the holder is
     * rebound to.
     */
    class ReportViewHolder extends RecyclerView.ViewHolder
    {
        TextView operatorNameView;
        TextView amountView;
        TextView countView;

        ImageView operatorIcon;

        ReportViewHolder(View itemView) {

            super(itemView);
            operatorIcon = (ImageView) itemView.findViewById(R.id.imgOperator);
            operatorNameView =(TextView) itemView.findViewById(R.id.txtOperator);
            amountView =(TextView) itemView.findViewById(R.id.txtAmount);
            countView =(TextView) itemView.findViewById(R.id.txtCount);
        }
    }
}
