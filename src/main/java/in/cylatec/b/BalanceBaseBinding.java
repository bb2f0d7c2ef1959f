/*
 * Abstract data binding base for the balance layout; its constructor hands the binding component,
 * root view and local field count to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BalanceBaseBinding extends ViewDataBinding {

    protected BalanceBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnOk, TextView txtDMTBalance, TextView txtRCHBalance) {
        super(bindingComponent, root, localFieldCount);
    }
}
