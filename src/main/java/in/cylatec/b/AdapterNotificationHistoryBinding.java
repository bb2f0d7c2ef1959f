/*
 * All mapping and rebind logic lives in LayoutOnlyBinding; this class only names the binding for
 * adapter_notification_history.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for adapter_notification_history, whose only mapped view is its root.
 */
public class AdapterNotificationHistoryBinding extends LayoutOnlyBinding {

    public AdapterNotificationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
