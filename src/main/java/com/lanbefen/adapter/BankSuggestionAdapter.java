/*
 * A plain ArrayAdapter; each row and the picked text come from each BankDetails2's toString.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.BankDetails2;

import java.util.List;

/**
 * Bank suggestions for the bank name field: each row and each picked text is the bank's name.
 */
public class BankSuggestionAdapter extends ArrayAdapter<BankDetails2> {

    public BankSuggestionAdapter(Context context, int resource, List<BankDetails2> banks) {
        // Without a text view id, the resource's root must be a TextView.
        super(context, resource, banks);
    }
}
