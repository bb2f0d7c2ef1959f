/*
 * Gives activity_balance_request_report a binding type of its own, while LayoutOnlyBinding does
 * all the binding.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_balance_request_report: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class BalanceRequestReportBinding extends LayoutOnlyBinding {
    /**
     * Forwards both arguments unchanged and adds no fields.
     */
    public BalanceRequestReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
