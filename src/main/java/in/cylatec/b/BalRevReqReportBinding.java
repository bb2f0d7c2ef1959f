/*
 * Data-binding class for activity_bal_rev_req_report. Eight view ids get slots 1 to 8, and
 * mapBindings fills a 9-slot array with the root LinearLayout at 0. The private constructor passes
 * slots 1 to 8 in order to ReportListBaseBinding and keeps the root for itself. No variables are
 * bound, so setVariable and onFieldChange refuse everything and a rebind pass only clears
 * mDirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the balance reverse request report (activity_bal_rev_req_report) to ReportListBaseBinding.
 */
public class BalRevReqReportBinding extends ReportListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix which base-constructor argument each view becomes.
        sViewsWithIds.put(R.id.LaySpinner, 1);
        sViewsWithIds.put(R.id.btnShow, 2);
        sViewsWithIds.put(R.id.iftDTH, 3);
        sViewsWithIds.put(R.id.layoutList, 4);
        sViewsWithIds.put(R.id.listv, 5);
        sViewsWithIds.put(R.id.spType, 6);
        sViewsWithIds.put(R.id.txtFromDate, 7);
        sViewsWithIds.put(R.id.txtToDate, 8);
    }

    public BalRevReqReportBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BalRevReqReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and casts must follow the slots. Slot 5 (listv) must be a RecyclerView
        // and slot 6 (spType) a Spinner, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (Button) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5], (Spinner) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        // The root is not passed to the base; only this class holds it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
