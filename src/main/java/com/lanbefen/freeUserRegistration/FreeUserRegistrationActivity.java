/*
 * Shows the free user sign-up form and acts as the view for its presenter. It reads the typed
 * fields, keeps gender, terms and date of birth in fields as the user picks them, and shows
 * errors, progress and replies when the presenter asks. The register button hands control to the
 * presenter, which pulls every value back through the getters and validates them before sending. A
 * date of birth is stored only when the picked date is at least 18 years back.
 */
package com.lanbefen.freeUserRegistration;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.constants.Messages;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.loading.ProgressHelper;

import in.cylatec.R;
import in.cylatec.b.FreeUserRagistrationBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class FreeUserRegistrationActivity extends AppCompatActivity implements FreeUserRegistrationView {



    /**
     * Every getter and error method reads this binding, so none of them may be called before
     * onCreate sets it.
     */
    FreeUserRagistrationBinding binding;
    /**
     * Mirrors the terms checkbox through its listener, so it is true only while the box is ticked.
     */
    boolean termsAccepted = false;
    /**
     * Set true by the first radio choice and never set back, so it tells whether any gender has
     * been picked; genderSelected holds which one.
     */
    boolean gender = false;

    /**
     * Empty until an adult date is picked; the presenter treats the empty string as no date
     * chosen.
     */
    String dateOfBirth = "";
    /**
     * Taken once when the activity is created and never moved, so the date picker always opens on
     * that day.
     */
    Calendar calendar = Calendar.getInstance();

    MessageHelper messageHelper;
    ProgressHelper progressHelper;
    FreeUserRegistrationPresenterContract presenter;

    String genderSelected;

    DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Counts someone as adult when the birth date is not after today minus 18 years. minAge keeps
     * the current time of day while dob is at midnight, so a birthday exactly 18 years ago today
     * passes. The month is zero-based, as the picker supplies it.
     */
    private boolean isAdult(int year, int month, int day) {
        boolean isAdult = false;

        Calendar dob = new GregorianCalendar(year, month, day);
        Calendar minAge = new GregorianCalendar();
        minAge.add(Calendar.YEAR, -18);

        if (!minAge.before(dob)) {
            isAdult = true;
        }
        return isAdult;
    }

    @Override
    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    @Override
    public String getFirstName() {
        return binding.editFirstName.getText().toString();
    }

    @Override
    public void showFirstNameError() {
        binding.editFirstName.setError(String.format(Messages.FIELD_REQUIRED_FORMAT, "First Name"));
        binding.editFirstName.requestFocus();
    }

    @Override
    public void showDobError() {
        binding.editDob.setError(String.format(Messages.SELECTION_REQUIRED_FORMAT, "Date"));
        binding.editDob.requestFocus();
    }

    @Override
    public void showMobileError() {
        binding.editMobile.setError(String.format(Messages.FIELD_REQUIRED_FORMAT, "Mobile Number"));
        binding.editMobile.requestFocus();
    }

    @Override
    public void showEmailError() {
        binding.editEmail.setError(String.format(Messages.FIELD_REQUIRED_FORMAT, "Valid Email Id"));
        binding.editEmail.requestFocus();
    }

    @Override
    public void showPasswordError() {
        binding.editPassword.setError(String.format(Messages.FIELD_REQUIRED_FORMAT, "Password"));
        binding.editPassword.requestFocus();
    }

    @Override
    public String getMobile() {
        return binding.editMobile.getText().toString();
    }

    @Override
    public String getGender() {
        return genderSelected;
    }

    @Override
    public String getLastName() {
        return binding.editLastName.getText().toString();
    }

    @Override
    public void hideProgress() {
        // The router calls this when the reply arrives, so the progress shown on sending goes.
        progressHelper.dismiss();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public boolean isGenderSelected() {
        return gender;
    }

    @Override
    public void showResponse(String response) {
        messageHelper.showResponse(response);
    }

    @Override
    public String getEmail() {
        return binding.editEmail.getText().toString();
    }

    @Override
    public void showTermsError() {
        Snackbar.make(getWindow().getDecorView(), String.format(Messages.SELECTION_REQUIRED_FORMAT, "Terms & Condition"), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getPassword() {
        return binding.editPassword.getText().toString();
    }

    @Override
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public void showGenderError() {
        Snackbar.make(getWindow().getDecorView(), String.format(Messages.SELECTION_REQUIRED_FORMAT, "Gender"), Snackbar.LENGTH_LONG).show();
    }



    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void showLastNameError() {
        binding.editLastName.setError(String.format(Messages.FIELD_REQUIRED_FORMAT, "Last Name"));
        binding.editLastName.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_user_ragistration);

        presenter = new FreeUserRegistrationPresenter(this);
        messageHelper = new MessageHelper(this);
        progressHelper = new ProgressHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        // The action bar exists only when setSupportActionBar received a toolbar, so all title and
        // up-button calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Free User");

            SpannableString title = new SpannableString("Free User");
            // The span runs from 0 to 9, the length of "Free User", so it must change with the
            // title text; otherwise setSpan throws on an out-of-range end.
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(title);
        }

        // Any other checkedId, such as -1 when the group is cleared, matches no case and leaves
        // both gender fields as they were.
        binding.radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                switch (checkedId) {
                    case R.id.radioBtnMale: {
                        genderSelected = "Male";
                        gender = true;
                        break;
                    }
                    case R.id.radioBtnFemale: {
                        genderSelected = "Female";
                        gender = true;
                        break;
                    }
                }
            }
        });


        binding.checkBoxTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                termsAccepted = b;
            }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and sending happen in the presenter, which reads the form through
                // this activity's getters at click time.
                presenter.register();
            }
        });

        binding.txtTermsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in whatever app handles a view intent for that URI.
                Uri uri = Uri.parse(Messages.TERMS_URL);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Built from the picker's zero-based month, so a January pick arrives as
                // monthOfYear 0 and is written with 01 in the MM part of dd/MM/yyyy.
                Calendar chosenDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                if (isAdult(year, monthOfYear, dayOfMonth)) {
                    // Locale.US keeps the digits ASCII whatever the device language, so the shown
                    // and stored text share one format.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    binding.editDob.setText(sdf.format(chosenDate.getTime()));
                    dateOfBirth = sdf.format(chosenDate.getTime());
                    // Clears any earlier date-required error now that a valid date is set.
                    binding.editDob.setError(null);
                } else {
                    Snackbar.make(getWindow().getDecorView(), "Your age should be more than 18+ year(s)", Snackbar.LENGTH_LONG).show();
                    binding.editDob.setText("");
                }
            }
        };




        binding.editDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens a new dialog; the chosen date goes to dateSetListener, which does
                // the age check.
                new DatePickerDialog(FreeUserRegistrationActivity.this, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, with the enter and exit animations; the item is still
        // passed to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
