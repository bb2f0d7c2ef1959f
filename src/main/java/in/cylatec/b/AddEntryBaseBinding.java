/*
 * Holds the five views of an entry form for subclasses. The constructor passes the framework
 * arguments to ViewDataBinding and stores each view argument in a public final field under a
 * different name; for example, edtPayment becomes amountEditText and btnFilter becomes
 * submitButton.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddEntryBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountEditText;
    @NonNull
    public final AutoCompleteTextView nameAutoComplete;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Spinner typeSpinner;

    /**
     * Fields are mapped by position: whatever the caller passes as the first LinearLayout argument
     * is stored as rootLayout.
     */
    protected AddEntryBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout LayReceiveText, Button btnFilter, EditText edtPayment,
                                  AutoCompleteTextView edtSender, Spinner spSelectType) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = LayReceiveText;
        this.submitButton = btnFilter;
        this.amountEditText = edtPayment;
        this.nameAutoComplete = edtSender;
        this.typeSpinner = spSelectType;
    }
}
