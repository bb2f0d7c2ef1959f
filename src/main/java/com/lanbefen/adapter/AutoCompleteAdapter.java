/*
 * A plain ArrayAdapter; each row and the picked text come from each StateItem's toString.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanbefen.activation.StateItem;

import java.util.ArrayList;

/** State suggestions for the activation form: each row and the picked text are the state's name. */
public class AutoCompleteAdapter extends ArrayAdapter<StateItem> {

    public AutoCompleteAdapter(Context context, int layout, ArrayList<StateItem> states) {
        // No text view id is passed, so the layout's root must itself be a TextView.
        super(context, layout, states);
    }
}
