/*
 * Binds an operator list item. Its root LinearLayout holds an operator image and three TextViews
 * for operator, amount and count. mapBindings fills five slots, and the private constructor casts
 * the four mapped views into OperatorItemBindingBase. It then clears the root's tag, records this
 * binding on it and calls invalidateAll. Without variables or observed fields, each pass only
 * resets dirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class OperatorItemBinding extends OperatorItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.imgOperator, 1);
        VIEWS_WITH_IDS.put(R.id.txtOperator, 2);
        VIEWS_WITH_IDS.put(R.id.txtAmount, 3);
        // The views take slots 1 to 4 in this order, with slot 0 being the root, hence the 5
        // passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.txtCount, 4);
    }

    // views
    private final LinearLayout root;

    private long dirtyFlags = -1;

    public OperatorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private OperatorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // Arguments run alphabetically by ID: imgOperator from slot 1, then txtAmount from slot 3,
        // txtCount from slot 4 and txtOperator from slot 2.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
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
