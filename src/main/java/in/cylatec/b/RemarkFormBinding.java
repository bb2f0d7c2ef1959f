/*
 * Only forwards the binding component, root and observed-field count to ViewDataBinding. The
 * accept button, three input fields and three labels it receives are dropped, so callers cannot
 * reach them through this type.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the balance reverse accept dialog binding. It declares no view fields.
 */
public abstract class RemarkFormBinding extends ViewDataBinding {

    protected RemarkFormBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnAccept, EditText edtAmount, EditText edtMPin, EditText edtRemark
            , TextView txtBalType, TextView txtRevFrom, TextView txtRevTo) {
        super(bindingComponent, root, localFieldCount);
    }
}
