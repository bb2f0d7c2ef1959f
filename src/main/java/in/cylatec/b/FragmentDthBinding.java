/*
 * Binds the DTH recharge fragment. It finds sixteen views by id in one mapping pass, hands them to
 * the parent binding's constructor and keeps only the root layout itself. The layout has no
 * variables or observed fields, so the binding cycle is just a dirty flag. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.cylatec.R;

/**
 * Binds fragment_dth. There are no variables, so binding passes only reset the dirty flag.
 */
public class FragmentDthBinding extends in.cylatec.databinding.FragmentDthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, 1 through 16. Index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * -1 before the first invalidateAll, 1 while a pass is due, and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgOperator, 1);
        sViewsWithIds.put(R.id.txtOperatorName, 2);
        sViewsWithIds.put(R.id.spinnerOperator, 3);
        sViewsWithIds.put(R.id.editNumber, 4);
        sViewsWithIds.put(R.id.btnContacts, 5);
        sViewsWithIds.put(R.id.btnSubmitNumber, 6);
        sViewsWithIds.put(R.id.layoutInfo, 7);
        sViewsWithIds.put(R.id.txtPlan, 8);
        sViewsWithIds.put(R.id.editAmount, 9);
        sViewsWithIds.put(R.id.editConfirmAmount, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(R.id.btnLastTransactions, 12);
        sViewsWithIds.put(R.id.btnReset, 13);
        sViewsWithIds.put(R.id.btnRecharge, 14);
        sViewsWithIds.put(R.id.swipeRefresh, 15);
        sViewsWithIds.put(R.id.recyclerRecent, 16);
    }

    public FragmentDthBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the sixteen table entries. A slot number at or above it would not
        // fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentDthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical order of their ids, not slot order. For example, the
        // buttons come from slots 5, 11, 12, 14, 13 and then 6 (btnContacts through
        // btnSubmitNumber). Each cast must match the type at its slot.
        super(bindingComponent, root, 0
                , (Button) bindings[5], (Button) bindings[11], (Button) bindings[12]
                , (Button) bindings[14], (Button) bindings[13], (Button) bindings[6]
                , (EditText) bindings[9], (EditText) bindings[10], (EditText) bindings[4]
                , (ImageView) bindings[1], (LinearLayout) bindings[7], (RecyclerView) bindings[16]
                , (Spinner) bindings[3], (SwipeRefreshLayout) bindings[15], (TextView) bindings[2]
                , (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's existing tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        // Always false, because no variables exist to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects, so no change ever requests a rebind.
        return false;
    }
}
