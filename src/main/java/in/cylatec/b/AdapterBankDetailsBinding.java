/*
 * All mapping and rebind logic lives in LayoutOnlyBinding; this class only names the binding for
 * adapter_bank_details.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for adapter_bank_details, whose only mapped view is its root.
 */
public class AdapterBankDetailsBinding extends LayoutOnlyBinding {

    public AdapterBankDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
