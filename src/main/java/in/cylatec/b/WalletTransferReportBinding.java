/*
 * Wraps the inflated wallet transfer report layout; LayoutOnlyBinding does all the work, and this
 * class only passes the root on.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_wallet_transfer_report, whose only mapped view is its root.
 */
public class WalletTransferReportBinding extends LayoutOnlyBinding {

    public WalletTransferReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
