/*
 * Base for the change mobile number binding. It passes only the component, root and field count on
 * to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the change mobile number binding. Nothing reads its views through the binding, so none is stored.
 */
public abstract class ContainerBinding extends ViewDataBinding {


    /**
     * Subclasses still pass the button, the three edit texts and the layout in this order, but
     * none of them is stored.
     */
    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnChange, EditText editConfirmMobilNo, EditText editNewMobilNo, EditText editOldMobilNo, FrameLayout layout) {
        super(bindingComponent, root, localFieldCount);
    }
}
