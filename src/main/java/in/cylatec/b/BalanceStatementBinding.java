/*
 * Binds the balance statement layout's nine id-bearing views and its root to
 * BalanceStatementBindingBase without any data variables. The constructor fills a ten-slot array
 * and hands the views to the base in its parameter order, then marks the binding dirty.
 * mDirtyFlags, guarded by the instance lock, tracks pending work. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings checks it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class BalanceStatementBinding extends BalanceStatementBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        // Ids map to slots 1 to 9, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LayReceiveText, 4);
        sViewsWithIds.put(R.id.LaySenderText, 5);
        sViewsWithIds.put(R.id.LaySpinner, 6);
        sViewsWithIds.put(R.id.spType, 7);
        sViewsWithIds.put(R.id.btnShow, 8);
        sViewsWithIds.put(R.id.listv, 9);
    }

    public BalanceStatementBinding(DataBindingComponent bindingComponent, View root) {
        // The size 10 is the nine ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BalanceStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the base's rootLayout parameter, which is fourth in the list. The others
        // follow base order: slot 8 (btnShow) is fifth, slot 1 sixth, and slot 9 (listv) seventh
        // as a RecyclerView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[0], (Button) bindings[8], (LinearLayout) bindings[1], (RecyclerView) bindings[9], (Spinner) bindings[7], (TextView) bindings[2], (TextView) bindings[3]);
        // rootLayout is the base field, so it is already assigned by the super call when its tag
        // is cleared here.
        rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
