/*
 * activity_add_benefiary is spelled differently from activity_add_beneficiary, whose binding
 * AddBeneficiaryBinding maps the full set of fields.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_add_benefiary: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class AddBenefiaryBinding extends LayoutOnlyBinding {
    public AddBenefiaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
