/*
 * Binds the mobile recharge layout: eighteen view ids fill slots 1 to 18 of a nineteen-slot array
 * built by mapBindings, with the root LinearLayout in slot 0. The private constructor casts each
 * slot to the base class parameter it belongs to, clears the root tag, records the binding on the
 * root view and requests a first rebind. Because no variables or observed fields exist,
 * executeBindings only resets the dirty flag.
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

public class MobileRechargeBinding extends MobileRechargeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at start; invalidateAll narrows this to one bit and executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null; 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMobilePostpaidHeader, 1); 
        sViewsWithIds.put(R.id.imgOperator, 2); 
        sViewsWithIds.put(R.id.textOperatorName, 3); 
        sViewsWithIds.put(R.id.editNumber, 4); 
        sViewsWithIds.put(R.id.phnBook, 5); 
        sViewsWithIds.put(R.id.spOperator, 6); 
        sViewsWithIds.put(R.id.editAmonut, 7); 
        sViewsWithIds.put(R.id.editConfirmAmonut, 8); 
        sViewsWithIds.put(R.id.layoutPlanDesc, 9); 
        sViewsWithIds.put(R.id.txtPlanDesc, 10); 
        sViewsWithIds.put(R.id.lytROfferButtons, 11); 
        sViewsWithIds.put(R.id.btnViewPlan, 12); 
        sViewsWithIds.put(R.id.btnROffer, 13); 
        sViewsWithIds.put(R.id.btnLast10, 14); 
        sViewsWithIds.put(R.id.swipeRefresh, 15); 
        sViewsWithIds.put(R.id.listViewInPrepaid, 16); 
        sViewsWithIds.put(R.id.btnClear, 17); 
        sViewsWithIds.put(R.id.btnRecharge, 18); 
    }

    public MobileRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root plus the eighteen ids above. The constructor reads up to
        // bindings[18], so this count must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MobileRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first Button argument, clearButton, is bindings[17] from btnClear, and
        // rechargeButton is bindings[18] from btnRecharge; headerText is bindings[1], the
        // txtMobilePostpaidHeader view.
        super(bindingComponent, root, 0
            , (Button) bindings[17], (Button) bindings[14], (Button) bindings[13], (Button) bindings[18], (Button) bindings[12], (EditText) bindings[7], (EditText) bindings[8], (EditText) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[9], (RecyclerView) bindings[16], (LinearLayout) bindings[11], (ImageView) bindings[5], (Spinner) bindings[6], (SwipeRefreshLayout) bindings[15], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Schedules executeBindings rather than running it at once.
     */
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
