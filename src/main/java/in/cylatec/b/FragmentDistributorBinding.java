/*
 * Gives fragment_distributor its own binding type, while LayoutOnlyBinding binds the root.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_distributor, whose only mapped view is its root.
 */
public class FragmentDistributorBinding extends LayoutOnlyBinding {

    /**
     * Passes both arguments straight on; no state is added here.
     */
    public FragmentDistributorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
