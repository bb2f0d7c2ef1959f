/*
 * Binds the ledger statement layout to OperatorBinding, covering a member id input, a date range,
 * a show button, column labels, a no-data image and a list, with no data variables. The
 * constructor maps fourteen ids plus the root into fifteen slots and passes fourteen views in
 * superclass order, keeping the root LinearLayout itself. mDirtyFlags, under the instance lock,
 * records pending work. invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * checks it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class LedgerStatementBinding extends OperatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Ids fill slots 1 to 14, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMemberID, 1);
        sViewsWithIds.put(R.id.editMemberId, 2);
        sViewsWithIds.put(R.id.txtFromDate, 3);
        sViewsWithIds.put(R.id.txtToDate, 4);
        sViewsWithIds.put(R.id.btnShow, 5);
        sViewsWithIds.put(R.id.layoutShortData, 6);
        sViewsWithIds.put(R.id.lblDate, 7);
        sViewsWithIds.put(R.id.lblConsumerNo, 8);
        sViewsWithIds.put(R.id.lblAmt, 9);
        sViewsWithIds.put(R.id.lblClosingBal, 10);
        sViewsWithIds.put(R.id.lblAmtCrDr, 11);
        sViewsWithIds.put(R.id.lblImgArrow, 12);
        sViewsWithIds.put(R.id.imgDataNotFound, 13);
        sViewsWithIds.put(R.id.listView, 14);
    }

    public LedgerStatementBinding(DataBindingComponent bindingComponent, View root) {
        // The size 15 is the fourteen ids plus the root. imgDataNotFound at 13 and listView at 14
        // both need slots below that size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LedgerStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass order. Slot 5 (btnShow) is first, slot 2 (editMemberId) is cast
        // to AutoCompleteTextView, and the labels run 9, 11, 10, 8, 7. Slot 12 (lblImgArrow) is an
        // ImageView.
        super(bindingComponent, root, 0, (Button) bindings[5], (AutoCompleteTextView) bindings[2], (ImageView) bindings[13], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[12], (RecyclerView) bindings[14], (TextView) bindings[3], (TextView) bindings[4]);
        // The root is held here because the super call does not receive slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 so the first executePendingBindings pass runs executeBindings.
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
        // No variables are declared for this layout, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
