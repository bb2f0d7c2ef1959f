/*
 * Binds a report menu layout of ten entries to ReportMenuBindingBase and declares no data
 * variables. The constructor maps ten ids plus the root into eleven slots, casts every entry to
 * TextView, and passes them in the base's order. The root LinearLayout is kept locally.
 * mDirtyFlags, under the instance lock, is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class ReportMenuBinding extends ReportMenuBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Each menu entry id gets a slot from 1 to 10, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnStockReport, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnBalanceRequest, 4);
        sViewsWithIds.put(R.id.btnCommiStructure, 5);
        sViewsWithIds.put(R.id.btnDownlineList, 6);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 7);
        sViewsWithIds.put(R.id.btnBalanceReverseRequest, 8);
        sViewsWithIds.put(R.id.btnCashCollection, 9);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 10);
    }

    public ReportMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReportMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are cast to TextView despite their btn ids and passed in base order: slots 3, 4,
        // 8, 7, 9, 10, 5, 6, 2, 1. Stock report (slot 1) therefore comes last.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        // The root is held here because the super call does not receive slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // The rebind is requested outside the lock, after the flags are set to 1.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so false is returned.
        return false;
    }
}
