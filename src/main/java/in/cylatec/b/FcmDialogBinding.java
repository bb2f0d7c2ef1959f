/*
 * Gives activity_fcm_dialog its own binding type, while LayoutOnlyBinding binds the root.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_fcm_dialog: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class FcmDialogBinding extends LayoutOnlyBinding {
    /**
     * Forwards both arguments unchanged and adds no fields.
     */
    public FcmDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
