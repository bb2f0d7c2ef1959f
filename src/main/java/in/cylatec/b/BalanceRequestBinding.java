/*
 * Binds the balance request layout to typed view references and declares no data variables. The
 * constructor maps the root and ten id-bearing views into an eleven-slot array, passes them to
 * BalanceRequestBindingBase in that constructor's parameter order, and then marks the binding
 * dirty. The remaining methods share mDirtyFlags under the object's own lock. invalidateAll sets
 * it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is nonzero.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class BalanceRequestBinding extends BalanceRequestBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ten ids fill slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRequestTo, 1);
        sViewsWithIds.put(R.id.editAmonut, 2);
        sViewsWithIds.put(R.id.spRequestBalanceType, 3);
        sViewsWithIds.put(R.id.spPayMode, 4);
        sViewsWithIds.put(R.id.editBankName, 5);
        sViewsWithIds.put(R.id.layoutBankDetails, 6);
        sViewsWithIds.put(R.id.txtBankDetails, 7);
        sViewsWithIds.put(R.id.editUTRNumber, 8);
        sViewsWithIds.put(R.id.editRemark, 9);
        sViewsWithIds.put(R.id.btnRequest, 10);
    }

    public BalanceRequestBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten ids in sViewsWithIds plus the root in slot 0. A size of 10 would
        // leave no slot for btnRequest, which is mapped to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BalanceRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 10
        // (btnRequest) comes second, slot 5 (editBankName) is cast to Spinner, and slot 7
        // (txtBankDetails) is cast to EditText. A local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[10], (EditText) bindings[2], (Spinner) bindings[5], (EditText) bindings[9], (EditText) bindings[8], (LinearLayout) bindings[6], (Spinner) bindings[4], (Spinner) bindings[3], (EditText) bindings[7], (TextView) bindings[1]);
        // Clears the view tag on the root layout after mapping has read it.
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
        // The layout declares no variables, so every variableId is rejected with false and nothing
        // is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change is ever reported.
        return false;
    }
}
