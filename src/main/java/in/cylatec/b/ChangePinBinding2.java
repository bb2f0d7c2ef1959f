/*
 * Binds the change PIN layout. It looks up its five views once through the id-to-slot table and
 * keeps them in public fields. The layout declares no variables and no observed fields, so the
 * binding cycle only tracks whether a pass is pending. invalidateAll raises the dirty flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the change PIN screen (activity_change_pin); ChangePinActivity reads these fields.
 */
public class ChangePinBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is taken by the root, so the
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText editOldPin;
    public final EditText editNewPin;
    public final EditText editConfirmPin;
    public final Button btnSubmit;
    public final TextView forgotPin;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so a pass counts as pending even before the constructor calls invalidateAll.
     * Zero means nothing is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editOldPin, 1);
        sViewsWithIds.put(R.id.editNewPin, 2);
        sViewsWithIds.put(R.id.editConfirmPin, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.forgotPin, 5);
    }

    public ChangePinBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five table entries. Adding an id at slot 6 or higher needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.editOldPin = (EditText) bindings[1];
        this.editNewPin = (EditText) bindings[2];
        this.editConfirmPin = (EditText) bindings[3];
        this.btnSubmit = (Button) bindings[4];
        this.forgotPin = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's existing tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind. The flag is cleared under the same lock the other methods use, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
