/*
 * Abstract data binding base for the mobile recharge screen that holds eighteen public final view
 * references: five buttons, three edit fields, two images, two linear layouts, a RecyclerView, a
 * Spinner, a SwipeRefreshLayout and three TextViews. Callers reach each widget through these
 * fields, and subclasses fill them once through the protected constructor.
 */
package in.cylatec.b;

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

public abstract class MobileRechargeBaseBinding extends ViewDataBinding {

    public final Button clearButton;
    public final Button last10Button;
    public final Button rOfferButton;
    public final Button rechargeButton;
    public final Button viewPlanButton;
    public final EditText amountEdit;
    public final EditText confirmAmountEdit;
    public final EditText numberEdit;
    public final ImageView operatorImage;
    /**
     * Container for the plan description text; the subclass fills it from the layoutPlanDesc id.
     */
    public final LinearLayout planDescLayout;
    public final RecyclerView prepaidList;
    public final LinearLayout rOfferButtonsLayout;
    public final ImageView phoneBookImage;
    public final Spinner operatorSpinner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView operatorNameText;
    public final TextView headerText;
    public final TextView planDescText;

    /**
     * Parameters are grouped mostly by widget type, so a subclass must cast each mapped slot to
     * exactly the type and position listed here. A swapped pair of same-typed arguments, such as
     * two EditTexts, would compile but bind the wrong view.
     */
    protected MobileRechargeBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button clearButton, Button last10Button, Button rOfferButton, Button rechargeButton, Button viewPlanButton, EditText amountEdit, EditText confirmAmountEdit, EditText numberEdit, ImageView operatorImage, LinearLayout planDescLayout, RecyclerView prepaidList, LinearLayout rOfferButtonsLayout, ImageView phoneBookImage, Spinner operatorSpinner, SwipeRefreshLayout swipeRefreshLayout, TextView operatorNameText, TextView headerText, TextView planDescText) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.last10Button = last10Button;
        this.rOfferButton = rOfferButton;
        this.rechargeButton = rechargeButton;
        this.viewPlanButton = viewPlanButton;
        this.amountEdit = amountEdit;
        this.confirmAmountEdit = confirmAmountEdit;
        this.numberEdit = numberEdit;
        this.operatorImage = operatorImage;
        this.planDescLayout = planDescLayout;
        this.prepaidList = prepaidList;
        this.rOfferButtonsLayout = rOfferButtonsLayout;
        this.phoneBookImage = phoneBookImage;
        this.operatorSpinner = operatorSpinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.operatorNameText = operatorNameText;
        this.headerText = headerText;
        this.planDescText = planDescText;
    }
}
