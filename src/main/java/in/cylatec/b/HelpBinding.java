/*
 * Binds the help layout. It looks up its one view by id at construction and keeps it in phoneText.
 * With no variables or observed fields, the binding cycle only sets, clears and reports a dirty
 * flag. invalidateAll marks a pass as due and requests it, and executeBindings marks it done.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the help screen (activity_help); HelpActivity shows the support number in phoneText.
 */
public class HelpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry, phoneText at slot 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView phoneText;
    private final LinearLayout mboundView0;
    /**
     * -1 before the first invalidateAll, 1 while a pass is due, and 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneText, 1);
    }

    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and phoneText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.phoneText = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's existing tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that hasPendingBindings reports true until it runs.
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
        // Always false, because there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
