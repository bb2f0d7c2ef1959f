/*
 * Binds the complaint dialog layout: eight view ids map to slots 1 to 8 of a nine-slot array, and
 * slot 0, the root LinearLayout, is kept here. The constructor passes two Buttons, an EditText and
 * five TextViews to DialogBindingBase. invalidateAll then sets the dirty flag and requests a
 * rebind that only clears it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class ComplaintBinding extends DialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null; 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSubject, 1); 
        sViewsWithIds.put(R.id.txtOperator, 2); 
        sViewsWithIds.put(R.id.txtCustomerNumber, 3); 
        sViewsWithIds.put(R.id.txtAmount, 4); 
        sViewsWithIds.put(R.id.txtTransactionID, 5); 
        sViewsWithIds.put(R.id.editRemark, 6); 
        sViewsWithIds.put(R.id.btnCancel, 7); 
        sViewsWithIds.put(R.id.btnRaiseComplaint, 8); 
    }

    public ComplaintBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComplaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor out of id order: btnCancel (7) comes before
        // btnRaiseComplaint (8), then editRemark (6), then txtAmount (4) ahead of
        // txtCustomerNumber (3).
        super(bindingComponent, root, 0
            , (Button) bindings[7], (Button) bindings[8], (EditText) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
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

    /**
     * True from construction until executeBindings resets the flag to zero.
     */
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

    /**
     * No observable fields are tracked, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
