/*
 * Exposes the balance request form's views as public final fields that are set once in the
 * constructor. A subclass builds the object from its mapped bindings. The fields have their own
 * names while the parameters keep the layout id names: editAmonut becomes amountInput, the Spinner
 * passed as editBankName becomes bankSpinner, layoutBankDetails becomes bankLayout, and
 * txtRequestTo becomes requestToText.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the balance request binding. BalanceRequestActivity reads its views under the names below.
 */
public abstract class BalanceRequestBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final Button submitButton;
    public final EditText amountInput;
    public final Spinner bankSpinner;
    public final EditText remarkInput;
    public final EditText utrInput;
    public final LinearLayout bankLayout;
    public final Spinner payModeSpinner;
    public final Spinner balanceTypeSpinner;
    public final TextView requestToText;

    /**
     * The first three arguments go straight to ViewDataBinding, which must be called before any
     * field is assigned. Because several parameters share a type (four EditTexts, three Spinners),
     * a caller that swaps two of them still compiles but wires the wrong view to a field.
     */
    protected BalanceRequestBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnRequest, EditText editAmonut, Spinner editBankName, EditText editRemark, EditText editUTRNumber, LinearLayout layoutBankDetails, Spinner spPayMode, Spinner spRequestBalanceType, EditText txtBankDetails, TextView txtRequestTo) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.submitButton = btnRequest;
        this.amountInput = editAmonut;
        this.bankSpinner = editBankName;
        this.remarkInput = editRemark;
        this.utrInput = editUTRNumber;
        this.bankLayout = layoutBankDetails;
        this.payModeSpinner = spPayMode;
        this.balanceTypeSpinner = spRequestBalanceType;
        this.requestToText = txtRequestTo;
    }
}
