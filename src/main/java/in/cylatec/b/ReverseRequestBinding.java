/*
 * Forwards its binding component and root straight to LayoutOnlyBinding, adding no fields or
 * overrides.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_reverse_request: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class ReverseRequestBinding extends LayoutOnlyBinding {
    public ReverseRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
