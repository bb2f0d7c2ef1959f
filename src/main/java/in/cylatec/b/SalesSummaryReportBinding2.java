/*
 * Binds the sales summary layout directly on ViewDataBinding, with no intermediate base class.
 * mapBindings finds five views by id, and the constructor stores them in public final fields typed
 * to match. No variables or observed fields exist, so mDirtyFlags is the only mutable state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the sales summary report (activity_sales_summary_report); SalesSummaryReportActivity reads these fields.
 */
public class SalesSummaryReportBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView fromDateInput;
    public final TextView toDateInput;
    public final Spinner transferTypeSpinner;
    public final Button searchButton;
    public final RecyclerView reportList;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the five ids take slots 1 to 5, the same indexes the private
        // constructor reads.
        sViewsWithIds.put(R.id.fromDateInput, 1);
        sViewsWithIds.put(R.id.toDateInput, 2);
        sViewsWithIds.put(R.id.transferTypeSpinner, 3);
        sViewsWithIds.put(R.id.searchButton, 4);
        sViewsWithIds.put(R.id.reportList, 5);
    }

    public SalesSummaryReportBinding2(DataBindingComponent bindingComponent, View root) {
        // Array of 6 for the root plus five ids; sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SalesSummaryReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException.
        this.fromDateInput = (TextView) bindings[1];
        this.toDateInput = (TextView) bindings[2];
        this.transferTypeSpinner = (Spinner) bindings[3];
        this.searchButton = (Button) bindings[4];
        this.reportList = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, then tags root with this binding so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings is true until the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
