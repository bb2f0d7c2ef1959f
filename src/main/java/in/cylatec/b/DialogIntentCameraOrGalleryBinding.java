/*
 * Gives dialog_intent_camera_or_gallery a binding type of its own, while LayoutOnlyBinding binds
 * the root.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for dialog_intent_camera_or_gallery, whose only mapped view is its root.
 */
public class DialogIntentCameraOrGalleryBinding extends LayoutOnlyBinding {

    /**
     * Passes both arguments straight on; no state is added here.
     */
    public DialogIntentCameraOrGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
