/*
 * Binds a transfer form that has no expressions. mapBindings fills 10 slots from the root and the
 * id table. The private constructor passes slots 1 to 9 to TransferFormBaseBinding and keeps the
 * root from slot 0 in a private field, and the flag methods only mark and then clear an empty
 * rebind.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class TransferFormBinding extends TransferFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at the start, so a rebind is pending before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Indices 1 to 9; the root holds slot 0 without an id entry.
        sViewsWithIds.put(R.id.txtSenderName, 1);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 2);
        sViewsWithIds.put(R.id.txtAccNumber, 3);
        sViewsWithIds.put(R.id.txtBankName, 4);
        sViewsWithIds.put(R.id.txtIFSCode, 5);
        sViewsWithIds.put(R.id.spAccountType, 6);
        sViewsWithIds.put(R.id.edtAmount, 7);
        sViewsWithIds.put(R.id.spTransType, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }

    public TransferFormBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the highest index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TransferFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: the button (9), the amount field (7), the two
        // Spinners (6 then 8), then text views 3, 4, 2, 5 and 1. Swapping the two Spinner
        // arguments would still compile but bind the wrong views.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (EditText) bindings[7]
                , (Spinner) bindings[6]
                , (Spinner) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // Assigned after super because Java allows no field writes before the superclass
        // constructor call.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which clears the flag.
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
