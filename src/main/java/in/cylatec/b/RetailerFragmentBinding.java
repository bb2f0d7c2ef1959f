/*
 * Keeps twelve retailer menu entries as public final TextView fields, assigned once from
 * same-named constructor arguments. The class adds no behaviour. Dirty tracking and rebinding are
 * implemented in the subclass that maps the views.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the retailer menu binding (ReportMenuBindingImpl), with the entries the retailer
 * screen reads.
 */
public abstract class RetailerFragmentBinding extends ViewDataBinding {

    public final TextView layoutAddComplaint;
    public final TextView layoutBalanceReport;
    public final TextView layoutBalanceRequest;
    public final TextView layoutBalanceRequestReport;
    public final TextView layoutBalanceReverseRequestReport;
    public final TextView layoutCashCollectionReport;
    public final TextView layoutCommissionStructure;
    public final TextView layoutComplaintReport;
    public final TextView layoutDayReport;
    public final TextView layoutMoneyTransferReport;
    public final TextView layoutSalesSummaryReport;
    public final TextView layoutSearchNumber;

    /**
     * Arguments are taken by position and all are TextViews, so the caller must follow this exact
     * order. A swap still compiles and silently stores one entry under another entry's field.
     * ReportMenuBindingImpl reorders its id slots to fit, putting slot 3 first for
     * layoutAddComplaint.
     */
    protected RetailerFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , TextView layoutAddComplaint, TextView layoutBalanceReport
            , TextView layoutBalanceRequest, TextView layoutBalanceRequestReport
            , TextView layoutBalanceReverseRequestReport, TextView layoutCashCollectionReport
            , TextView layoutCommissionStructure, TextView layoutComplaintReport
            , TextView layoutDayReport, TextView layoutMoneyTransferReport
            , TextView layoutSalesSummaryReport, TextView layoutSearchNumber) {
        super(bindingComponent, root, localFieldCount);
        // Each field takes the argument of the same name. With ReportMenuBindingImpl's mapping,
        // each field therefore holds the view whose id shares its name.
        this.layoutAddComplaint = layoutAddComplaint;
        this.layoutBalanceReport = layoutBalanceReport;
        this.layoutBalanceRequest = layoutBalanceRequest;
        this.layoutBalanceRequestReport = layoutBalanceRequestReport;
        this.layoutBalanceReverseRequestReport = layoutBalanceReverseRequestReport;
        this.layoutCashCollectionReport = layoutCashCollectionReport;
        this.layoutCommissionStructure = layoutCommissionStructure;
        this.layoutComplaintReport = layoutComplaintReport;
        this.layoutDayReport = layoutDayReport;
        this.layoutMoneyTransferReport = layoutMoneyTransferReport;
        this.layoutSalesSummaryReport = layoutSalesSummaryReport;
        this.layoutSearchNumber = layoutSearchNumber;
    }
}
