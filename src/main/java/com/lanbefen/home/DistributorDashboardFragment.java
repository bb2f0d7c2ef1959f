/*
 * Shows the distributor and balance home tab: two shortcuts into the service host and a
 * balance-transfer report filtered by type and by a from/to date range. The fragment acts as the
 * view for a balance report presenter. The "Show" button checks connectivity, then calls the
 * presenter's onSubmit. The presenter can read the form through getFromDate, getToDate and
 * getReportType and answer through showProgress, hideProgress, showError, showReports and the
 * missing-date messages. Both date fields start at today's date in dd/MM/yyyy. Each field is
 * changed by its own date-picker dialog, which writes the picked date back into that field.
 */
package com.lanbefen.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.ReportAdapter;
import com.lanbefen.constants.BalanceTypes;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserRole;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceTransfer;
import com.lanbefen.report.balanceReport.BalanceReportPresenter;
import com.lanbefen.report.balanceReport.BalanceReportPresenterImpl;
import com.lanbefen.report.balanceReport.BalanceReportView;

import in.cylatec.R;
import in.cylatec.b.ReportFormBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DistributorDashboardFragment extends Fragment implements BalanceReportView {

    /**
     * Delegates to the host activity's back handling, so whatever that activity does on back
     * applies here too.
     */
    private void navigateBack(){
        requireActivity().onBackPressed();
    }
    View rootView;
    ProgressHelper presenter;
    RecyclerView recyclerView;

    /**
     * Holds the name of the selected report type. It stays empty until the spinner listener first
     * runs, and getReportType returns it as is.
     */
    String selectedPeriod = "";
    ArrayAdapter<String> spinnerAdapter;
    MessageHelper messenger;
    ReportAdapter reportAdapter;
    BalanceReportPresenter reportPresenter;
    /**
     * Created with the fragment and reused for every "Show" press to test connectivity.
     */
    NetworkChecker networkChecker = new NetworkChecker();

    ReportFormBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distributor_admin_dashboard, container, false);

        rootView = binding.getRoot();
        presenter = new ProgressHelper(requireActivity());

        // Exact, case-sensitive comparison, unlike the equalsIgnoreCase checks in the home
        // activity; it throws if the session role is null. Only BALANCE_B loses the add-user
        // shortcut.
        if (UserSession.role.equals(UserRole.BALANCE_B)){
            binding.addUserLayout.setVisibility(View.GONE);
        }
        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both shortcuts open their page in the service host, named by "viewpagername" as
                // the main dashboard's tiles do; the host does not read the "btnPress" extra.
                Intent intent = new Intent(requireContext(), MasterFragmentManagerActivity.class).putExtra("viewpagername", "Balance Tx");
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "BalanceTransfer");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), MasterFragmentManagerActivity.class).putExtra("viewpagername", "Add User");
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "UserActivation");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        recyclerView = rootView.findViewById(R.id.listv);
        LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list starts with no adapter, so it is empty until a report arrives through
        // showReports.
        recyclerView.setAdapter(null);

        // The spinner lists BalanceTypes.TYPE_NAMES in array order, so a position from the spinner
        // indexes the same array in the selection listener.
        spinnerAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, BalanceTypes.TYPE_NAMES);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(spinnerAdapter);

        // The receive field from the shared report layout is hidden on this screen.
        binding.receiveTextLayout.setVisibility(View.GONE);
        messenger = new MessageHelper(requireActivity());
        presenter = new ProgressHelper(requireActivity());
        // The presenter is given this fragment as its view, which is why the fragment implements
        // the report view's getters and callbacks.
        reportPresenter = new BalanceReportPresenterImpl(this);
        setDefaultDates();

        binding.toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each tap, so no picker state carries over between
                // taps.
                final Dialog dialog = new Dialog(requireActivity(), R.style.transparentBackground);
                dialog.setContentView(R.layout.datepickerview);
                dialog.setTitle("");
                DatePicker dp = (DatePicker) dialog.findViewById(R.id.datePicker1);


                Calendar today = Calendar.getInstance();
                today.setTimeInMillis(System.currentTimeMillis());
                // The picker always opens on the current date, not on the date already in the
                // field. The listener only fires when the user changes the date.
                dp.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

                            public void onDateChanged(DatePicker view, int year,
                                                       int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1. Day 5 with month
                                // index 2 becomes "05/03/" followed by the year, the same
                                // dd/MM/yyyy shape that setDefaultDates writes.
                                String date = padTwoDigits(""+dayOfMonth) + "/" + padTwoDigits(""+(monthOfYear + 1)) + "/" + year;
                                binding.toDateText.setText(date);
                                // The dialog closes on the first change, so one step in the picker
                                // commits the date at once.
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });
        binding.fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(requireActivity(), R.style.transparentBackground);
                dialog.setContentView(R.layout.datepickerview);
                dialog.setTitle("");
                DatePicker dp = (DatePicker) dialog.findViewById(R.id.datePicker1);
                Calendar today = Calendar.getInstance();
                today.setTimeInMillis(System.currentTimeMillis());
                dp.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                            public void onDateChanged(DatePicker view, int year,
                                                       int monthOfYear, int dayOfMonth) {
                                String date = padTwoDigits(""+dayOfMonth) + "/" + padTwoDigits(""+(monthOfYear + 1)) + "/" + year;
                                binding.fromDateText.setText(date);
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });


        binding.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the adapter first removes the previous results even when the request is
                // then stopped for lack of connection.
                recyclerView.setAdapter(null);
                if (!networkChecker.isOnline(requireActivity())) {
                    Snackbar
                            .make(view, Messages.NO_INTERNET, Snackbar.LENGTH_LONG)
                            .show();
                    return;
                }
                // Control passes to the presenter here. Results, errors and progress come back
                // through this fragment's view callbacks, not as a return value.
                reportPresenter.onSubmit();
            }
        });
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The spinner gives positions into the adapter built from TYPE_NAMES, so the index
                // always lands within that array.
                selectedPeriod = BalanceTypes.TYPE_NAMES[pos];
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes today's date into both fields again, the same values setDefaultDates already set,
        // and clears any error marks.
        resetDates();

        return rootView;
    }

    /**
     * Formats today's date in the device's default time zone as dd/MM/yyyy and puts it in both
     * fields. Clearing the errors removes any earlier missing-date marks.
     */
    private void setDefaultDates(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayString = sdf.format(new Date());
        binding.toDateText.setText(todayString);
        binding.toDateText.setError(null);
        binding.fromDateText.setText(todayString);
        binding.fromDateText.setError(null);
    }

    private void resetDates() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayString = sdf.format(new Date());
        binding.toDateText.setText(todayString);
        binding.toDateText.setError(null);
        binding.fromDateText.setText(todayString);
        binding.fromDateText.setError(null);
    }

    @Override
    public String getReportType() {
        return selectedPeriod;
    }



    @Override
    public void hideProgress() {
        presenter.dismiss();
    }

    @Override
    public void showError(String message) {
        messenger.showMessage(message);
    }

    @Override
    public void showReports(ArrayList<BalanceTransfer> items){
        // A new adapter is built for every result list rather than updating the old one. An empty
        // list gives an empty but attached list.
        reportAdapter = new ReportAdapter(items);
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void showProgress() {
        presenter.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up item also falls through to super, and super's result is what gets returned.
        if (id==android.R.id.home){
            navigateBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * "%2s" pads on the left with spaces to a width of two, then every space becomes '0'. "7"
     * becomes " 7" and then "07"; "12" stays "12". Longer input is not cut, so "123" stays "123".
     */
    public String padTwoDigits(String text)  {
        final String PATTERN = "%2s";
        return String.format(PATTERN, text).replace(' ', '0');
    }

    @Override
    public String getToDate() {
        // Returns the field text unchanged, so its format is whatever setDefaultDates or the
        // picker listener last wrote: dd/MM/yyyy.
        return binding.toDateText.getText().toString();
    }

    @Override
    public void showFromDateMissing() {
        // Fills the REQUIRED_FIELD template with the field label and shows it through the message
        // helper.
        messenger.showMessage(String.format(Messages.REQUIRED_FIELD, "From Date"));
    }

    @Override
    public String getFromDate() {
        return binding.fromDateText.getText().toString();
    }

    @Override
    public void showToDateMissing() {
        messenger.showMessage(String.format(Messages.REQUIRED_FIELD, "To Date"));
    }
}
