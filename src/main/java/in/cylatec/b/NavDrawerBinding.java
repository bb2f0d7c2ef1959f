/*
 * Binds the navigation drawer layout. The public constructor maps the inflated tree into slots by
 * id, and the private constructor casts each slot to its widget type and passes all 37 of them to
 * NavDrawerBaseBinding in that class's parameter order. There are no variables or observed fields,
 * so the dirty-flag methods only schedule and then clear an empty rebind. The invalidateAll call
 * in the constructor makes the first rebind pending.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binding for the navigation drawer: 36 views with ids plus the root, and no expressions.
 */
public class NavDrawerBinding extends NavDrawerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // Slot 0 is the root LinearLayout, which is passed to the base; mapped views use 1 to 36.
        sViewsWithIds.put(R.id.layoutProfile, 1);
        // progress (slot 2) is the only ProgressBar and imgProfile (slot 3) the only ImageView;
        // every mapped view from slot 4 on is cast to TextView below.
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.imgProfile, 3);
        sViewsWithIds.put(R.id.txtUserName, 4);
        sViewsWithIds.put(R.id.txtUserRole, 5);
        sViewsWithIds.put(R.id.txtUserEmail, 6);
        sViewsWithIds.put(R.id.txtMainBalance, 7);
        sViewsWithIds.put(R.id.txtDMTBalance, 8);
        sViewsWithIds.put(R.id.txtHome, 9);
        sViewsWithIds.put(R.id.txtBalanceRequestReport, 10);
        sViewsWithIds.put(R.id.txtBalanceReverseRequestReport, 11);
        sViewsWithIds.put(R.id.txtQuickSearch, 12);
        sViewsWithIds.put(R.id.txtCashCollection, 13);
        sViewsWithIds.put(R.id.txtSalesSummary, 14);
        sViewsWithIds.put(R.id.txtBalanceReverse, 15);
        sViewsWithIds.put(R.id.txtComplaint, 16);
        sViewsWithIds.put(R.id.txtBalanceReport, 17);
        sViewsWithIds.put(R.id.txtDayReport, 18);
        sViewsWithIds.put(R.id.txtAccountStmt, 19);
        // ComplaintReport is the one id here without a txt prefix; its slot, 20, is the first
        // argument passed to the base constructor.
        sViewsWithIds.put(R.id.ComplaintReport, 20);
        sViewsWithIds.put(R.id.txtCashCollectionReport, 21);
        sViewsWithIds.put(R.id.txtCommission, 22);
        sViewsWithIds.put(R.id.txtMoneyTxReport, 23);
        sViewsWithIds.put(R.id.txtDownLine, 24);
        sViewsWithIds.put(R.id.txtChangePassword, 25);
        sViewsWithIds.put(R.id.txtBankAccount, 26);
        sViewsWithIds.put(R.id.txtSupport, 27);
        sViewsWithIds.put(R.id.txtDTHTollFree, 28);
        sViewsWithIds.put(R.id.txtChangeMobileNumber, 29);
        sViewsWithIds.put(R.id.txtBalanceRequest, 30);
        sViewsWithIds.put(R.id.txtBalanceReverseRequest, 31);
        sViewsWithIds.put(R.id.txtLogout, 32);
        sViewsWithIds.put(R.id.txtScanAndPay, 33);
        // txtEmptyOne and txtEmptyTwo take slots 34 and 35, which are passed as the 24th and 25th
        // base arguments.
        sViewsWithIds.put(R.id.txtEmptyOne, 34);
        sViewsWithIds.put(R.id.txtEmptyTwo, 35);
        // The last index, 36, sets the slot count used by mapBindings below.
        sViewsWithIds.put(R.id.txtPurchaseReport, 36);
    }

    public NavDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // 37 slots: indices 0 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 20 comes
        // first, slot 0 third and slot 36 last. A cast that does not match the inflated widget
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[20]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[30]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[31]
                , (TextView) bindings[11]
                , (TextView) bindings[26]
                , (TextView) bindings[13]
                , (TextView) bindings[21]
                , (TextView) bindings[29]
                , (TextView) bindings[25]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[28]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[9]
                , (TextView) bindings[32]
                , (TextView) bindings[7]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[33]
                , (TextView) bindings[27]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[36]
        );
        // Clears the tag on the base class's rootLayout; setRootTag then attaches this binding to
        // root so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first, empty rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so this clears the flag and touches no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that executeBindings and invalidateAll use when they write
        // the flag, so a 64-bit long is never read half-written.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after leaving the synchronized block; it schedules executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any id is refused, and false tells the caller the variable
        // was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable is registered, so this always reports no change.
        return false;
    }
}
