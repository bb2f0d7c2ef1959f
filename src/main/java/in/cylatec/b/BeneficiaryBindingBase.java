/*
 * Abstract base for the beneficiary binding. It receives the mapped search field, list and
 * add-beneficiary text view, and passes the binding component, root and local field count up to
 * ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BeneficiaryBindingBase extends ViewDataBinding {

    protected BeneficiaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     EditText editSercheNumber, RecyclerView listView
            , TextView txtAddBeneficiary) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
