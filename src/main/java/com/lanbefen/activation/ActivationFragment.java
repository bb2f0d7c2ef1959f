/*
 * Runs the form for activating a new user account: it gathers name, address, email, mobile, a
 * chosen state and a list of service codes. Judging input and talking to the server go to
 * ActivationPresenter, which reads the form through the ActivationView getters and answers through
 * the show methods and setStates. On creation it wires all listeners and requests the state list
 * if a network is available. The second button leads through validation to a confirm dialog, whose
 * OK sends the activation; the decrypted reply comes back through showDialog. The listeners and
 * the request share two pieces of state: selectedServices and stateId.
 */
package com.lanbefen.activation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.AutoCompleteAdapter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import in.cylatec.R;
import in.cylatec.b.LedgerStatementBindingBase;

import java.util.ArrayList;
import java.util.List;

public class ActivationFragment extends Fragment implements ActivationView {

    View rootView;
    /**
     * Service codes as strings; the whole list is sent as String.valueOf(list), so checked codes 1
     * and 2 go out as "[1, 2]".
     */
    List<String> selectedServices;
    LedgerStatementBindingBase binding;
    ActivationCallback presenter;
    MessageHelper toaster;
    ProgressHelper loader;
    /**
     * Sent as UserTypeID: "2" for the second and third roles, "3" for the first role and for any
     * other role.
     */
    String userType;
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Zero means no state has been picked from the suggestions; isInputValid rejects any value of
     * zero or less.
     */
    Integer stateId = 0;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activation, container, false);
        rootView = binding.getRoot();
        // The loader is shown when the activation is sent and dismissed in showDialog once a reply
        // arrives.
        loader = new ProgressHelper(requireActivity());
        presenter = new ActivationPresenter(this);
        toaster = new MessageHelper(requireActivity());

        // UserSession.role must be non-null here, or equals throws before the view is returned.
        if (UserSession.role.equals(UserRole.FIRST_ROLE)) {
            userType = "3";
        } else if (UserSession.role.equals(UserRole.SECOND_ROLE) || UserSession.role.equals(UserRole.THIRD_ROLE)) {
            userType = "2";
        } else {
            userType = "3";
        }

        binding.btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the network before validating, so no error marks or confirm dialog appear
                // while offline.
                if (!networkChecker.isNetworkAvailable(requireActivity())) {
                    Snackbar.make(v, Messages.GENERIC_ERROR, Snackbar.LENGTH_LONG).show();
                    return;
                }
                presenter.validateAndActivate();
            }
        });

        binding.btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

        // stateId is set only when a suggestion is picked. Any edit of the text resets it to 0.
        binding.autoCompleteInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds only because setStates fills the adapter with StateItem objects.
                StateItem item = (StateItem) parent.getItemAtPosition(position);
                stateId = item.getStateId();
            }
        });

        // AutoCompleteTextView replaces the text before it calls the item click listener, so this
        // reset runs first and the picked id survives.
        binding.autoCompleteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                stateId = 0;
            }
        });

        // Built before the listeners below are wired, as they all add to or remove from it.
        selectedServices = new ArrayList<>();

        // Services whose boxes are already checked when the view is created
        if (binding.chkSeventh.isChecked())
            selectedServices.add("1");

        if (binding.chkFifth.isChecked())
            selectedServices.add("2");

        if (binding.chkFourth.isChecked())
            selectedServices.add("3");

        if (binding.chkNinth.isChecked())
            selectedServices.add("4");

        if (binding.chkSixth.isChecked())
            selectedServices.add("14");

        if (binding.chkEighth.isChecked())
            selectedServices.add("21");

        // Unlike the other boxes, this listener reacts to any change of checked state, including
        // changes made in code, and the box is not added to the list at creation.
        binding.chkThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedServices.add("0");
                } else {
                    selectedServices.remove("0");
                }
            }
        });

        // Each click adds the code when the box ends up checked and removes it when unchecked.
        binding.chkSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "15");
            }
        });

        // Boxes that were checked at creation are already in the list, so their first click
        // removes the code.
        binding.chkSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "1");
            }
        });

        binding.chkFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "2");
            }
        });

        binding.chkFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "3");
            }
        });

        binding.chkNinth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "4");
            }
        });

        binding.chkFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "16");
            }
        });

        binding.chkSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "14");
            }
        });

        binding.chkEighth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleService(v, "21");
            }
        });

        if (!networkChecker.isNetworkAvailable(requireContext())) {
            Snackbar.make(rootView, Messages.GENERIC_ERROR, Snackbar.LENGTH_LONG).show();
        } else {
            presenter.fetchStates();
        }

        return rootView;
    }

    /**
     * Removing before adding keeps at most one copy of a code. With [1, 2], unchecking the "1" box
     * gives [2] and checking it again gives [2, 1], so the order sent can change.
     */
    private void toggleService(View v, String code) {
        selectedServices.remove(code);
        if (((CompoundButton) v).isChecked()) {
            selectedServices.add(code);
        }
    }

    @Override
    public void showMessage(String msg) {
        toaster.showMessage(msg);
    }

    @Override
    public void showDialog(String msg) {
        // Closes the loader shown when the activation was sent, because this dialog is how the
        // reply is displayed.
        if (loader != null) {
            loader.dismiss();
        }
        Dialog dialog = new Dialog(requireContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the OK button closes it and runs the reset below.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView heading = dialog.findViewById(R.id.a);
        String app_name = requireContext().getResources().getString(R.string.app_name);
        heading.setText(app_name);
        text.setText(msg);

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        dialogButton.setText("OK");
        btnNo.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The mobile field is always emptied; the other fields are kept only when the
                // reply mentions an existing mobile number, so just that entry needs replacing.
                binding.editThird.setText("");
                if (!msg.contains("mobile number already exist")) {
                    clear();
                }
            }
        });
        dialog.show();
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public String getName() {
        // Name, mobile, email and address are trimmed here, so the presenter's checks and the
        // request see no surrounding spaces.
        return binding.editFourth.getText().toString().trim();
    }

    @Override
    public String getMobileNo() {
        return binding.editThird.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return binding.editSecond.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return binding.editFirst.getText().toString().trim();
    }

    /**
     * Reads the same field as getName but untrimmed; its value is sent under the request's Name
     * key.
     */
    public String getShopName() {
        return binding.editFourth.getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Error marks are cleared both on resume and on pause, so none linger after the screen is
        // left and returned to.
        binding.editFourth.setError(null);
        binding.editFirst.setError(null);
        binding.editThird.setError(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.editFourth.setError(null);
        binding.editFirst.setError(null);
        binding.editThird.setError(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Sets the transition animation for the up button but still returns the superclass
            // result, so the item is not consumed here.
            requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNameError() {
        // Each error method also moves focus to its field, so the user lands on the first field
        // that failed validation.
        binding.editFourth.setError(String.format(Messages.FIELD_ERROR_FORMAT, "name"));
        binding.editFourth.requestFocus();
    }

    @Override
    public void showAddressError() {
        binding.editFirst.setError(String.format(Messages.FIELD_ERROR_FORMAT, "address"));
        binding.editFirst.requestFocus();
    }

    @Override
    public void showMobileError() {
        binding.editThird.setError(String.format(Messages.FIELD_ERROR_FORMAT, "a valid mobile number"));
        binding.editThird.requestFocus();
    }

    @Override
    public void showEmailError() {
        binding.editSecond.setError("Please enter valid email address");
        binding.editSecond.requestFocus();
    }

    @Override
    public Integer getStateId() {
        return stateId;
    }

    @Override
    public void showStateError() {
        binding.autoCompleteInput.setError("Please select state");
        binding.autoCompleteInput.requestFocus();
    }

    /**
     * Empties the text fields and the state but leaves the service boxes and selectedServices as
     * they are.
     */
    public void clear() {
        binding.editFourth.requestFocus();
        binding.editFourth.setText("");
        binding.editFourth.setError(null);
        binding.editFirst.setText("");
        binding.editFirst.setError(null);
        binding.editThird.setText("");
        binding.editThird.setError(null);
        binding.editSecond.setText("");
        binding.editSecond.setError(null);

        // Emptying the state text also fires the watcher, which sets zero again; this explicit
        // reset does not depend on that.
        stateId = 0;
        binding.autoCompleteInput.setText("");
        binding.autoCompleteInput.setError(null);
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_dialog);
        // Shows the trimmed values for review; state and services are not listed.
        text.setText(String.format("Name: %s\nAddress: %s\nMobile No: %s", getName(), getAddress(), getMobileNo()));

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again here because time may pass between validation and this press.
                if (!networkChecker.isNetworkAvailable(requireActivity())) {
                    Snackbar.make(v, Messages.GENERIC_ERROR, Snackbar.LENGTH_LONG).show();
                    return;
                }
                loader.show();
                // The logged-in user's id is sent as the parent, and the service list as its
                // bracketed string form.
                presenter.activate(getShopName(), getMobileNo(), getAddress(), String.valueOf(UserSession.userId),
                        String.valueOf(selectedServices), getName());
                String s = String.valueOf(selectedServices);
                dialog.dismiss();
            }
        });
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setStates(ArrayList<StateItem> items) {
        ArrayAdapter<StateItem> adapter = new AutoCompleteAdapter(requireActivity(), R.layout.adapter_autocomplete_text, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.autoCompleteInput.setAdapter(adapter);
        // Suggestions appear after one typed character; the text shown and matched comes from
        // StateItem.toString.
        binding.autoCompleteInput.setThreshold(1);
    }
}
