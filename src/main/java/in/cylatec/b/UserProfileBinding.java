/*
 * Binds a user profile layout that has no expressions. mapBindings fills 9 slots, and the private
 * constructor casts slots 1 to 8 into UserProfileBaseBinding's parameter order and keeps the root
 * LinearLayout from slot 0 in a private field. It then attaches itself to the root and schedules
 * one empty rebind.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class UserProfileBinding extends UserProfileBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Slot 1 is a ProgressBar and slot 2 an ImageView; slots 3 to 8 are TextViews, matching
        // the casts below.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.imgProfilePic, 2);
        sViewsWithIds.put(R.id.txtUName, 3);
        sViewsWithIds.put(R.id.txtMobile, 4);
        sViewsWithIds.put(R.id.txtRole, 5);
        sViewsWithIds.put(R.id.txtBalance, 6);
        sViewsWithIds.put(R.id.txtDMRBalance, 7);
        sViewsWithIds.put(R.id.txtOSAmount, 8);
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: the image (2) comes before the progress bar (1), then text views 6, 7, 4, 8,
        // 5 and 3 in the base class's order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Private to this class; the base constructor is given no slot 0 argument.
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Reading the long under the same lock as its writers avoids a torn or stale value.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
