/*
 * Keeps the full member list plus a filtered list, shown, which getCount, getItem and getView all
 * read. The filter rebuilds shown on each query and notifies observers, so the drop-down lists
 * only matching members.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lanbefen.model.UserProfile;

import java.util.ArrayList;

/**
 * Suggestions of downline members for a member field: each row shows "name - mobile (id)", typing
 * matches the name, mobile or id, and picking a row puts the member's name in the field.
 */
public class MemberSuggestionAdapter extends ArrayAdapter<UserProfile> {
    private final ArrayList<UserProfile> members;
    private final ArrayList<UserProfile> shown = new ArrayList<>();
    private final int layout;

    public MemberSuggestionAdapter(Context context, int layout, ArrayList<UserProfile> members) {
        // No list goes to the base class, so its own storage stays empty and the overrides here
        // supply every count and item.
        super(context, layout);
        this.layout = layout;
        this.members = members;
        shown.addAll(members);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public UserProfile getItem(int position) {
        return shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; the layout's root must be a TextView or this cast fails.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        UserProfile member = shown.get(position);
        view.setText(member.getUserName() + " - " + member.getMobileNumber() + " (" + member.getUserId() + ")");
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Passing null makes every drop-down row freshly inflated.
        return getView(position, null, parent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "", which every string contains, so clearing the field
                // shows all members again.
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<UserProfile> found = new ArrayList<>();
                // Runs on Filter's worker thread and reads only members, leaving shown untouched
                // until publishResults.
                for (UserProfile m : members) {
                    // A query may span fields: name "Ravi", mobile "9876543210" and id 12 give
                    // "ravi 9876543210 12", which contains "ravi 98".
                    if ((m.getUserName() + " " + m.getMobileNumber() + " " + m.getUserId()).toLowerCase().contains(query)) {
                        found.add(m);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; replacing shown's contents and then notifying keeps
                // getCount and getItem consistent for the list.
                shown.clear();
                shown.addAll((ArrayList<UserProfile>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((UserProfile) resultValue).getUserName();
            }
        };
    }
}
