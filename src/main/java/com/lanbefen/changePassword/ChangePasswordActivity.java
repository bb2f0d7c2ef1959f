/*
 * Screen where a signed-in user changes their password, acting as a ChangePasswordView for
 * ChangePasswordPresenterImpl and sharing the activity_change_password layout with
 * ChangeInitialPassword. onCreate builds the helpers, shows balances, adds press-to-reveal buttons
 * for the three password fields, sets up the toolbar with an up arrow and wires the Change button.
 * That button checks connectivity and then calls presenter.validateInputs. Empty-field errors
 * appear on the fields themselves with focus moved there. Confirming in the dialog calls
 * presenter.changePassword, and OK on the success dialog calls presenter.openLogin. A link to
 * ChangePinActivity is shown only on this screen.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordView {

    EditText newPasswordInput, confirmPasswordInput;
    TextView balanceText;

    ProgressHelper loading;
    MessageHelper alerts;

    ChangePasswordPresenter presenter;

    PasswordChangeBindingBase binding;

    Context context = this; //for NetworkChecker

    NetworkChecker networkChecker = new NetworkChecker();


    @Override
    public void showConfirmDialog() {
        //For Keypad to close automatically
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Uses the transparentBackground style, while ChangeInitialPassword's confirm dialog uses
        // the plain default.
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so Back and outside taps do nothing; only the two buttons close it.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.confirm_dialog);
        TextView txtDetails = dialog.findViewById(R.id.text_dialog);
        txtDetails.setText("Please confirm you want\nto change password...");
        Button btnConfirm = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password change starts only from this button, before the dialog is
                // dismissed.
                presenter.changePassword();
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

    @Override
    public void onNewPinEmpty() {
        // Shown as an error on the field itself with focus moved there, rather than through
        // MessageHelper as in ChangeInitialPassword.
        binding.editNewPassword.setError(String.format(Messages.enterValueFormat, "new password"));
        binding.editNewPassword.requestFocus();
    }

    @Override
    public String getConfirmPin() {
        // Returned untrimmed, while getNewPin trims, so a trailing space in the confirm entry
        // reaches the presenter.
        return confirmPasswordInput.getText().toString();
    }

    @Override
    public void hideProgress() {
        // Not null-checked; it relies on onCreate having created loading.
        loading.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Unlike ChangeInitialPassword's version, this leaves the loading dialog up; in this class
        // only hideProgress dismisses it.
        alerts.showError(message);
    }

    @Override
    public void showProgress() {
        loading.show();      //waiting message
    }

    @Override
    public void onChangeSuccess(String message) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The dialog is 6/7 of the screen width in integer pixels: 720 px gives 4320 / 7 = 617.
        int width = displayMetrics.widthPixels;
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so OK is the only way out and always goes through presenter.openLogin.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView txtDetails = dialog.findViewById(R.id.text_dialog);
        txtDetails.setText(message);
        Button btnOk = dialog.findViewById(R.id.btn_dialog);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK goes through the presenter's openLogin, while ChangeInitialPassword
                // calls its own.
                presenter.openLogin();
            }
        });
        if (dialog.getWindow()!=null)
            dialog.getWindow().setLayout(width*6/7, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onConfirmPinEmpty() {
        binding.editConfirmPassword.setError(String.format(Messages.enterValueFormat, "confirm password"));
        binding.editConfirmPassword.requestFocus();
    }

    @Override
    public String getUserName() {
        // Returns null because this screen takes no user name, unlike ChangeInitialPassword, which
        // reads one from its intent.
        return null;
    }

    @Override
    public String getNewPin() {
        // Trimmed, so surrounding spaces typed into the new password are dropped before the
        // presenter sees it.
        return newPasswordInput.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        //for Loading dialog
        loading = new ProgressHelper(this);
        presenter = new ChangePasswordPresenterImpl(this);         //passing view instance to presenter bcoz presenter is not a child of view
        alerts = new MessageHelper(this);

        newPasswordInput =findViewById(R.id.editNewPassword);
        EditText oldPasswordInput =findViewById(R.id.editOldPassword);
        confirmPasswordInput=findViewById(R.id.editConfirmPassword);
        balanceText = findViewById(R.id.txtToolbarBalance);
        balanceText.setText("BAL  : ₹ "+String.format("%.2f", UserSession.currentBalance)+"\nDMT : ₹ "+String.format("%.2f", UserSession.dmrBalance));
        balanceText.setText("BAL  : ₹ "+String.format("%.2f", UserSession.currentBalance)+"\nDMT : ₹ "+String.format("%.2f", UserSession.dmrBalance));
        //Keypad is shown when the screen gets focus
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //Show and hide functions for the password fields

        binding.btnShowOld.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down the field uses plain TYPE_CLASS_TEXT, and lifting it
                // restores the password variation. Other actions such as MOVE change nothing, and
                // returning true consumes every touch, so the button never gets a click.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.editOldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.editOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return true;
            }
        });
        binding.btnShowNew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Same press-to-reveal pattern, affecting only the new-password field.
                        binding.editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return true;
            }
        });

        binding.btnShowConfirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Same pattern again; each button changes only its own field's input type.
                        binding.editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return true;
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {

            // Enables the up arrow handled in onOptionsItemSelected, which ChangeInitialPassword
            // does not offer.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Change Password");
            //changing color
            SpannableString s = new SpannableString("Change Password");

            // The span runs from 0 to 15 and "Change Password" is exactly 15 characters, so the
            // whole title turns white; a shorter title with the same end would make setSpan throw.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

            Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            TextView txtHeader=findViewById(R.id.txtHeader);
            txtHeader.setText("Change Password");
        }


        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps only show a snackbar and never reach the presenter.
                if (!networkChecker.isOnline(context)) {
                    Snackbar.make(v, Messages.noConnectionMessage, Snackbar.LENGTH_LONG).show();
                } else {
                    presenter.validateInputs();
                }
            }
        });
        // The PIN is changed from here; the initial password screen shares the layout without it.
        View changePin = findViewById(R.id.txtChangePin);
        changePin.setVisibility(View.VISIBLE);
        // Opens ChangePinActivity on top of this screen without finishing it, so Back returns
        // here.
        changePin.setOnClickListener(v -> startActivity(new Intent(context, ChangePinActivity.class)));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            // The toolbar home arrow behaves like Back with the shared enter/exit animation; the
            // item is still passed on to super afterwards.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getOldPin() {
        // Read through the binding and not trimmed, unlike the new password.
        return binding.editOldPassword.getText().toString();
    }

    @Override
    public void onOldPinEmpty() {
        // The error is placed on the old-password field, which also takes focus.
        binding.editOldPassword.setError(String.format(Messages.enterValueFormat, "old password"));
        binding.editOldPassword.requestFocus();
    }

    @Override
    public void onInvalidPinFormat() {
        // Reveals the pattern hint in the layout rather than showing a popup message.
        binding.txtPasswordPatternError.setVisibility(View.VISIBLE);
    }

    @Override
    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so Back from login does not return here.
        // ChangeInitialPassword's openLogin does not finish.
        finish();
    }
}
