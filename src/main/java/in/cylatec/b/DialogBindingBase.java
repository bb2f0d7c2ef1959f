/*
 * Abstract base for a dialog binding. Its constructor takes two response buttons, an amount
 * EditText and five response TextViews, then forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {

    protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnResponse1, Button btnResponse2, EditText editAmount, TextView lblResponse1
            , TextView txtResponse1, TextView txtResponse2, TextView txtResponse3
            , TextView txtResponse4) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
