/*
 * Adds no fields or behaviour; construction goes straight to LayoutOnlyBinding with the same
 * component and root view.
 */
package in.cylatec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import in.cylatec.b.LayoutOnlyBinding;

/**
 * Binding for activity_cash_collection_report: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class CashCollectionReportBinding extends LayoutOnlyBinding {
    public CashCollectionReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
