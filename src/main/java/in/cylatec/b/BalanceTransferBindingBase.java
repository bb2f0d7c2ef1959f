/*
 * Keeps the balance transfer dialog's views in final public fields under the names callers use. A
 * subclass finds the views and passes them in. Nine of the ten are stored, several under new
 * names, and the first one, a, is dropped. No binding logic lives here.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the balance transfer dialog binding. Fields carry the names the downline list reads;
 * the header view a is not kept.
 */
public abstract class BalanceTransferBindingBase extends ViewDataBinding {

    public final Button btnCancel;
    public final Button btnTransfer;
    public final EditText editAmount;
    public final EditText editRemark;
    public final EditText editConfirmAmount;
    public final Spinner spBalanceType;
    public final TextView txtAmountInWords;
    public final TextView txtMemberInfo;
    public final TextView txtRemainingBalance;

    /**
     * Subclasses must pass views in exactly this order: a first, which is ignored, then the nine
     * that are stored. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected BalanceTransferBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView a, Button btnCancel, Button btnTransfer, EditText editAmount
            , EditText editBalanceTxRemark, EditText editConfirmAmount, Spinner spType
            , TextView txtBalanceTxAmountInWords, TextView txtMember
            , TextView txtSenderClosingBalance) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnTransfer = btnTransfer;
        this.editAmount = editAmount;
        // editRemark holds the view passed as editBalanceTxRemark.
        this.editRemark = editBalanceTxRemark;
        this.editConfirmAmount = editConfirmAmount;
        // spBalanceType holds spType, and the two text fields below hold txtBalanceTxAmountInWords
        // and txtSenderClosingBalance.
        this.spBalanceType = spType;
        this.txtAmountInWords = txtBalanceTxAmountInWords;
        // txtMemberInfo holds the view passed as txtMember.
        this.txtMemberInfo = txtMember;
        this.txtRemainingBalance = txtSenderClosingBalance;
    }
}
