/*
 * Adds no fields or behaviour of its own; the component and root view are handed straight to
 * LayoutOnlyBinding.
 */
package in.cylatec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import in.cylatec.b.LayoutOnlyBinding;

/**
 * Binding for activity_search_number2, whose only mapped view is its root.
 */
public class SearchNumber2Binding extends LayoutOnlyBinding {

    public SearchNumber2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
