/*
 * Data-binding class for activity_activation. A static table maps each view id to a slot,
 * mapBindings fills an 18-slot array with the root LinearLayout in slot 0, and the private
 * constructor passes all slots in order to LedgerStatementBindingBase. The layout has no variables
 * or observed fields, so setVariable and onFieldChange refuse everything and a rebind pass only
 * clears the dirty flag. mDirtyFlags is read and written under the instance lock.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the activation screen (activity_activation) to LedgerStatementBindingBase.
 */
public class ActivationBinding extends LedgerStatementBindingBase {

    /**
     * null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot in the bindings array, using slots 1 to 17 and leaving 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding reports pending work until executeBindings first runs. Any
     * nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFirst, 1);
        sViewsWithIds.put(R.id.btnSecond, 2);
        sViewsWithIds.put(R.id.chkFirst, 3);
        sViewsWithIds.put(R.id.chkSecond, 4);
        sViewsWithIds.put(R.id.chkThird, 5);
        sViewsWithIds.put(R.id.chkFourth, 6);
        sViewsWithIds.put(R.id.chkFifth, 7);
        sViewsWithIds.put(R.id.chkSixth, 8);
        sViewsWithIds.put(R.id.chkSeventh, 9);
        sViewsWithIds.put(R.id.chkEighth, 10);
        sViewsWithIds.put(R.id.chkNinth, 11);
        sViewsWithIds.put(R.id.editFirst, 12);
        sViewsWithIds.put(R.id.editSecond, 13);
        sViewsWithIds.put(R.id.editThird, 14);
        sViewsWithIds.put(R.id.editFourth, 15);
        sViewsWithIds.put(R.id.editFive, 16);
        sViewsWithIds.put(R.id.autoCompleteInput, 17);
    }

    public ActivationBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the 17 mapped ids plus the root in slot 0. A smaller count would leave no slot for
        // the last id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or creating the binding throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[1], (Button) bindings[2], (CheckBox) bindings[3], (CheckBox) bindings[4], (CheckBox) bindings[5], (CheckBox) bindings[6], (CheckBox) bindings[7], (CheckBox) bindings[8], (CheckBox) bindings[9], (CheckBox) bindings[10], (CheckBox) bindings[11], (EditText) bindings[12], (EditText) bindings[13], (EditText) bindings[14], (EditText) bindings[15], (EditText) bindings[16], (AutoCompleteTextView) bindings[17]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root, where
        // DataBindingUtil finds it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses; requestRebind schedules executeBindings.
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
        // false tells the caller the variable id is unknown, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flags is the whole pass and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
