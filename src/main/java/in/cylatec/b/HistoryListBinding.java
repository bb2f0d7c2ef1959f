/*
 * Binds a history list layout with a clear button, a RecyclerView and a no-data layout to
 * HeaderListBinding, and declares no data variables. The constructor maps three ids plus the root
 * into four slots and passes them in superclass order, then marks the binding dirty. mDirtyFlags,
 * read and written under the instance lock, carries pending state between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class HistoryListBinding extends HeaderListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (nonzero), so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 3 hold the ids, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClearHistory, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.lytNoDataFound, 3);
    }

    public HistoryListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is the three ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed second, between slot 1 (btnClearHistory, as a TextView)
        // and slot 2 (listView).
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[2], (LinearLayout) bindings[3]);
        // headerLayout is a superclass field, assigned by the super call before its tag is
        // cleared.
        this.headerLayout.setTag(null);
        setRootTag(root);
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

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so the rebind request does not hold this object's
        // monitor.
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
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
