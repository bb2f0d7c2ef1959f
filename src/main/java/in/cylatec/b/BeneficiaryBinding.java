/*
 * Binds a beneficiary screen. Its root LinearLayout holds a search EditText, an add-beneficiary
 * TextView and a RecyclerView. The public constructor lets ViewDataBinding.mapBindings collect
 * these views into an array. The private constructor casts them into BeneficiaryBindingBase, tags
 * the root and calls invalidateAll. The layout has no variables and no observed fields, so each
 * binding pass only resets dirtyFlags, which hasPendingBindings reads.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class BeneficiaryBinding extends BeneficiaryBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 of the mapped array is the root, so the three IDs take slots 1 to 3 and mapBindings
     * is asked for 4 slots. Each slot number here must match the index cast in the private
     * constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.editSercheNumber, 1);
        VIEWS_WITH_IDS.put(R.id.txtAddBeneficiary, 2);
        VIEWS_WITH_IDS.put(R.id.listView, 3);
    }

    // views
    private final LinearLayout root;

    /**
     * Starts with every bit set. invalidateAll in the constructor lowers it to 1, and
     * executeBindings brings it to 0.
     */
    private long dirtyFlags = -1;

    public BeneficiaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private BeneficiaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        super(bindingComponent, view, 0
                , (EditText) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
