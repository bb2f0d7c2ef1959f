/*
 * Binds the balance reverse layout's seven id-bearing views and its root. It extends
 * RemarkFormBinding and declares no data variables. The constructor maps the views into an
 * eight-slot array, passes seven of them to the superclass, and keeps the root LinearLayout
 * itself. The pending-bindings, invalidateAll and executeBindings methods coordinate through
 * mDirtyFlags, which is always read and written under the instance lock.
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

public class BalanceReverseBinding extends RemarkFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0 is held here because the superclass constructor call does not receive
     * it.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRevFrom, 1);
        sViewsWithIds.put(R.id.txtRevTo, 2);
        sViewsWithIds.put(R.id.txtBalType, 3);
        sViewsWithIds.put(R.id.edtRemark, 4);
        sViewsWithIds.put(R.id.edtAmount, 5);
        sViewsWithIds.put(R.id.edtMPin, 6);
        sViewsWithIds.put(R.id.btnAccept, 7);
    }

    public BalanceReverseBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 is the seven ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BalanceReverseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order: 7 (btnAccept), 5 (edtAmount), 6 (edtMPin), 4
        // (edtRemark), then the three TextViews 3, 1 and 2.
        super(bindingComponent, root, 0, (Button) bindings[7], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings() write with.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Repeated calls before a rebind leave the flags at 1 and only ask for another rebind.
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
        // No variables exist for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }
}
