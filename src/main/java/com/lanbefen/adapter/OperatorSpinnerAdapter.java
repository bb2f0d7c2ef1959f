/*
 * Draws the closed spinner and its drop-down rows the same way: getDropDownView delegates to
 * getView, which shows the operator's name with its icon as a left drawable.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.recharge.OperatorItem;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each operator's icon and name in the given row layout.
 */
public class OperatorSpinnerAdapter extends ArrayAdapter<OperatorItem> {

    private final int layoutResId;
    private final int textViewId;

    public OperatorSpinnerAdapter(Context context, int layoutResId, int textViewId, ArrayList<OperatorItem> operators) {
        super(context, layoutResId, textViewId, operators);
        this.layoutResId = layoutResId;
        this.textViewId = textViewId;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates anew every time and ignores convertView, so each row is built from scratch at
        // the cost of one inflation per row.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        TextView textView = view.findViewById(textViewId);
        textView.setText(getItem(position).getName());
        // Only the left side gets a drawable; the zeros mean none for top, right and bottom, and
        // an icon id of 0 shows no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIconResId(), 0, 0, 0);
        return view;
    }
}
