/*
 * Abstract base that receives an operator item's image and three TextViews and initialises
 * ViewDataBinding with the binding component, root and local field count.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OperatorItemBindingBase extends ViewDataBinding {

    protected OperatorItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imgOperator, TextView txtAmount
            , TextView txtCount, TextView txtOperator) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
