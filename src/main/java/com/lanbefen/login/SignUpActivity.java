/*
 * Registration screen that reuses LoginView. It supplies name, mobile, email and address from its
 * form to a LoginPresenter2 built with this activity, and marks fields with errors. After a
 * confirm dialog it asks the presenter to register. The login, OTP and reset callbacks are empty
 * here, and their getters return empty strings.
 */
package com.lanbefen.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.Messages;
import com.lanbefen.freeUserRegistration.FreeUserRegistrationActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.UserProfile2;
import com.lanbefen.permission.PermissionHelper;

import in.cylatec.R;
import in.cylatec.b.SignUpBinding;

import java.util.ArrayList;

public class SignUpActivity extends AppCompatActivity implements
        LoginView,
        CompoundButton.OnCheckedChangeListener {
    LoginPresenter loginPresenter;
    ProgressHelper loaderHelper;
    SignUpBinding binding;
    PermissionHelper sessionHelper;
    MessageHelper messageHelper;
    Context context = this;
    /**
     * Fixed role returned by getUserType.
     */
    String userType = "Partner";
    NetworkChecker networkChecker = new NetworkChecker();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        messageHelper = new MessageHelper(SignUpActivity.this);
        loginPresenter = new LoginPresenter2(this);
        loaderHelper = new ProgressHelper(this);

        sessionHelper = new PermissionHelper(this);
        // checkPermissions runs on creation; the device ID is read again on every sign-up press
        // before validation.
        sessionHelper.checkPermissions();

        binding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionHelper.fetchDeviceId();

                // When offline, a press only shows a snackbar; validation and the request run only
                // when connected.
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(
                            view, Messages.noInternet, Snackbar.LENGTH_LONG).show();
                } else {
                    loginPresenter.validateSignUp();
                }
            }
        });
        // Opens free-user registration without finishing, so this screen stays underneath.
        findViewById(R.id.txtFreeUser).setOnClickListener(v -> startActivity(new Intent(context, FreeUserRegistrationActivity.class)));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isVisible) {

    }


    @Override
    public void showConfirmDialog() {
        // Non-cancelable. Yes calls register, closes the dialog and shows the loader, which stays
        // until hideLoader or showMessage runs; No just closes it.
        final Dialog dlg = new Dialog(this);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setCancelable(false);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.confirm_dialog);
        TextView errText = (TextView) dlg.findViewById(R.id.text_dialog);
        errText.setText(String.format("Are you sure to register?"));
        Button btnDialog = (Button) dlg.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dlg.findViewById(R.id.btnNo);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.register();
                dlg.dismiss();
                showLoader();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showResetOtpEntry(String message) {

    }

    @Override
    public void showLoader() {
        loaderHelper.show();
    }

    @Override
    public void onPasswordReset(String message) {

    }

    @Override
    public void openChangePassword(String message) {

    }


    /**
     * Login and reset fields are absent here, so these getters return empty strings, where
     * LoginActivity's registration getters return null.
     */
    @Override
    public String getUsername() {
        return "";
    }

    @Override
    public void showUsernameError() {

    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public void showPasswordError() {

    }

    @Override
    public String getName() {
        // Form getters trim their text, so a field holding only spaces comes back empty.
        return binding.editName.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return binding.editMobileNumber.getText().toString().trim();
    }

    @Override
    public String getResetMobile() {
        return "";
    }
    @Override
    public String getEmail() {
        return binding.editEmailID.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return binding.editAddress.getText().toString().trim();
    }

    @Override
    public String getUserType() {
        return userType;
    }


    @Override
    public void showMobileError() {
        // Each error marks its field and takes focus, so when several are raised, the last one
        // called holds the focus.
        binding.editMobileNumber.setError("Please enter valid mobile number");
        binding.editMobileNumber.requestFocus();
    }

    @Override
    public void showEmailError() {
        binding.editEmailID.setError("Please enter email ID");
        binding.editEmailID.requestFocus();
    }

    @Override
    public void showAddressError() {
        binding.editAddress.setError("Please enter address");
        binding.editAddress.requestFocus();
    }

    @Override
    public void showMobileEmptyError() {

    }

    @Override
    public void hideLoader() {
        // The null check covers a call made before onCreate assigns the helper.
        if (loaderHelper != null) {
            loaderHelper.dismiss();
        }
    }

    @Override
    public void showOtpDialog() {

    }

    @Override
    public void showNameError() {
        binding.editName.setError("Please enter name");
        binding.editName.requestFocus();
    }

    @Override
    public void showOtpEmptyError() {

    }

    @Override
    public void showMessage(String message) {
        // The loader is hidden first, then the message is mapped as in LoginActivity, with the
        // JSON-quoted invalid-user reply replaced by the app's own text.
        hideLoader();
        if (message.equals("\"Invalid User\"")) {
            messageHelper.show(Messages.invalidUser);
        } else {
            messageHelper.show(message);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showUpdateDialog() {

    }

    @Override
    public void onUserDetailsLoaded(ArrayList<UserProfile2> profiles) {

    }

}
