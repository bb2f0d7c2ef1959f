/*
 * Binds the balance transfer layout's ten id-bearing views and its root without data variables.
 * The constructor maps them into an eleven-slot array, passes ten views to
 * BalanceTransferBindingBase in that constructor's order, and keeps the root LinearLayout locally.
 * mDirtyFlags is shared by the three state methods under the instance lock. invalidateAll sets it
 * to 1 and requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports any
 * nonzero value.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class BalanceTransferBinding extends BalanceTransferBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 10, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.a takes slot 1, which the constructor passes first to the base as a TextView.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.txtMember, 2);
        sViewsWithIds.put(R.id.spType, 3);
        sViewsWithIds.put(R.id.editAmount, 4);
        sViewsWithIds.put(R.id.txtBalanceTxAmountInWords, 5);
        sViewsWithIds.put(R.id.editConfirmAmount, 6);
        sViewsWithIds.put(R.id.txtSenderClosingBalance, 7);
        sViewsWithIds.put(R.id.editBalanceTxRemark, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnTransfer, 10);
    }

    public BalanceTransferBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BalanceTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. Slot 9 (btnCancel) comes before slot 10
        // (btnTransfer), and slot 4 (editAmount) comes before slot 8 (remark) and slot 6 (confirm
        // amount).
        super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[9], (Button) bindings[10], (EditText) bindings[4], (EditText) bindings[8], (EditText) bindings[6], (Spinner) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[7]);
        // The root is kept here because the super call does not receive slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marked dirty after the root tag is set, so hasPendingBindings() is true until executeBindings() clears the flags.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calling this twice before executeBindings still leaves the flags at 1. The rebind request is
     * made outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
