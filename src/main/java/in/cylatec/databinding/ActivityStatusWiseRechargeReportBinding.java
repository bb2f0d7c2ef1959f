/*
 * Abstract base that keeps only the list from the views a subclass passes in; the toolbar and
 * swipe refresh arguments are accepted but not stored.
 */
package in.cylatec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the status-wise recharge report binding (RechargeReportBinding). Only the list is kept.
 */
public abstract class ActivityStatusWiseRechargeReportBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ActivityStatusWiseRechargeReportBinding(Object bindingComponent, View root, int localFieldCount
            , View layoutToolbar, RecyclerView listViewRechargeReport
            , SwipeRefreshLayout swpRshRechargeReport) {
        super(bindingComponent, root, localFieldCount);
        // Callers reach the list as recyclerView, whatever its name in the layout.
        this.recyclerView = listViewRechargeReport;
    }
}
