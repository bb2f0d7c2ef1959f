/*
 * Minimal base binding that passes its three constructor arguments unchanged to ViewDataBinding
 * and declares no views.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutOnlyBaseBinding extends ViewDataBinding {
  protected LayoutOnlyBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
