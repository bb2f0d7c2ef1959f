/*
 * Passes the binding component and root straight to LayoutOnlyBinding and declares no fields or
 * overrides of its own.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_recharge_report_receipt: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class RechargeReportReceiptBinding extends LayoutOnlyBinding {
    public RechargeReportReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
