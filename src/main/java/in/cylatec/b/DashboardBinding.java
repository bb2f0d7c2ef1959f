/*
 * Binds the dashboard layout: an image slider with a page indicator, retailer, admin/distributor
 * and API-user panels of action TextViews, and four status blocks, each with a layout, a label and
 * a value. mapBindings gathers 46 views by ID into an array. The private constructor casts 45 of
 * them into DashboardBindingBase and keeps the root LinearLayout itself. There are no variables or
 * observable fields, so invalidateAll, hasPendingBindings and executeBindings only set, read and
 * clear dirtyFlags under the instance lock.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import in.cylatec.R;

public class DashboardBinding extends DashboardBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Each ID gets a fixed slot from 1 to 45, and slot 0 is kept for the root. Adding a view means
     * a new slot, a larger count in the mapBindings call and a matching cast in the private
     * constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layoutSliders, 1);
        VIEWS_WITH_IDS.put(R.id.imageSliderViewPager, 2);
        VIEWS_WITH_IDS.put(R.id.layoutPageIndicator, 3);
        VIEWS_WITH_IDS.put(R.id.layoutRetailerPanel, 4);
        VIEWS_WITH_IDS.put(R.id.txtMobileRecharge, 5);
        VIEWS_WITH_IDS.put(R.id.txtDTHRecharge, 6);
        VIEWS_WITH_IDS.put(R.id.txtPostPaidBills, 7);
        VIEWS_WITH_IDS.put(R.id.txtMoneyTransfer, 8);
        VIEWS_WITH_IDS.put(R.id.txtBalanceRequestRetailer, 9);
        VIEWS_WITH_IDS.put(R.id.txtElectricity, 10);
        VIEWS_WITH_IDS.put(R.id.txtDayReportRetailer, 11);
        VIEWS_WITH_IDS.put(R.id.txtQuickSearchRetailer, 12);
        VIEWS_WITH_IDS.put(R.id.layoutAdminDistributorPanel, 13);
        VIEWS_WITH_IDS.put(R.id.txtBalanceTx, 14);
        VIEWS_WITH_IDS.put(R.id.txtAddUser, 15);
        VIEWS_WITH_IDS.put(R.id.txtBalanceRequestReportAdminDist, 16);
        VIEWS_WITH_IDS.put(R.id.txtBalRevReqReportAdminDist, 17);
        VIEWS_WITH_IDS.put(R.id.txtBalanceReverseAdminDist, 18);
        VIEWS_WITH_IDS.put(R.id.txtCashCollectionReportAdminDist, 19);
        VIEWS_WITH_IDS.put(R.id.txtBalanceRequestAdminDist, 20);
        VIEWS_WITH_IDS.put(R.id.txtBalanceRevReqAdminDist, 21);
        VIEWS_WITH_IDS.put(R.id.txtCashCollectionAdminDist, 22);
        VIEWS_WITH_IDS.put(R.id.txtDownLineAdminDist, 23);
        VIEWS_WITH_IDS.put(R.id.layoutAPIUserPanel, 24);
        VIEWS_WITH_IDS.put(R.id.txtBalanceRequestAPIUser, 25);
        VIEWS_WITH_IDS.put(R.id.txtBalReqReportAPIUser, 26);
        VIEWS_WITH_IDS.put(R.id.txtDayReportAPIUser, 27);
        VIEWS_WITH_IDS.put(R.id.txtQuickSearchAPIUser, 28);
        VIEWS_WITH_IDS.put(R.id.txtBalanceReportAPIUser, 29);
        VIEWS_WITH_IDS.put(R.id.txtCashCollectionReportAPIUser, 30);
        VIEWS_WITH_IDS.put(R.id.txtSalesSummaryAPIUser, 31);
        VIEWS_WITH_IDS.put(R.id.txtMoneyTxReportAPIUser, 32);
        VIEWS_WITH_IDS.put(R.id.txtRefreshDashBoard, 33);
        VIEWS_WITH_IDS.put(R.id.layoutSuccess, 34);
        VIEWS_WITH_IDS.put(R.id.lblSuccess, 35);
        VIEWS_WITH_IDS.put(R.id.txtSuccess, 36);
        VIEWS_WITH_IDS.put(R.id.layoutCommission, 37);
        VIEWS_WITH_IDS.put(R.id.lblCommission, 38);
        VIEWS_WITH_IDS.put(R.id.txtCommission, 39);
        VIEWS_WITH_IDS.put(R.id.layoutPending, 40);
        VIEWS_WITH_IDS.put(R.id.lblPending, 41);
        VIEWS_WITH_IDS.put(R.id.txtPending, 42);
        VIEWS_WITH_IDS.put(R.id.layoutFailed, 43);
        VIEWS_WITH_IDS.put(R.id.lblFailed, 44);
        VIEWS_WITH_IDS.put(R.id.txtFailed, 45);
    }

    // views
    private final LinearLayout root;

    /**
     * -1 sets all 64 bits, so the binding counts as dirty even before invalidateAll narrows the
     * value to 1.
     */
    private long dirtyFlags = -1;

    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 46 is one more than the highest slot, 45, so every mapped view and the root fit in the
        // array.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 46, INCLUDES, VIEWS_WITH_IDS));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
        // Arguments run in alphabetical order of the view IDs, not in slot order, so each cast has
        // to be matched by name. For example, txtBalanceTx sits in slot 14 and is the 25th view
        // passed. If a slot's view is not of the cast type, a ClassCastException is thrown here.
        super(bindingComponent, view, 0
                , (ViewPager) bindings[2]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[34]
                , (TextView) bindings[38]
                , (TextView) bindings[44]
                , (TextView) bindings[41]
                , (TextView) bindings[35]
                , (TextView) bindings[15]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (TextView) bindings[29]
                , (TextView) bindings[25]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[22]
                , (TextView) bindings[30]
                , (TextView) bindings[19]
                , (TextView) bindings[39]
                , (TextView) bindings[6]
                , (TextView) bindings[27]
                , (TextView) bindings[11]
                , (TextView) bindings[23]
                , (TextView) bindings[10]
                , (TextView) bindings[45]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[32]
                , (TextView) bindings[42]
                , (TextView) bindings[7]
                , (TextView) bindings[28]
                , (TextView) bindings[12]
                , (TextView) bindings[33]
                , (TextView) bindings[31]
                , (TextView) bindings[36]
        );
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is only needed by mapBindings, so it is cleared here. setRootTag
        // then records this binding on the view.
        this.root.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules a first binding pass, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass consists only of clearing the dirty flag under the
            // same lock that invalidateAll uses.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind runs outside the lock, after the flag has been set, so the scheduled pass
        // sees the new value.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable ID is accepted, since the layout
        // declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }
}
