/*
 * Binds a list of notification rows, each a HashMap, to a RecyclerView. Each row's "DOC" value is
 * shown as the date and its "NotificationMessage" value as the text.
 */
package com.lanbefen.notificationHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, and getItemCount reads its size on every call.
     */
    private ArrayList<HashMap> items;

    public NotificationAdapter(Context context, ArrayList<HashMap> alertList){
        items = alertList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A row that lacks either key makes toString throw NullPointerException during binding.
        viewHolder.dateText.setText(items.get(i).get("DOC").toString());
        viewHolder.notificationText.setText(items.get(i).get("NotificationMessage").toString());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // The view is inflated against the parent to get its layout parameters but is not
            // attached, because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_notification_history, viewGroup,false);

            return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView notificationText;

        public ViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.txtDate);
            notificationText = itemView.findViewById(R.id.txtNotification);
        }
    }
}
