/*
 * Looks up a money-transfer sender by mobile number, shows the sender's fund details and
 * beneficiary list, and opens the add-sender, add-beneficiary or money-transfer screens when
 * needed. A lookup starts when the field holds exactly 10 characters or the search button is
 * tapped: SessionData is cleared, the number is stored, and the presenter is asked to validate it.
 * The presenter then reports back through the view methods, such as showSenderDetails, which
 * requests beneficiaries, and showBeneficiaries. Static SessionData and UserSession fields carry
 * sender, beneficiary and balance values between these steps. Three int flags tie the lifecycle to
 * the text watcher and to onResume.
 */
package com.lanbefen.beneficiary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.AAddSenderBeneficiaryActivity;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.TransferListener;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.NetworkChecker;
import com.lanbefen.remittance.model.Beneficiary;
import com.lanbefen.remittance.model.SenderDetails;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.SessionData;
import com.lanbefen.constants.UserSession;

import in.cylatec.R;
import in.cylatec.b.SenderSearchBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three callback interfaces, so the beneficiary presenter and the balance loader
 * both answer by calling methods on this fragment. Most of those methods dismiss the progress
 * indicator first.
 */
public class SenderSearchFragment extends Fragment implements BeneficiaryView,BalanceListener,TransferListener {

    //~/~ DataBinding ~/~
    View rootView;
    SenderSearchBaseBinding binding;

    // ~/~ Presenters ~/~
    BeneficiaryApiCallback searchPresenter;
    /**
     * Holds a BalanceLoader that is used only for requestBalance(); its answers arrive in
     * onBalanceLoaded.
     */
    AvailableBalanceScreen beneficiaryPresenter;

    //~/~ Others ~/~
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    /**
     * All three are used as 0/1 flags. returnedFromActivity is set in onActivityResult and cleared
     * in onResume, so only the first resume after a started activity keeps the entered number.
     */
    int isPaused, isStopped, returnedFromActivity = 0;

    // Check Connection
    NetworkChecker connectionChecker = new NetworkChecker();

    /**
     * Uses the window token of whichever view currently has focus; with no focused view it does
     * nothing. Any exception is printed and swallowed, so a failure here never interrupts
     * showBeneficiaries.
     */
    private void hideKeyboard() {
        try {
            View view = requireActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shown from showOtpSent. The dialog cannot be cancelled by tapping outside it, so Submit and
     * Cancel are the only ways out.
     */
    private void showOtpDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);

        EditText editOTP = dialog.findViewById(R.id.editOTP);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnResend = dialog.findViewById(R.id.btnResend);
        // Resend is hidden here; a new OTP is requested only from the dialog built in
        // showOtpInvalid.
        btnResend.setVisibility(View.GONE);

        //OnClick Listener
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!connectionChecker.isConnected(requireActivity())) {
                    Snackbar.make(view, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
                } else {

                    // Only an exactly empty entry is rejected, and the dialog stays open with the
                    // error. The text is not trimmed, so input made only of spaces is passed to
                    // the presenter unchanged.
                    if (editOTP.getText().toString().equals("")) {
                        editOTP.setError(String.format(Messages.requiredFieldFormat,"OTP"));
                        editOTP.requestFocus();
                    } else {
                        // The request is sent first, then the dialog is closed and the progress
                        // indicator shown. With no connection the dialog stays open and only a
                        // Snackbar appears.
                        searchPresenter.verifyResendOtp(editOTP.getText().toString());
                        dialog.dismiss();
                        progressHelper.show();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel sends nothing and leaves SessionData untouched.
                dialog.dismiss();
            }
        });

        requireActivity().getWindow().setSoftInputMode(512);

