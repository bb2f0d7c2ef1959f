/*
 * Finds the twelve retailer menu views by id through mapBindings and hands them to
 * RetailerFragmentBinding, then tags the root so the binding can be looked up from it. With no
 * variables or observed fields, the only state is mDirtyFlags. invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds fragment_retailer. There are no variables, so binding passes only reset the dirty flag.
 */
public class ReportMenuBindingImpl extends RetailerFragmentBinding {

    /**
     * Null means the layout has no included layouts that need bindings of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Non-zero means a binding pass is due; both -1 at creation and 1 after invalidateAll count as
     * pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // run from 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMoneyTransferReport, 1);
        sViewsWithIds.put(R.id.layoutBalanceReport, 2);
        sViewsWithIds.put(R.id.layoutAddComplaint, 3);
        sViewsWithIds.put(R.id.layoutSearchNumber, 4);
        sViewsWithIds.put(R.id.layoutBalanceRequest, 5);
        sViewsWithIds.put(R.id.layoutSalesSummaryReport, 6);
        sViewsWithIds.put(R.id.layoutCashCollectionReport, 7);
        sViewsWithIds.put(R.id.layoutCommissionStructure, 8);
        sViewsWithIds.put(R.id.layoutDayReport, 9);
        sViewsWithIds.put(R.id.layoutBalanceRequestReport, 10);
        sViewsWithIds.put(R.id.layoutBalanceReverseRequestReport, 11);
        sViewsWithIds.put(R.id.layoutComplaintReport, 12);
    }

    public ReportMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: the root in slot 0 plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ReportMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example, slot 3
        // (layoutAddComplaint) goes first and slot 4 (layoutSearchNumber) goes last.
        // localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]
                , (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[7]
                , (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[9]
                , (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that data binding puts on the root view.
        // setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending pass so the first frame runs executeBindings.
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
        // No variables are handled, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
