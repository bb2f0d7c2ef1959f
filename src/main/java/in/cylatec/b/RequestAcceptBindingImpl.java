/*
 * Forwards the binding component and root unchanged to LayoutOnlyBinding and adds nothing of its
 * own.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for dialog_balance_request_accept, whose only mapped view is its root.
 */
public class RequestAcceptBindingImpl extends LayoutOnlyBinding {

    public RequestAcceptBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
