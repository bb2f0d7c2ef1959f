/*
 * Holds the profile screen's picture, progress bar and six text views as public final fields,
 * assigned once from the arguments a concrete binding passes by position.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the user profile binding. Fields carry the names the profile screen reads.
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {

    public final ImageView imgProfile;
    public final ProgressBar progressProfile;
    public final TextView txtBalance;
    public final TextView txtDmtBalance;
    public final TextView txtMobileNumber;
    public final TextView txtOtherBalance;
    public final TextView txtUserId;
    public final TextView txtUserName;

    protected UserProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imgProfilePic, ProgressBar progress, TextView txtBalance
            , TextView txtDMRBalance, TextView txtMobile, TextView txtOSAmount, TextView txtRole
            , TextView txtUName) {
        super(bindingComponent, root, localFieldCount);
        this.imgProfile = imgProfilePic;
        this.progressProfile = progress;
        this.txtBalance = txtBalance;
        // txtDMRBalance becomes txtDmtBalance, txtMobile becomes txtMobileNumber, txtOSAmount
        // becomes txtOtherBalance, txtRole becomes txtUserId and txtUName becomes txtUserName.
        // Since the six TextViews share a type, position alone picks the field.
        this.txtDmtBalance = txtDMRBalance;
        this.txtMobileNumber = txtMobile;
        this.txtOtherBalance = txtOSAmount;
        this.txtUserId = txtRole;
        this.txtUserName = txtUName;
    }
}
