/*
 * Data-binding class for activity_balance_report that exposes its views in public single-letter
 * fields. Nine ids get slots 1 to 9, and mapBindings fills a 10-slot array with the root
 * LinearLayout at 0. The private constructor casts each slot into its field. No variables are
 * bound, so setVariable refuses every id and a rebind pass only clears mDirtyFlags.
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
 * Binds the balance report (activity_balance_report). BalanceReportActivity reads the views under the
 * short names q to z: y is the from date and z the to date (the names in the order of the ids).
 */
public class BalanceReportBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * By the constructor, the fields map to ids as q LayReceiveText, r LaySenderText, t btnShow, u
     * imgDataNotFound, v layoutList, w listv, x spType, y txtFromDate and z txtToDate.
     */
    public final LinearLayout q;
    public final LinearLayout r;
    public final Button t;
    public final ImageView u;
    public final LinearLayout v;
    public final RecyclerView w;
    public final Spinner x;
    /**
     * z is declared before y, but z gets slot 9 and y slot 8, so the declaration order does not
     * say which date each field holds.
     */
    public final TextView z;
    public final TextView y;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LayReceiveText, 1);
        sViewsWithIds.put(R.id.LaySenderText, 2);
        sViewsWithIds.put(R.id.btnShow, 3);
        sViewsWithIds.put(R.id.imgDataNotFound, 4);
        sViewsWithIds.put(R.id.layoutList, 5);
        sViewsWithIds.put(R.id.listv, 6);
        sViewsWithIds.put(R.id.spType, 7);
        sViewsWithIds.put(R.id.txtFromDate, 8);
        sViewsWithIds.put(R.id.txtToDate, 9);
    }

    public BalanceReportBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BalanceReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or creating the binding throws
        // ClassCastException.
        this.q = (LinearLayout) bindings[1];
        this.r = (LinearLayout) bindings[2];
        this.t = (Button) bindings[3];
        this.u = (ImageView) bindings[4];
        this.v = (LinearLayout) bindings[5];
        this.w = (RecyclerView) bindings[6];
        this.x = (Spinner) bindings[7];
        // Slot 9 goes to z and slot 8 to y. Swapping them would swap the from and to dates the
        // activity reads.
        this.z = (TextView) bindings[9];
        this.y = (TextView) bindings[8];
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
        // The layout has no variables, so every id is rejected with false.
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
