/*
 * Adds no fields or overrides; the constructor passes the binding component and root straight to
 * LayoutOnlyBinding.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for abc: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class PrepaidOperatorsBindingImpl extends LayoutOnlyBinding {
    public PrepaidOperatorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
