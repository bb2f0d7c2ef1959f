/*
 * Data-binding class for activity_add_beneficiary. A static table gives each of 14 view ids a
 * slot, mapBindings finds the views into a 15-slot array with the root LinearLayout at 0, and the
 * private constructor casts each slot into a public final field. Those fields are the screen's
 * only access to its views. There are no layout variables, so setVariable refuses every id and
 * executeBindings just clears mDirtyFlags. A layout change means keeping the id table, the array
 * size and the casts in step.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

/**
 * Binds the add sender/beneficiary screen (activity_add_beneficiary); AAddSenderBeneficiaryActivity reads these fields.
 */
public class AddBeneficiaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout senderLayout;
    public final EditText mobileInput;
    public final EditText senderNameInput;
    public final LinearLayout beneficiaryLayout;
    public final EditText firstNameInput;
    public final AutoCompleteTextView bankNameInput;
    public final EditText accountNumberInput;
    public final Button verifyButton;
    public final EditText ifscInput;
    public final LinearLayout resultLayout;
    public final LinearLayout extraLayout;
    public final Button clearButton;
    public final Button submitButton;
    public final EditText editSenderPinCode;
    private final LinearLayout mboundView0;
    /**
     * -1 marks work as pending until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.senderLayout, 1);
        sViewsWithIds.put(R.id.mobileInput, 2);
        sViewsWithIds.put(R.id.senderNameInput, 3);
        sViewsWithIds.put(R.id.beneficiaryLayout, 4);
        sViewsWithIds.put(R.id.firstNameInput, 5);
        sViewsWithIds.put(R.id.bankNameInput, 6);
        sViewsWithIds.put(R.id.accountNumberInput, 7);
        sViewsWithIds.put(R.id.verifyButton, 8);
        sViewsWithIds.put(R.id.ifscInput, 9);
        sViewsWithIds.put(R.id.resultLayout, 10);
        sViewsWithIds.put(R.id.extraLayout, 11);
        sViewsWithIds.put(R.id.clearButton, 12);
        sViewsWithIds.put(R.id.submitButton, 13);
        sViewsWithIds.put(R.id.editSenderPinCode, 14);
    }

    public AddBeneficiaryBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the 14 mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AddBeneficiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are declared to the base class.
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout. For example, bankNameInput must be
        // an AutoCompleteTextView, or creating the binding throws ClassCastException.
        this.senderLayout = (LinearLayout) bindings[1];
        this.mobileInput = (EditText) bindings[2];
        this.senderNameInput = (EditText) bindings[3];
        this.beneficiaryLayout = (LinearLayout) bindings[4];
        this.firstNameInput = (EditText) bindings[5];
        this.bankNameInput = (AutoCompleteTextView) bindings[6];
        this.accountNumberInput = (EditText) bindings[7];
        this.verifyButton = (Button) bindings[8];
        this.ifscInput = (EditText) bindings[9];
        this.resultLayout = (LinearLayout) bindings[10];
        this.extraLayout = (LinearLayout) bindings[11];
        this.clearButton = (Button) bindings[12];
        this.submitButton = (Button) bindings[13];
        this.editSenderPinCode = (EditText) bindings[14];
        // The root is kept privately and is not one of the public fields.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding attached to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings sets the flags to 0, and true again
            // after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
