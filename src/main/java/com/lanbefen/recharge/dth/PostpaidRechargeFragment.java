/*
 * Runs the postpaid bill payment screen: the user enters a number (typed or picked from contacts),
 * an amount and a matching confirmation amount, confirms them in a dialog, and the request goes
 * out through RechargePresenter. The fragment implements the view and listener callbacks that
 * RechargePresenter, LastTransactionPresenter and BalanceLoader call back into to show errors,
 * messages, results, recent transactions and balances. The operator comes from static UserSession
 * fields rather than from the spinner, and loaded balances are written back into UserSession.
 * onCreateView must run before any callback, because it creates the binding, the presenters, the
 * helpers and the context field that the other methods use.
 */
package com.lanbefen.recharge.dth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.HomeTransactionAdapter;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.TransactionRecord;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionView;

import in.cylatec.R;
import in.cylatec.b.MobileRechargeBaseBinding;

import java.util.ArrayList;

/**
 * One object serves as the recharge view, the balance listener and the last-transaction view, so
 * all three presenters drive the same binding and dialogs.
 */
public class PostpaidRechargeFragment extends Fragment implements RechargeView, BalanceListener, LastTransactionView {
    View rootView;
    Context context;
     /**
      * Sends a custom analytics event named "Postpaid recharge" with the two values as the Amount
      * and Operator attributes. showRechargeResult passes the amount field and
      * UserSession.operatorName, so it must call this before clear() empties the fields.
      */
     private  void logAnalyticsEvent(String amount, String rechargeAmount) {

        final Answers answers = Answers.getInstance();
        final CustomEvent event = new CustomEvent("Postpaid recharge");
        event.putCustomAttribute("Amount", amount);
        event.putCustomAttribute("Operator", rechargeAmount);
        answers.logCustom(event);
    }


    MobileRechargeBaseBinding binding;
    HomeTransactionAdapter transactionAdapter;
    RechargePresenter presenter;
    LastTransactionPresenter lastTransactionPresenter;
    MessageHelper messageHelper;
    String operatorName;
    OperatorCatalog operatorIconMapper;
    AvailableBalanceScreen historyPresenter;
    ProgressHelper progressHelper;
    RecyclerView historyRecycler;
    /**
     * Built once when the fragment is constructed, from the catalog's postpaid list; onCreateView
     * hands it to the operator spinner's adapter.
     */
    ArrayList<OperatorItem> operatorList = new OperatorCatalog().getPostpaidOperators();
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * True only while the last-ten dialog is open. showPlans checks it before using
     * historyRecycler, which stays null until that dialog has been opened once.
     */
    Boolean historyVisible = false;

