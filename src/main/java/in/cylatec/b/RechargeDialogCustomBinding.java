/*
 * Forwards its binding component and root unchanged to LayoutOnlyBinding, adding no fields or
 * overrides of its own.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for recharge_dialog_custom, whose only mapped view is its root.
 */
public class RechargeDialogCustomBinding extends LayoutOnlyBinding {

    public RechargeDialogCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