        dialog.show();
    }

    /**
     * Resets 15 SessionData fields to empty strings before each new lookup, so values from the
     * previous sender cannot be reused. senderMobileNumber, senderPinCode, accountNumber,
     * beneficiaryFirstName and beneficiaryIfsc are not reset here and keep their last values.
     */
    private void clearSessionState() {

        SessionData.senderMobile = "";
        SessionData.senderId = "";
        SessionData.senderName = "";
        SessionData.senderFirstName= "";
        SessionData.bankName = "";
        SessionData.utilisedFund = "";
        SessionData.remainingFund = "";
        SessionData.beneficiaryAccount = "";
        SessionData.beneficiaryStatus = "";
        SessionData.otpReference = "";
        SessionData.transactionId = "";
        SessionData.transactionAmount = "";
        SessionData.otpCode = "";
        SessionData.bankCode = "";
        SessionData.beneficiaryId = "";

    }

    // ~*~ InterFace Implementation ~*~ //
    @Override
    public void showBeneficiaryNotFound() {
        // Clears the list and opens the add screen in AddBeneficiary mode for the typed number.
        // Request code 2 is shared with showSenderNotFound and the add button, and
        // onActivityResult does not tell these cases apart.
        progressHelper.dismiss();
        binding.recyclerBeneficiaries.setAdapter(null);

        Intent intent = new Intent(requireActivity(),AAddSenderBeneficiaryActivity.class);
        Bundle extras = new Bundle();
        extras.putString("SenderMobileNumber", getSenderMobile());
        extras.putString("Type", "AddBeneficiary");
        extras.putString("Title","Add Beneficiary");
        intent.putExtras(extras);
        startActivityForResult(intent,2);
    }

    /**
     * Sends the presenter's deleteBeneficiary request and shows progress. Without a connection
     * only a Snackbar appears and nothing is sent.
     */
    public void reloadSender() {
        if (!connectionChecker.isConnected(requireActivity())) {
            Snackbar.make(rootView, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
        } else {

            searchPresenter.deleteBeneficiary();
            progressHelper.show();

        }
    }

    /**
     * Uses request code 3, which onActivityResult accepts whatever result code comes back.
     */
    public void openMoneyTransfer() {

        Intent intent = new Intent(requireActivity(), AMoneyTransferActivity.class);
        startActivityForResult(intent,3);

    }

    @Override
    public void showSenderMobileError() {
        binding.editSenderMobile.setError("Please enter sender number");
        binding.editSenderMobile.requestFocus();
    }

    @Override
    public void searchSender() {
        if (!connectionChecker.isConnected(requireActivity())) {
            Snackbar.make(rootView, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
        } else {

            searchPresenter.fetchSenderDetails();
            progressHelper.show();

        }
    }

    @Override
    public String getSenderMobile() {
        // Returns the trimmed field text. The add-sender and add-beneficiary intents pass it on as
        // SenderMobileNumber.
        return binding.editSenderMobile.getText().toString().trim();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ~*~ Inflating Layout ~*~ //
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_search_number_amoney_transfer, container, false);

        // rootView is the view that the network Snackbars in this class attach to, so it must be
        // set before any of them can run.
        rootView = binding.getRoot();
        // ~*~ Recycler View Setup ~*~ //

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerBeneficiaries.setLayoutManager(linearLayoutManager);
        binding.recyclerBeneficiaries.setItemAnimator(new DefaultItemAnimator());

        // ~*~ Message Helper  ~*~ //
        messageHelper = new MessageHelper(requireActivity());
        progressHelper = new ProgressHelper(requireActivity());

        // ~*~ Presenters  ~*~ //
        searchPresenter = new BeneficiaryPresenter(this);
        beneficiaryPresenter = new BalanceLoader(this);
        // Requests the balance once per view creation; showVerifyResult and onError request it
        // again.
        beneficiaryPresenter.requestBalance();

        // ~*~ Initially Set Visibility to GONE ~*~ //
        binding.btnAddBeneficiary.setVisibility(View.GONE);
        // Both stay hidden until a lookup succeeds. showSenderDetails reveals the details block
        // and showBeneficiaries reveals the add button.
        binding.layoutSenderDetails.setVisibility(View.GONE);

// *** capture keystrokes from EditText
        binding.editSenderMobile.requestFocus();
        binding.editSenderMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only a length of exactly 10 can start a lookup. Typing the tenth digit starts
                // one, while deleting a digit or going past 10 goes to the else branch and clears
                // the results. setText calls from this class also pass through here.
                if (binding.editSenderMobile.getText().toString().length() == 10) {

                    // When isPaused is 1 and isStopped is not, a 10-character change only clears
                    // the results and resets isPaused. No lookup starts. isPaused is set in onPause()
                    // and cleared here and in onActivityResult, while isStopped follows onStart()
                    // and onStop().
                    if (isPaused == 1 && isStopped != 1) {
                        binding.layoutSenderDetails.setVisibility(View.GONE);
                        binding.btnAddBeneficiary.setVisibility(View.GONE);
                        binding.recyclerBeneficiaries.setAdapter(null);
                        isPaused = 0;
                    } else {

                        // Same sequence as the search button. SessionData is cleared before
                        // senderMobile is written; the other order would wipe the number just
                        // stored.
                        if (!connectionChecker.isConnected(requireActivity())) {
                            Snackbar.make(rootView, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
                        } else {
                            clearSessionState();
                            binding.layoutSenderDetails.setVisibility(View.GONE);
                            binding.btnAddBeneficiary.setVisibility(View.GONE);
                            binding.recyclerBeneficiaries.setAdapter(null);
                            SessionData.senderMobile = binding.editSenderMobile.getText().toString().trim();
                            searchPresenter.validateSenderMobile();

                        }
                    }

                } else {

                    binding.layoutSenderDetails.setVisibility(View.GONE);
                    binding.btnAddBeneficiary.setVisibility(View.GONE);
                    binding.recyclerBeneficiaries.setAdapter(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // ~/~ Search Sender ~/~ //
        binding.btnSearchSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Unlike the watcher, this path does not check the length or the isPaused flag, so
                // any entry, empty included, is passed to validateSenderMobile.
                if (!connectionChecker.isConnected(requireActivity())) {
                    Snackbar.make(rootView, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
                } else {

                    clearSessionState();
                    binding.layoutSenderDetails.setVisibility(View.GONE);
                    binding.btnAddBeneficiary.setVisibility(View.GONE);
                    binding.recyclerBeneficiaries.setAdapter(null);
                    SessionData.senderMobile = binding.editSenderMobile.getText().toString().trim();
                    searchPresenter.validateSenderMobile();

                }

            }
        });

        // ~/~ Add Beneficiary ~/~ //
        binding.btnAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the same AddBeneficiary intent as showBeneficiaryNotFound, with request
                // code 2.
                Intent intent = new Intent(requireActivity(), AAddSenderBeneficiaryActivity.class);
                Bundle extras = new Bundle();
                extras.putString("SenderMobileNumber", getSenderMobile());
                extras.putString("Type", "AddBeneficiary");
                extras.putString("Title","Add Beneficiary");
                intent.putExtras(extras);
                startActivityForResult(intent,2);

            }
        });

        return rootView;
    }





    @Override
    public void showRequestError() {

        // progressHelper is created in onCreateView, so the null check covers a callback that
        // arrives before the view exists.
        if (progressHelper != null) {
            progressHelper.dismiss();
        }

        messageHelper.showMessage("Unable to send/receive data!");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            // Android calls this before onResume, so the returnedFromActivity flag set just below
            // makes onResume keep the entered number. The flag is set for every result, including
            // cancelled ones.
            super.onActivityResult(requestCode, resultCode, data);

            // ~/~ Return from Add Sender/Beneficiary Activity  ~/~ //
            returnedFromActivity = 1;

            // Entered for RESULT_OK from any request, or for any result from request 3. For
            // example, backing out of the money-transfer screen still enters the branch. If data
            // is null, getStringExtra throws, the catch only prints the trace, and the field stays
            // as it was.
            if (resultCode == Activity.RESULT_OK || requestCode == 3) {

                String senderMobNumber = data.getStringExtra("SenderMobileNumber");

                if (senderMobNumber !=  null) {
                    SessionData.senderMobile = senderMobNumber;
                    // isPaused is cleared before setText so that the watcher takes its lookup
                    // branch rather than the clear-only branch. A 10-digit number coming back from
                    // the add screen therefore starts a fresh lookup at once.
                    isPaused = 0;
                    binding.editSenderMobile.setText(senderMobNumber);
                }

            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }


    @Override
    public void showVerifyResult(TransferResponse response) {

        progressHelper.dismiss();
        // Refreshes the balance each time a verification result comes back.
        beneficiaryPresenter.requestBalance();

        int screenWidth = requireContext().getResources().getDisplayMetrics().widthPixels;

        // ~*~ Custome dialog ~*~ //

        final Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView mTitle = dialog.findViewById(R.id.a);

        mTitle.setText(response.getMessage());

        // The comparison is exact and case-sensitive, and only "SUCCESS" turns the title white;
        // any other status keeps the layout's own color. A null status would throw here, before
        // the dialog is shown.
        if (response.getStatus().equals("SUCCESS")) {
            mTitle.setTextColor(Color.WHITE);
        }

        // The name comes from the response, but the bank name and account number come from
        // SessionData. bankName is emptied by clearSessionState on each lookup, while
        // accountNumber is not.
        text.setText("Beneficiary Name :- "+response.getBeneficiaryName()+"\nBank Name :- "+SessionData.bankName+"\nAccount Number :- "+SessionData.accountNumber);
        text.setGravity(Gravity.NO_GRAVITY);

        Button button = dialog.findViewById(R.id.btn_dialog);

        // *** OnClick
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                binding.layoutSenderDetails.setVisibility(View.GONE);
                binding.btnAddBeneficiary.setVisibility(View.GONE);
                binding.recyclerBeneficiaries.setAdapter(null);

                // After OK, the sender is fetched again so that the list reflects the
                // verification.
                searchSender();
            }
        });

        if (dialog.getWindow() != null) {
            // The dialog is sized to six sevenths of the screen width, multiplying before the
            // integer division. For example, 1080 px gives 6480 / 7 = 925 px.
            dialog.getWindow().setLayout(6 * screenWidth / 7, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();

    }

    @Override
    public void showSenderDetails(SenderDetails senderDetails) {

        // A null sender id is treated as "no details": the block is hidden and no beneficiaries
        // are requested. Otherwise the sender values are stored in SessionData, the fields are
        // filled, and fetchBeneficiaries() is called; its list returns through showBeneficiaries.
        if (senderDetails.getSenderId() != null) {
            // ~~~ Show sender details  ~~~ //
            binding.layoutSenderDetails.setVisibility(View.VISIBLE);

            String[] tArray;
            String name = "";
            String lastName = "";

            // Store sender mobile, id and name for further use
            SessionData.senderId = senderDetails.getSenderId();
            SessionData.senderName = senderDetails.getFirstName();
            // The chained assignment writes the same returned number to both senderMobile and
            // senderMobileNumber.
            SessionData.senderMobile = SessionData.senderMobileNumber = senderDetails.getMobileNumber();
            SessionData.senderPinCode = senderDetails.getPinCode();

            binding.textSenderName.setText(senderDetails.getFirstName());
            binding.textSenderMobile.setText(senderDetails.getMobileNumber());

            binding.textRemainingFund.setText(String.valueOf("₹ " + senderDetails.getRemainingFund()));
            binding.textUtilisedFund.setText(String.valueOf("₹ " + senderDetails.getUtilisedFund()));

            try {

                tArray = senderDetails.getFirstName().split(" ");
                name = tArray[0];

                if (tArray.length >= 2) {
                    lastName = tArray[1];
                }

            } catch (Exception ex) {
                name = senderDetails.getFirstName();
                lastName = senderDetails.getFirstName();

                ex.printStackTrace();
            }

            // ~*~ Fetch Beneficiaries  ~*~ //
            searchPresenter.fetchBeneficiaries();

        } else {

            binding.layoutSenderDetails.setVisibility(View.GONE);

        }
    }

    /**
     * Public, so other code can call it. Unlike most requests here, progress is shown before the
     * call. The request gets the given account number, SessionData.accountNumber and the IFSC, in
     * that order.
     */
    public void verifyBeneficiary(String ifsc, String accountNo) {
        if (!connectionChecker.isConnected(requireActivity())) {
            Snackbar.make(rootView, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
        } else {

            progressHelper.show();
            searchPresenter.verifyBeneficiaryAccount(accountNo, SessionData.accountNumber, ifsc);

        }
    }

    @Override
    public void showBeneficiaries(List<Beneficiary> dmrArrayList) {

        // *** Hide Progress Dialog
        progressHelper.dismiss();

        // *** Hide Keyboard
        hideKeyboard();
        // The add button appears whenever a list arrives, even an empty one.
        binding.btnAddBeneficiary.setVisibility(View.VISIBLE);

        // *** Recycler View Adapter Setup
        final BeneficiaryListAdapter adapter = new BeneficiaryListAdapter(requireActivity(), dmrArrayList, this);
        // The adapter is given this fragment, so list items can call back into its public methods.
        binding.recyclerBeneficiaries.setAdapter(adapter);
    }

    @Override
    public void onError(String error) {

        // Dismisses progress and refreshes the balance before showing the error text.
        progressHelper.dismiss();
        // *** Get Latest Balance
        beneficiaryPresenter.requestBalance();
        // *** Show Error Message
        messageHelper.showMessage(error);
    }

    @Override
    public void onAccountVerifyRefused(String error) {

    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfoArrayList) {

        // Each entry overwrites UserSession, so the last entry holding both values wins. The two
        // doubleValue calls throw on a null value before anything is stored. For example, if the
        // second of two entries has a null dmr balance, the first entry's values remain. If the
        // host is not a MasterFragmentManagerActivity, the cast fails after the values are stored,
        // and the exception is only printed.
        for (BalanceInfo balance : balanceInfoArrayList) {

            try {
                // *** Check both values are present
                balance.getCurrentBalance().doubleValue();
                balance.getDmrBalance().doubleValue();

                // *** Store balances
                UserSession.currentBalance = balance.getCurrentBalance();
                UserSession.dmrBalance = balance.getDmrBalance();

                // Update balance labels
                ((MasterFragmentManagerActivity) requireActivity()).updateBalanceLabels();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showOtpSent(String otpSentmessage) {

        // The progress indicator is dismissed, the presenter's message is shown, and then the OTP
        // entry dialog opens.
        progressHelper.dismiss();

        Snackbar.make(rootView, otpSentmessage, Snackbar.LENGTH_LONG).show();

        showOtpDialog();

    }

    @Override
    public void showOtpVerifyResult(String status) {

        progressHelper.dismiss();

        String title = "Beneficiary OTP Verification";
        int screenWidth = requireContext().getResources().getDisplayMetrics().widthPixels;

        // ~*~ Custome dialog ~*~ //

        final Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView mTitle = dialog.findViewById(R.id.a);

        mTitle.setText(title);
        text.setText(status);

        Button button = dialog.findViewById(R.id.btn_dialog);

        // *** OnClick
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // setText fires the watcher, so a 10-character number may start a lookup alongside
                // searchSender() below.
                binding.editSenderMobile.setText(SessionData.senderMobile);
                binding.recyclerBeneficiaries.setAdapter(null);
                binding.layoutSenderDetails.setVisibility(View.GONE);
                binding.btnAddBeneficiary.setVisibility(View.GONE);

                // searchSender() uses the presenter's fetchSenderDetails and does not clear
                // SessionData, unlike a watcher- or button-started lookup.
                searchSender();

            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * screenWidth / 7, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();

    }

    @Override
    public void showOtpInvalid(String message) {

        progressHelper.dismiss();
        String title = "Beneficiary OTP Verification";
        int screenWidth = requireContext().getResources().getDisplayMetrics().widthPixels;

        // ~*~ Custome dialog ~*~ //

        final Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView mTitle = dialog.findViewById(R.id.a);

        mTitle.setText(title);
        // The presenter's message is followed by fixed text announcing a new OTP.
        text.setText(message+". We will send new OTP on your registered mobile number.");

        Button button = dialog.findViewById(R.id.btn_dialog);

        // *** OnClick
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection the dialog stays open, because it cannot be cancelled, so
                // the user can tap again once online.
                if (!connectionChecker.isConnected(requireActivity())) {
                    Snackbar.make(v, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
                } else {

                    dialog.dismiss();
                    // The resend uses four SessionData values. beneficiaryAccount is emptied by
                    // clearSessionState, while beneficiaryFirstName and beneficiaryIfsc are not.
                    searchPresenter.resendOtp(SessionData.beneficiaryFirstName,SessionData.senderMobile,SessionData.beneficiaryAccount,SessionData.beneficiaryIfsc);
                    progressHelper.show();

                }
            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * screenWidth / 7, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();

    }

    @Override
    public void onBeneficiaryOtpAccepted(String message) {

    }

    @Override
    public void onSenderOtpRefused(String message) {

    }

    @Override
    public void showSenderResponse(String message) {

        progressHelper.dismiss();
        // The dialog title is the app name from resources.
        String title = requireContext().getResources().getString(R.string.app_name);

        int screenWidth = requireContext().getResources().getDisplayMetrics().widthPixels;

        // ~*~ Custome dialog ~*~ //

        final Dialog dialog = new Dialog(requireActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView mTitle = dialog.findViewById(R.id.a);

        mTitle.setText(title);
        text.setText(message);

        Button button = dialog.findViewById(R.id.btn_dialog);

        // *** OnClick
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed and the list cleared even when offline. In that case the
                // sender details and add button stay visible and no reload happens.
                dialog.dismiss();

                binding.recyclerBeneficiaries.setAdapter(null);
                if (!connectionChecker.isConnected(requireActivity())) {
                    Snackbar.make(v, Messages.networkErrorMessage, Snackbar.LENGTH_LONG).show();
                } else {

                    binding.layoutSenderDetails.setVisibility(View.GONE);
                    binding.btnAddBeneficiary.setVisibility(View.GONE);

                    searchSender();
                }



            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(6 * screenWidth / 7, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();


    }

    @Override
    public void onOtpResent(String message) {

    }

    @Override
    public void onBeneficiaryOtpRefused(String message) {

    }

    @Override
    public void onSenderOtpAccepted(String message) {

    }

    @Override
    public void onOtpResendRefused(String message) {

    }

    @Override
    public void onAccountVerified(String message) {

    }

    @Override
    public void showValidationError(String dataName) {

        if (progressHelper != null) {
            progressHelper.dismiss();
        }

        // dataName is placed into the message as given, with no punctuation added before "Please".
        messageHelper.showMessage("Unable to fetch/receive " + dataName + " Please restart your app.");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by the text watcher; the comment there describes its effect.
        isPaused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keep the entered number when coming back from a started activity
        if (returnedFromActivity == 1) {

            // Resetting here means only the first resume after a started activity keeps the field.
            returnedFromActivity = 0;

        } else{
            if (progressHelper != null) {
                progressHelper.dismiss();
            }

            binding.recyclerBeneficiaries.setAdapter(null);
            // Clearing the text fires the watcher with length 0, which takes its clearing branch.
            // So returning to this screen any other way, for example from another app, empties the
            // field and results.
            binding.editSenderMobile.setText("");
            binding.layoutSenderDetails.setVisibility(View.GONE);
            binding.btnAddBeneficiary.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // isStopped is 1 only between onStop and the next onStart. The watcher's clear-only branch
        // applies just while it is not 1.
        isStopped = 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = 1;
    }

    @Override
    public void showSenderNotFound() {

        // Same flow as showBeneficiaryNotFound, but the Type and Title extras ask the add screen
        // for AddSender mode.
        progressHelper.dismiss();
        binding.recyclerBeneficiaries.setAdapter(null);

        Intent intent = new Intent(requireActivity(),AAddSenderBeneficiaryActivity.class);
        Bundle extras = new Bundle();
        extras.putString("SenderMobileNumber", getSenderMobile());
        extras.putString("Type", "AddSender");
        extras.putString("Title","Add Sender");
        intent.putExtras(extras);
        startActivityForResult(intent,2);

    }

    @Override
    public void hideProgress() {

        // Null-checked like showRequestError, so a call before onCreateView does nothing.
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
    }
}
