/*
 * Declares the shared shape of the add-beneficiary screen binding. A subclass finds the sender and
 * beneficiary views in the inflated layout and passes them all to this constructor, which hands
 * the framework arguments to ViewDataBinding and exposes only the root LinearLayout as a field.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddBeneficiaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments are matched by position, so a subclass must pass each view in exactly this order;
   * the many EditText parameters would accept a swapped view without any compile error.
   */
  protected AddBeneficiaryBaseBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout LayBeneficiary, LinearLayout LaySender, LinearLayout rootLayout, Button btnAdd,
      Button btnClear, EditText editAccNo, AutoCompleteTextView editBankName,
      EditText editBenifLastName, EditText editBenifName, EditText editIFSC,
      EditText editSenderLastName, EditText editSenderMobileNumber, EditText editSenderName,
      EditText editSenderPinCode, TextView txtBankName, TextView txtVerifiedAccount,
      TextView txtVerifyAccount) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
