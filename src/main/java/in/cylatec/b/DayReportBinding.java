/*
 * Gives activity_day_report its own binding type, while LayoutOnlyBinding binds the root.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_day_report: like LayoutOnlyBinding, its only mapped view is its root.
 */
public class DayReportBinding extends LayoutOnlyBinding {
    /**
     * Forwards both arguments unchanged and adds no fields.
     */
    public DayReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
