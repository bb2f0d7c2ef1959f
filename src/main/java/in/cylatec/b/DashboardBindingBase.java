/*
 * Holds the dashboard's views under the names the screen code reads, fixed at construction from
 * views a subclass has already found. The constructor takes 45 views in layout order and keeps 39:
 * the slider pager, seven panel and status layouts, and thirty-one text views. The commission and
 * page indicator layouts and the four label views are dropped. Many fields are renamed, so a
 * parameter's name tells where the view sits in the layout and the field's name tells how callers
 * use it.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base for the main dashboard binding. Fields carry the names the dashboard screen reads; labels
 * and the page indicator are not kept.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {

    /**
     * The pager passed as imageSliderViewPager; its page indicator layout is not kept.
     */
    public final ViewPager sliderViewPager;
    /**
     * apiUserLayout and distributorLayout hold the layouts passed as layoutAPIUserPanel and
     * layoutAdminDistributorPanel.
     */
    public final LinearLayout apiUserLayout;
    public final LinearLayout distributorLayout;
    /**
     * failedRechargeView, pendingRechargeView and successRechargeView are whole layouts
     * (layoutFailed, layoutPending, layoutSuccess), not text views. The amounts inside them are
     * the separate AmountTextView fields.
     */
    public final LinearLayout failedRechargeView;
    public final LinearLayout pendingRechargeView;
    /**
     * retailerLayout holds layoutRetailerPanel, and sliderLayout holds layoutSliders.
     */
    public final LinearLayout retailerLayout;
    public final LinearLayout sliderLayout;
    public final LinearLayout successRechargeView;
    public final TextView addUserView;
    /**
     * apiUserBalanceRequestReportView holds txtBalReqReportAPIUser, and
     * balanceReverseRequestReportView holds txtBalRevReqReportAdminDist.
     */
    public final TextView apiUserBalanceRequestReportView;
    public final TextView balanceReverseRequestReportView;
    /**
     * balanceReportView holds txtBalanceReportAPIUser, the API user panel's balance report entry.
     */
    public final TextView balanceReportView;
    public final TextView apiUserBalanceRequestView;
    /**
     * distributorBalanceRequestView holds txtBalanceRequestAdminDist.
     */
    public final TextView distributorBalanceRequestView;
    /**
     * Holds the view passed as txtBalanceRequestReportAdminDist, not one from the retailer panel.
     */
    public final TextView retailerBalanceRequestReportView;
    /**
     * retailerBalanceRequestView holds txtBalanceRequestRetailer.
     */
    public final TextView retailerBalanceRequestView;
    /**
     * balanceReverseRequestView holds txtBalanceRevReqAdminDist, and balanceReverseView holds
     * txtBalanceReverseAdminDist.
     */
    public final TextView balanceReverseRequestView;
    public final TextView balanceReverseView;
    /**
     * balanceTransferView holds txtBalanceTx, and cashCollectionView holds
     * txtCashCollectionAdminDist.
     */
    public final TextView balanceTransferView;
    public final TextView cashCollectionView;
    /**
     * cashCollectionReportView is the API user panel's entry (txtCashCollectionReportAPIUser).
     * adminCashCollectionReportView is the admin/distributor one.
     */
    public final TextView cashCollectionReportView;
    public final TextView adminCashCollectionReportView;
    /**
     * Holds txtCommission, the commission amount. Its label lblCommission and layoutCommission are
     * not kept.
     */
    public final TextView discountTextView;
    public final TextView dthRechargeView;
    /**
     * The two day report fields hold txtDayReportAPIUser and txtDayReportRetailer.
     */
    public final TextView apiUserDayReportView;
    public final TextView retailerDayReportView;
    /**
     * downlineListView holds txtDownLineAdminDist.
     */
    public final TextView downlineListView;
    public final TextView electricityView;
    /**
     * failedAmountTextView, pendingAmountTextView and successAmountTextView hold txtFailed,
     * txtPending and txtSuccess. The matching lbl views are dropped.
     */
    public final TextView failedAmountTextView;
    /**
     * prepaidRechargeView holds txtMobileRecharge.
     */
    public final TextView prepaidRechargeView;
    public final TextView moneyTransferView;
    /**
     * moneyTransferReportView holds txtMoneyTxReportAPIUser.
     */
    public final TextView moneyTransferReportView;
    public final TextView pendingAmountTextView;
    /**
     * postpaidView holds txtPostPaidBills.
     */
    public final TextView postpaidView;
    /**
     * The two search fields hold txtQuickSearchAPIUser and txtQuickSearchRetailer.
     */
    public final TextView apiUserSearchNumberView;
    public final TextView retailerSearchNumberView;
    /**
     * refreshView holds txtRefreshDashBoard, and salesSummaryReportView holds
     * txtSalesSummaryAPIUser.
     */
    public final TextView refreshView;
    public final TextView salesSummaryReportView;
    public final TextView successAmountTextView;

    /**
     * Subclasses must pass all 45 views in exactly this order, including the six that are dropped:
     * layoutCommission, layoutPageIndicator, lblCommission, lblFailed, lblPending and lblSuccess.
     */
    protected DashboardBindingBase(Object bindingComponent, View root, int localFieldCount
            , ViewPager imageSliderViewPager, LinearLayout layoutAPIUserPanel
            , LinearLayout layoutAdminDistributorPanel, LinearLayout layoutCommission
            , LinearLayout layoutFailed, LinearLayout layoutPageIndicator
            , LinearLayout layoutPending, LinearLayout layoutRetailerPanel
            , LinearLayout layoutSliders, LinearLayout layoutSuccess, TextView lblCommission
            , TextView lblFailed, TextView lblPending, TextView lblSuccess, TextView txtAddUser
            , TextView txtBalReqReportAPIUser, TextView txtBalRevReqReportAdminDist
            , TextView txtBalanceReportAPIUser, TextView txtBalanceRequestAPIUser
            , TextView txtBalanceRequestAdminDist, TextView txtBalanceRequestReportAdminDist
            , TextView txtBalanceRequestRetailer, TextView txtBalanceRevReqAdminDist
            , TextView txtBalanceReverseAdminDist, TextView txtBalanceTx
            , TextView txtCashCollectionAdminDist, TextView txtCashCollectionReportAPIUser
            , TextView txtCashCollectionReportAdminDist, TextView txtCommission
            , TextView txtDTHRecharge, TextView txtDayReportAPIUser, TextView txtDayReportRetailer
            , TextView txtDownLineAdminDist, TextView txtElectricity, TextView txtFailed
            , TextView txtMobileRecharge, TextView txtMoneyTransfer
            , TextView txtMoneyTxReportAPIUser, TextView txtPending, TextView txtPostPaidBills
            , TextView txtQuickSearchAPIUser, TextView txtQuickSearchRetailer
            , TextView txtRefreshDashBoard, TextView txtSalesSummaryAPIUser, TextView txtSuccess) {
        // localFieldCount goes to ViewDataBinding unchanged, and the assignments below only copy
        // references.
        super(bindingComponent, root, localFieldCount);
        this.sliderViewPager = imageSliderViewPager;
        this.apiUserLayout = layoutAPIUserPanel;
        this.distributorLayout = layoutAdminDistributorPanel;
        this.failedRechargeView = layoutFailed;
        this.pendingRechargeView = layoutPending;
        this.retailerLayout = layoutRetailerPanel;
        this.sliderLayout = layoutSliders;
        this.successRechargeView = layoutSuccess;
        this.addUserView = txtAddUser;
        this.apiUserBalanceRequestReportView = txtBalReqReportAPIUser;
        this.balanceReverseRequestReportView = txtBalRevReqReportAdminDist;
        this.balanceReportView = txtBalanceReportAPIUser;
        this.apiUserBalanceRequestView = txtBalanceRequestAPIUser;
        this.distributorBalanceRequestView = txtBalanceRequestAdminDist;
        this.retailerBalanceRequestReportView = txtBalanceRequestReportAdminDist;
        this.retailerBalanceRequestView = txtBalanceRequestRetailer;
        this.balanceReverseRequestView = txtBalanceRevReqAdminDist;
        this.balanceReverseView = txtBalanceReverseAdminDist;
        this.balanceTransferView = txtBalanceTx;
        this.cashCollectionView = txtCashCollectionAdminDist;
        this.cashCollectionReportView = txtCashCollectionReportAPIUser;
        this.adminCashCollectionReportView = txtCashCollectionReportAdminDist;
        this.discountTextView = txtCommission;
        this.dthRechargeView = txtDTHRecharge;
        this.apiUserDayReportView = txtDayReportAPIUser;
        this.retailerDayReportView = txtDayReportRetailer;
        this.downlineListView = txtDownLineAdminDist;
        this.electricityView = txtElectricity;
        this.failedAmountTextView = txtFailed;
        this.prepaidRechargeView = txtMobileRecharge;
        this.moneyTransferView = txtMoneyTransfer;
        this.moneyTransferReportView = txtMoneyTxReportAPIUser;
        this.pendingAmountTextView = txtPending;
        this.postpaidView = txtPostPaidBills;
        this.apiUserSearchNumberView = txtQuickSearchAPIUser;
        this.retailerSearchNumberView = txtQuickSearchRetailer;
        this.refreshView = txtRefreshDashBoard;
        this.salesSummaryReportView = txtSalesSummaryAPIUser;
        this.successAmountTextView = txtSuccess;
    }
}
