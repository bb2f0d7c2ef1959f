/*
 * Abstract base that exposes the transfer form's views as public final fields for callers to read
 * and update. The constructor receives 26 views in ID name order and initialises ViewDataBinding
 * with the binding component, root and local field count. It then assigns the fields from the
 * matching arguments.
 */
package in.cylatec.b;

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

public abstract class TransferBindingBase extends ViewDataBinding {

    /**
     * The fields are final and assigned once in the constructor, so each one refers to the same
     * view object for the binding's whole life.
     */
    public final Button btnTransfer;

    public final EditText editAmount;

    public final EditText editBalanceTxRemark;

    public final EditText editCashCollectedAmount;

    public final EditText editCashCollectionRemark;

    public final EditText editConfirmAmount;

    /**
     * Typed as AutoCompleteTextView rather than EditText, so callers get its suggestion API, such
     * as setAdapter and setThreshold, without a cast.
     */
    public final AutoCompleteTextView editMemberId;

    public final ImageView imgReceiverDetailsArrow;

    public final ImageView imgSenderDetailsArrow;

    public final LinearLayout layoutReceiverDetails;

    public final LinearLayout layoutReceiverView;

    public final LinearLayout layoutSenderDetails;

    public final LinearLayout layoutSenderView;

    public final Spinner spType;

    /**
     * These two TextViews come from the IDs ending in AmountInWords. Nothing in the binding writes
     * their text, since executeBindings binds nothing.
     */
    public final TextView txtBalanceTxAmountInWords;

    public final TextView txtCashCollectedAmountInWords;

    public final TextView txtReceiverName;

    public final TextView txtReceiverOSAmount;

    public final TextView txtReceiverOpeningBalance;

    public final TextView txtSenderClosingBalance;

    public final TextView txtSenderName;

    public final TextView txtSenderOpeningBalance;

    /**
     * Parameters are in alphabetical order of ID names, and the subclass must match them argument
     * by argument. A swap of two views of the same type still compiles but wires the wrong views.
     */
    protected TransferBindingBase(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  Button btnTransfer
            , EditText editAmount
            , EditText editBalanceTxRemark
            , EditText editCashCollectedAmount
            , EditText editCashCollectionRemark
            , EditText editConfirmAmount
            , AutoCompleteTextView editMemberId
            , EditText editSearch
            , ImageView imgDataNotFound
            , ImageView imgReceiverDetailsArrow
            , ImageView imgSenderDetailsArrow
            , LinearLayout layoutDownLineSearch
            , LinearLayout layoutReceiverDetails
            , LinearLayout layoutReceiverView
            , LinearLayout layoutSenderDetails
            , LinearLayout layoutSenderView
            , RecyclerView listView
            , Spinner spType
            , TextView txtBalanceTxAmountInWords
            , TextView txtCashCollectedAmountInWords
            , TextView txtReceiverName
            , TextView txtReceiverOSAmount
            , TextView txtReceiverOpeningBalance
            , TextView txtSenderClosingBalance
            , TextView txtSenderName
            , TextView txtSenderOpeningBalance
    ) {
        // ViewDataBinding's constructor must run first, as Java requires, before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTransfer = btnTransfer;
        this.editAmount = editAmount;
        this.editBalanceTxRemark = editBalanceTxRemark;
        this.editCashCollectedAmount = editCashCollectedAmount;
        this.editCashCollectionRemark = editCashCollectionRemark;
        this.editConfirmAmount = editConfirmAmount;
        this.editMemberId = editMemberId;
        this.imgReceiverDetailsArrow = imgReceiverDetailsArrow;
        this.imgSenderDetailsArrow = imgSenderDetailsArrow;
        this.layoutReceiverDetails = layoutReceiverDetails;
        this.layoutReceiverView = layoutReceiverView;
        this.layoutSenderDetails = layoutSenderDetails;
        this.layoutSenderView = layoutSenderView;
        this.spType = spType;
        this.txtBalanceTxAmountInWords = txtBalanceTxAmountInWords;
        this.txtCashCollectedAmountInWords = txtCashCollectedAmountInWords;
        this.txtReceiverName = txtReceiverName;
        this.txtReceiverOSAmount = txtReceiverOSAmount;
        this.txtReceiverOpeningBalance = txtReceiverOpeningBalance;
        this.txtSenderClosingBalance = txtSenderClosingBalance;
        this.txtSenderName = txtSenderName;
        this.txtSenderOpeningBalance = txtSenderOpeningBalance;
    }
}
