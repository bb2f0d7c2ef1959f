/*
 * Runs one screen in two modes, picked by the "Type" extra: "AddSender" registers a sender and
 * "AddBeneficiary" registers a beneficiary. Field values, errors and results pass through the
 * AddBeneficiaryView methods, and the network work is handed to AddBeneficiaryPresenter. The usual
 * path is submit, then presenter validation, then submitRegistration, then
 * showRegistrationResponse, then an OTP dialog, and finally a result dialog that finishes with
 * RESULT_OK. Bank name, IFSC, sender mobile and IDs are shared through static SessionData fields.
 * The static mode and otpFlag fields steer which OTP dialog opens and whether the account verify
 * button may appear.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.BankSuggestionAdapter;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.AddBeneficiaryResponse;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.BankDetails2;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.SessionData;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.tracking.InputValidator;

import in.cylatec.R;
import in.cylatec.b.AddBeneficiaryBinding;

import java.util.List;

public class AAddSenderBeneficiaryActivity extends AppCompatActivity implements AddBeneficiaryView {

    /**
     * Both are static, so they outlive one instance and are reset in readIntentExtras and
     * onCreate. mode is 1 for sender and 2 for beneficiary, and showRegistrationResponse branches
     * on it. otpFlag is 0 while the verify button may show and 1 once an account verification was
     * requested.
     */
    public static int mode, otpFlag;
    /**
     * Generated binding for activity_add_beneficiary; every form widget used below is reached
     * through it.
     */
    AddBeneficiaryBinding binding;
    /**
     * Value of the "Type" extra; compared against "AddSender" and "AddBeneficiary" throughout.
     */
    String type;
    MessageHelper toastHelper;

    /**
     * The activity itself, used as the context for dialogs, adapters and the network check.
     */
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();
    ProgressHelper loader;
    AddBeneficiaryPresenter presenter;
    String title;
    /**
     * Its validate call runs on every submit click, whichever type is active.
     */
    InputValidator tracker = new InputValidator();

    /**
     * Order matters here: readIntentExtras must run before the title and type are used, and the
     * presenter must exist before loadBankList and the listeners call it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        readIntentExtras();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // Colours the whole title white by spanning 0 to title.length().
        SpannableString s=new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(title);
        TextView txtToolbarBalance = findViewById(R.id.txtToolbarBalance);
        // Both balances are shown with two decimals, so 1234.5 appears as "1234.50".
        txtToolbarBalance.setText("RCH : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));

        toastHelper = new MessageHelper(this);
        loader = new ProgressHelper(this);
        presenter = new AddBeneficiaryPresenterImpl(this);
        // Any type other than "AddBeneficiary" falls into sender mode. There the mobile field is
        // locked to the number passed in the intent.
        LinearLayout beneficiaryLayout;
        if(type.equals("AddBeneficiary")){
            mode = 2;
           beneficiaryLayout = binding.beneficiaryLayout;
        }else{
            mode = 1;
            binding.mobileInput.setFocusable(false);
            binding.mobileInput.setText(SessionData.senderMobileNumber);
            beneficiaryLayout = binding.senderLayout;
        }
        // Whichever layout the branch above chose is hidden, and extraLayout is hidden in both
        // modes.
        beneficiaryLayout.setVisibility(View.GONE);
        binding.extraLayout.setVisibility(View.GONE);
        presenter.loadBankList();
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
        // Only the exact strings "AddSender" and "AddBeneficiary" start validation; any other type
        // only reaches the tracker call. Mode is set again here so showRegistrationResponse sees
        // the current screen type.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type.equals("AddSender")) {
                    mode = 1;
                    SessionData.senderPinCode = binding.editSenderPinCode.getText().toString().trim();
                    presenter.validateSender();
                }
                else if(type.equals("AddBeneficiary")) {
                    mode = 2;
                    // The typed bank text is stored, so it replaces any name set earlier by a
                    // suggestion pick.
                    SessionData.bankName = binding.bankNameInput.getText().toString().trim();
                    presenter.validateBeneficiary();
                }
                tracker.validate("cc", "click");
            }
        });
        // Picking a suggestion stores its bank name and default IFSC. The IFSC field is filled
        // only when a default exists; setting that text fires the IFSC watcher, which writes the
        // trimmed field text back to SessionData.ifscCode.
        binding.bankNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BankDetails2 selectedItem = (BankDetails2) adapterView.getItemAtPosition(i);
                SessionData.bankName = selectedItem.getBankName();
                SessionData.ifscCode = selectedItem.getDefaultIfsc();
                if (null != SessionData.ifscCode) {
                    binding.ifscInput.setText(SessionData.ifscCode);
                }
            }

        });
        binding.ifscInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps SessionData.ifscCode matching the field on every edit, including edits
                // made by code.
                SessionData.ifscCode = binding.ifscInput.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.accountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // While otpFlag is 0 the verify button follows the length: typing the 6th digit shows
            // it and deleting back to 5 hides it. Once otpFlag is 1 it stays hidden until clear or
            // showVerifyButton resets the flag.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otpFlag == 0) {
                    if (charSequence.length() > 5)
                        binding.verifyButton.setVisibility(View.VISIBLE);
                    if (charSequence.length() < 6)
                        binding.verifyButton.setVisibility(View.GONE);
                } else {
                    binding.verifyButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the button is hidden, so later edits to the account
                // number cannot bring it back.
                otpFlag = 1;
                binding.verifyButton.setVisibility(View.GONE);
                presenter.verifyAccount();
            }
        });

    }
    /**
     * The Up button acts like Back with the custom transition. Every item still reaches the
     * superclass return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getMobileNumber() {
        return binding.mobileInput.getText().toString().trim();
    }

    /**
     * Both branches return the same trimmed text, so an empty or one-letter name comes back
     * unchanged.
     */
    @Override
    public String getFirstName() {
        if (binding.firstNameInput.getText().toString().length() > 1)
            return binding.firstNameInput.getText().toString().trim();
        return binding.firstNameInput.getText().toString().trim();
    }

    /**
     * A stored IFSC is kept only if it has at least 4 characters. Anything shorter, such as "SB",
     * is replaced by the trimmed field text.
     */
    @Override
    public String getIfscCode() {
        if (null == SessionData.ifscCode || SessionData.ifscCode.isEmpty() || SessionData.ifscCode.equals("") || SessionData.ifscCode.length() < 4) {
            SessionData.ifscCode = binding.ifscInput.getText().toString().trim();
        }
        return SessionData.ifscCode;
    }

    /**
     * Comes from a suggestion pick or from the submit click, not from the field directly.
     */
    @Override
    public String getBankName() {
        return SessionData.bankName;
    }


    @Override
    public String getAccountNumber() {
        return binding.accountNumberInput.getText().toString().trim();
    }

    @Override
    public void showMobileError() {
        binding.mobileInput.setError("Please enter sender mobile number");
        binding.mobileInput.requestFocus();
    }

    @Override
    public void showSenderNameError() {
        binding.senderNameInput.setError("Please enter sender name");
        binding.senderNameInput.requestFocus();
    }

    @Override
    public void showFirstNameError() {
        binding.firstNameInput.setError(String.format(Messages.requiredFieldFormat, "first name"));
        binding.firstNameInput.requestFocus();
    }

    @Override
    public void showBankNameError() {
        binding.bankNameInput.setError(String.format(Messages.requiredFieldFormat, "bank name"));
        binding.bankNameInput.requestFocus();
    }

    @Override
    public void showAccountNumberError() {
        binding.accountNumberInput.setError(String.format(Messages.requiredFieldFormat, "account number"));
        binding.accountNumberInput.requestFocus();
    }

    /**
     * The message goes to a Snackbar because IFSC problems can come from either the bank pick or
     * the IFSC field.
     */
    @Override
    public void showIfscError() {
        Snackbar.make(getWindow().getDecorView(), "Please select Bank or Enter Correct IFSCCode", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stops with a Snackbar when offline. Otherwise it calls the register method that matches the
     * type and then shows the loader; an unmatched type still shows the loader.
     */
    @Override
    public void submitRegistration() {
        if (!networkChecker.isConnected(context)) {
            Snackbar.make(getWindow().getDecorView(), Messages.networkError, Snackbar.LENGTH_LONG).show();
            return;
        }
        if(type.equals("AddSender"))
            presenter.registerSender();
        else if(type.equals("AddBeneficiary"))
            presenter.registerBeneficiary();
        loader.show();
    }

    /**
     * mode 1 opens the sender OTP dialog, which shows the response message itself; any other mode
     * shows the message here and then opens the beneficiary OTP dialog.
     */
    @Override
    public void showRegistrationResponse(AddBeneficiaryResponse response) {
        loader.dismiss();
        if(mode == 1) {
            showTransactionOtpDialog(response);
        }else{
            Snackbar.make(getWindow().getDecorView(), response.getMessage(), Snackbar.LENGTH_LONG).show();
            showOtpDialog(response);
        }

    }

    /**
     * The dialog cannot be cancelled, so its button is the only way forward, and that returns
     * RESULT_OK to the caller. The width is six sevenths of the screen through integer division:
     * 1080 px gives 925.
     */
    @Override
    public void showRegistrationSuccess(String message) {
        if (loader != null) {
            loader.dismiss();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView title = dialog.findViewById(R.id.a);
        title.setText("Beneficiary Registration");
        text.setText(message);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                returnResultToCaller();
            }
        });
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * The title turns white only when the status is exactly "SUCCESS". The body joins the returned
     * beneficiary name with the bank name and account number currently held on this screen.
     */
    @Override
    public void showBeneficiaryDetails(TransferResponse response) {
        loader.dismiss();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView message = dialog.findViewById(R.id.text_dialog);
        TextView title = dialog.findViewById(R.id.a);
        title.setText(response.getMessage());
        if (response.getStatus().equals("SUCCESS"))
            title.setTextColor(Color.WHITE);
        message.setText("Beneficiary Name : " + response.getBeneficiaryName() + "\nBank Name : " + getBankName() + "\nAccount Number : " + getAccountNumber());
        message.setGravity(Gravity.NO_GRAVITY);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        // Closing the dialog shows resultLayout and fills the first-name field with the name the
        // response returned.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.firstNameInput.setText(response.getBeneficiaryName());
            }
        });
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * It takes a transparent style instead of a ColorDrawable background. Its button ends the
     * activity with RESULT_OK, the same as a success.
     */
    @Override
    public void showErrorAndFinish(String message) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView title = dialog.findViewById(R.id.a);
        title.setText(getResources().getString(R.string.app_name));
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                returnResultToCaller();
            }
        });
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * The loader is null-checked here, and in showFetchError, showRegistrationSuccess and
     * showFinishDialog; the other callbacks dismiss it directly.
     */
    @Override
    public void showNetworkError() {
        if (loader != null) {
            loader.dismiss();
        }
        toastHelper.showMessage("Unable to send/receive data!");
    }

    @Override
    public void showFetchError(String entity) {
        if (loader != null) {
            loader.dismiss();
        }
        toastHelper.showMessage("Unable to fetch/receive " + entity + " Please restart your app.");
    }

    @Override
    public void showErrorMessage(String error) {
        loader.dismiss();
        toastHelper.showMessage(error);
    }

    @Override
    public void showSnackbarMessage(String message) {
        loader.dismiss();
        Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same offline guard as submitRegistration; the loader is shown after the presenter call.
     */
    @Override
    public void refreshSenders() {
        if (!networkChecker.isConnected(context)) {
            Snackbar.make(getWindow().getDecorView(), Messages.networkError, Snackbar.LENGTH_LONG).show();
            return;
        }
        presenter.refreshSenders();
        loader.show();
    }

    @Override
    public String getSenderName() {
        return binding.senderNameInput.getText().toString().trim();
    }

    /**
     * Its button does the same as returnResultToCaller: the launching intent, the sender mobile
     * extra, RESULT_OK and finish.
     */
    @Override
    public void showFinishDialog(String message) {

        if (loader != null) {
            loader.dismiss();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView title = dialog.findViewById(R.id.a);
        title.setText(getResources().getString(R.string.app_name));
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent resultIntent = getIntent();
                resultIntent.putExtra("SenderMobileNumber", SessionData.senderMobileNumber);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Asks before resending an OTP. Confirming while online calls resendOtp, closes this dialog
     * and opens a new OTP entry dialog; while offline a Snackbar is shown and this dialog stays
     * open.
     */
    @Override
    public void showOtpResendDialog(String message) {

        loader.dismiss();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView title = dialog.findViewById(R.id.a);
        title.setText("Beneficiary OTP Verification");
        text.setText(message + ". We will send new OTP on your registered mobile number.");
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(v, Messages.networkError, Snackbar.LENGTH_LONG).show();
                    return;
                }
                presenter.resendOtp();
                dialog.dismiss();
                loader.show();
                // showResendOtpDialog dismisses the loader as its first step.
                showResendOtpDialog();
            }
        });
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * otpFlag is reset because the static value may still be 1 from an earlier instance. The
     * sender mobile extra goes straight into SessionData, where the submit, OTP resend and result
     * code read it.
     */
    private void readIntentExtras() {
        otpFlag = 0;
        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null)
            extras = intent.getExtras();
        SessionData.senderMobileNumber = extras.getString("SenderMobileNumber");
        type = extras.getString("Type");
        // If reading the title throws, "Add Beneficiary" is used instead.
        try {
            title = extras.getString("Title");
        } catch (Exception e) {
            title = "Add Beneficiary";
        }
    }

    /**
     * A threshold of 1 makes suggestions appear after the first typed character.
     */
    @Override
    public void showBankSuggestions(List<BankDetails2> bankDetailsList) {
        BankSuggestionAdapter adapter = new BankSuggestionAdapter(context, R.layout.adapter_autocomplete_text, bankDetailsList);
        binding.bankNameInput.setThreshold(1);
        binding.bankNameInput.setAdapter(adapter);
    }

    /**
     * The launching intent is reused as the result, with the sender mobile number added under
     * "SenderMobileNumber".
     */
    private void returnResultToCaller() {
        Intent resultIntent = getIntent();
        resultIntent.putExtra("SenderMobileNumber", SessionData.senderMobileNumber);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Opens the beneficiary OTP entry dialog. The response's sender and beneficiary IDs are stored
     * in SessionData as strings, because verifyBeneficiaryOtp is passed only the OTP text.
     */
    private void showOtpDialog(final AddBeneficiaryResponse response) {

        int width = context.getResources().getDisplayMetrics().widthPixels;
        SessionData.senderId = String.valueOf(response.getSenderId());
        SessionData.beneficiaryId = String.valueOf(response.getBeneficiaryId());
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);
        final EditText editOtp = dialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnResend = dialog.findViewById(R.id.btnResend);
        // Resend starts hidden and appears only when the 30-second timer below finishes.
        btnResend.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(view, Messages.networkError, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // An empty OTP shows a field error and keeps the dialog open; a filled one is
                // sent, and then the dialog closes behind the loader.
                if (editOtp.getText().toString().equals("")) {
                    editOtp.setError(String.format(Messages.requiredFieldFormat, "OTP"));
                    editOtp.requestFocus();
                    return;
                }
                presenter.verifyBeneficiaryOtp(editOtp.getText().toString());
                dialog.dismiss();
                loader.show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Resend needs a non-empty sender mobile number in SessionData; if it is empty, only a
        // message is shown. After resending, Cancel comes back and Resend is hidden.
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SessionData.senderMobileNumber.equals("")) {
                    if (!networkChecker.isConnected(context)) {
                        Snackbar.make(view, Messages.networkError, Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    presenter.resendOtp();
                    btnResend.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    loader.show();
                } else {
                    toastHelper.showMessage("Something Wrong");
                }
            }
        });
        // The timer runs 30 seconds in 1-second ticks with no per-tick work. At the end it swaps
        // Cancel for Resend on this dialog's buttons.
        try {
            CountDownTimer timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnCancel.setVisibility(View.GONE);
                    btnResend.setVisibility(View.VISIBLE);
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getWindow().setSoftInputMode(512);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Follows the resend confirmation in showOtpResendDialog. It takes no response, so it relies
     * on the IDs that showOtpDialog stored earlier, and it has the same submit, cancel, resend and
     * timer behaviour.
     */
    private void showResendOtpDialog() {
        loader.dismiss();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);
        final EditText editOtp = dialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnResend = dialog.findViewById(R.id.btnResend);
        btnResend.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(view, Messages.networkError, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Same empty-OTP rule as showOtpDialog: the error keeps the dialog open until text
                // is entered.
                if (editOtp.getText().toString().equals("")) {
                    editOtp.setError(String.format(Messages.requiredFieldFormat, "OTP"));
                    editOtp.requestFocus();
                    return;
                }
                presenter.verifyBeneficiaryOtp(editOtp.getText().toString());
                dialog.dismiss();
                loader.show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SessionData.senderMobileNumber.equals("")) {
                    if (!networkChecker.isConnected(context)) {
                        Snackbar.make(view, Messages.networkError, Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    presenter.resendOtp();
                    btnResend.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    loader.show();
                } else {
                    toastHelper.showMessage("Something Wrong");
                }
            }
        });
        // Same 30-second wait before Resend replaces Cancel.
        try {
            CountDownTimer timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnCancel.setVisibility(View.GONE);
                    btnResend.setVisibility(View.VISIBLE);
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getWindow().setSoftInputMode(512);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }


    /**
     * Sender OTP dialog, used when mode is 1. It dismisses the loader, shows the response message,
     * and on submit passes the OTP, the mobile field text and the response's sender ID to
     * verifySenderOtp.
     */
    private void showTransactionOtpDialog(final AddBeneficiaryResponse response1) {

        if (loader != null) {
            loader.dismiss();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Snackbar.make(getWindow().getDecorView(), response1.getMessage(), Snackbar.LENGTH_LONG).show();

        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);
        final EditText editOtp = dialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnResend = dialog.findViewById(R.id.btnResend);
        btnResend.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isConnected(context)) {
                    Snackbar.make(view, Messages.networkError, Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (editOtp.getText().toString().equals("")) {
                    editOtp.setError(String.format(Messages.requiredFieldFormat, "OTP"));
                    editOtp.requestFocus();
                    return;
                }

                // Unlike the beneficiary dialogs, the loader is shown before the presenter call
                // here.
                loader.show();
                presenter.verifySenderOtp(editOtp.getText().toString(), getMobileNumber(), response1.getSenderId());
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty SessionData mobile number closes this dialog and shows a message rather
                // than leaving it open.
                if (!SessionData.senderMobileNumber.equals("")) {
                    if (!networkChecker.isConnected(context)) {
                        Snackbar.make(view, Messages.networkError, Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    loader.show();
                    presenter.resendOtp();
                    btnResend.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                } else {
                    dialog.dismiss();
                    toastHelper.showMessage("Sender mobile number not found! Please try again!");
                }
            }
        });
        // Cancel is swapped for Resend once the 30 seconds run out.
        try {
            CountDownTimer timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnCancel.setVisibility(View.GONE);
                    btnResend.setVisibility(View.VISIBLE);
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getWindow().setSoftInputMode(512);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }


    /**
     * Resets the form for another entry. otpFlag goes back to 0 so the verify button can show
     * again, and the session bank name and IFSC are emptied so getIfscCode reads the field. Focus
     * goes to the sender name in "AddSender" mode, compared without case, and to the first name
     * otherwise.
     */
    private void clear() {
        otpFlag = 0;
        binding.senderNameInput.setText("");
        binding.firstNameInput.setText("");
        binding.bankNameInput.setText("");
        binding.accountNumberInput.setText("");
        binding.resultLayout.setVisibility(View.GONE);
        binding.ifscInput.setText("");
        SessionData.bankName = "";
        SessionData.ifscCode = "";
        if(type.equalsIgnoreCase("AddSender"))
            binding.senderNameInput.requestFocus();
        else
            binding.firstNameInput.requestFocus();


    }

    /**
     * Re-enables account verification: otpFlag is reset first so the account-number watcher stops
     * forcing the button hidden.
     */
    @Override
    public void showVerifyButton() {
        otpFlag = 0;
        binding.verifyButton.setVisibility(View.VISIBLE);

    }
}
