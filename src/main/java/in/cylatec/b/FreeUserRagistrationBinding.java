/*
 * Binds the free user registration layout. One mapping pass over the root finds ten views by id
 * and stores them in public fields for the screen to read. The layout has no variables or observed
 * fields, so binding work reduces to a dirty flag. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the free user registration screen (activity_free_user_ragistration); FreeUserRegistrationActivity reads these fields.
 */
public class FreeUserRagistrationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slots run 1 to 10 in layout order, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText editFirstName;
    public final EditText editLastName;
    public final EditText editMobile;
    public final EditText editEmail;
    public final EditText editPassword;
    public final EditText editDob;
    public final RadioGroup radioGroupGender;
    public final CheckBox checkBoxTerms;
    public final TextView txtTermsCondition;
    public final Button btnRegister;
    private final LinearLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets it to 1. executeBindings sets it to 0, the
     * only value that means nothing is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editFirstName, 1);
        sViewsWithIds.put(R.id.editLastName, 2);
        sViewsWithIds.put(R.id.editMobile, 3);
        sViewsWithIds.put(R.id.editEmail, 4);
        sViewsWithIds.put(R.id.editPassword, 5);
        sViewsWithIds.put(R.id.editDob, 6);
        sViewsWithIds.put(R.id.radioGroupGender, 7);
        sViewsWithIds.put(R.id.checkBoxTerms, 8);
        sViewsWithIds.put(R.id.txtTermsCondition, 9);
        sViewsWithIds.put(R.id.btnRegister, 10);
    }

    public FreeUserRagistrationBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the root plus the ten table entries. Adding a view needs a new table entry, a
        // larger count and a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FreeUserRagistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that slot. For example, slot 7 must be a
        // RadioGroup and slot 8 a CheckBox, or construction fails with a ClassCastException.
        this.editFirstName = (EditText) bindings[1];
        this.editLastName = (EditText) bindings[2];
        this.editMobile = (EditText) bindings[3];
        this.editEmail = (EditText) bindings[4];
        this.editPassword = (EditText) bindings[5];
        this.editDob = (EditText) bindings[6];
        this.radioGroupGender = (RadioGroup) bindings[7];
        this.checkBoxTerms = (CheckBox) bindings[8];
        this.txtTermsCondition = (TextView) bindings[9];
        this.btnRegister = (Button) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's existing tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the flag and schedules the first pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that hasPendingBindings on another thread sees the change.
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
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to push to the views, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
