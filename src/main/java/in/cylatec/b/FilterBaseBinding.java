/*
 * Supplies the constructor for a filter screen's binding. It accepts the filter form's views (date
 * fields, spinner, buttons and text inputs) in a fixed positional order and hands only
 * bindingComponent, root and localFieldCount on to ViewDataBinding.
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

public abstract class FilterBaseBinding extends ViewDataBinding {
    protected FilterBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout LayReceiveText, LinearLayout LaySpinner, Button btnClearDate,
                                Button btnFilter, Button btnReset, EditText edtBeneficiary, EditText edtPayment,
                                EditText edtSender, ImageView iftDTH, Spinner spSelectType, TextView textTypeIdLayout,
                                EditText txtAccountNo, EditText txtFromDate, EditText txtRetailer, EditText txtToDate) {
        super(bindingComponent, root, localFieldCount);
    }
}
