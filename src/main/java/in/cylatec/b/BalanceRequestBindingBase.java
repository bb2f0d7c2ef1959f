package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the balance request binding. It exposes rootLayout as its only field.
 */
public abstract class BalanceRequestBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected BalanceRequestBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnRequest, EditText editAmonut, Spinner editBankName, EditText editRemark, EditText editUTRNumber, LinearLayout layoutBankDetails, Spinner spPayMode, Spinner spRequestBalanceType, EditText txtBankDetails, TextView txtRequestTo) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout must not be null. BalanceRequestBinding calls setTag on it directly after
        // super.
        this.rootLayout = rootLayout;
    }
}
