/*
 * Abstract holder of the wallet transfer screen's nine views. A subclass casts them from its
 * binding array and passes them in a fixed order: amount, balance layout and text, contact, hint,
 * name layout and text, then the search and submit buttons. Fields are public and final, so screen
 * code reads them directly.
 */
package in.cylatec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the wallet to wallet transfer binding (in.cylatec.b.WalletToWalletTransferBinding),
 * with the fields the wallet transfer screen reads.
 */
public abstract class WalletTransferBinding extends ViewDataBinding {

    public final EditText amountEditText;
    public final LinearLayout balanceLayout;
    public final TextView balanceText;
    public final EditText contactEditText;
    public final TextView hintText;
    public final LinearLayout nameLayout;
    public final TextView nameText;
    public final Button searchButton;
    public final Button submitButton;

    protected WalletTransferBinding(Object bindingComponent, View root, int localFieldCount
            , EditText amountEditText, LinearLayout balanceLayout, TextView balanceText
            , EditText contactEditText, TextView hintText, LinearLayout nameLayout
            , TextView nameText, Button searchButton, Button submitButton) {
        // localFieldCount is whatever the subclass passes; the wallet binding passes zero.
        super(bindingComponent, root, localFieldCount);
        this.amountEditText = amountEditText;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.contactEditText = contactEditText;
        this.hintText = hintText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.searchButton = searchButton;
        this.submitButton = submitButton;
    }
}
