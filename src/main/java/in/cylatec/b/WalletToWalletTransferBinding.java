/*
 * Turns the inflated wallet transfer layout into typed fields. The static table gives each view id
 * a slot, and mapBindings fills an array of ten. The private constructor then hands slots 1 to 9
 * to the WalletTransferBinding fields and keeps slot 0 as the root. With no variables or observed
 * fields, the only state is mDirtyFlags. invalidateAll sets it to 1 and executeBindings clears it,
 * so hasPendingBindings reports true only between those calls.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds activity_wallet_to_wallet_transfer. There are no variables, so binding passes only reset
 * the dirty flag.
 */
public class WalletToWalletTransferBinding extends in.cylatec.databinding.WalletTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings; any nonzero
     * value counts as pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers must match the array indexes cast in the private constructor; slot 0 is
        // left for the root, which is why the array has ten entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactEditText, 1);
        sViewsWithIds.put(R.id.searchButton, 2);
        sViewsWithIds.put(R.id.nameLayout, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.balanceLayout, 5);
        sViewsWithIds.put(R.id.balanceText, 6);
        sViewsWithIds.put(R.id.amountEditText, 7);
        sViewsWithIds.put(R.id.hintText, 8);
        sViewsWithIds.put(R.id.submitButton, 9);
    }

    public WalletToWalletTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WalletToWalletTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing is observed, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (EditText) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[6]
                , (EditText) bindings[1], (TextView) bindings[8], (LinearLayout) bindings[3]
                , (TextView) bindings[4], (Button) bindings[2], (Button) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared and then set again by setRootTag, tying the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
