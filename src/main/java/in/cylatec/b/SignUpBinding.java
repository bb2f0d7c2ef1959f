/*
 * Holds the five sign-up views as public final fields, each assigned once from the constructor
 * argument of the same name.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the sign-up binding (SignUpBindingImpl), with the fields the sign-up screen reads.
 */
public abstract class SignUpBinding extends ViewDataBinding {

    public final Button btnSignUp;
    public final EditText editAddress;
    public final EditText editEmailID;
    public final EditText editMobileNumber;
    public final EditText editName;

    /**
     * The order is the button first, then the four EditTexts alphabetically by name. Those four
     * share a type, so a swapped pair still compiles and stores the wrong field.
     */
    protected SignUpBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnSignUp, EditText editAddress, EditText editEmailID
            , EditText editMobileNumber, EditText editName) {
        super(bindingComponent, root, localFieldCount);
        this.btnSignUp = btnSignUp;
        this.editAddress = editAddress;
        this.editEmailID = editEmailID;
        this.editMobileNumber = editMobileNumber;
        this.editName = editName;
    }
}
