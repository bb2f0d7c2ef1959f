/*
 * Binds a login layout. Its root LinearLayout holds user name and password fields, a show-password
 * image, a checkbox, a sign-in button and three TextViews. mapBindings gathers nine slots, and the
 * private constructor casts eight of them into LoginBindingBase, then tags the root and calls
 * invalidateAll. There are no variables or observed fields, so the binding only tracks whether a
 * pass is pending through dirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class LoginBinding extends LoginBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The eight IDs occupy slots 1 to 8 and the root takes slot 0, giving the count of 9
        // passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.editUserName, 1);
        VIEWS_WITH_IDS.put(R.id.editPassword, 2);
        VIEWS_WITH_IDS.put(R.id.btnShow, 3);
        VIEWS_WITH_IDS.put(R.id.checkBox, 4);
        VIEWS_WITH_IDS.put(R.id.btnSignIn, 5);
        VIEWS_WITH_IDS.put(R.id.txtForgotPass, 6);
        VIEWS_WITH_IDS.put(R.id.txtSignUpNewUser, 7);
        VIEWS_WITH_IDS.put(R.id.txtAndroidAppVerion, 8);
    }

    // views
    private final LinearLayout root;

    private long dirtyFlags = -1;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                         Object[] bindings) {
        // Arguments follow the alphabetical order of the IDs, not slot order, so btnShow from slot
        // 3 comes first and editUserName from slot 1 is fifth. The btnShow view is cast to
        // ImageView, so the layout must declare it as an ImageView or a subclass.
        super(bindingComponent, view, 0
                , (ImageView) bindings[3]
                , (Button) bindings[5]
                , (CheckBox) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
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
