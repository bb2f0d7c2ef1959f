/*
 * Abstract base that receives the mapped FloatingActionButton and passes the binding component,
 * root and local field count to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBindingBase extends ViewDataBinding {

    protected FabBindingBase(Object _bindingComponent, View _root
            , int _localFieldCount, FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
