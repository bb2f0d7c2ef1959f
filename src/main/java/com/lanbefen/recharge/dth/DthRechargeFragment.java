/*
 * Runs the DTH recharge screen and acts as the view for three presenters. RechargePresenter
 * validates input, sends the recharge, fetches customer details and plans, and raises complaints.
 * LastTransactionPresenter sends recent transactions back through showPlans, and BalanceLoader
 * sends balances back through onBalanceLoaded. onCreateView must run first because it builds the
 * presenters, the loader, the message helper and the context that later callbacks use. The
 * operator id and name are read from UserSession static fields. Results from the contact picker
 * (request 1) and the plan browser (request 3) come back through onActivityResult.
 */
package com.lanbefen.recharge.dth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.NetworkChecker2;
import com.lanbefen.adapter.HomeTransactionAdapter;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.balance.AvailableBalanceScreen;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceLoader;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.CustomerRecordsResponse;
import com.lanbefen.model.TransactionRecord;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionView;

import in.cylatec.R;
import in.cylatec.databinding.FragmentDthBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DthRechargeFragment extends Fragment implements RechargeView, BalanceListener, LastTransactionView {

    /**
     * Root view of the data-bound layout, returned from onCreateView.
     */
    View rootView;
    FragmentDthBinding binding;
    Context context;
    RecyclerView historyList;
    /**
     * Created in onCreateView, so any callback that uses it depends on the view having been
     * created.
     */
    RechargePresenter presenter;
    /**
     * A BalanceLoader typed by its AvailableBalanceScreen interface. It requests balances in
     * onCreateView and again when the recharge result dialog is closed.
     */
    AvailableBalanceScreen retryPresenter;
    /**
     * Replaced in onCreateView by the catalog's DTH operator list, which feeds the spinner
     * adapter.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    MessageHelper messageHelper;
    /**
     * One loader is shared by the recharge send, complaint, customer info and plans flows. It is
     * shown in one method and dismissed in a different callback.
     */
    ProgressHelper loaderHelper;
    OperatorCatalog operatorImageHelper;
    /**
     * Plan-name toggle state for the customer info dialog: 0 means hidden, 1 means shown. OK
     * resets it to 0, so the first tap in the next dialog sets 1 and shows the line.
     */
    int detailsExpanded = 0;
    /**
     * Rebuilt on every showPlans call and attached to the screen's list, and to the dialog list
     * while it is open.
     */
    HomeTransactionAdapter transactionAdapter;

    LastTransactionPresenter  lastTransactionPresenter;
    /**
     * Checked by the Continue, Submit Number and Recharge buttons before they call the presenter.
     */
    NetworkChecker2 networkChecker = new NetworkChecker2();

    // true while the last-transactions dialog is open, so its list gets the adapter too
    Boolean historyVisible = false;



    /**
     * Records a custom Answers event named "DTH recharge" with the amount and operator name.
     * showRechargeResult calls it after a recharge reply arrives.
     */
    private void logRechargeEvent(String amount, String description) {
        Answers.getInstance().logCustom(new CustomEvent("DTH recharge")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Operator", description)
        );
    }

    // strips formatting characters from a picked contact number
    private String cleanNumber(String number) {
        // For example, "+91 (98) 765-4321" becomes "91987654321". A null number throws
        // NullPointerException on the first replace; the catch prints it and null is returned.
        try {
            number = number.replace("(", "");
            number = number.replace(")", "");
            number = number.replace("-", "");
            number = number.replace(" ", "");
            number = number.replace("+", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    @Override
    public String getNumberInput() {
        // Trimmed number text. The presenter reads it through RechargeView, and the confirm dialog
        // and the Recharge click also use it.
        return binding.editNumber.getText().toString().trim();
    }

    public void  reloadHistory(){
        // The transactions arrive asynchronously through showPlans.
        lastTransactionPresenter.loadLastTransactions();
    }

    @Override
    public String getOperatorId() {
        // Comes from the shared session, not from the spinner's current selection.
        return UserSession.dthOperatorId;
    }

    @Override
    public void showConfirmAmountError() {
        binding.editConfirmAmount.setError("Please enter confirm amount");
        binding.editConfirmAmount.requestFocus();
    }

    /**
     * This opens the confirm dialog and hides the recharge button until a choice is made. Yes
     * sends the request and shows the loader; No, or the reply, brings the button back.
     */
    @Override
    public void showConfirmDialog() {
        binding.btnRecharge.setVisibility(View.GONE);
        int deviceWidth = this.getResources().getDisplayMetrics().widthPixels;

        Dialog dialog1 = new Dialog(this.requireContext(), R.style.transparentBackground);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        dialog1.requestWindowFeature(1);
        // A non-cancelable dialog cannot be closed with Back, so the hidden Recharge button only
        // comes back through No or a later reply callback.
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.recharge_confirm_dialog);
        TextView title = (TextView)dialog1.findViewById(R.id.text_dialog);
        // For number "1234567890" and amount "300" the text reads "Number: 1234567890" and
        // "Amount: 300" on two lines.
        title.setText(String.format("Number: %s\nAmount: %s", new Object[]{this.getNumberInput(), this.getAmountInput()}));
        Button dialogButton = (Button)dialog1.findViewById(R.id.btn_dialog);
        Button btnNo = (Button)dialog1.findViewById(R.id.btnNo);
        ImageView imgDialogOperator = (ImageView)dialog1.findViewById(R.id.imgDialogOperator);
        TextView txtOperatorName = (TextView)dialog1.findViewById(R.id.txtDialogOperatorName);
        // UserSession.dthOperatorId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. The same holds at the icon lookup in onCreateView.
        imgDialogOperator.setImageResource(this.operatorImageHelper.getOperatorIcon(Integer.parseInt(UserSession.dthOperatorId)));
        txtOperatorName.setText(UserSession.operatorName);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View views) {
                // The request goes out before the loader appears. The loader stays until
                // hideProgress or showMessage dismisses it, and the Recharge button comes back in
                // showMessage or showRechargeResult.
                presenter.sendRechargeRequest();
                dialog1.dismiss();
                showProgress();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Declining clears the whole form, not just the amount fields.
                clear();
                binding.btnRecharge.setVisibility(View.VISIBLE);
                dialog1.dismiss();
            }
        });
        if(dialog1.getWindow() != null) {
            // Width is six sevenths of the screen in integer pixels, for example 1080 * 6 / 7 =
            // 925. Height -2 is WRAP_CONTENT.
            dialog1.getWindow().setLayout(deviceWidth * 6 / 7, -2);
        }

        dialog1.show();
    }

    @Override
    public void loadROffers() {

    }

    @Override
    public String getServiceId() {
        return "2";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the container
        // attaches it.
        binding  = DataBindingUtil.inflate(inflater, R.layout.fragment_dth, container, false);
        rootView = binding.getRoot();

        presenter = new RechargePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenter(this);
        // Recent transactions are requested at once; showPlans fills recyclerRecent with them.
        lastTransactionPresenter.loadLastTransactions();


        messageHelper = new MessageHelper(requireContext());
        operatorImageHelper = new OperatorCatalog();

        // Balances come back through onBalanceLoaded, which updates the session and the host
        // activity's labels.
        retryPresenter = new BalanceLoader(this);
        retryPresenter.requestBalance();

        // The info layout stays hidden until loadPlans shows it; clear and showRechargeResult hide
        // it again.
        binding.layoutInfo.setVisibility(View.GONE);

        operators = new OperatorCatalog().getDthOperators();
        loaderHelper = new ProgressHelper(requireContext());
        // Kept for the last-transactions dialog and the result dialog, which are built from
        // listeners and callbacks.
        context = requireContext();

        OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(requireActivity(), R.layout.dth_spinner_layout, R.id.txt, operators);

        binding.spinnerOperator.setAdapter(adapter);
        // Span count 1 and orientation 1 (RecyclerView.VERTICAL) give a single-column vertical
        // list without reverse layout.
        GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(),1,1,false);
        binding.recyclerRecent.setLayoutManager(layoutManager);

        // Without a connection a snackbar is shown and the presenter is not called.
        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!DthRechargeFragment.this.networkChecker.isConnected(DthRechargeFragment.this.requireActivity())) {
                    Snackbar.make(view,Messages.noInternet, Snackbar.LENGTH_LONG).show();
                    return;
                }
                DthRechargeFragment.this.presenter.continueToPayment();
            }
        });

        binding.btnSubmitNumber.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!DthRechargeFragment.this.networkChecker.isConnected(DthRechargeFragment.this.requireActivity())) {
                    Snackbar.make(view,Messages.noInternet, Snackbar.LENGTH_LONG).show();
                    return;
                }
                DthRechargeFragment.this.presenter.submitBillerNumber();
            }
        });

        binding.imgOperator.setImageResource(operatorImageHelper.getOperatorIcon(Integer.parseInt(UserSession.dthOperatorId)));
        binding.txtOperatorName.setText(UserSession.operatorName);

        binding.btnContacts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Opens the phone-number picker. Request code 1 is matched in
                    // onActivityResult, which copies the cleaned number into the number field.
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    DthRechargeFragment.this.startActivityForResult(intent, 1);
                } catch (Exception e) {
                    // Any exception from starting the picker is shown in a snackbar with its
                    // message appended.
                    Snackbar.make(view, "Number is not format" + e.getMessage(), Snackbar.LENGTH_LONG).show();

                }
            }
        });

        // These ints are Color.RED, Color.YELLOW, Color.GREEN and Color.BLUE, which the spinner
        // cycles through.
        binding.swipeRefresh.setColorSchemeColors(-65536, -256, -16711936, -16776961);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                DthRechargeFragment.this.binding.swipeRefresh.setRefreshing(true);
                DthRechargeFragment.this.lastTransactionPresenter.loadLastTransactions();
                // The indicator is switched off after a fixed 3 seconds, whether or not the
                // transactions have arrived.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        DthRechargeFragment.this.binding.swipeRefresh.setRefreshing(false);
                    }
                }, 3000L);
            }
        });

        binding.btnLastTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog;
                // Builds a fresh dialog on every tap and points historyList at its list, so
                // showPlans can fill that list while the dialog is open.
                dialog = new Dialog(DthRechargeFragment.this.context, R.style.transparentBackground);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_lastten_history);
                // ColorDrawable(0) is fully transparent, so only the dialog layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                TextView clickGone = (TextView) dialog.findViewById(R.id.txtClose);
                final SwipeRefreshLayout refresher = (SwipeRefreshLayout) dialog.findViewById(R.id.swipeRefresh);
                refresher.setColorSchemeColors(-65536, -256, -16711936, -16776961);
                DthRechargeFragment.this.historyList = (RecyclerView) dialog.findViewById(R.id.listView);

                DthRechargeFragment.this.historyVisible = true;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DthRechargeFragment.this.context);
                DthRechargeFragment.this.historyList.setLayoutManager(linearLayoutManager);
                DthRechargeFragment.this.historyList.setItemAnimator(new DefaultItemAnimator());



                // Unlike the screen's refresher, this one waits 3 seconds, stops the spinner and
                // only then reloads.
                refresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        refresher.setRefreshing(true);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                refresher.setRefreshing(false);
                                DthRechargeFragment.this.lastTransactionPresenter.loadLastTransactions();
                            }
                        }, 3000L);
                    }
                });
                clickGone.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Clearing the flag stops showPlans from setting an adapter on the list of
                        // a dismissed dialog.
                        DthRechargeFragment.this.historyVisible = false;
                        dialog.dismiss();
                    }
                });
                // Loaded after historyList and historyVisible are set, so the reply in showPlans
                // also fills this dialog's list.
                lastTransactionPresenter.loadLastTransactions();
                dialog.show();
            }
        });

        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in order: connectivity, then number length, then the presenter's
                // amount validation. For example, "12345" is rejected with the number error and
                // "123456" passes on to validateAmount.
                if (!DthRechargeFragment.this.networkChecker.isConnected(DthRechargeFragment.this.requireActivity())) {
                    Snackbar.make(view,Messages.noInternet, Snackbar.LENGTH_LONG).show();
                    return;
                }
                String checkNumber = DthRechargeFragment.this.getNumberInput().trim();
                if (checkNumber.length() < 6) {
                    DthRechargeFragment.this.showNumberError();
                    return;
                }

                    DthRechargeFragment.this.presenter.validateAmount();

            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Resets the form without touching the loader or the Recharge button's visibility.
                DthRechargeFragment.this.clear();
            }
        });
        // shows a check mark once the confirm amount matches the amount
        binding.editConfirmAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // The amount is trimmed but the typed confirm text is not, so "300 " does not match
            // "300". Only edits to the confirm field refresh the mark; changing the amount later
            // leaves it as it was.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (DthRechargeFragment.this.getAmountInput().equalsIgnoreCase(charSequence.toString())) {
                    DthRechargeFragment.this.binding.editConfirmAmount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray, 0, R.drawable.ic_checked, 0);
                } else {
                    DthRechargeFragment.this.binding.editConfirmAmount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_indian_dark_gray, 0, 0, 0);
                }
            }
        });

        return rootView;

    }

    @Override
    public void hideProgress() {
        // The loader exists only after onCreateView, so a call before that does nothing.
        if (loaderHelper != null) {
            loaderHelper.dismiss();
        }
    }

    // request 1: contact picker, request 3: plan browser
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cancel check covers both request codes; request 1 is the contact picker and request
        // 3 the plan browser.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 1) {
                // Both paths inside break, so this loop runs at most once and acts as a RESULT_OK
                // check.
                while (resultCode == Activity.RESULT_OK) {
                    Cursor c = this.requireActivity().managedQuery(data.getData(), null, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        // Column "data1" is ContactsContract.CommonDataKinds.Phone.NUMBER for the
                        // picked phone row.
                        String number = c.getString(c.getColumnIndexOrThrow("data1"));
                        number = this.cleanNumber(number);
                        this.binding.editNumber.setText(number);
                        break;
                    }
                    break;
                }
            }

            // The plan browser returns "amount" and "desc" extras. The amount fills the amount
            // field and the description is shown as "Plan: " followed by the text.
            if (requestCode == 3 && !data.equals(null)) {
                String amount = data.getStringExtra("amount");
                String description = data.getStringExtra("desc");
                this.binding.editAmount.setText(amount);
                this.binding.txtPlan.setText("Plan: " + description);
            }
        }

    }

    /**
     * Shows a non-cancelable dialog with the transaction's service, operator, customer number,
     * amount and recharge id. Cancel only closes it; Raise Complaint shows the loader and sends
     * the trimmed remark with the record to the presenter.
     */
    public void showComplaintDialog(final TransactionRecord txn){

        int deviceWidth = this.requireContext().getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(this.requireContext());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);

        TextView txtSubject = (TextView)dialog.findViewById(R.id.txtSubject);
        TextView txtOperator = (TextView)dialog.findViewById(R.id.txtOperator);
        TextView txtCustomerNumber = (TextView)dialog.findViewById(R.id.txtCustomerNumber);
        TextView txtTransactionID = (TextView)dialog.findViewById(R.id.txtTransactionID);
        final EditText editRemark = (EditText)dialog.findViewById(R.id.editRemark);
        TextView txtAmount = (TextView)dialog.findViewById(R.id.txtAmount);

        txtSubject.setText(txn.getServiceName());
        txtOperator.setText(txn.getOperatorName());
        txtCustomerNumber.setText(txn.getConsumerNumber());
        // The amount is turned into text with String.valueOf before display.
        txtAmount.setText(String.valueOf(txn.getAmount()));
        txtTransactionID.setText("Tx ID : " + txn.getRechargeId());

        Button btncancel = (Button)dialog.findViewById(R.id.btnCancel);
        Button btnOK = (Button)dialog.findViewById(R.id.btnRaiseComplaint);

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader stays up until hideProgress or showMessage dismisses it.
                loaderHelper.show();
                dialog.dismiss();
                presenter.raiseComplaint(txn, editRemark.getText().toString().trim());
            }
        });

        // Same width rule as the confirm dialog: six sevenths of the screen width, height wrapped
        // to content.
        if(dialog.getWindow()!=null)
            dialog.getWindow().setLayout((deviceWidth * 6) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }


    @Override
    public void showMessage(String message) {
        // Used as a general reply path, so it also ends any pending loader and brings back the
        // Recharge button hidden by the confirm dialog.
        hideProgress();
        binding.btnRecharge.setVisibility(View.VISIBLE);
        // Case-insensitive containment, so any message that includes the no-internet text, in any
        // letter case, also clears the form.
        if(message.toLowerCase().contains(Messages.noInternet.toLowerCase())){
            clear();
        }
        messageHelper.show(message);
    }

    @Override
    public void showProgress() {
        loaderHelper.show();
    }

    @Override
    public void showRechargeResult(String message) {
        // Restores the Recharge button that showConfirmDialog hid.
        binding.btnRecharge.setVisibility(View.VISIBLE);
        // The amount is logged before clear() empties the amount field, because getAmountInput()
        // reads that field. Moving this call below clear() would log an empty amount.
        logRechargeEvent(getAmountInput(), UserSession.operatorName);
        // The info panel is hidden, history is reloaded and the form is cleared before the result
        // dialog appears.
        binding.layoutInfo.setVisibility(View.GONE);
           reloadHistory();
        clear();
        // Uses the context field set in onCreateView.
        int deviceWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView title = (TextView)dialog.findViewById(R.id.text_dialog);
        title.setText(message);
        Button dialogButton = (Button)dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
              // Closing the result dialog refreshes the balance at once and reloads history again
              // 5 seconds later.
              retryPresenter.requestBalance();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        reloadHistory();
                    }
                }, 5000L);
            }
        });

        if(dialog.getWindow() != null) {
            dialog.getWindow().setLayout(deviceWidth * 6 / 7,-2);
        }

        dialog.show();
    }

    @Override
    public void showPlans(ArrayList<TransactionRecord> plans) {

        // Despite the name, this receives transaction records. The adapter also gets this fragment
        // as its second argument.
        transactionAdapter = new HomeTransactionAdapter(this.requireContext(), this, plans);
        binding.recyclerRecent.setAdapter(transactionAdapter);
        // historyList is set only while the last-transactions dialog is open, and this flag guards
        // its use.
        if(!historyVisible) return;
        historyList.setAdapter(transactionAdapter);

    }

    @Override
    public void showOperatorError() {
        messageHelper.show("Please select operator");
    }

    public void clear() {
        // The spinner returns to its first item, focus moves to the number field, and the info
        // panel and plan label are cleared.
        binding.editNumber.setText("");
        binding.editAmount.setText("");
        binding.editConfirmAmount.setText("");
        binding.spinnerOperator.setSelection(0);
        binding.editNumber.requestFocus();
        binding.layoutInfo.setVisibility(View.GONE);
        binding.txtPlan.setText("");

    }

    // the request uses "Videocon" for the "Videocon D2H" operator
    @Override
    public String getSelectedOperatorName() {
        // Maps "Videocon D2H" (any letter case) to "Videocon"; every other name passes through
        // unchanged. The result is also stored in UserSession.selectedOperator.
        String operatorName="";
        if(UserSession.operatorName.equalsIgnoreCase("Videocon D2H")){
            operatorName = "Videocon";
        }else{
            operatorName=UserSession.operatorName;
        }
        UserSession.selectedOperator = operatorName;
        return operatorName;
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> data) {
        // Each entry overwrites the session balances, so with several entries the last one wins.
        // Each entry is in its own try, so a failure, such as a ClassCastException when the host
        // is not MasterFragmentManagerActivity, only skips that entry's update.
        for (BalanceInfo info : data) {
            try {
                info.getCurrentBalance();
                info.getDmrBalance();
                UserSession.currentBalance = info.getCurrentBalance();
                UserSession.dmrBalance = info.getDmrBalance();

                ((MasterFragmentManagerActivity)this.requireActivity()).updateBalanceLabels();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void showOperators(ArrayList<Object> items) {
        // Stores the operator items in the static catalog field, where other code can read them.
        OperatorCatalog.sharedItems = items;

        navigateToService("Dth");

    }

    public void navigateToService(String selectedService) {
    }

    @Override
    public void loadCustomerInfo() {
        // The loader stays up until showCustomerInfo dismisses it.
        loaderHelper.show();
        presenter.requestViewInfo();
        
    }

    /**
     * This shows the info layout and the loader; showCustomerInfo dismisses the loader when the details
     * arrive.
     */
    @Override
    public void loadPlans() {
        binding.layoutInfo.setVisibility(View.VISIBLE);
        loaderHelper.show();
        presenter.requestOperatorDetails();

    }

    @Override
    public void openPlansBrowser(String plansResponse) {
        // Dismisses the loader shown by loadPlans. The raw response text and the "DTH" tag go to
        // the plan browser, and request code 3 brings its pick back to onActivityResult.
        if (loaderHelper != null) {
            loaderHelper.dismiss();
        }
        Intent intent = new Intent(requireContext(), BrowsePlansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plansResponse", plansResponse);
        bundle.putString("btnClick", "DTH");
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    @Override
    public String getConfirmAmountInput() {
        // Trimmed confirm-amount text, read by the presenter through RechargeView.
        return binding.editConfirmAmount.getText().toString().trim();
    }

    @Override
    public void openROffers(String name) {

    }

    @Override
    public void clearAmountsAndShowMessage(String number) {
        // Clears both amount fields and moves focus to the amount, then shows the passed text
        // through the message helper.
        binding.editAmount.setText("");
        binding.editConfirmAmount.setText("");
        binding.editAmount.requestFocus();
        messageHelper.show(number);

    }

    @Override
    public void showCustomerInfo(String json) {

        // Dismissed first so the loader from loadCustomerInfo closes on both the error and the
        // success paths.
        if (loaderHelper != null) {
            loaderHelper.dismiss();
        }

        Type ListType = new TypeToken<ArrayList<CustomerRecordsResponse>>() {
        }.getType();

        // The reply must be a JSON array; only the first response object and its first record are
        // used.
        List<CustomerRecordsResponse> response = new Gson().fromJson(json, ListType);
        List<CustomerRecordsResponse.CustomerRecord> records = response.get(0).getRecords();


        // The number counts as invalid when the first response has no operator and status 0, or
        // when the first record has a null or empty customer name and a null status. For example,
        // a response with operator null and status 0 shows "Please check DTH number".
        if( (response.get(0).getOperator()==null && response.get(0).getStatus()==0)  ||

                ((records.get(0).getCustomerName() == null || records.get(0).getCustomerName().equals(""))   && records.get(0).getStatus()==null)){

            messageHelper.show("Please check DTH number");


        }  else {
            records.toString();
            final Dialog dialog = new Dialog(requireContext(), R.style.transparentBackgroundDialog);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custominfo_dialog);
            final TextView txtCustomerName = dialog.findViewById(R.id.txtCustomerName);
            final TextView txtStatus = dialog.findViewById(R.id.txtStatus);
            final TextView txtPlanName = dialog.findViewById(R.id.txtPlanName);
            final TextView txtBalance = dialog.findViewById(R.id.txtBalance);
            final TextView txtMonthRecharge = dialog.findViewById(R.id.txtMonthlyRechargePack);
            final TextView txtNextRechargeDate = dialog.findViewById(R.id.txtNextRechargeDate);
            final TextView txtIconClickMe = dialog.findViewById(R.id.txtIconClickMe);

            // toggles the plan name line
            txtIconClickMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailsExpanded == 0) {
                        detailsExpanded = 1;
                        txtPlanName.setVisibility(View.VISIBLE);
                    } else {
                        detailsExpanded = 0;
                        txtPlanName.setVisibility(View.GONE);
                    }
                }
            });
            Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    detailsExpanded = 0;
                    dialog.dismiss();

                }
            });
            // The dialog appears before its fields are filled. If a setter throws, the exception
            // is printed and the remaining fields stay at their layout defaults.
            dialog.show();

            try {
                txtCustomerName.setText(records.get(0).getCustomerName());
                txtBalance.setText(records.get(0).getBalance());
                txtNextRechargeDate.setText(records.get(0).getNextRechargeDate());
                txtPlanName.setText(records.get(0).getPlanName());
                // The status label first gets the plan name, but two lines below it is overwritten
                // with the record's status.
                txtStatus.setText(records.get(0).getPlanName());
                txtMonthRecharge.setText(records.get(0).getMonthlyRecharge());
                txtStatus.setText(records.get(0).getStatus());
                records.get(0).getStatus();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears field errors when the fragment pauses, so stale error popups do not show on
        // return.
        binding.editNumber.setError(null);
        binding.editAmount.setError(null);
    }

    @Override
    public void showAmountError() {
        // Called by the presenter when amount validation fails; focus moves to the amount field.
        binding.editAmount.setError("Please enter valid amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public String getAmountInput() {
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public void showNumberError() {
        // Also used directly by the Recharge click for numbers shorter than six characters.
        binding.editNumber.setError("Please enter valid DTH number");
        binding.editNumber.requestFocus();

    }

    @Override
    public void showSelectOperatorMessage() {
        // Shows the same text as showOperatorError through the message helper.
        messageHelper.show(String.format("Please select operator"));


    }
}
