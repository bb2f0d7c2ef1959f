/*
 * Gives fragment_home its own binding type, while LayoutOnlyBinding binds the root.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_home, whose only mapped view is its root.
 */
public class FragmentHomeBinding extends LayoutOnlyBinding {

    /**
     * Forwards both arguments unchanged and adds no fields.
     */
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
