/*
 * Exposes a root LinearLayout, two buttons, nine checkboxes, four EditTexts and an
 * AutoCompleteTextView as public final fields. Each field is assigned once in the constructor
 * after the binding component, root and field count go to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LedgerStatementBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final Button btnFirst;

    public final Button btnSecond;

    public final CheckBox chkFirst;

    public final CheckBox chkSecond;

    public final CheckBox chkThird;

    public final CheckBox chkFourth;

    public final CheckBox chkFifth;

    public final CheckBox chkSixth;

    public final CheckBox chkSeventh;

    public final CheckBox chkEighth;

    public final CheckBox chkNinth;

    public final EditText editFirst;

    public final EditText editSecond;

    public final EditText editThird;

    public final EditText editFourth;

    public final AutoCompleteTextView autoCompleteInput;

    /**
     * Parameters come in type groups: root, then two buttons, then nine CheckBoxes, then five
     * EditTexts, then autoCompleteInput. A caller that swaps two entries within a group still
     * compiles but binds the wrong view to a field.
     */
    protected LedgerStatementBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnFirst, Button btnSecond, CheckBox chkFirst, CheckBox chkSecond, CheckBox chkThird, CheckBox chkFourth, CheckBox chkFifth, CheckBox chkSixth, CheckBox chkSeventh, CheckBox chkEighth, CheckBox chkNinth, EditText editFirst, EditText editSecond, EditText editThird, EditText editFourth, EditText editFive, AutoCompleteTextView autoCompleteInput) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.chkFirst = chkFirst;
        this.chkSecond = chkSecond;
        this.chkThird = chkThird;
        this.chkFourth = chkFourth;
        this.chkFifth = chkFifth;
        this.chkSixth = chkSixth;
        this.chkSeventh = chkSeventh;
        this.chkEighth = chkEighth;
        this.chkNinth = chkNinth;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.editFourth = editFourth;

        this.autoCompleteInput = autoCompleteInput;
    }
}
