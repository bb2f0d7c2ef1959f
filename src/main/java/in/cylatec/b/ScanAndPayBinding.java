package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_scan_and_pay, whose only mapped view is its root.
 */
public class ScanAndPayBinding extends LayoutOnlyBinding {

    public ScanAndPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
