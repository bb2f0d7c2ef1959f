/*
 * Binds the mobile number change layout, with old, new and confirm inputs, a change button and a
 * FrameLayout, to ContainerBinding, and declares no data variables. The constructor maps five ids
 * plus the root into six slots, passes five views to the superclass, and keeps the root
 * LinearLayout. invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the
 * instance lock.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class MobileChangeBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * The field starts at -1, which is nonzero, so hasPendingBindings() reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 5 hold the ids, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.editOldMobilNo, 2);
        sViewsWithIds.put(R.id.editNewMobilNo, 3);
        sViewsWithIds.put(R.id.editConfirmMobilNo, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }

    public MobileChangeBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 is the five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MobileChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 5 (btnChange), then the inputs in reverse slot order (4 confirm, 3 new, 2
        // old), then slot 1 as a FrameLayout.
        super(bindingComponent, root, 0, (Button) bindings[5], (EditText) bindings[4], (EditText) bindings[3], (EditText) bindings[2], (FrameLayout) bindings[1]);
        // The root is held here because the super call does not receive slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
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
        // This call sits outside the synchronized block, so the lock is released before requestRebind() runs.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all flags so hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
