/*
 * Shows the user's downline members in a list that can be searched and filtered by low balance,
 * and runs the balance-transfer flow for a chosen member. The presenter loads the list and hands
 * it to showMembers. A row's Transfer button opens showTransferDialog, and that dialog's Transfer
 * button stores the member and asks the presenter to validate. The presenter reads amount, confirm
 * amount, remark and type back through getters on the current dialogBinding, then calls
 * showConfirmDialog, whose Yes button closes both dialogs and asks the presenter to submit. Search
 * and sort each rebuild their view from the full members list, so neither narrows the other's
 * result.
 */
package com.lanbefen.downlinelist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.AmountToWords;
import com.lanbefen.constants.UserSession;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.RetailerInfo;

import in.cylatec.R;
import in.cylatec.b.BalanceTransferBindingBase;

import java.util.ArrayList;

public class DownlineListActivity extends AppCompatActivity implements DownlineView {
    Context context = this;
    /**
     * Full list from the last showMembers call. Search and sort read from it and never change it.
     * It is only non-empty after showMembers has also created the adapter.
     */
    ArrayList<RetailerInfo> members = new ArrayList<>();
    RecyclerView recyclerView;
    DownlineListAdapter adapter;
    EditText searchEdit;
    ProgressHelper progressHelper;
    MessageHelper messageHelper;
    DownlinePresenter presenter;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * Replaced by every showTransferDialog call. All the dialog getters and error methods read
     * through it, so a transfer dialog must have been opened before the presenter calls any of
     * them.
     */
    BalanceTransferBindingBase dialogBinding;
    Dialog transferDialog;
    TextView balanceText;
    Spinner sortSpinner;
    /**
     * These are set only when Transfer is clicked and are reset to empty by clear(). The presenter
     * reads memberId through getTransferMemberId, and the confirm dialog shows both values.
     */
    String memberId = "",memberName="";

    @Override
    public void showConfirmAmountError() {
        dialogBinding.editConfirmAmount.setError("Please enter valid confirm amount");
        dialogBinding.editConfirmAmount.requestFocus();
    }

    @Override
    public void showRemarkError() {
        dialogBinding.editRemark.setError("Please enter valid remark");
        dialogBinding.editRemark.requestFocus();
    }

    @Override
    public String getRemark() {
        return dialogBinding.editRemark.getText().toString().trim();
    }

    @Override
    public void hideProgress() {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
    }