    /**
     * Strips parentheses, hyphens, spaces and plus signs, so "+91 (12) 3456-7890" becomes
     * "911234567890". If a replace throws, for example on null input, the exception is printed and
     * the value reached so far is returned.
     */
    private String normalizeNumber(String phone2) {

        try {
            phone2 = phone2.replace("(", "");
            phone2 = phone2.replace(")", "");
            phone2 = phone2.replace("-", "");
            phone2 =  phone2.replace(" ", "");
            phone2 =  phone2.replace("+", "");

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return phone2;
    }

    @Override
    public String getServiceId() {
        return "4";
    }


    /**
     * Returns the trimmed text of the number field.
     */
    @Override
    public String getNumberInput() {
        return binding.numberEdit.getText().toString().trim();
    }

    @Override
    public String getAmountInput() {

        return  binding.amountEdit.getText().toString().trim();
    }

    @Override
    public String getSelectedOperatorName() {

        // Compares case-insensitively and folds operator variants into one display name, so "bsnl
        // special" and "BSNL Normal" both give "BSNL". Any name not listed passes through
        // unchanged.
        if (UserSession.operatorName.equalsIgnoreCase("BSNL Special") || UserSession.operatorName.equalsIgnoreCase("BSNL Normal") )
        {
            operatorName = "BSNL";
        } else if (UserSession.operatorName.equalsIgnoreCase("DOCOMO") || UserSession.operatorName.equalsIgnoreCase("DOCOMO Special") )
        {
            operatorName = "Tata Docomo";
        } else if (UserSession.operatorName.equalsIgnoreCase("TELENOR TOPUP") || UserSession.operatorName.equalsIgnoreCase("TELENOR STV") )
        {
            operatorName = "Telenor";
        } else if (UserSession.operatorName.equalsIgnoreCase("INDICOM/VIRGIN/T24") || UserSession.operatorName.equalsIgnoreCase("MTNL MUMBAI") )
        {
            operatorName = "Tata Indicome";
        } else if (UserSession.operatorName.equalsIgnoreCase("Vodafone"))
        {
            operatorName = "Vodafone";
        } else if (UserSession.operatorName.equalsIgnoreCase("Airtel"))
        {
            operatorName = "Airtel";
        } else if (UserSession.operatorName.equalsIgnoreCase("Idea"))
        {
            operatorName = "Idea";

        } else {
            operatorName = UserSession.operatorName;
        }

        // Besides returning the mapped name, this writes it into the shared UserSession, so every
        // call overwrites UserSession.mappedOperatorName.
        UserSession.mappedOperatorName = operatorName;

        return UserSession.mappedOperatorName;
    }


  @Override
    public String getOperatorId() {
        // Reads the same shared session value that onCreateView and showConfirmDialog parse as an
        // integer to choose the operator icon.
        return UserSession.postpaidOperatorId;
    }
    /**
     * Like the other empty overrides below, it exists only to satisfy RechargeView; this screen
     * has no customer lookup, plans or offers.
     */
    @Override
    public void loadCustomerInfo() {

    }

    @Override
    public void loadPlans() {

    }

    @Override
    public void showMessage(String messages) {
        // Any message ends a pending request, so progress is dismissed and the pay button that
        // showConfirmDialog hid is shown again.
        hideProgress();
        binding.rechargeButton.setVisibility(View.VISIBLE);
        // Both sides are lower-cased, so a message that contains the no-internet text in any case
        // also resets the form.
        if (messages.toLowerCase().contains(Messages.noInternet.toLowerCase())){
            clear();
        }
        messageHelper.show(messages);

    }
    @Override
    public void hideProgress() {
        if (progressHelper != null)
            progressHelper.dismiss();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Acts only on request code 44, which the phone-book click uses, and skips a result code
        // of zero, which is the cancel result.
        if (resultCode != 0 && reqCode == 44) {
            switch (resultCode) {
                // resultCode holds RESULT_OK if a valid contact was picked
                case Activity.RESULT_OK:

                    Uri contactData = data.getData();
                    Cursor cursor;
                    // query once and stop if the picked contact row cannot be read
                    cursor = requireActivity().managedQuery(contactData, null, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        break;
                    }
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    phone = normalizeNumber(phone);
                    // Keeps only the last ten digits, so the normalised "911234567890" becomes
                    // "1234567890" and fits the exact ten-digit check the pay button applies.
                    if (phone.length() > 10) {
                        phone = String.valueOf(phone.substring(phone.length() - 10));
                    }

                    binding.numberEdit.setText(phone);
            }
        }
    }
    @Override
    public void showProgress() {
        // Depends on progressHelper, which onCreateView creates; hideProgress guards against null,
        // but this method does not.
        progressHelper.show();
    }

    @Override
    public void openPlansBrowser(String amount) {

    }

    @Override
    public void showRechargeResult(String messages) {
        binding.rechargeButton.setVisibility(View.VISIBLE);
        // The amount and operator are read before clear() runs further down, because clear()
        // empties the amount field that getAmountInput reads.
        String father_name = getAmountInput();
        String carp_area = UserSession.operatorName;
        logAnalyticsEvent(father_name, carp_area);
        refreshLastTransactions();

        clear();

        // The result dialog is sized against the screen width in pixels and uses the context field
        // set in onCreateView.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(messages);
        Button button = (Button) dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing the result dialog re-requests the balance right away and reloads recent
                // transactions after 5000 ms, a second load on top of the immediate one above.
                historyPresenter.requestBalance();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLastTransactions();
                    }
                }, 5000);


            }
        });
        if (dialog.getWindow() != null) {
            // With a 1080-pixel-wide screen the dialog is (6 * 1080) / 7 = 925 pixels wide after
            // integer division; its height wraps the content.
            dialog.getWindow().setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * The new list arrives through showPlans, which LastTransactionPresenter calls with the
     * records.
     */
    public void refreshLastTransactions() {
        lastTransactionPresenter.loadLastTransactions();
    }

    @Override
    public void showCustomerInfo(String title) {

    }

    @Override
    public void clearAmountsAndShowMessage(String number) {
        // Clears only the two amount fields and keeps the number, so the user can correct the
        // amount and try again.
        binding.amountEdit.setText("");
        binding.confirmAmountEdit.setText("");
        binding.amountEdit.requestFocus();
        messageHelper.show(number);
    }

    @Override
    public void openROffers(String operatorName) {

    }

    @Override
    public void showOperators(ArrayList<Object> widgetArrayList) {
        // Stores the list in the static OperatorCatalog.sharedItems for other screens; the
        // follow-up onProviderChosen call has an empty body here.
        OperatorCatalog.sharedItems = widgetArrayList;
        onProviderChosen("Postpaid");

    }

    @Override
    public void showAmountError() {
        binding.amountEdit.setError("Please enter valid amount");
        binding.amountEdit.requestFocus();


    }

    @Override
    public void showNumberError() {
        binding.numberEdit.setError("Please enter valid mobile number");
        binding.numberEdit.requestFocus();
    }

    @Override
    public void showPlans(ArrayList<TransactionRecord> PlanViewModels) {

        // The one adapter feeds the inline list every time, and the history dialog's list as well
        // while that dialog is open, so both show the same records.
        transactionAdapter = new HomeTransactionAdapter(requireContext(), this, PlanViewModels);
        binding.prepaidList.setAdapter(transactionAdapter);
        if (!historyVisible) return;
        historyRecycler.setAdapter(transactionAdapter);
    }

    @Override
    public void showOperatorError() {
        messageHelper.show("Please select operator");
    }

    @Override
    public void loadROffers() {

    }

    @Override
    public void showSelectOperatorMessage() {
        messageHelper.show(String.format("Please select operator"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The layout is the shared fragment_prepaid binding; the lines below hide its offer, plan
        // and plan-description views and retitle it for postpaid payments.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);
        rootView = binding.getRoot();

        // Loading starts before messageHelper, context and progressHelper are set further down;
        // presenters that answer through showMessage or showRechargeResult need those fields set
        // by the time their reply arrives.
        presenter = new RechargePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenter(this);
        lastTransactionPresenter.loadLastTransactions();
        binding.rOfferButtonsLayout.setVisibility(View.GONE);

        binding.rOfferButton.setVisibility(View.GONE);
        binding.viewPlanButton.setVisibility(View.GONE);

        messageHelper = new MessageHelper(requireContext());
        operatorIconMapper = new OperatorCatalog();
        historyPresenter = new BalanceLoader(this);
        historyPresenter.requestBalance();
        binding.headerText.setText("Postpaid Bill Payments");

        OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(requireActivity(), R.layout.spinner_layout, R.id.txt, operatorList);
        binding.operatorSpinner.setAdapter(adapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false);
        binding.prepaidList.setLayoutManager(layoutManager);
        // The context field is stored here because showRechargeResult and the last-ten dialog
        // build their dialogs from it.
        context = requireContext();
        progressHelper = new ProgressHelper(requireContext());
        presenter.requestLastTransaction();
        binding.rOfferButton.setVisibility(View.GONE);
        binding.viewPlanButton.setVisibility(View.GONE);
        binding.planDescLayout.setVisibility(View.GONE);
        binding.rechargeButton.setText(R.string.payment);
        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button checks connectivity and an exact length of ten characters, then
                // leaves the amount checks and the step to confirmation to the presenter.
                if (!networkChecker.isConnected(requireContext())) {
                    Snackbar.make(v, Messages.noInternet, Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (getNumberInput().trim().length() != 10) {
                    showNumberError();
                    return;
                }

                presenter.validateAmount();

            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        binding.numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the number reaches ten characters, focus jumps to the amount field; a
                // longer number leaves focus where it is.
                if (binding.numberEdit.getText().toString().length() == 10) {
                    binding.amountEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // UserSession.postpaidOperatorId must be an integer string, or parseInt throws
        // NumberFormatException.
        binding.operatorImage.setImageResource(operatorIconMapper.getOperatorIcon(Integer.parseInt(UserSession.postpaidOperatorId)));
        // The header shows the operator stored in UserSession, not the spinner selection.
        binding.operatorNameText.setText(UserSession.operatorName);

        binding.phoneBookImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The picker lists phone-number rows, so onActivityResult can read the NUMBER
                    // column; request code 44 links the reply back to it.
                    final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 44);

                } catch (Exception ex) {
                    Snackbar.make(v, "Number is not format" + ex.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops after a fixed 3000 ms whether or not the transaction load has
                // finished.
                binding.swipeRefreshLayout.setRefreshing(true);
                lastTransactionPresenter.loadLastTransactions();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);

            }
        });
        binding.last10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new, non-cancelable history dialog; only its close text
                // dismisses it.
                final Dialog dialog = new Dialog(context, R.style.transparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_lastten_history);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView btnClose = (TextView) dialog.findViewById(R.id.txtClose);
                final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) dialog.findViewById(R.id.swipeRefresh);
                swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
                // Setting the recycler and the flag before the load below lets showPlans fill this
                // dialog's list when the records arrive.
                historyRecycler = (RecyclerView) dialog.findViewById(R.id.listView);
                historyVisible = true;
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);

                historyRecycler.setLayoutManager(layoutManager1);
                historyRecycler.setItemAnimator(new DefaultItemAnimator());
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(true);
                        // Unlike the main screen's refresh, this one waits 3000 ms, then stops the
                        // spinner and only then starts the reload.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                lastTransactionPresenter.loadLastTransactions();
                            }
                        }, 3000);

                    }
                });

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is cleared before dismissal so that later loads update only the
                        // inline list.
                        historyVisible = false;
                        dialog.dismiss();
                    }
                });
                lastTransactionPresenter.loadLastTransactions();
                dialog.show();
            }
        });


        binding.confirmAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Compares the typed confirmation with the trimmed amount; a match adds a check
                // icon on the right, any other text removes it, and the rupee icon on the left
                // stays.
                if (getAmountInput().equalsIgnoreCase(s.toString())) {
                    binding.confirmAmountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray, 0, R.drawable.ic_checked, 0);
                } else {

                    binding.confirmAmountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return rootView;
    }

    @Override
    public String getConfirmAmountInput() {
        return binding.confirmAmountEdit.getText().toString().trim();
    }

    /**
     * Resets the form for a new payment: the three fields are emptied, the spinner goes to its
     * first entry, focus returns to the number, and the check icon is dropped.
     */
    public void clear() {
        binding.numberEdit.setText("");
        binding.amountEdit.setText("");
        binding.confirmAmountEdit.setText("");
        binding.operatorSpinner.setSelection(0);
        binding.numberEdit.requestFocus();
        binding.confirmAmountEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray, 0, 0, 0);
    }

    @Override
    public void showConfirmAmountError() {
        binding.confirmAmountEdit.setError("Please enter confirm amount");
        binding.confirmAmountEdit.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        // The pay button stays hidden while the confirmation is open, so it cannot be tapped
        // twice; the no-internet branch, the No button, showMessage and showRechargeResult each
        // make it visible again.
        binding.rechargeButton.setVisibility(View.GONE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        final Dialog dialog = new Dialog(requireContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.recharge_confirm_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        // The dialog shows the number and amount as they are at the moment it opens, for example
        // "Number: 1234567890\nAmount: 100".
        text.setText(String.format("Number: %s\nAmount: %s", getNumberInput(), getAmountInput()));
        Button button = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        ImageView icon = (ImageView) dialog.findViewById(R.id.imgDialogOperator);
        TextView txtOperator = (TextView) dialog.findViewById(R.id.txtDialogOperatorName);
        // Parses UserSession.postpaidOperatorId again, as onCreateView does, so the dialog shows
        // the same icon as the header.
        icon.setImageResource(operatorIconMapper.getOperatorIcon(Integer.parseInt(UserSession.postpaidOperatorId)));
        txtOperator.setText(UserSession.operatorName);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again at confirmation time, because it may have dropped
                // since the pay button's check.
                if (!networkChecker.isConnected(requireContext())) {
                    binding.rechargeButton.setVisibility(View.VISIBLE);
                    Snackbar.make(v, Messages.noInternet, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The request is sent before the dialog closes and progress appears. hideProgress
                // dismisses the progress again when a message arrives.
                presenter.sendRechargeRequest();
                dialog.dismiss();
                progressHelper.show();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining clears the whole form, not just the amounts, and brings the pay button
                // back.
                clear();
                binding.rechargeButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Shows one transaction's service, operator, number, amount and recharge id in a
     * non-cancelable dialog with a free-text remark.
     */
    public void showComplaintDialog(TransactionRecord transaction) {

        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);

        TextView txtSubject = (TextView) dialog.findViewById(R.id.txtSubject);
        TextView txtOperator = (TextView) dialog.findViewById(R.id.txtOperator);
        TextView txtCustNumber = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        TextView txtTransactionId = (TextView) dialog.findViewById(R.id.txtTransactionID);
        TextView txtAmount = (TextView) dialog.findViewById(R.id.txtAmount);
        final EditText editRemark = (EditText) dialog.findViewById(R.id.editRemark);

        txtSubject.setText(transaction.getServiceName());
        txtOperator.setText(transaction.getOperatorName());
        txtCustNumber.setText(transaction.getConsumerNumber());
        txtAmount.setText(String.valueOf(transaction.getAmount()));
        txtTransactionId.setText("Tx ID : " + transaction.getRechargeId());

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnRaiseComplaint = (Button) dialog.findViewById(R.id.btnRaiseComplaint);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRaiseComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is shown before the complaint goes out; showMessage dismisses it when
                // the presenter reports back.
                progressHelper.show();
                dialog.dismiss();
                // The remark is trimmed and may be empty; the transaction object is passed on
                // unchanged.
                presenter.raiseComplaint(transaction, editRemark.getText().toString().trim());

            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((6 * width) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfos) {
        // Each entry overwrites the two session balances, so when several arrive the last one's
        // values remain. Each entry also asks the host MasterFragmentManagerActivity to refresh
        // its labels. An exception on one entry, such as a failed cast of a different host, is
        // printed and the loop moves on to the next entry.
        for (BalanceInfo balanceInfo : balanceInfos) {
            try {
                balanceInfo.getCurrentBalance();
                balanceInfo.getDmrBalance();
                UserSession.currentBalance = balanceInfo.getCurrentBalance();
                UserSession.dmrBalance = balanceInfo.getDmrBalance();
                ((MasterFragmentManagerActivity) requireActivity()).updateBalanceLabels();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Error markers on the number and amount fields are cleared when the screen pauses, so
        // they do not show again on return.
        binding.numberEdit.setError(null);
        binding.amountEdit.setError(null);
    }


    /**
     * Called by showOperators with "Postpaid"; the body is empty, so the call changes nothing on
     * this screen.
     */
    public void onProviderChosen(String code) {
    }


}
