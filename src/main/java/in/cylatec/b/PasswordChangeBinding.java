/*
 * Binds the password change layout to PasswordChangeBindingBase, covering three password inputs, a
 * show button beside each, a pattern error text, a change button and a FrameLayout, with no data
 * variables. The constructor maps nine ids plus the root into ten slots, passes nine views to the
 * base in its order, and keeps the root locally. mDirtyFlags, under the instance lock, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class PasswordChangeBinding extends PasswordChangeBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * The initial -1 is nonzero, so hasPendingBindings() is true until executeBindings() resets it.
     */
    private long mDirtyFlags = -1;

    static {
        // The ids fill slots 1 to 9, with each show control placed right after its input.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.editOldPassword, 2);
        sViewsWithIds.put(R.id.show, 3);
        sViewsWithIds.put(R.id.editNewPassword, 4);
        sViewsWithIds.put(R.id.shownew, 5);
        sViewsWithIds.put(R.id.txtPasswordPatternError, 6);
        sViewsWithIds.put(R.id.editConfirmPassword, 7);
        sViewsWithIds.put(R.id.showconfirm, 8);
        sViewsWithIds.put(R.id.btnChange, 9);
    }

    public PasswordChangeBinding(DataBindingComponent bindingComponent, View root) {
        // The size 10 is the nine ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PasswordChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (show) becomes btnShowOld, slot 8 (showconfirm) becomes btnShowConfirm, and slot
        // 5 (shownew) becomes btnShowNew. All three are cast to Button, and slot 6 becomes
        // txtPasswordPatternError.
        super(bindingComponent, root, 0, (Button) bindings[9], (EditText) bindings[7], (EditText) bindings[4], (EditText) bindings[2], (FrameLayout) bindings[1], (Button) bindings[3], (Button) bindings[8], (Button) bindings[5], (TextView) bindings[6]);
        // The root is kept here because the super call does not receive slot 0.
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

    /**
     * Sets the flags to 1 under the lock, then requests a rebind once the lock is released.
     */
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
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
