/*
 * Binds the number search layout by mapping four ids into slots 1 to 4 of a five-slot array, with
 * the root LinearLayout at slot 0. The constructor hands the button, edit field, image and
 * RecyclerView to the base class, then requests a first rebind. The dirty flag is the only state,
 * and it drives hasPendingBindings.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class NumberSearchBinding extends NumberSearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null; 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editSercheNumber, 1); 
        sViewsWithIds.put(R.id.btnShow, 2); 
        sViewsWithIds.put(R.id.imgDataNotFound, 3); 
        // The listView id fills slot 4, which the constructor casts to RecyclerView as resultList.
        sViewsWithIds.put(R.id.listView, 4); 
    }

    public NumberSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NumberSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters, not slot numbers: bindings[2] from btnShow comes
        // first as showButton, then bindings[1] from editSercheNumber.
        super(bindingComponent, root, 0
            , (Button) bindings[2], (EditText) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock so hasPendingBindings on another thread sees the change.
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
