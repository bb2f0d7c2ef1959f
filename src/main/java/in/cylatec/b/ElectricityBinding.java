/*
 * Gives activity_electricity its own binding type, while LayoutOnlyBinding binds the root.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_electricity: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class ElectricityBinding extends LayoutOnlyBinding {
    /**
     * Forwards both arguments unchanged and adds no fields.
     */
    public ElectricityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
