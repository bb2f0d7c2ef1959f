/*
 * Maps the five sign-up views by id with mapBindings, passes them to SignUpBinding, and tags the
 * root with this binding. With no variables, mDirtyFlags is the whole state. invalidateAll sets it
 * to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings returns true
 * while it is non-zero.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds activity_sign_up. There are no variables, so binding passes only reset the dirty flag.
 */
public class SignUpBindingImpl extends SignUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5 in form order, and slot 0 is the root.
        sViewsWithIds.put(R.id.editName, 1);
        sViewsWithIds.put(R.id.editMobileNumber, 2);
        sViewsWithIds.put(R.id.editEmailID, 3);
        sViewsWithIds.put(R.id.editAddress, 4);
        sViewsWithIds.put(R.id.btnSignUp, 5);
    }

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers the root plus five ids; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse, from slot 5 (btnSignUp) down to slot 1 (editName), to fit
        // SignUpBinding's parameter order.
        super(bindingComponent, root, 0
                , (Button) bindings[5], (EditText) bindings[4], (EditText) bindings[3]
                , (EditText) bindings[2], (EditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending pass so the first frame clears the dirty flag.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sign-up has no variables here, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
