/*
 * Abstract base that holds the login screen's views as public final fields, so callers can read
 * input and attach listeners without looking the views up. The constructor initialises
 * ViewDataBinding with the binding component, root and local field count, then assigns the fields
 * from the matching arguments.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final ImageView btnShow;

    public final Button btnSignIn;

    public final CheckBox checkBox;

    public final EditText editPassword;

    public final EditText editUserName;

    public final TextView txtAndroidAppVersion;

    public final TextView txtForgotPass;

    protected LoginBindingBase(Object _bindingComponent, View _root,
                               int _localFieldCount,
                               ImageView btnShow
            , Button btnSignIn
            , CheckBox checkBox
            , EditText editPassword
            , EditText editUserName
            , TextView txtAndroidAppVersion
            , TextView txtForgotPass
            , TextView txtSignUpNewUser
    ) {
        // The superclass constructor has to run before the fields can be assigned, and each final
        // field is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShow = btnShow;
        this.btnSignIn = btnSignIn;
        this.checkBox = checkBox;
        this.editPassword = editPassword;
        this.editUserName = editUserName;
        this.txtAndroidAppVersion = txtAndroidAppVersion;
        this.txtForgotPass = txtForgotPass;
    }
}
