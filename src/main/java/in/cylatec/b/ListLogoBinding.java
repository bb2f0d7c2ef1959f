/*
 * Binds a layout whose root LinearLayout holds a logo image, a data-not-found image and a
 * RecyclerView. mapBindings fills four slots. The private constructor casts the three mapped views
 * into ListLogoBindingBase, then tags the root and calls invalidateAll. There are no variables or
 * observed fields, so binding passes only reset dirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class ListLogoBinding extends ListLogoBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.imgLoginLogo, 1);
        VIEWS_WITH_IDS.put(R.id.imgDataNotFound, 2);
        // Slots 1 to 3 follow the order here, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.listView, 3);
    }

    // views
    private final LinearLayout root;

    private long dirtyFlags = -1;

    public ListLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                            Object[] bindings) {
        // Arguments go in alphabetical order of IDs, not slot order: imgDataNotFound from slot 2
        // comes first, then imgLoginLogo from slot 1, then listView from slot 3.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass just marks the binding clean.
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
