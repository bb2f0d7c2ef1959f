/*
 * Login screen. It restores remembered credentials and sends sign-in and OTP-login requests
 * through a LoginPresenter2 built with this activity as its LoginView. It also runs the
 * forgot-password flow in a dialog whose mobile number and OTP fields the presenter reads back.
 * Replies come back through the LoginView methods, which toggle the progress loader, show messages
 * or, on success, copy the profile into UserSession and open MainActivity. The remember-me flag,
 * username and password live in the loginPrefs preferences, written through one shared editor.
 */
package com.lanbefen.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.MainActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.changePassword.ChangeInitialPassword;
import com.lanbefen.connection.ApiConnectionHandler;
import com.lanbefen.connection.ConnectionTarget;
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.UserProfile2;
import com.lanbefen.permission.PermissionHelper;

import in.cylatec.R;
import in.cylatec.b.LoginBindingBase;

import java.util.ArrayList;

/**
 * Implements LoginView so the presenter can call back into this screen. It also takes the
 * ConnectionTarget role, which lets it be handed to ApiConnectionHandler, and the
 * checkbox-listener role.
 */
public class LoginActivity extends AppCompatActivity implements
        LoginView,
        CompoundButton.OnCheckedChangeListener,
        ConnectionTarget {
    LoginPresenter loginPresenter;
    ProgressHelper loaderHelper;
    LoginBindingBase binding;
    PermissionHelper sessionHelper;
    MessageHelper messageHelper;
    Context context = this;
    /**
     * Fixed role returned by getUserType; nothing in this class changes it.
     */
    String userType = "Partner";
    String lastPassword;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    Boolean exitPending = false;
    Dialog updateDialog;

    /**
     * Both dialogs are rebuilt each time they are shown, so these fields point at the latest
     * instance, or are null until first shown.
     */
    Dialog forgotPasswordDialog, otpDialog;
    public Boolean rememberMe = false;
    /**
     * Static, so one preferences handle and one editor are shared by every instance; onCreate
     * reassigns both each time the screen is created.
     */
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor prefsEditor;

    /**
     * Bound by showOtpDialog and showForgotPasswordDialog and null until those dialogs have been
     * shown. getResetMobile and showMobileEmptyError therefore need the forgot dialog to have been
     * opened first.
     */
    EditText forgetMobileInput, otpInput, forgetOtpInput;
    LinearLayout forgetOtpButtonsLayout, forgetButtonsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        sharedPrefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // saveLogin is the only writer of saveLogin and clearSavedLogin wipes it, so this is true
        // only after a sign-in with the box ticked.
        rememberMe = sharedPrefs.getBoolean("saveLogin", false);
        Boolean logoutStatus = sharedPrefs.getBoolean("logoutStatus", false);
        prefsEditor = sharedPrefs.edit();

        // The keyboard opens at once for a fresh login; it is hidden again below when saved
        // credentials fill the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Handler handler = new Handler();

        // the password is shown in plain text only while the button is held down
        binding.btnShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the button never also fires a click.
                // Actions other than DOWN and UP leave the input type as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return true;
            }
        });


        messageHelper=new MessageHelper(LoginActivity.this);
        ApiConnectionHandler apiConnect = new ApiConnectionHandler(getWindow().getDecorView(),this, context, this);
        lastPassword = binding.editPassword.getText().toString();
        // Fills the form from saved values. The logoutStatus put is only staged on the shared
        // editor and reaches storage when a later commit runs on that editor.
        if (rememberMe) {
            binding.editUserName.setText(sharedPrefs.getString("username", ""));
            binding.editPassword.setText(sharedPrefs.getString("password", ""));
            prefsEditor.putBoolean("logoutStatus", true);
            binding.checkBox.setChecked(true);
            lastPassword = binding.editPassword.getText().toString();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        binding.editUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editUserName.requestFocus();
            }
        });
        binding.editPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editPassword.requestFocus();
            }
        });

        try {
            // Both session fields get the app's versionName. If the package lookup throws, the
            // stack trace is logged and the version label keeps its layout text.
            UserSession.androidVersion = UserSession.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            binding.txtAndroidAppVersion.setText("Sample Wallet Version : " + UserSession.appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loginPresenter = new LoginPresenter2(this);
        loaderHelper = new ProgressHelper(this);

        sessionHelper = new PermissionHelper(this);
        // checkPermissions runs once at startup, while fetchDeviceId runs again on every sign-in
        // press.
        sessionHelper.checkPermissions();

        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionHelper.fetchDeviceId();

                // Credentials are saved or cleared before the network check, so the choice is
                // stored even when the device is offline and no request is sent.
                if (binding.checkBox.isChecked()) {
                    saveLogin();
                } else {
                    clearSavedLogin();
                }
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(
                            v, Messages.noInternet, Snackbar.LENGTH_LONG).show();
                } else {
                    // Blanking the saved token lets onUserDetailsLoaded adopt the token from this
                    // login's reply.
                    UserSession.savedToken = "";
                    loginPresenter.login();
                }
            }
        });

        binding.txtForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(
                            view, Messages.noInternet, Snackbar.LENGTH_LONG).show();
                } else {
                    showForgotPasswordDialog();
                }
            }
        });

        // Opens registration without finishing, so this screen stays underneath.
        findViewById(R.id.txtSignUpNewUser).setOnClickListener(v -> startActivity(new Intent(context, SignUpActivity.class)));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked masks the password; unchecked shows it as plain text.
        binding.editPassword.setInputType(isChecked ?
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
    }


    @Override
    public void showConfirmDialog() {
        // Non-cancelable, so only the two buttons close it. Yes asks the presenter for a reset OTP
        // and shows the loader, which stays until hideLoader, showMessage or showResetOtpEntry
        // runs.
        final Dialog dlg = new Dialog(this);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setCancelable(false);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.confirm_dialog);
        TextView errText = (TextView) dlg.findViewById(R.id.text_dialog);
        errText.setText(String.format("Are you sure to reset password?"));
        Button btnDialog = (Button) dlg.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dlg.findViewById(R.id.btnNo);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.requestResetOtp();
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
        // Moves the forgot dialog from its first step to the OTP step: the send buttons hide, and
        // the OTP buttons and both inputs show. The null check skips this when the dialog was
        // never opened, because the layout fields would also be null.
        hideLoader();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        if (forgotPasswordDialog != null) {
            forgetButtonsLayout.setVisibility(View.GONE);
            forgetOtpButtonsLayout.setVisibility(View.VISIBLE);
            forgetMobileInput.setVisibility(View.VISIBLE);
            forgetOtpInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoader() {
        loaderHelper.show();
    }

    @Override
    public void onPasswordReset(String message) {
        // After a completed reset, the loader and the forgot dialog are closed before the message
        // is shown.
        if (loaderHelper != null) {
            loaderHelper.dismiss();
        }
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog.dismiss();
        }
        messageHelper.show(message);
    }

    @Override
    public void openChangePassword(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // The argument only appears in the toast; the username passed on is read from the form
        // through getUsername.
        Intent passIntent = new Intent(context, ChangeInitialPassword.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putString("UserNameForChangePass", getUsername());
        passIntent.putExtras(intentBundle);
        startActivityForResult(passIntent, 40);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    @Override
    public String getUsername() {
        // Trimmed, unlike getPassword, which returns the field as typed, so spaces stay part of
        // the password.
        return binding.editUserName.getText().toString().trim();
    }

    @Override
    public void showUsernameError() {
        binding.editUserName.setError(String.format(Messages.requiredFormat, "username"));
        binding.editUserName.requestFocus();
    }

    @Override
    public String getPassword() {
        return binding.editPassword.getText().toString();
    }

    @Override
    public void showPasswordError() {
        binding.editPassword.setError(String.format(Messages.requiredFormat, "password"));
        binding.editPassword.requestFocus();
    }

    /**
     * This screen has no registration fields, so these getters return null.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }
    @Override
    public String getResetMobile() {
        // Reads the forgot dialog's mobile field, which is null until showForgotPasswordDialog has
        // run.
        return forgetMobileInput.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public void showMobileError() {

    }

    @Override
    public void showEmailError() {
    }

    @Override
    public void showAddressError() {
    }


    @Override
    public void showMobileEmptyError() {
        // Reported as a message rather than a field error, then focus moves to the dialog's mobile
        // input.
        messageHelper.show(String.format(Messages.requiredFormat, "Mobile No"));
        forgetMobileInput.requestFocus();
    }

    @Override
    public void hideLoader() {
        if (loaderHelper != null) {
            loaderHelper.dismiss();
        }
    }

    @Override
    public void showOtpDialog() {
        // Built fresh each time. Submit forwards the OTP text untrimmed and leaves the dialog
        // open, and onUserDetailsLoaded dismisses it on success. Cancel only closes it.
        otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setCancelable(false);
        otpDialog.setContentView(R.layout.login_otp_screen);
        otpInput = otpDialog.findViewById(R.id.edtOTP);

        Button btnDialog = (Button) otpDialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) otpDialog.findViewById(R.id.btnNo);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.loginWithOtp(otpInput.getText().toString());
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });
        otpDialog.show();
    }

    @Override
    public void showNameError() {

    }

    @Override
    public void showOtpEmptyError() {
        messageHelper.show("Please enter OTP here");
    }

    @Override
    public void showMessage(String message) {
        hideLoader();
        // A reply that is exactly the JSON-quoted invalid-user string, quotes included, is
        // replaced by the app's own invalid-user text; anything else is shown as received. A null
        // message throws here.
        if (message.equals("\"Invalid User\"")) {
            messageHelper.show(Messages.invalidUser);
        } else {
            messageHelper.show(message);
        }
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms sets exitPending and schedules a reset at 2000 ms. A second
        // press at 1500 ms takes the exit branch, while one at 2500 ms starts the cycle again.
        if (exitPending) {
            super.onBackPressed();
            // The home intent brings up the launcher, and finish closes this screen.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            exitPending = true;
            Snackbar.make(
                    getWindow().getDecorView(),
                    "Please click BACK again to exit",
                    Snackbar.LENGTH_LONG)
                    .show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void showUpdateDialog() {
        // Update opens the link but leaves the dialog showing; only No dismisses it.
        updateDialog = new Dialog(context, R.style.transparentBackground);
        updateDialog.setContentView(R.layout.confirm_dialog);
        Button btnDialog = (Button) updateDialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) updateDialog.findViewById(R.id.btnNo);
        TextView heading = (TextView) updateDialog.findViewById(R.id.a);
        TextView message = (TextView) updateDialog.findViewById(R.id.text_dialog);
        message.setText("    Please Update latest version app   ");
        getWindow().setSoftInputMode(512);
        updateDialog.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands ApiConfig.updateUrl to whichever app handles that URI.
                Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.updateUrl));
                startActivity(updateIntent);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
    }

    @Override
    public void onUserDetailsLoaded(ArrayList<UserProfile2> profiles) {
        // An empty list only closes the OTP dialog and leaves the user on this screen.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        // Every profile overwrites the same UserSession fields, several of them under two or three
        // names, so with several entries the last one's values remain.
        for(UserProfile2 profile:profiles) {
            UserSession.userName = UserSession.username = profile.getUserName();
            UserSession.userType = UserSession.role = UserSession.userRole = profile.getUserType();
            UserSession.parentName = profile.getParentName();
            UserSession.currentBalance = profile.getCurrentBalance();
            UserSession.emailId = UserSession.email = profile.getEmailId();
            UserSession.token = profile.getToken();
            // The token is kept only when none is held. The sign-in button blanks it first, so a
            // fresh login stores this profile's token.
            if (UserSession.savedToken == null || UserSession.savedToken.isEmpty()) {
                UserSession.savedToken = profile.getToken();
            }
            UserSession.mobileNumber = profile.getMobileNumber();
            UserSession.userId = profile.getUserId();
            UserSession.parentId = profile.getParentId();
            UserSession.dmrBalance = profile.getDmrBalance();
            UserSession.outstanding = profile.getOutstanding();
            UserSession.profileImageUrl = profile.getProfileImageUrl();
            UserSession.parentMobileNumber = profile.getParentMobileNumber();
            try {
                // The attached Bundle is empty, so MainActivity gets no extras from here. finish
                // removes the login screen, and any launch exception is only logged.
                Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                mainIntent.putExtras(bundle);
                startActivity(mainIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showForgotPasswordDialog() {
        forgotPasswordDialog = new Dialog(context);
        // A new dialog on each call rebinds the layout fields, so showResetOtpEntry and
        // getResetMobile act on the latest dialog.
        forgotPasswordDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);

        forgotPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        forgotPasswordDialog.setContentView(R.layout.custome_forgot_popup);
        TextView headingTxt = forgotPasswordDialog.findViewById(R.id.a);
        headingTxt.setText("FORGOT PASSWORD");
        ImageView btnClose = (ImageView) forgotPasswordDialog.findViewById(R.id.btn_close_forget_popup);
        Button btnForgot = (Button) forgotPasswordDialog.findViewById(R.id.btn_forget);
        Button btnCancel = forgotPasswordDialog.findViewById(R.id.btn_cancel);
        Button btnCancelOTP = forgotPasswordDialog.findViewById(R.id.btnCancelOTP);
        Button btnSubmitOTP = forgotPasswordDialog.findViewById(R.id.btnSubmitForgetOTP);
        forgetOtpButtonsLayout = (LinearLayout) forgotPasswordDialog.findViewById(R.id.layoutForgetOTPButtons);
        forgetButtonsLayout = (LinearLayout) forgotPasswordDialog.findViewById(R.id.layoutForgetButtons);
        // First step: only the send-number buttons show until showResetOtpEntry switches to the
        // OTP buttons.
        forgetOtpButtonsLayout.setVisibility(View.GONE);
        forgetMobileInput = (EditText) forgotPasswordDialog.findViewById(R.id.editMobileNo);
        forgetOtpInput = forgotPasswordDialog.findViewById(R.id.editForgetPassOTP);
        forgetMobileInput.requestFocus();

        forgotPasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgetMobileInput.setText("");
                forgotPasswordDialog.dismiss();
            }
        });

        forgotPasswordDialog.show();

        btnForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly ten characters are required, so a nine- or eleven-character entry gets
                // the field error and no request is sent.
                if (forgetMobileInput.getText().toString().length()!=10) {
                    forgetMobileInput.setError("Please enter valid mobile number");
                    forgetMobileInput.requestFocus();
                } else {
                    loginPresenter.validateResetMobile();
                }
            }
        });

        btnSubmitOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is checked again because it stays editable in the OTP step. The OTP
                // then needs at least six characters, so a five-character code is rejected. The
                // loader shows before the trimmed OTP is submitted.
                if (forgetMobileInput.getText().toString().length()!=10) {
                    forgetMobileInput.setError("Please enter valid mobile number");
                    forgetMobileInput.requestFocus();
                } else if (forgetOtpInput.getText().toString().length()<6) {
                    forgetOtpInput.setError("Please enter valid OTP");
                    forgetOtpInput.requestFocus();
                } else {
                    loaderHelper.show();
                    loginPresenter.submitForgotOtp(forgetOtpInput.getText().toString().trim());
                }
            }
        });

        btnCancelOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling in the OTP step clears both inputs. The first-step Cancel keeps the
                // typed number, while the close icon clears it.
                forgotPasswordDialog.dismiss();
                forgetMobileInput.setText("");
                forgetOtpInput.setText("");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPasswordDialog.dismiss();
            }
        });

    }

    public void clearSavedLogin() {
        // Clears every key in loginPrefs, including saveLogin and logoutStatus, and writes
        // synchronously.
        prefsEditor.clear();
        prefsEditor.commit();
    }

    public void saveLogin() {
        // The password is stored as typed, next to the username. Because commit runs on the shared
        // editor, any change staged on it earlier is written as well.
        prefsEditor.putBoolean("saveLogin", true);
        prefsEditor.putString("username", binding.editUserName.getText().toString());
        prefsEditor.putString("password", binding.editPassword.getText().toString());
        prefsEditor.commit();
    }
}
