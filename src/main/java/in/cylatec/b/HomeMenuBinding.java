/*
 * Binds the home menu layout, which has no expressions. The public constructor maps the inflated
 * tree into 11 slots by id. The private constructor passes slot 1 and the nine image views to the
 * base class, and keeps slot 0, the root LinearLayout, in its own private field. The dirty flag
 * then only records whether the scheduled, empty executeBindings has run.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class HomeMenuBinding extends HomeMenuBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding reports pending work before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.fragment_home, 1);
        sViewsWithIds.put(R.id.imgRecharge, 2);
        sViewsWithIds.put(R.id.imgDTH, 3);
        sViewsWithIds.put(R.id.imgPostpaid, 4);
        sViewsWithIds.put(R.id.imgLandline, 5);
        sViewsWithIds.put(R.id.imgBroadBand, 6);
        sViewsWithIds.put(R.id.imgElectriCity, 7);
        sViewsWithIds.put(R.id.imgMoneyTransfer, 8);
        sViewsWithIds.put(R.id.imgGas, 9);
        sViewsWithIds.put(R.id.imgInsurance, 10);
    }

    public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are positional and not in slot order: the fragment_home layout comes
        // first, then slots 6, 3, 7 and so on. A new view must be placed at the matching parameter
        // position.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
        );
        // The root is assigned after super returns, because Java allows no field writes before the
        // superclass constructor call.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which resets the flag set just above.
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
