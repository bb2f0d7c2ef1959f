/*
 * Shows SalesSummaryItem rows in a RecyclerView using the platform's two-line list item. text1
 * carries the operator and service, and text2 carries the formatted count, total and commission.
 * The list passed in is held as given, so changes to it appear once the adapter is notified.
 */
package com.lanbefen.report.salesSummaryReport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

import java.util.ArrayList;

/** One row per operator: its name and service, then the count, total and commission of its sales. */
public class SalesSummaryAdapter extends RecyclerView.Adapter<SalesSummaryAdapter.SummaryViewHolder> {
    /**
     * The same list object the caller passed; getItemCount and onBindViewHolder read it directly.
     */
    private final ArrayList<SalesSummaryItem> items;

    public SalesSummaryAdapter(SalesSummaryReportActivity activity, ArrayList<SalesSummaryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        SalesSummaryItem item = items.get(position);
        // For example, operator "A" with service "B" shows as "A (B)".
        holder.nameText.setText(item.getOperatorName() + " (" + item.getServiceName() + ")");
        // For example, 12, 1500.5 and 7.25 give "12 sales  ₹ 1500.50  Commission ₹ 7.25". %.2f
        // rounds to two places using the default locale.
        holder.totalText.setText(String.format("%d sales  \u20B9 %.2f  Commission \u20B9 %.2f",
                item.getTotalCount(), item.getTotalAmount(), item.getCommission()));
    }

    /**
     * Holds the two TextViews of simple_list_item_2, looked up once for each inflated row instead
     * of on every bind.
     */
    class SummaryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, totalText;

        SummaryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(android.R.id.text1);
            totalText = itemView.findViewById(android.R.id.text2);
        }
    }
}
