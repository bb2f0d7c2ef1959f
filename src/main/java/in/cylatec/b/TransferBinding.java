/*
 * Binds a transfer form. It has a type Spinner, collapsible sender and receiver sections with
 * arrow images and balance texts, and amount, confirm and remark fields. It also has cash
 * collection fields, a transfer button, and a downline search with a RecyclerView and a
 * data-not-found image. mapBindings collects 27 slots, and the private constructor casts 26 of
 * them into TransferBindingBase and keeps the root LinearLayout. There are no variables or
 * observed fields, so invalidateAll, executeBindings and hasPendingBindings only set, clear and
 * read dirtyFlags.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.cylatec.R;

public class TransferBinding extends TransferBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The 26 IDs hold slots 1 to 26, leaving slot 0 for the root. A new view needs the next slot,
     * a count raised by one in the mapBindings call, and a cast in the private constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.spType, 1);
        VIEWS_WITH_IDS.put(R.id.layoutSenderDetails, 2);
        VIEWS_WITH_IDS.put(R.id.imgSenderDetailsArrow, 3);
        VIEWS_WITH_IDS.put(R.id.layoutSenderView, 4);
        VIEWS_WITH_IDS.put(R.id.txtSenderName, 5);
        VIEWS_WITH_IDS.put(R.id.txtSenderOpeningBalance, 6);
        VIEWS_WITH_IDS.put(R.id.editMemberId, 7);
        VIEWS_WITH_IDS.put(R.id.layoutReceiverDetails, 8);
        VIEWS_WITH_IDS.put(R.id.imgReceiverDetailsArrow, 9);
        VIEWS_WITH_IDS.put(R.id.layoutReceiverView, 10);
        VIEWS_WITH_IDS.put(R.id.txtReceiverName, 11);
        VIEWS_WITH_IDS.put(R.id.txtReceiverOpeningBalance, 12);
        VIEWS_WITH_IDS.put(R.id.txtReceiverOSAmount, 13);
        VIEWS_WITH_IDS.put(R.id.editAmount, 14);
        VIEWS_WITH_IDS.put(R.id.txtBalanceTxAmountInWords, 15);
        VIEWS_WITH_IDS.put(R.id.editConfirmAmount, 16);
        VIEWS_WITH_IDS.put(R.id.txtSenderClosingBalance, 17);
        VIEWS_WITH_IDS.put(R.id.editBalanceTxRemark, 18);
        VIEWS_WITH_IDS.put(R.id.editCashCollectedAmount, 19);
        VIEWS_WITH_IDS.put(R.id.txtCashCollectedAmountInWords, 20);
        VIEWS_WITH_IDS.put(R.id.editCashCollectionRemark, 21);
        VIEWS_WITH_IDS.put(R.id.btnTransfer, 22);
        VIEWS_WITH_IDS.put(R.id.imgDataNotFound, 23);
        VIEWS_WITH_IDS.put(R.id.layoutDownLineSearch, 24);
        VIEWS_WITH_IDS.put(R.id.editSearch, 25);
        VIEWS_WITH_IDS.put(R.id.listView, 26);
    }

    // views
    private final LinearLayout root;

    private long dirtyFlags = -1;

    public TransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 27 covers slot 0 through slot 26.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 27, INCLUDES, VIEWS_WITH_IDS));
    }

    private TransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                            Object[] bindings) {
        // Arguments are sorted by ID name, not by slot: btnTransfer from slot 22 comes first and
        // txtSenderOpeningBalance from slot 6 comes last. The member ID view is cast to
        // AutoCompleteTextView, so the layout must declare that type or a subclass, or
        // construction throws ClassCastException.
        super(bindingComponent, view, 0
                , (Button) bindings[22]
                , (EditText) bindings[14]
                , (EditText) bindings[18]
                , (EditText) bindings[19]
                , (EditText) bindings[21]
                , (EditText) bindings[16]
                , (AutoCompleteTextView) bindings[7]
                , (EditText) bindings[25]
                , (ImageView) bindings[23]
                , (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[26]
                , (Spinner) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Called last, after the root tag is set, so the first scheduled pass belongs to a fully
        // built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 from the field initialiser and 1 from invalidateAll count as pending.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable IDs are declared, so every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
