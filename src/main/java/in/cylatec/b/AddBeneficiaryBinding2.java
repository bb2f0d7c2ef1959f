/*
 * Binds the add-beneficiary layout, which has no expressions. The public constructor maps the
 * inflated view tree into a 17-slot array using the id table, and the private constructor casts
 * each slot into the base class's parameter order. The dirty-flag methods only track whether a
 * rebind is pending. Construction ends with invalidateAll, so a rebind is scheduled, and
 * executeBindings then just clears the flag.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class AddBeneficiaryBinding2 extends AddBeneficiaryBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll later sets it back to 1.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // Slot 0 is left out of this table; the constructor reads the root LinearLayout from
        // bindings[0], and the ids here fill slots 1 to 16.
        sViewsWithIds.put(R.id.LaySender, 1);
        sViewsWithIds.put(R.id.editSenderMobileNumber, 2);
        sViewsWithIds.put(R.id.editSenderName, 3);
        sViewsWithIds.put(R.id.editSenderLastName, 4);
        sViewsWithIds.put(R.id.editSenderPinCode, 5);
        sViewsWithIds.put(R.id.LayBeneficiary, 6);
        sViewsWithIds.put(R.id.editBenifName, 7);
        sViewsWithIds.put(R.id.editBenifLastName, 8);
        sViewsWithIds.put(R.id.editBankName, 9);
        sViewsWithIds.put(R.id.txtBankName, 10);
        sViewsWithIds.put(R.id.editAccNo, 11);
        sViewsWithIds.put(R.id.txtVerifyAccount, 12);
        sViewsWithIds.put(R.id.txtVerifiedAccount, 13);
        sViewsWithIds.put(R.id.editIFSC, 14);
        sViewsWithIds.put(R.id.btnClear, 15);
        sViewsWithIds.put(R.id.btnAdd, 16);
    }

    public AddBeneficiaryBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the highest index in the table, 16, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AddBeneficiaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's positional parameter. For example,
        // bindings[6] (LayBeneficiary) goes first and bindings[0], the root, goes third; a cast
        // that does not match the inflated widget throws ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (Button) bindings[16]
                , (Button) bindings[15]
                , (EditText) bindings[11]
                , (AutoCompleteTextView) bindings[9]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (EditText) bindings[14]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
        );
        // Clears the root's tag, then setRootTag attaches this binding to the root view so it can
        // be looked up again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only resets the dirty flag, under the same lock the
        // other flag methods use.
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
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
