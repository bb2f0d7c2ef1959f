/*
 * Adds no fields or behaviour of its own; the component and root view go straight to
 * LayoutOnlyBinding.
 */
package in.cylatec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import in.cylatec.b.LayoutOnlyBinding;

/**
 * Binding for activity_main_new: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class MainNewBinding extends LayoutOnlyBinding {
    public MainNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
