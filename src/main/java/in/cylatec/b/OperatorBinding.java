/*
 * Holds seven views of the account statement layout as public final fields. They are set once when
 * a concrete binding calls the constructor with the views it found, and this class adds no other
 * state or behaviour.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the account statement binding. The screen reads the member input, date range, show button, empty-data
 * image and list under the names below; the column labels are accepted but not stored.
 */
public abstract class OperatorBinding extends ViewDataBinding {

    public final Button btnAction;
    public final AutoCompleteTextView editInput;
    public final ImageView imgIcon;
    public final LinearLayout layoutContent;
    public final RecyclerView listItems;
    public final TextView txtFirst;
    public final TextView txtSecond;

    /**
     * Views are matched by position, not by name, so a subclass must pass them in exactly this
     * order. layoutShortData and lblImgArrow are dropped as well.
     */
    protected OperatorBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnShow, AutoCompleteTextView editMemberId, ImageView imgDataNotFound, LinearLayout layoutMemberID, LinearLayout layoutShortData, TextView lblAmt, TextView lblAmtCrDr, TextView lblClosingBal, TextView lblConsumerNo, TextView lblDate, ImageView lblImgArrow, RecyclerView listView, TextView txtFromDate, TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        // Most fields are renamed on the way in: btnShow becomes btnAction, editMemberId becomes
        // editInput, and imgDataNotFound becomes imgIcon.
        this.btnAction = btnShow;
        this.editInput = editMemberId;
        this.imgIcon = imgDataNotFound;
        this.layoutContent = layoutMemberID;
        this.listItems = listView;
        // txtFirst holds the from-date view and txtSecond the to-date view.
        this.txtFirst = txtFromDate;
        this.txtSecond = txtToDate;
    }
}
