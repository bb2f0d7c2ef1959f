/*
 * Binds a receipt layout made of a save button and a block of transaction text fields. mapBindings
 * fills 17 slots; the private constructor passes slots 1 to 16 to ReceiptPdfBaseBinding and keeps
 * slot 0, the root LinearLayout, in its own field. Tags are cleared on the base's contentLayout
 * and on the root before this binding is attached to the root view. No variables exist, so the
 * flag methods only cover one empty rebind after each invalidateAll.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class ReceiptPdfBinding extends ReceiptPdfBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the first executeBindings, so a pending rebind is reported right
     * after construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // The table starts at 2. Slot 0 is the root, and slot 1 has no id entry, so mapBindings
        // can only fill it through a tag on the view.
        sViewsWithIds.put(R.id.btnSavePdf, 2);
        sViewsWithIds.put(R.id.PdfLayout, 3);
        sViewsWithIds.put(R.id.txtTransferType, 4);
        sViewsWithIds.put(R.id.txtPayDate, 5);
        sViewsWithIds.put(R.id.txtShopName, 6);
        sViewsWithIds.put(R.id.txtRetailerNumber, 7);
        sViewsWithIds.put(R.id.txtSenderName, 8);
        sViewsWithIds.put(R.id.txtSenderMobileNumber, 9);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 10);
        sViewsWithIds.put(R.id.txtAccountNumber, 11);
        sViewsWithIds.put(R.id.txtBankName, 12);
        sViewsWithIds.put(R.id.txtOriginalAmount, 13);
        sViewsWithIds.put(R.id.txtTransactionID, 14);
        sViewsWithIds.put(R.id.txtStatus, 15);
        sViewsWithIds.put(R.id.txtTransactionAmount, 16);
    }

    public ReceiptPdfBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the highest index, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ReceiptPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slot 3 (PdfLayout) goes first, then the button at slot 2 and
        // the LinearLayout at slot 1. The text fields follow in the base class's parameter order,
        // not in slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (Button) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
        );
        // Reads the base field contentLayout, so this depends on the super call above having
        // assigned it.
        this.contentLayout.setTag(null);
        // Kept only in this class; the base constructor receives no slot 0 argument.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which clears it.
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
        // No variables are declared, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
