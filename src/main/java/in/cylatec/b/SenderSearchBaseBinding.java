/*
 * Holds the sender search views as public final fields, set once from the views a concrete binding
 * passes by position. Most arguments are renamed on the way in, and layoutSender is accepted but
 * not stored.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the sender search binding. Fields carry the names the sender search screen reads.
 */
public abstract class SenderSearchBaseBinding extends ViewDataBinding {

    public final EditText editSenderMobile;
    public final LinearLayout layoutSenderDetails;
    public final RecyclerView recyclerBeneficiaries;
    public final TextView btnAddBeneficiary;
    public final TextView textUtilisedFund;
    public final TextView textRemainingFund;
    public final TextView btnSearchSender;
    public final TextView textSenderMobile;
    public final TextView textSenderName;

    /**
     * txtAddBeneficiary and txtSearch arrive as TextViews but are kept under btn* names.
     * txtConsumeLimit becomes textUtilisedFund and txtRemainingLimit becomes textRemainingFund.
     */
    protected SenderSearchBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText editSearchNumber, LinearLayout layoutSender, LinearLayout layoutSenderDetails
            , RecyclerView listView, TextView txtAddBeneficiary, TextView txtConsumeLimit
            , TextView txtRemainingLimit, TextView txtSearch, TextView txtSenderMobileNumber
            , TextView txtSenderName) {
        super(bindingComponent, root, localFieldCount);
        this.editSenderMobile = editSearchNumber;
        this.layoutSenderDetails = layoutSenderDetails;
        // recyclerBeneficiaries is the listView argument.
        this.recyclerBeneficiaries = listView;
        this.btnAddBeneficiary = txtAddBeneficiary;
        this.textUtilisedFund = txtConsumeLimit;
        this.textRemainingFund = txtRemainingLimit;
        this.btnSearchSender = txtSearch;
        this.textSenderMobile = txtSenderMobileNumber;
        this.textSenderName = txtSenderName;
    }
}