    public void showTransferDialog(final RetailerInfo member) {
        // Used below to size the dialog to 6/7 of the screen width.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        transferDialog = new Dialog(context);
        transferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        transferDialog.setCancelable(true);
        // A fresh binding per dialog means the getters only ever see the fields of the most
        // recently opened dialog.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(transferDialog.getContext()), R.layout.dialog_balance_transfer, null, false);
        transferDialog.setContentView(dialogBinding.getRoot());
        // Position 0 of this array is treated by the presenter as no type chosen, because
        // getBalanceTypePosition() <= 0 fails validation. getSelectedType indexes the same array,
        // so the sent label matches the one shown.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(transferDialog.getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogBinding.txtMemberInfo.setText(member.getUserName() + " - " + member.getMobileNumber());
        dialogBinding.spBalanceType.setAdapter(spinnerArrayAdapter);
        dialogBinding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String red = "0.0";
                if (s.length() == 0) {
                    dialogBinding.txtAmountInWords.setText("Amount in words");
                } else {
                    try {
                        // Integer.parseInt only accepts whole numbers within int range. For input
                        // like "250.5", the words fall back to the placeholder while the
                        // remaining-balance figure below still uses Double.
                        String word = AmountToWords.toWords(Integer.parseInt(s.toString()));
                        dialogBinding.txtAmountInWords.setText(word + " Only");
                    } catch (NumberFormatException e) {
                        dialogBinding.txtAmountInWords.setText("Amount in words");
                    }
                    // calculate balance after transfer
                    // This is recomputed only when the amount text changes. Changing the type
                    // afterwards keeps the figure from the earlier type.
                    if (dialogBinding.spBalanceType.getSelectedItemPosition() == 1) {
                        // Example: with currentBalance 500.0, typing "120" shows "380.0". With
                        // type position 0 the text stays "0.0".
                        red = String.valueOf(UserSession.currentBalance - Double.parseDouble(s.toString()));
                    }
                    if (dialogBinding.spBalanceType.getSelectedItemPosition() == 2) {
                        red = String.valueOf(UserSession.dmrBalance - Double.parseDouble(s.toString()));
                    }

                    if (s.length() == 0) {
                        red = "0.0";
                    }
                    dialogBinding.txtRemainingBalance.setText(red);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });
        dialogBinding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored only on click, from the member this dialog was opened for. The presenter
                // can then read the id through getTransferMemberId, and the confirm dialog can
                // show the name.
                memberId = String.valueOf(member.getUserId());
                memberName = String.valueOf(member.getUserName());
                presenter.validateAndConfirm();
            }
        });
        if (transferDialog.getWindow() != null) {
            // Example: a 1080 px wide screen gives 1080 * 6 / 7 = 925 px after integer division.
            transferDialog.getWindow().setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        transferDialog.show();
    }

    @Override
    public void showErrorAndReset(String errorMessage) {
        // Progress is hidden first so the spinner shown by the confirm dialog's Yes button does
        // not stay over the error.
        hideProgress();
        messageHelper.showError(errorMessage);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void showResultDialog(String msg) {
        hideProgress();
        messageHelper.showMessage(msg);
    }

    @Override
    public void clear() {
        memberId = "";
        memberName = "";

    }

    @Override
    public void showMembers(ArrayList<RetailerInfo> retailers) {
        // Keeps a reference to the presenter's list. Later searches and sort choices filter this
        // list.
        members = retailers;
        for (RetailerInfo retailer : members) {
            String userInfo = retailer.getMobileNumber().toString() + retailer.getUserId().toString() + retailer.getUserName().toString();
        }
        // A new adapter replaces any adapter an earlier search installed.
        adapter = new DownlineListAdapter(context, this, recyclerView, retailers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAmountMismatch() {
        messageHelper.showError("Amount and confirm amount must be same");
        // Clearing editAmount fires its watcher, which puts the amount-in-words text back to its
        // placeholder.
        dialogBinding.editAmount.setText("");
        dialogBinding.editConfirmAmount.setText("");
        dialogBinding.editAmount.requestFocus();
    }

    @Override
    public String getTransferMemberId() {
        return memberId;
    }

    @Override
    public void showSelectTypeError() {
        messageHelper.showError("Please select type");
    }

    @Override
    public void showSelectMemberError() {
        messageHelper.showError("Please select valid member");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);
        messageHelper = new MessageHelper(this);
        progressHelper = new ProgressHelper(this);
        // The presenter is given this activity as its view. It only uses it once loadDownlineList
        // or a transfer action starts.
        presenter = new DownlinePresenterImpl(this);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        searchEdit = (EditText) findViewById(R.id.editSearch);
        sortSpinner = (Spinner) findViewById(R.id.spSortByType);
        // focus on search edit
        searchEdit.requestFocus();
        //TOOL BAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("DownLine List");
        //TITLE
        SpannableString title = new SpannableString("DownLine List");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        //CENTER TITLE
        TextView mTitle = (TextView) findViewById(R.id.txtHeader);
        mTitle.setText("DownLine List");
        //RECYCLER VIEW
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //GET LIST FROM API IF INTERNET IS AVAILABLE
        if (networkChecker.isConnected(context)) {
            presenter.loadDownlineList();
        } else { // SHOW ERROR MESSAGE
            Snackbar.make(getWindow().getDecorView().getRootView(), Messages.noInternet, Snackbar.LENGTH_LONG).show();
        }
        //BALANCE TEXT
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Example: a session balance of 1500.5 is shown as "1500.50".
        balanceText.setText("BAL  : ₹ " + String.format("%.2f", UserSession.currentBalance) + "\nDMT : ₹ " + String.format("%.2f", UserSession.dmrBalance));
        // The list shows nothing until showMembers or a search sets an adapter.
        recyclerView.setAdapter(null);
        //BACK BTN TOOL BAR
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        //SEARCH USER
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query matches every member, because contains("") is true. Names compare
                // case-insensitively, while numbers and ids compare as typed. The else-if chain
                // adds each member at most once.
                ArrayList<RetailerInfo> searchlist = new ArrayList<>();
                searchlist.clear();
                for (int i = 0; i < members.size(); i++) {
                    // by Name
                    if (members.get(i).getUserName().trim().toLowerCase().contains(s.toString().toLowerCase())) {
                        searchlist.add(members.get(i));
                    }
                    // by Number
                    else if (members.get(i).getMobileNumber().trim().contains(s.toString())) {
                        searchlist.add(members.get(i));
                    }
                    // by Id
                    else if (members.get(i).getUserId().toString().trim().contains(s.toString())) {
                        searchlist.add(members.get(i));
                    }
                }
                // run the adapter for search
                adapter = new DownlineListAdapter(context, DownlineListActivity.this, recyclerView, searchlist);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // SORT BY SPINNER
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spSortByLessThanValue));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(spinnerArrayAdapter);
        // filter recycler view list by balance
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Also protects the adapter use below: members is only non-empty after showMembers
                // has created an adapter.
                if (members.isEmpty()) {
                    return;
                }
                // Position 0 restores the full list, 2 filters by DMR balance, and every other
                // position filters by current balance.
                if (i == 0) {
                    adapter.setItems(members);
                    return;
                }
                if (i == 2) { // DMR BALANCE
                    filterByDmrBalance();
                    return;
                }
                // BALANCE
                filterByBalance();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back, with a custom transition.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getConfirmAmount() {
        return dialogBinding.editConfirmAmount.getText().toString().trim();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        String amount = getTransferAmount();
        // Example: "Name : Ravi\nMember ID: 42\nAmount: 500".
        textView.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", memberName, memberId, amount));
        Button btn = (Button) dialog.findViewById(R.id.btn_dialog);
        Button no = (Button) dialog.findViewById(R.id.btnNo);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialogs are dismissed before submitting. submitTransfer still reads amount
                // and type through dialogBinding, which keeps its views after dismissal.
                dialog.dismiss();
                transferDialog.dismiss();
                progressHelper.show();
                presenter.submitTransfer();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public String getSelectedType() {
        return context.getResources().getStringArray(R.array.spBalanceTransferType)[dialogBinding.spBalanceType.getSelectedItemPosition()];
    }

    @Override
    public Integer getBalanceTypePosition() {
        return dialogBinding.spBalanceType.getSelectedItemPosition();
    }

    @Override
    public void showAmountError() {
        dialogBinding.editAmount.setError("Please enter valid amount");
        dialogBinding.editAmount.requestFocus();
    }

    @Override
    public String getTransferAmount() {
        return dialogBinding.editAmount.getText().toString().trim();
    }

    //  BALANCE FILTER
    private void filterByBalance() {
        ArrayList<RetailerInfo> memberTmp = new ArrayList<>();
        for (RetailerInfo retailer : members) {
            // The 100.00 threshold is inclusive: a balance of 100.00 is listed, 100.01 is not.
            if (retailer.getCurrentBalance() <= 100.00) {
                memberTmp.add(retailer);
            }
        }
        adapter.setItems(memberTmp);
    }

    //  DMR BALANCE FILTER
    private void filterByDmrBalance() {
        ArrayList<RetailerInfo> memberTmp = new ArrayList<>();
        for (RetailerInfo retailer : members) {
            // Same inclusive 100.00 cut-off, applied to the DMR balance.
            if (retailer.getDmrBalance() <= 100.00) {
                memberTmp.add(retailer);
            }
        }
        adapter.setItems(memberTmp);
    }
}
