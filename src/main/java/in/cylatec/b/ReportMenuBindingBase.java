/*
 * Keeps ten super distributor menu entries as public final TextView fields, assigned once when a
 * concrete binding passes the views in constructor order. Most btn* arguments keep their suffix
 * under a layout* field, and the screen reads the entries only by those layout* names.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the super distributor menu binding. Each menu entry is kept under the name the
 * super distributor screen reads.
 */
public abstract class ReportMenuBindingBase extends ViewDataBinding {

    public final TextView layoutBalanceReport;
    public final TextView layoutBalanceRequest;
    public final TextView layoutBalanceReverseRequest;
    public final TextView layoutBalanceReverseRequestReport;
    public final TextView layoutCashCollection;
    public final TextView layoutCashCollectionReport;
    public final TextView layoutCommissionStructure;
    public final TextView layoutDownlineList;
    public final TextView layoutSearchNumber;
    public final TextView layoutBalanceRequestReport;

    /**
     * All ten arguments are TextViews. Passing them in the wrong order still compiles and silently
     * swaps two menu entries, so the caller must follow this sequence exactly.
     */
    protected ReportMenuBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView btnBalanceReport, TextView btnBalanceRequest
            , TextView btnBalanceReverseRequest, TextView btnBalanceReverseRequestReport
            , TextView btnCashCollection, TextView btnCashCollectionReport
            , TextView btnCommiStructure, TextView btnDownlineList, TextView btnSearchNumber
            , TextView btnStockReport) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBalanceReport = btnBalanceReport;
        this.layoutBalanceRequest = btnBalanceRequest;
        this.layoutBalanceReverseRequest = btnBalanceReverseRequest;
        this.layoutBalanceReverseRequestReport = btnBalanceReverseRequestReport;
        this.layoutCashCollection = btnCashCollection;
        this.layoutCashCollectionReport = btnCashCollectionReport;
        // btnCommiStructure is kept as layoutCommissionStructure.
        this.layoutCommissionStructure = btnCommiStructure;
        this.layoutDownlineList = btnDownlineList;
        this.layoutSearchNumber = btnSearchNumber;
        // btnStockReport is kept as layoutBalanceRequestReport, so that field holds the stock
        // report entry.
        this.layoutBalanceRequestReport = btnStockReport;
    }
}
