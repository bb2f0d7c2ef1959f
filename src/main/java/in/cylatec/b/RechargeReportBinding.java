/*
 * Binds the status-wise recharge report layout, with a toolbar, a swipe-refresh container and a
 * RecyclerView, to ActivityStatusWiseRechargeReportBinding, and declares no data variables. The
 * constructor maps three ids plus the root into four slots, passes three views to the superclass,
 * and keeps the root LinearLayout itself. mDirtyFlags, always touched under the instance lock,
 * records pending work between invalidateAll, executeBindings and hasPendingBindings.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.cylatec.R;

public class RechargeReportBinding extends in.cylatec.databinding.ActivityStatusWiseRechargeReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 3 hold the toolbar, refresh layout and list, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.swpRshRechargeReport, 2);
        sViewsWithIds.put(R.id.listViewRechargeReport, 3);
    }

    public RechargeReportBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is the three ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RechargeReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (layoutToolbar) is passed as a plain View, then slot 3 (the RecyclerView) and
        // slot 2 (the SwipeRefreshLayout), in superclass order.
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        // The root is held here because the super call does not receive slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 after the tags are set, so hasPendingBindings() stays true until executeBindings() runs.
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
        // Runs after the lock is released, so repeated invalidations only repeat the rebind
        // request.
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
        // No variables exist for this layout, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
