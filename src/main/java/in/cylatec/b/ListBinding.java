/*
 * Binds a layout whose root LinearLayout contains one RecyclerView. mapBindings fills two slots
 * and the list goes to ListBindingBase. The root is then tagged with this binding, and
 * invalidateAll schedules a pass. With no variables or observed fields, that pass only clears
 * dirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class ListBinding extends ListBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The list takes slot 1 because slot 0 belongs to the root, which is why the mapBindings
        // call below asks for 2 slots.
        VIEWS_WITH_IDS.put(R.id.listView, 1);
    }

    // views
    private final LinearLayout root;

    private long dirtyFlags = -1;

    public ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                        Object[] bindings) {
        super(bindingComponent, view, 0,
                (RecyclerView) bindings[1]);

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

    /**
     * Sets the flag to 1 rather than back to -1; hasPendingBindings treats both values as pending.
     */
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
