/*
 * Binds the sender search layout: ten ids fill slots 1 to 10 of an eleven-slot array, with the
 * root LinearLayout taking slot 0. The constructor passes an EditText, two LinearLayouts, a
 * RecyclerView and six TextViews to SenderSearchBaseBinding. It then clears the root tag, stores
 * the binding on the root and requests a first rebind. The dirty flag is the only state, and
 * executeBindings just clears it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class SenderSearchBinding extends SenderSearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null; 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSender, 1); 
        sViewsWithIds.put(R.id.editSearchNumber, 2); 
        sViewsWithIds.put(R.id.txtSearch, 3); 
        // Slot 4 is a second LinearLayout; the constructor passes it right after slot 1,
        // layoutSender.
        sViewsWithIds.put(R.id.layoutSenderDetails, 4); 
        sViewsWithIds.put(R.id.txtSenderName, 5); 
        sViewsWithIds.put(R.id.txtSenderMobileNumber, 6); 
        sViewsWithIds.put(R.id.txtRemainingLimit, 7); 
        sViewsWithIds.put(R.id.txtConsumeLimit, 8); 
        sViewsWithIds.put(R.id.txtAddBeneficiary, 9); 
        // The listView id reaches the base class as a RecyclerView from slot 10.
        sViewsWithIds.put(R.id.listView, 10); 
    }

    public SenderSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SenderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextView arguments run in descending slot order, 9 down to 5, except that slot 3
        // (txtSearch) falls between 7 and 6.
        super(bindingComponent, root, 0
            , (EditText) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the scheduled executeBindings zeroes the flag.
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
