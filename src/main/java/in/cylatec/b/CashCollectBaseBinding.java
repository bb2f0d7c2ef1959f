/*
 * Abstract data binding base for the cash collection form. It keeps the root layout, the collect
 * button, the amount and remark fields and the member-id autocomplete field as public final
 * references for callers.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CashCollectBaseBinding extends ViewDataBinding {

    public final Button collectCashButton;
    public final EditText amountEdit;
    public final AutoCompleteTextView memberIdEdit;
    public final EditText remarkEdit;
    public final LinearLayout rootLayout;

    /**
     * Argument order differs from slot order in the mapped array, so subclasses must cast each
     * slot to the matching parameter.
     */
    protected CashCollectBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout _rootLayout, Button collectCashButton, EditText amountEdit, AutoCompleteTextView memberIdEdit, EditText remarkEdit) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = _rootLayout;
        this.collectCashButton = collectCashButton;
        this.amountEdit = amountEdit;
        this.memberIdEdit = memberIdEdit;
        this.remarkEdit = remarkEdit;
    }
}
