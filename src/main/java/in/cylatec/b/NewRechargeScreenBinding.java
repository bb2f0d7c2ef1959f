/*
 * Binds the new recharge screen. One mapping pass over the root finds fifteen views by id and
 * passes them to the ImageListBindingBase constructor, and only the root layout is kept here. The
 * layout has no variables or observed fields, so binding work is limited to a dirty flag.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.cylatec.R;

/**
 * Binds new_recharge_screen. There are no variables, so binding passes only reset the dirty flag.
 */
public class NewRechargeScreenBinding extends ImageListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot, 1 to 15. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * -1 before the first invalidateAll, 1 while a pass is due, and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPrimary, 1);
        sViewsWithIds.put(R.id.btnSecondary, 2);
        sViewsWithIds.put(R.id.editFirst, 3);
        sViewsWithIds.put(R.id.editSecond, 4);
        sViewsWithIds.put(R.id.editThird, 5);
        sViewsWithIds.put(R.id.listViewInPrepaid, 6);
        sViewsWithIds.put(R.id.mobNumText, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.imgFirst, 9);
        sViewsWithIds.put(R.id.imgSecond, 10);
        sViewsWithIds.put(R.id.imgThird, 11);
        sViewsWithIds.put(R.id.txtOldBalance, 12);
        sViewsWithIds.put(R.id.txtRewText, 13);
        sViewsWithIds.put(R.id.txtRewTxAmountInWords, 14);
        sViewsWithIds.put(R.id.txtToDate, 15);
    }

    public NewRechargeScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root plus fifteen ids. A slot numbered 16 or more would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NewRechargeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order 1 through 15, each cast to the type the parent constructor
        // expects at that position. Renumbering the table means reordering these arguments.
        super(bindingComponent, root, 0
                , (Button) bindings[1], (Button) bindings[2], (EditText) bindings[3]
                , (EditText) bindings[4], (EditText) bindings[5], (RecyclerView) bindings[6]
                , (ImageView) bindings[7], (SwipeRefreshLayout) bindings[8], (ImageView) bindings[9]
                , (ImageView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12]
                , (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's existing tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass just clears the flag under the shared lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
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
        // Always false, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }
}
