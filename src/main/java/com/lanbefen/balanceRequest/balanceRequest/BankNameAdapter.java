/*
 * Fills a spinner from a list of bank account details and shows only each entry's bank name. The
 * closed spinner and its drop-down rows are both built by getView, which inflates the layout
 * passed to the constructor and fills its txtSpinnerItemName text view.
 */
package com.lanbefen.balanceRequest.balanceRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.cylatec.R;

import java.util.ArrayList;

import com.lanbefen.bankDetails.model.BankAccountDetails;

public class BankNameAdapter extends ArrayAdapter<BankAccountDetails> {


    private ArrayList<BankAccountDetails> items;
    private int layoutResId;
    private LayoutInflater inflater;

    public BankNameAdapter(Context context, int textViewResourceId, int idspinnerItemName, ArrayList<BankAccountDetails> bankAccountDetails) {
        super(context, textViewResourceId, idspinnerItemName, bankAccountDetails);
        layoutResId = textViewResourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = bankAccountDetails;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The superclass row is discarded, so drop-down rows match the closed spinner.
        super.getDropDownView(position, convertView, parent);
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View view = inflater.inflate(layoutResId, parent, false);
        TextView textView = view.findViewById(R.id.txtSpinnerItemName);
        textView.setText(items.get(position).getBankName());
        return view;
    }
}
