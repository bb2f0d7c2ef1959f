/*
 * Screen where a user changes their PIN or asks for a PIN reset. onCreate binds the layout and
 * creates the progress and message helpers plus a ChangePasswordPresenterImpl bound to this
 * activity. It also sets up the toolbar and balance line and wires two click handlers. Submit runs
 * validateFields and then presenter.changePin, which reads the three PIN fields back through the
 * getters here. The forgot link opens a dialog whose button calls requestPinReset. The presenter
 * reports back through showProgress, hideProgress, showMessage and onChangeSuccess.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;

import in.cylatec.R;
import in.cylatec.b.ChangePinBinding2;

public class ChangePinActivity extends AppCompatActivity implements ChangePasswordView {


    ChangePinBinding2 binding;
    /**
     * Holds this activity so the anonymous click listener can build the dialog with it.
     */
    Context context = this;
    /**
     * Replaced by a new Dialog on each click of the forgot link.
     */
    Dialog forgotPinDialog;
    MessageHelper messageHelper;
    ProgressHelper progressHelper;

    TextView txtBalance;

    ChangePasswordPresenter presenter;

    @Override
    public String getOldPin() {
        return binding.editOldPin.getText().toString();
    }

    @Override
    public void onOldPinEmpty() {

    }

    @Override
    public void onInvalidPinFormat() {

    }

    @Override
    public String getConfirmPin() {
        return binding.editConfirmPin.getText().toString();
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showError(message);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void onChangeSuccess(String message) {
        // The three fields are cleared after a success, so the next submit starts blank.
        messageHelper.showSuccess(message);
        binding.editOldPin.setText("");
        binding.editNewPin.setText("");
        binding.editConfirmPin.setText("");
    }


    @Override
    public void onConfirmPinEmpty() {

    }

    @Override
    public String getUserName() {
        // This screen has no user name field, so it returns null to the presenter.
        return null;
    }

    @Override
    public String getNewPin() {
        return binding.editNewPin.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any getter runs, because getOldPin, getNewPin and getConfirmPin all
        // read from binding. The helpers are created before the presenter, so callbacks from it
        // find them ready.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_change_pin);
        progressHelper=new ProgressHelper(this);
        messageHelper=new MessageHelper(this);
        presenter=new ChangePasswordPresenterImpl(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Pin");

        SpannableString s = new SpannableString("Change Pin");
        // The span runs from 0 to 10, the length of Change Pin, so the whole title is white. This
        // second setTitle replaces the plain title set just above.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView textView = (TextView) findViewById(R.id.txtHeader);
        textView.setText("Change Pin");

        txtBalance=(TextView)findViewById(R.id.txtToolbarBalance);
        // Each balance is formatted to two decimals after the rupee sign, so 1234.5 shows as
        // 1234.50.
        txtBalance.setText("BAL  : \u20B9 "+ String.format("%.2f",UserSession.currentBalance)+"\n"+"DMT : \u20B9 "+String.format("%.2f",UserSession.dmrBalance));



        binding.btnSubmit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // Nothing is sent until every field has text and the confirmation matches.
                if(validateFields())
                {
                    // Submit relies on validateFields alone, so the presenter's validateInputs,
                    // with its pattern check and confirm dialog, is not on this path.
                    presenter.changePin();
                }

            }
        });


        binding.forgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                forgotPinDialog = new Dialog(context,R.style.ThemeWithCorners);
                forgotPinDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                forgotPinDialog.setContentView(R.layout.dialog_forgot_pin);
                forgotPinDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
                forgotPinDialog.setTitle("Reset Pin");
                final Button btnForget=(Button)forgotPinDialog.findViewById(R.id.btn_forget);
                final EditText registerNo=(EditText)forgotPinDialog.findViewById(R.id.editMobileNo);

                getWindow().setSoftInputMode(512);
                forgotPinDialog.show();

                btnForget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The emptiness check uses the raw text but the sent value is trimmed, so
                        // a number of only spaces passes the check and goes out as an empty
                        // string.
                        if (registerNo.getText().toString().equals("")) {

                            registerNo.setError("Please Enter Register No");
                            registerNo.requestFocus();

                        } else {
                            presenter.requestPinReset(registerNo.getText().toString().trim());
                        }
                    }
                });

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // For the home arrow, the activity goes back with the enter and exit animations and then
        // falls through to return the superclass result; other items go straight to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:

                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void showConfirmDialog() {

    }

    @Override
    public void onNewPinEmpty() {

    }


    @Override
    public void openLogin() {

    }


    /**
     * Checks old, new and then confirm, then that confirm repeats new. The first failing field gets
     * the error and focus, and checking stops there. Text made only of spaces counts as blank.
     */
    private boolean validateFields() {

        if (binding.editOldPin.getText().toString().trim().equals("")) {

            binding.editOldPin.setError(String.format(Messages.emptyFieldFormat, "Old Pin"));
            binding.editOldPin.requestFocus();
            return false;

        } else if (binding.editNewPin.getText().toString().trim().equals("")) {

            binding.editNewPin.setError(String.format(Messages.emptyFieldFormat, "New Pin"));
            binding.editNewPin.requestFocus();
            return false;

        } else if (binding.editConfirmPin.getText().toString().trim().equals("")) {

            binding.editConfirmPin.setError(String.format(Messages.emptyFieldFormat, "Confirm Pin"));
            binding.editConfirmPin.requestFocus();
            return false;

        } else if (!binding.editConfirmPin.getText().toString().equals(binding.editNewPin.getText().toString())) {

            // The texts are compared untrimmed here, so 1234 against 1234 followed by a space
            // fails.
            binding.editConfirmPin.setError("New and confirmation PIN should be same");
            binding.editConfirmPin.requestFocus();
            return false;

        }


        // A true result lets the submit listener call presenter.changePin.
        return true;
    }
}
