/*
 * Locates five views of the balance reverse layout by id, passes them to AddEntryBaseBinding, and
 * tags the root with this binding. It has no variables or observed fields. mDirtyFlags alone
 * records whether a binding pass is due: invalidateAll sets it and executeBindings clears it.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the balance reverse screen (activity_reverse) to AddEntryBaseBinding.
 */
public class ReverseBinding extends AddEntryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots run from 1 to 5 because mapBindings puts the root view in slot 0.
        sViewsWithIds.put(R.id.LayReceiveText, 1);
        sViewsWithIds.put(R.id.btnFilter, 2);
        sViewsWithIds.put(R.id.edtPayment, 3);
        sViewsWithIds.put(R.id.edtSender, 4);
        sViewsWithIds.put(R.id.spSelectType, 5);
    }

    public ReverseBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 6 covers the root slot plus five id slots, and there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReverseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to AddEntryBaseBinding in order 1 to 5, each cast to its expected widget type.
        // A view of a different type under one of these ids would throw ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (Button) bindings[2], (EditText) bindings[3], (AutoCompleteTextView) bindings[4], (Spinner) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root child; setRootTag then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Pending exactly while mDirtyFlags is non-zero, which holds from construction until
            // the first executeBindings.
            return mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
