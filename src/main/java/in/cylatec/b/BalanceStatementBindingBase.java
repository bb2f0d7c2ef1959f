/*
 * Passes the binding component, root and local field count to ViewDataBinding and keeps the root
 * LinearLayout as the public rootLayout field. BalanceStatementBinding supplies slot 0 of its
 * mapped views for that parameter.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BalanceStatementBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected BalanceStatementBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout LayReceiveText, LinearLayout LaySenderText, LinearLayout LaySpinner, LinearLayout rootLayout, Button btnShow, LinearLayout dateFieldBackground, RecyclerView listv, Spinner spType, TextView txtFromDate, TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
