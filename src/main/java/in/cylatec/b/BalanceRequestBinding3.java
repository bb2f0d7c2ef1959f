/*
 * Binds activity_balance_request by reusing every field and step of BalanceRequestBinding
 * unchanged.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_balance_request, which has the same views and ids as activity_stock_request
 * (BalanceRequestBinding).
 */
public class BalanceRequestBinding3 extends BalanceRequestBinding {
    /**
     * Adds nothing, so it behaves exactly like a BalanceRequestBinding built on the same root.
     */
    public BalanceRequestBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
