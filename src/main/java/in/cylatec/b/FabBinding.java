/*
 * Binds a layout whose root LinearLayout wraps a FrameLayout holding a FloatingActionButton.
 * mapBindings fills three slots. The button goes to FabBindingBase, while the root and the
 * container are kept as private fields with their tags cleared. invalidateAll then schedules a
 * pass that only resets dirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.cylatec.R;

public class FabBinding extends FabBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the button is found by ID. The container in slot 1 has no entry here, so
        // mapBindings reaches it through its layout tag, like the root in slot 0.
        VIEWS_WITH_IDS.put(R.id.fab, 2);
    }

    // views
    private final LinearLayout root;
    private final FrameLayout fabContainer;

    private long dirtyFlags = -1;

    public FabBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private FabBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                       Object[] bindings) {
        super(bindingComponent, view, 0,
                (FloatingActionButton) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.fabContainer = (FrameLayout) bindings[1];
        // Cleared like the root's tag, since both tags only served to locate the views during
        // mapping.
        this.fabContainer.setTag(null);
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
