/*
 * Binds the cash collection layout by mapping four view ids plus the root into a five-slot array
 * and passing them to the base class fields. The dirty flag only tracks whether a bind is pending,
 * because no variables or observed fields exist.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class CashCollectBinding extends CashCollectBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null; 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editMemberId, 1); 
        // Slot 2 holds the amount EditText; the private constructor passes bindings[2] as
        // amountEdit.
        sViewsWithIds.put(R.id.editAmonut, 2); 
        sViewsWithIds.put(R.id.editRemark, 3); 
        sViewsWithIds.put(R.id.btnCollectCash, 4); 
    }

    public CashCollectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CashCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4], mapped from btnCollectCash, goes in second as collectCashButton,
        // while bindings[1], from editMemberId, becomes memberIdEdit.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0], (Button) bindings[4], (EditText) bindings[2], (AutoCompleteTextView) bindings[1], (EditText) bindings[3]);
        // The root is read from the base field, so the base constructor must already have stored
        // it; its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
}
