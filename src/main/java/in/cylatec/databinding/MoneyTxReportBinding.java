/*
 * Adds no fields or behaviour of its own; construction passes the component and root view straight
 * to LayoutOnlyBinding.
 */
package in.cylatec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import in.cylatec.b.LayoutOnlyBinding;

/**
 * Binding for activity_money_tx_report: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class MoneyTxReportBinding extends LayoutOnlyBinding {
    public MoneyTxReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
