/*
 * Screen where a user replaces the mobile number held in the session. It acts as the passive view
 * for ChangeMobileNumberPresenterImpl. onCreate fills the header and balances from UserSession,
 * shows the current number in a read-only field and wires the Change button, which checks
 * connectivity and then hands control to the presenter. The presenter reads the fields through the
 * getters and reports problems through the show*Error methods. On valid input it calls
 * showConfirmDialog, and only that dialog's confirm button triggers presenter.submitChange; the
 * loading, message and success callbacks follow, and both result paths wipe the new and confirm
 * fields.
 */
package com.lanbefen.changeMobileNumber;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.tracking.InputValidator;

import in.cylatec.R;

public class ChangeMobileNumberActivity extends AppCompatActivity implements ChangeMobileNumberView {

    /**
     * The old-number field is filled once from the session and never cleared; only the new and
     * confirm fields are reset after a result.
     */
    EditText oldMobileInput, newMobileInput, confirmMobileInput;
    Button changeButton;
    TextView balanceText;

    ProgressHelper loading;
    MessageHelper alerts;

    /**
     * Also serves as the context for the confirmation dialog, since it refers to this activity.
     */
    Context context = this; //for NetworkChecker

    ChangeMobileNumberPresenter presenter;
    InputValidator logger = new InputValidator();
    NetworkChecker networkChecker = new NetworkChecker();   //validating connection

    //Utils
    private void clear() {
        // Both showMessage and showSuccess end here, so after any server reply the user retypes
        // both entries, starting in the new-number field.
        newMobileInput.setText("");
        confirmMobileInput.setText("");
        newMobileInput.requestFocus();
    }

    @Override
    public void showOldMobileError() {
        // Reached when the trimmed old number is empty; because the field cannot take focus, this
        // happens only when UserSession.mobileNumber supplied an empty or blank value.
        alerts.showError(String.format(Messages.enterValueFormat, "valid old mobile number"));
        oldMobileInput.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable, so Back and outside taps do nothing; only the confirm and No buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        TextView txtDetails = dialog.findViewById(R.id.text_dialog);
        txtDetails.setText("Please confirm you want\nto change mobile number?");
        Button btnConfirm = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only from this button, after onChangeClicked has already
                // passed validate; the dialog is dismissed after submitChange returns.
                presenter.submitChange();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No sends nothing and only asks for the soft keyboard again so the user can keep
                // editing.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showNewMobileError() {
        alerts.showError(String.format(Messages.enterValueFormat, "valid new mobile number"));
        newMobileInput.requestFocus();
    }

    @Override
    public String getOldMobile() {
        return oldMobileInput.getText().toString().trim();
    }

    @Override
    public String getNewMobile() {
        // Trimmed, so " 9876543210 " becomes "9876543210", 10 characters, which passes the
        // presenter's minimum length.
        return newMobileInput.getText().toString().trim();
    }

    @Override
    public void hideLoading() {
        // Null-checked, unlike showLoading, which relies on onCreate having already created the
        // helper.
        if(loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Used both for a refused change and for the presenter's mismatch message, so either one
        // also clears the new and confirm entries.
        alerts.showError(message);
        clear();
    }

    @Override
    public void showConfirmError() {
        alerts.showError(String.format(Messages.enterValueFormat, "valid confirm mobile number"));
        confirmMobileInput.requestFocus();
    }

    @Override
    public void showLoading() {
        loading.show();
    }

    @Override
    public void showSuccess(String message) {
        alerts.showSuccess(message);
        clear();
    }

    @Override
    public String getConfirmMobile() {
        // Not trimmed, unlike getNewMobile, and the presenter compares the two with equals, so
        // "9876543210 " with a trailing space does not match a new number read as "9876543210".
        return confirmMobileInput.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_mobile_number);         // UI for activity_change_mobile_number.xml

        //changing toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //changing color
        SpannableString s = new SpannableString("Change Mobile Number");
        // The span runs from 0 to 20 and "Change Mobile Number" is exactly 20 characters, so the
        // whole title turns white; a shorter title with the same end index would make setSpan
        // throw.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader=findViewById(R.id.txtHeader);
        txtHeader.setText("Change Mobile Number");

        //Balance loading from UserSession
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Balances are read once from UserSession when the screen opens. For example, a
        // currentBalance of 1234.5 shows as "1234.50".
        balanceText.setText("BAL  : ₹ "+String.format("%.2f", UserSession.currentBalance)+"\nDMT : ₹ "+String.format("%.2f", UserSession.dmrBalance));

        //old number is read-only
        oldMobileInput = findViewById(R.id.editOldMobilNo);
        oldMobileInput.setFocusable(false);
        // If the session number is empty, the field stays empty and validate reports the
        // old-number error on every tap, since the user cannot type here.
        oldMobileInput.setText(UserSession.mobileNumber);

        newMobileInput = findViewById(R.id.editNewMobilNo);
        newMobileInput.requestFocus();

        confirmMobileInput = findViewById(R.id.editConfirmMobilNo);

        changeButton = findViewById(R.id.btnChange);

        alerts = new MessageHelper(this);
        loading = new ProgressHelper(this);
        presenter = new ChangeMobileNumberPresenterImpl(this);         //passing view instance to presenter bcoz presenter is not a child of view

        newMobileInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);  //Key_board by default openes, reason of giving focus to text box

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps only show a snackbar and never reach the presenter, so no
                // validation or dialog happens without a connection.
                if (!networkChecker.isOnline(context)) {
                    Snackbar.make(v, Messages.noConnectionMessage, Snackbar.LENGTH_LONG).show();
                } else {
                    presenter.onChangeClicked();
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            // The toolbar home arrow behaves like Back and uses the same enter/exit animation; the
            // item is still passed on to super afterwards.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
