/*
 * Runs the screen on which the logged-in user moves balance to a member of their downline and can
 * then record cash collected for that transfer. onCreateView asks BalanceLoader for the user's
 * balances, asks BalanceTransferPresenter and DownlinePresenterImpl for member lists, and wires
 * the type spinner, text watchers and buttons. The picked member and transfer type live in static
 * UserSession fields, which the suggestion click sets, the member text watcher and clear() wipe,
 * and the getters read. The presenter is given this view and drives it through the get and show
 * callbacks. The transfer button calls checkThreshold, the confirm dialog's OK calls
 * submitBalanceTransfer, and the result dialog either goes on to submitTransfer or resets the
 * form.
 */
package com.lanbefen.balanceTransfer;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.AmountToWords;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.downlinelist.DownlineListAdapter;
import com.lanbefen.downlinelist.DownlinePresenterImpl;
import com.lanbefen.downlinelist.DownlineView;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.RetailerInfo;
import com.lanbefen.model.UserProfile;

import in.cylatec.R;
import in.cylatec.b.TransferBindingBase;

import java.util.ArrayList;

/**
 * Implements three callback interfaces so that the transfer presenter, the balance loader and the
 * downline presenter all report back to this one fragment.
 */
public class BalanceTransferFragment extends Fragment implements
    BalanceTransferView,
    BalanceListener,
    DownlineView
{
    TransferBindingBase binding;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    BalanceTransferScreen presenter;
    AvailableBalanceScreen downlineLoader;
    EditText         searchField     ;
    DownlineListAdapter downlineAdapter ;
    View                rootView        ;
    /**
     * Full, unfiltered downline list. showMembers replaces it and filterDownline reads it without
     * changing it, so the search always filters from the complete set.
     */
    ArrayList<RetailerInfo> downlineItems = new ArrayList<>();
    NetworkChecker networkChecker   = new NetworkChecker();
    ArrayAdapter<String> typeAdapter;
    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle s) {
        // Inflated without attaching to the container. The fragment framework adds the returned
        // root, which also serves as the anchor for every Snackbar.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_balance_transfer, container, false);
        rootView = binding.getRoot();

        progressHelper = new ProgressHelper(requireContext());
        messageHelper = new MessageHelper(requireContext());

        presenter = new BalanceTransferPresenter(this);
        downlineLoader = new BalanceLoader(this);

        // The answer arrives in onBalanceLoaded, which writes the balances into UserSession that
        // the spinner and amount watchers read later.
        downlineLoader.requestBalance();


        // When offline, neither member list is requested, so the search list and the member
        // suggestions stay empty until the screen is built again.
        if(!networkChecker.isConnected(requireContext()))
            Snackbar.make(rootView, Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();
        else {
            presenter.loadDownLines();
            // the member search filters the downline list, which arrives in showMembers
            new DownlinePresenterImpl(this).loadDownlineList();
        }

        // Wipes the picked-member and type fields in UserSession, which are static and may still
        // hold values from an earlier use of the screen.
        clear();


        typeAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                UserSession.selectedType = "";
                // Stores the label of the chosen entry, and getSelectedType hands that label to
                // the presenter.
                UserSession.selectedType = getResources().getStringArray(R.array.spBalanceTransferType)[position];

                String b = "";
                // Position 0 is treated as the no-type entry and shows a zero balance. Position 1
                // shows currentBalance and position 2 shows dmrBalance, so with dmrBalance 1500.0,
                // picking position 2 shows "1500.0".
                if(position == 0) {
                    b = "00.00";
                    binding.txtSenderName.setText("Sender Name");
                }

                if(position == 1) {
                    b = String.valueOf(UserSession.currentBalance);
                    binding.txtSenderName.setText(UserSession.userName + " - " + UserSession.mobileNumber + " - " + UserSession.userType);
                }
                if(position == 2) {
                    b = String.valueOf(UserSession.dmrBalance);
                    binding.txtSenderName.setText(UserSession.userName + " - " + UserSession.mobileNumber + " - " + UserSession.userType);
                }
                binding.txtSenderOpeningBalance.setText(b);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.layoutSenderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender panel cannot be expanded while the spinner is on position 0.
                if(binding.spType.getSelectedItemPosition() == 0)
                    return;

                if (binding.layoutSenderView.getVisibility() == View.VISIBLE) {
                    binding.imgSenderDetailsArrow.animate().rotation(0).start();
                    binding.layoutSenderView.setVisibility(View.GONE);

                } else {
                    binding.imgSenderDetailsArrow.animate().rotation(180).start();
                    binding.layoutSenderView.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.layoutReceiverDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only once a member has been picked from the suggestions and receiverId
                // is set. The suggestion click fills both, and any edit of the member field
                // empties both.
                if(getMemberId().trim().equals("") || getMemberId().trim().isEmpty())
                    return;

                if(getSenderId().trim().length() > 0) {
                    if (binding.layoutReceiverView.getVisibility() == View.VISIBLE) {
                        binding.imgReceiverDetailsArrow.animate().rotation(0).start();
                        binding.layoutReceiverView.setVisibility(View.GONE);

                    } else {
                        binding.imgReceiverDetailsArrow.animate().rotation(180).start();
                        binding.layoutReceiverView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Words need a whole number: "12.5" fails Integer.parseInt and falls back to the
                // placeholder text.
                if(s.length() == 0)
                    binding.txtBalanceTxAmountInWords.setText("Amount in words");
                else {
                    try {
                        String words = AmountToWords.convert(Integer.parseInt(s.toString()));
                        binding.txtBalanceTxAmountInWords.setText(words + " Only");
                    } catch (NumberFormatException e) {
                        binding.txtBalanceTxAmountInWords.setText("Amount in words");
                    }

                    double value = 0.0;

                    // Closing balance is the balance for the chosen type minus the typed amount.
                    // With type 1, currentBalance 1000.0 and "250" typed, it shows "750.0"; with
                    // type 0 it stays "0.0".
                    if (binding.spType.getSelectedItemPosition() == 1)
                        value = UserSession.currentBalance - Double.parseDouble(s.toString());
                    if (binding.spType.getSelectedItemPosition() == 2)
                        value = UserSession.dmrBalance - Double.parseDouble(s.toString());

                    if(s.length() == 0)
                        value = 0.0;

                    binding.txtSenderClosingBalance.setText(String.valueOf(value));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editCashCollectedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0)
                    binding.txtCashCollectedAmountInWords.setText("Cash collected amount in words");
                else {
                    try {
                        // Same whole-number rule as the transfer amount: anything Integer.parseInt
                        // rejects shows the placeholder.
                        String words = AmountToWords.convert(Integer.parseInt(s.toString()));
                        binding.txtCashCollectedAmountInWords.setText(words + " Only");
                    } catch (NumberFormatException e) {
                        binding.txtCashCollectedAmountInWords.setText("Cash collected amount in words");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView home = rootView.findViewById(R.id.txtToolbarBalance);



        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from the MemberSuggestionAdapter set in showMemberSuggestions, so
                // each one is a UserProfile.
                UserProfile data = (UserProfile) parent.getItemAtPosition(position);

                UserSession.memberName = String.valueOf(data.getUserName());
                // receiverId takes the logged-in user's id, not the picked member's id.
                // getSenderId returns it, and the receiver panel needs it to be non-empty.
                UserSession.receiverId = String.valueOf(UserSession.userId);
                UserSession.memberId = String.valueOf(data.getUserId());

                String receiverInfo = data.getUserName() + " - " + data.getMobileNumber()+ " - " + data.getUserType();

                binding.txtReceiverName.setText(receiverInfo);

                String recOp = "";
                // The receiver opening balance is read once, when the member is picked. A later
                // change of the spinner updates only the sender fields, not this one.
                if(binding.spType.getSelectedItemPosition() == 0) recOp = "00.00";
                if(binding.spType.getSelectedItemPosition() == 1) recOp = String.valueOf(data.getCurrentBalance());
                if(binding.spType.getSelectedItemPosition() == 2) recOp = String.valueOf(data.getDmrBalance());

                binding.txtReceiverOpeningBalance.setText(recOp);

                String actualOutstanding = String.valueOf(data.getOutstanding());
                binding.txtReceiverOSAmount.setText(actualOutstanding);
            }
        });
        // Any edit of the field drops the picked member; picking a suggestion sets it again after
        // the text is replaced.
        binding.editMemberId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                UserSession.memberName = "";
                UserSession.memberId = "";
                UserSession.receiverId = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the connection on every tap, since it may have dropped after the screen
                // was built.
                if (!networkChecker.isConnected(requireActivity())) {
                    Snackbar.make(rootView, Messages.NO_INTERNET, Snackbar.LENGTH_LONG).show();

                } else {
                    presenter.checkThreshold();
                }
            }
        });

        searchField = rootView.findViewById(R.id.editSearch);
        // Starts on the current list, and filterDownline replaces the shown items through setItems
        // on each search edit or member update.
        downlineAdapter = new DownlineListAdapter(requireContext(), null, null, downlineItems);
        RecyclerView downlineList = rootView.findViewById(R.id.listView);
        downlineList.setLayoutManager(new LinearLayoutManager(requireContext()));
        downlineList.setAdapter(downlineAdapter);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change rebuilds the visible list from the full downline against the whole
                // current text.
                filterDownline(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterDownline(s.toString());
            }
        });


        return rootView;
    }


    @Override
    public String getSenderBalance() {
        // Position 2 uses dmrBalance; positions 0 and 1 both use currentBalance.
        int index = getTransferTypePosition();
        String value = String.valueOf(index == 2 ? UserSession.dmrBalance : UserSession.currentBalance);

        return value;
    }

    @Override
    public String getSenderId() {
        // Holds the logged-in user's id, set on member pick, so the sender id is that user.
        return UserSession.receiverId;
    }

    public String getMemberName() {
        return UserSession.memberName;
    }

    @Override
    public String getMemberId() {
        return UserSession.memberId;
    }

    @Override
    public String getAmount() {
        // Returned untrimmed, unlike the confirm amount.
        return binding.editAmount.getText().toString();
    }

    @Override
    public String getConfirmAmount() {
        return binding.editConfirmAmount.getText().toString().trim();
    }

    @Override
    public String getTransactionType() {
        return "TRANSFER";
    }

    @Override
    public String getTransferMemberId() {
        return null;
    }

    public void refresh() {

    }

    @Override
    public String getParentId() {
        return "";
    }

    @Override
    public String getContactNumber() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public Integer getBalanceTypePosition() {
        return null;
    }

    @Override
    public String getCashCollectionRemark() {
        return binding.editCashCollectionRemark.getText().toString().trim();
    }

    @Override
    public String getCashCollectionAmount() {
        return binding.editCashCollectedAmount.getText().toString().trim();
    }

    @Override
    public Integer getTransferTypePosition() {
        return binding.spType.getSelectedItemPosition();
    }

    @Override
    public String getTransferAmount() {
        return null;
    }

    @Override
    public String getSelectedType() {
        return UserSession.selectedType;
    }

    @Override
    public void showMemberError() {
        // Tied to the member field because only a member picked from the suggestion list sets
        // memberId.
        binding.editMemberId.setError(String.format("Please select member from downline"));
        binding.editMemberId.requestFocus();
    }

    @Override
    public void showSelectMemberError() {

    }

    @Override
    public void showTypeError() {
        messageHelper.showMessage("Please select type");
        binding.spType.requestFocus();
    }

    @Override
    public void showSelectTypeError() {

    }

    @Override
    public void showAmountMismatch() {

    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError("Please enter valid amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public void showAmountError2() {
        showAmountError();
    }

    @Override
    public void showConfirmAmountError() {

    }

    @Override
    public String getBalanceTransferRemark() {
        return binding.editBalanceTxRemark.getText().toString().trim();
    }

    @Override
    public void showRemarkError() {
        binding.editBalanceTxRemark.setError("Please enter balance transfer remark");
        binding.editBalanceTxRemark.requestFocus();
    }

    @Override
    public void showCashRemarkError() {
        binding.editCashCollectionRemark.setError("Please enter cash collection remark");
        binding.editCashCollectionRemark.requestFocus();
    }

    @Override
    public void showCashAmountError() {
        binding.editCashCollectedAmount.setError("Please enter cash collection amount");
        binding.editCashCollectedAmount.requestFocus();
    }

    @Override
    public void showConfirmAmountError2() {
        binding.editConfirmAmount.setError("Please enter confirm amount");
        binding.editConfirmAmount.requestFocus();
    }

    /**
     * Empties both amount fields so that both are typed again, and focuses the first one.
     */
    @Override
    public void showAmountMismatch2() {
        messageHelper.showMessage("Amount and confirm amount must be same");
        binding.editAmount.setText("");
        binding.editConfirmAmount.setText("");
        binding.editAmount.requestFocus();
    }

    @Override
    public String getInsufficientBalanceMessage() {
        return "Insufficient balance to transfer amount";
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    /**
     * Resets the whole form through clear, so the user starts the transfer again after an error.
     */
    @Override
    public void showErrorAndReset(String message) {
        hideProgress();
        clear();
        messageHelper.showMessage(message);
    }

    /**
     * Asks for fresh balances first, so that onBalanceLoaded puts the post-transfer values into
     * UserSession. The dialog cannot be cancelled, so only its button moves the flow on. Its width
     * is 6/7 of the screen with integer division: 1080 px gives 925.
     */
    @Override
    public void showResultDialog(String message) {
        hideProgress();
        downlineLoader.requestBalance();
        int widthPixels = requireContext().getResources().getDisplayMetrics().widthPixels;

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(message);
        ((Button) dialog.findViewById(R.id.btn_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue with the cash collection only when a non-zero amount was entered
                if (getCashCollectionAmount() != null && !getCashCollectionAmount().trim().isEmpty()
                        && getCashCollectionAmount().trim().length() > 0
                        && Double.parseDouble(getCashCollectionAmount()) != 0.0)
                    presenter.submitTransfer();
                else
                    clear();

                // Dismissed after the branch runs, whether submitTransfer or clear was called.
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Resets the static session fields and every input back to its placeholder. Setting the
     * member, amount and cash fields to "" also fires their text watchers: the member watcher
     * empties the same session fields again, and the cash watcher restores its own placeholder.
     */
    @Override
    public void clear() {
        UserSession.memberName = "";
        UserSession.memberId = "";
        UserSession.receiverId = "";
        UserSession.selectedType = "";

        binding.txtSenderName.setText("Sender Name");
        binding.txtSenderOpeningBalance.setText("Sender Opening Balance");
        binding.editMemberId.setText("");
        binding.txtReceiverName.setText("Receiver Name");
        binding.txtReceiverOpeningBalance.setText("Receiver Opening Balance");
        binding.txtReceiverOSAmount.setText("Receiver OS Amount");
        binding.editAmount.setText("");
        binding.txtBalanceTxAmountInWords.setText("Amount in words");
        binding.editConfirmAmount.setText("");
        binding.txtSenderClosingBalance.setText("Sender Closing Balance");
        binding.editBalanceTxRemark.setText("");
        binding.editCashCollectedAmount.setText("");
        binding.txtCashCollectedAmountInWords.setText("Cash collected amount in words");
        binding.editCashCollectionRemark.setText("");
        // Returns the spinner to the no-type entry, so the sender panel cannot be expanded until a
        // type is picked again.
        binding.spType.setSelection(0);
        binding.editMemberId.requestFocus();
    }

    @Override
    public void showMembers(ArrayList<RetailerInfo> items) {
        // The null check covers a list that arrives before onCreateView has built the adapter. The
        // current search text is applied again so the new list keeps the active filter.
        downlineItems = items;
        if (downlineAdapter != null)
            filterDownline(searchField.getText().toString());
    }

    /**
     * A threshold of 1 opens the dropdown after a single typed character. Also dismisses the
     * progress shown by loadMembers.
     */
    @Override
    @SuppressLint("NewApi")
    public void showMemberSuggestions(ArrayList<UserProfile> items) {
        // Closes the progress that loadMembers opened.
        progressHelper.dismiss();

        ArrayAdapter adapter = new MemberSuggestionAdapter(requireActivity(), R.layout.adapter_autocomplete_text, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.editMemberId.setAdapter(adapter);
        binding.editMemberId.setThreshold(1);
    }

    /**
     * Shows the picked name, member id and amount. OK hands the transfer to the presenter, and No
     * resets the whole form.
     */
    @Override
    public void showConfirmDialog2() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.text_dialog);
        String amount = getAmount();
        tvMessage.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", getMemberName(), getMemberId(), getAmount()));

        Button btnOk = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitBalanceTransfer();
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * progressHelper can be null if this is called before onCreateView has created it.
     */
    @Override
    public void showSnackbar(String s) {
        if(progressHelper != null)
            progressHelper.dismiss();

        Snackbar.make(rootView, s, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sets the activity transition for the home button and still passes the item on to the
        // default handling.
        if(item.getItemId() == android.R.id.home)
            requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNoDataMessage(String message) {
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> items) {
        // Each item overwrites both session balances, so with several items the last one wins. The
        // cast and the label update run inside the try, so a failure is printed and the loop goes
        // on to the next item.
        for(BalanceInfo info : items) {
            try {
                UserSession.currentBalance = info.getCurrentBalance();
                UserSession.dmrBalance = info.getDmrBalance();

                ((MasterFragmentManagerActivity)requireActivity()).updateBalanceLabels();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void showConfirmDialog() {

    }

    @Override
    public void loadMembers() {
        // The progress shown here is dismissed in showMemberSuggestions or showSnackbar.
        presenter.loadDownLines();
        progressHelper.show();
    }

    /**
     * The mobile number match is a case-sensitive substring; the name match ignores case. An empty
     * query matches every entry, since contains("") is true. "98" keeps a member whose mobile is
     * "9876543210".
     */
    void filterDownline(String query) {
        ArrayList<RetailerInfo> filteredDownline = new ArrayList<>();

        for (RetailerInfo rt : downlineItems ) {
            if (rt.getMobileNumber().contains(query) || rt.getUserName().toLowerCase().contains(query.toLowerCase())) {
                filteredDownline.add(rt);
            }
        }

        downlineAdapter.setItems(filteredDownline);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears leftover field errors so they are not shown again when the screen returns.
        binding.editMemberId.setError(null);
        binding.editAmount.setError(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears field errors as the screen leaves the foreground.
        binding.editMemberId.setError(null);
        binding.editAmount.setError(null);
    }
}
