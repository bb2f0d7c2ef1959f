/*
 * Binds the report form layout, which has no expressions. mapBindings fills 12 slots from the root
 * and the id table, and the private constructor casts them into ReportFormBaseBinding's order; the
 * base stores bindings[0] as rootLayout. After the constructor clears the root's tag, attaches
 * itself to the root and calls invalidateAll, the only remaining work is clearing the dirty flag
 * when the scheduled rebind runs.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class ReportFormBinding extends ReportFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means the binding counts as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // Slots follow this table's order, not the base parameter order, so a new view needs both
        // an index here and a matching argument below.
        sViewsWithIds.put(R.id.imgRecharge, 1);
        sViewsWithIds.put(R.id.layoutAddUser, 2);
        sViewsWithIds.put(R.id.imgDTH, 3);
        sViewsWithIds.put(R.id.dateFieldBackground, 4);
        sViewsWithIds.put(R.id.txtFromDate, 5);
        sViewsWithIds.put(R.id.txtToDate, 6);
        sViewsWithIds.put(R.id.LayReceiveText, 7);
        sViewsWithIds.put(R.id.LaySpinner, 8);
        sViewsWithIds.put(R.id.spType, 9);
        sViewsWithIds.put(R.id.btnShow, 10);
        sViewsWithIds.put(R.id.listv, 11);
    }

    public ReportFormBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReportFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth argument, bindings[0], becomes the base's rootLayout field. Slot 11 is cast to
        // RecyclerView and slot 9 to Spinner, so the layout must use those widget types for those
        // ids.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (Button) bindings[10]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[11]
                , (Spinner) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // rootLayout is set here because the base constructor assigned it from bindings[0].
        this.rootLayout.setTag(null);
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
