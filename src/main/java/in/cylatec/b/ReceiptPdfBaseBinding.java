/*
 * Holds the receipt views as public final fields, assigned once by the constructor. A screen can
 * therefore fill the text views and toggle the save row through this type without knowing the
 * concrete binding. Arguments are matched by position and mostly renamed, so callers see the field
 * names, not the argument names.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the money transfer receipt binding. contentLayout (slot 1, found by its binding_1 tag) holds the save button
 * row, which the screen hides as actionLayout while it captures the receipt.
 */
public abstract class ReceiptPdfBaseBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout actionLayout;
    public final Button captureButton;
    public final TextView fundsTransferText;
    public final TextView dateText;
    public final TextView shopNameText;
    public final TextView mobileText;
    public final TextView senderNameText;
    public final TextView senderMobileText;
    public final TextView beneficiaryText;
    public final TextView accountText;
    public final TextView bankText;
    public final TextView amountListText;
    public final TextView providerOprIdText;
    public final TextView statusText;
    public final TextView netAmountText;

    /**
     * PdfLayout is accepted but not stored. A subclass must still pass it first among the views so
     * that every later view keeps its position.
     */
    protected ReceiptPdfBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout PdfLayout, Button btnSavePdf, LinearLayout contentLayout, TextView txtAccountNumber, TextView txtBankName, TextView txtBeneficiaryName, TextView txtOriginalAmount, TextView txtPayDate, TextView txtRetailerNumber, TextView txtSenderMobileNumber, TextView txtSenderName, TextView txtShopName, TextView txtStatus, TextView txtTransactionAmount, TextView txtTransactionID, TextView txtTransferType) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        // actionLayout refers to the same LinearLayout as contentLayout, so a visibility change
        // made through either field affects that one view.
        this.actionLayout = contentLayout;
        this.captureButton = btnSavePdf;
        this.fundsTransferText = txtTransferType;
        this.dateText = txtPayDate;
        this.shopNameText = txtShopName;
        // mobileText holds the retailer number, while senderMobileText holds the sender's number.
        this.mobileText = txtRetailerNumber;
        this.senderNameText = txtSenderName;
        this.senderMobileText = txtSenderMobileNumber;
        this.beneficiaryText = txtBeneficiaryName;
        this.accountText = txtAccountNumber;
        this.bankText = txtBankName;
        // amountListText shows the original amount, while netAmountText shows the transaction
        // amount.
        this.amountListText = txtOriginalAmount;
        // providerOprIdText holds the view passed as txtTransactionID.
        this.providerOprIdText = txtTransactionID;
        this.statusText = txtStatus;
        this.netAmountText = txtTransactionAmount;
    }
}
