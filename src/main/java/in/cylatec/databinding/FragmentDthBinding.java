/*
 * Abstract holder of the DTH recharge screen's views. A subclass maps the layout, casts each view
 * and passes all sixteen to the protected constructor. The constructor stores them in public final
 * fields that screen code reads directly. The parameter order is the contract: swapping two views
 * of the same type still compiles but wires the wrong view. That applies to any two of the six
 * Buttons or the three EditTexts.
 */
package in.cylatec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the DTH recharge binding (in.cylatec.b.FragmentDthBinding), with the fields the DTH
 * screen reads.
 */
public abstract class FragmentDthBinding extends ViewDataBinding {

    public final Button btnContacts;
    public final Button btnContinue;
    public final Button btnLastTransactions;
    public final Button btnRecharge;
    public final Button btnReset;
    public final Button btnSubmitNumber;
    public final EditText editAmount;
    public final EditText editConfirmAmount;
    public final EditText editNumber;
    public final ImageView imgOperator;
    public final LinearLayout layoutInfo;
    public final RecyclerView recyclerRecent;
    public final Spinner spinnerOperator;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtOperatorName;
    public final TextView txtPlan;

    protected FragmentDthBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnContacts, Button btnContinue, Button btnLastTransactions, Button btnRecharge
            , Button btnReset, Button btnSubmitNumber, EditText editAmount
            , EditText editConfirmAmount, EditText editNumber, ImageView imgOperator
            , LinearLayout layoutInfo, RecyclerView recyclerRecent, Spinner spinnerOperator
            , SwipeRefreshLayout swipeRefresh, TextView txtOperatorName, TextView txtPlan) {
        // localFieldCount comes from the subclass and sizes the observed-field bookkeeping kept by
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the parameter order one for one; the fields are final, so each is set
        // once here and cannot be rebound later.
        this.btnContacts = btnContacts;
        this.btnContinue = btnContinue;
        this.btnLastTransactions = btnLastTransactions;
        this.btnRecharge = btnRecharge;
        this.btnReset = btnReset;
        this.btnSubmitNumber = btnSubmitNumber;
        this.editAmount = editAmount;
        this.editConfirmAmount = editConfirmAmount;
        this.editNumber = editNumber;
        this.imgOperator = imgOperator;
        this.layoutInfo = layoutInfo;
        this.recyclerRecent = recyclerRecent;
        this.spinnerOperator = spinnerOperator;
        this.swipeRefresh = swipeRefresh;
        this.txtOperatorName = txtOperatorName;
        this.txtPlan = txtPlan;
    }
}
