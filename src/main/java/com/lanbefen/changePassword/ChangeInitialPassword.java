/*
 * Screen that changes the password for the user named in the UserNameForChangePass intent extra,
 * acting as a ChangePasswordView for ChangePasswordPresenterImpl. onCreate reads the user name,
 * creates the helpers and wires the Change button, which checks connectivity and then calls
 * presenter.validateInputs. The class supplies getters for the typed values and callbacks that
 * show empty-field errors, the pattern hint, progress, messages, a confirm dialog and a success
 * dialog. Confirming calls changeInitialPassword, and OK on the success dialog opens
 * LoginActivity. Back must be pressed twice within two seconds to leave for the home screen.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.PasswordChangeBindingBase;

public class ChangeInitialPassword extends AppCompatActivity implements ChangePasswordView {

    EditText newPasswordInput, confirmPasswordInput;

    TextView balanceText;

    ProgressHelper loading;
    MessageHelper alerts;

    ChangePasswordPresenter presenter;

    PasswordChangeBindingBase binding;

    Context context = this; //for NetworkChecker

    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * Set by the first Back press and reset by a delayed task 2000 ms later; while it is true, the
     * next Back press exits.
     */
    boolean exitPending = false;

    /**
     * Stays "" when the extra is missing or empty, so getUserName then returns "".
     */
    private String userName="";



    @Override
    public void onNewPinEmpty() {
        // Errors go through MessageHelper as a popup here, not onto the field as in
        // ChangePasswordActivity, and focus does not move.
        alerts.showError(String.format(Messages.enterValueFormat, "New password"));
    }

    @Override
    public String getConfirmPin() {
        // Returned untrimmed, while getNewPin trims, so " abc" and "abc" reach the presenter as
        // different strings.
        return confirmPasswordInput.getText().toString();
    }

    @Override
    public void hideProgress() {
        // Not null-checked, unlike showMessage; it relies on onCreate having created loading.
        loading.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Dismisses any loading dialog first, so a message ends the waiting state even when
        // hideProgress is not called.
        if(loading != null) {
            loading.dismiss();
        }
        alerts.showError(message);
    }

    @Override
    public void showProgress() {
        loading.show();      //waiting message
    }

    @Override
    public void onChangeSuccess(String message) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The dialog is 6/7 of the screen width in integer pixels: 1080 px gives 6480 / 7 = 925.
        int width = displayMetrics.widthPixels;
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so OK is the only way to close it, and OK always leads to login.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView txtDetails = dialog.findViewById(R.id.text_dialog);
        txtDetails.setText(message);
        Button btnOk = dialog.findViewById(R.id.btn_dialog);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starts LoginActivity without finishing this screen, so it stays on the back
                // stack.
                openLogin();
            }
        });
        if (dialog.getWindow()!=null)
            dialog.getWindow().setLayout(width*6/7, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onConfirmPinEmpty() {
        alerts.showError(String.format(Messages.enterValueFormat, "Confirm password"));
    }

    @Override
    public String getUserName() {
        // Trimmed on each read; the stored userName itself is left as read from the intent.
        return userName.trim();
    }

    @Override
    public String getNewPin() {
        return newPasswordInput.getText().toString().trim();
    }

    //Utils
    private void returnToLoginOnError() {
        // Shows a toast and starts LoginActivity but does not finish this activity, so onCreate
        // carries on with userName still "".
        Toast.makeText(context, "Unable to change initial password", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        //fade effect
       overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void readUserNameFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle and a null or empty UserNameForChangePass both lead to
        // returnToLoginOnError; only a non-empty value is stored.
        if(bundle == null) {
            returnToLoginOnError();
        } else {
            if(bundle.getString("UserNameForChangePass") == null || bundle.getString("UserNameForChangePass").isEmpty()) {
                returnToLoginOnError();
            } else {
                userName = bundle.getString("UserNameForChangePass");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending)
        {
            // On the second press within the window, default back handling runs, then a HOME
            // intent with FLAG_ACTIVITY_NEW_TASK shows the launcher and finish closes this screen.
            super.onBackPressed();

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else
        {
            exitPending = true;
            Snackbar.make(getWindow().getDecorView(),"Please click BACK again to exit",Snackbar.LENGTH_LONG).show();
            // The Handler uses the main looper of this UI thread, so the reset runs two seconds
            // after the first press: a second press at 1.5 s exits, and one at 2.5 s only shows
            // the snackbar again.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending=false;
                }
            },2000);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // Reads userName before the presenter is built, so getUserName already has its value by
        // the first Change tap.
        readUserNameFromIntent();

        loading = new ProgressHelper(this);                         // to show waiting for change password
        presenter = new ChangePasswordPresenterImpl(this);         //passing view instance to presenter bcoz presenter is not a child of view
        alerts = new MessageHelper(this);

        newPasswordInput =findViewById(R.id.editNewPassword);
        EditText oldPasswordInput=findViewById(R.id.editOldPassword);
        confirmPasswordInput=findViewById(R.id.editConfirmPassword);
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Balances are formatted to two decimals and read once when the screen opens.
        balanceText.setText("BAL  : ₹ "+String.format("%.2f", UserSession.currentBalance)+"\nDMT : ₹ "+String.format("%.2f", UserSession.dmrBalance));

//        changing toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // No up arrow is enabled and onOptionsItemSelected is not overridden, so leaving goes
        // through the double-Back handling or the success dialog.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle("Change Password");
            SpannableString s = new SpannableString("Change Password");
            getSupportActionBar().setTitle(s);
        }

        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isOnline(context)) {
                    // Offline taps show the no-connection error through MessageHelper and never
                    // reach the presenter.
                    alerts.showError(String.format(Messages.noConnectionMessage));
                } else {
                    presenter.validateInputs();
                }
            }
        });
    }

    @Override
    public String getOldPin() {
        // Read through the binding instead of a field, and not trimmed.
        return binding.editOldPassword.getText().toString();
    }

    @Override
    public void onOldPinEmpty() {
        alerts.showError(String.format(Messages.enterValueFormat, "OldPassword"));
    }

    @Override
    public void onInvalidPinFormat() {
        // Reveals the pattern hint in the layout rather than showing a popup message.
        binding.txtPasswordPatternError.setVisibility(View.VISIBLE);
    }

    @Override
    public void openLogin() {
        // This does the same navigation as the success dialog's OK button.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        //fade effect
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void showConfirmDialog() {
        //For Keypad to close automatically
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so only the confirm and No buttons close it.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.confirm_dialog);
        TextView txtDetails = dialog.findViewById(R.id.text_dialog);
        txtDetails.setText("Please confirm you want\nto change password...");
        Button btnConfirm = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ChangePasswordActivity, confirm calls changeInitialPassword; the dialog
                // is dismissed after that call returns.
                presenter.changeInitialPassword();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No sends nothing and reopens the keyboard that was hidden when the dialog
                // opened.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
