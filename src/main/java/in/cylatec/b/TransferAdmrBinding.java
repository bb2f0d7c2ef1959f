/*
 * Forwards its binding component and root unchanged to LayoutOnlyBinding, with nothing added.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_transfer_admr, whose only mapped view is its root.
 */
public class TransferAdmrBinding extends LayoutOnlyBinding {

    public TransferAdmrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
