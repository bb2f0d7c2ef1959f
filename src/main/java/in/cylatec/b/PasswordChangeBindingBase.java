/*
 * Exposes the password change views as public final fields: a change button, old, new and confirm
 * inputs, one show button per input, and a pattern error text. Each field is assigned once in the
 * constructor after the superclass call.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordChangeBindingBase extends ViewDataBinding {

    public final Button btnChange;

    public final EditText editConfirmPassword;

    public final EditText editNewPassword;

    public final EditText editOldPassword;

    public final Button btnShowOld;

    public final Button btnShowConfirm;

    public final Button btnShowNew;

    public final TextView txtPasswordPatternError;

    /**
     * btnShowOld, btnShowConfirm and btnShowNew are all Buttons matched by position, and so are
     * the three password EditTexts. A swapped argument compiles but pairs a show button or an
     * input with the wrong field.
     */
    protected PasswordChangeBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnChange, EditText editConfirmPassword, EditText editNewPassword, EditText editOldPassword, FrameLayout layout, Button btnShowOld, Button btnShowConfirm, Button btnShowNew, TextView txtPasswordPatternError) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.editConfirmPassword = editConfirmPassword;
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.btnShowOld = btnShowOld;
        this.btnShowConfirm = btnShowConfirm;
        this.btnShowNew = btnShowNew;
        this.txtPasswordPatternError = txtPasswordPatternError;
    }
}
