/*
 * Abstract base that receives the mapped RecyclerView and hands the binding component, root and
 * local field count to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {

    protected ListBindingBase(Object _bindingComponent, View _root
            , int _localFieldCount, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
