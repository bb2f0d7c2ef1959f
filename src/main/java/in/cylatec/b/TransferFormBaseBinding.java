/*
 * Holds the money transfer form views as public final fields, assigned once from the views a
 * concrete binding passes by position. Several fields take names that differ from their arguments.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the money transfer form binding. Fields carry the names the transfer screen reads.
 */
public abstract class TransferFormBaseBinding extends ViewDataBinding {

    public final Button btnTransfer;
    public final EditText etAmount;
    public final Spinner txtTransferType;
    public final Spinner spinnerTransferType;
    public final TextView txtAccountNumber;
    public final TextView txtBankName;
    public final TextView txtBeneficiaryName;
    public final TextView txtAmountHint;
    public final TextView txtSenderName;

    protected TransferFormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnTransfer, EditText edtAmount, Spinner spAccountType, Spinner spTransType
            , TextView txtAccNumber, TextView txtBankName, TextView txtBeneficiaryName
            , TextView txtIFSCode, TextView txtSenderName) {
        super(bindingComponent, root, localFieldCount);
        this.btnTransfer = btnTransfer;
        this.etAmount = edtAmount;
        // txtTransferType is a Spinner holding spAccountType, while spinnerTransferType holds
        // spTransType. Both are Spinners, so their argument order alone decides which field gets
        // which.
        this.txtTransferType = spAccountType;
        this.spinnerTransferType = spTransType;
        this.txtAccountNumber = txtAccNumber;
        this.txtBankName = txtBankName;
        this.txtBeneficiaryName = txtBeneficiaryName;
        // txtAmountHint holds the view passed as txtIFSCode.
        this.txtAmountHint = txtIFSCode;
        this.txtSenderName = txtSenderName;
    }
}
