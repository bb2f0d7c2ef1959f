/*
 * Shows the complaint form and serves as the ComplaintView that ComplaintPresenterImpl reads from
 * and reports back to. Picking a subject hides the operator row. loadOperators then reveals it
 * with a new operator list for Prepaid, DTH, Postpaid or Electricity, and the customer and
 * transaction rows copy its visibility. Submit checks connectivity and hands control to the
 * presenter, which reads each value back through the getters here and calls the error, showSuccess
 * or showFailure methods. Both outcomes reset the form through clear(). The operators list and the
 * operator spinner's adapter are replaced together, so spinner positions index that list.
 */
package com.lanbefen.addComplaint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker2;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.recharge.OperatorCatalog;
import com.lanbefen.recharge.OperatorItem;

import in.cylatec.R;

import java.util.ArrayList;

public class AddComplaintActivity extends AppCompatActivity implements ComplaintView {

    /**
     * Kept so the anonymous click listener can pass the activity to the network check, where a
     * bare this would mean the listener itself.
     */
    Context context=this;
    AddComplaintScreen complaintPresenter;
    Spinner subjectSpinner,operatorSpinner;
    EditText descriptionEdit,transactionNoEdit,customerNumberEdit,amountEdit;
    Button submitButton,resetButton;
    OperatorSpinnerAdapter operatorAdapter;
    /**
     * Backs the operator spinner; getOperatorId indexes it by spinner position, so it must be the
     * list the current adapter was built from.
     */
    ArrayList<OperatorItem> operators = new ArrayList<OperatorItem>();
    LinearLayout customerLayout;
    LinearLayout operatorLayout;
    LinearLayout transactionLayout;
    MessageHelper messenger;
    /**
     * selectedSubject comes from the subject string array and drives loadOperators and validation;
     * the label is read from the adapter, which was built from that same array.
     */
    String selectedSubject,selectedSubjectLabel;
    TextView balanceText;
    NetworkChecker2 networkChecker=new NetworkChecker2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complaint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SpannableString s = new SpannableString("Add Complaint");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable yourdrawable = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(yourdrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setHomeAsUpIndicator(yourdrawable);

        TextView mText = (TextView) findViewById(R.id.txtHeader);
        mText.setText("Add Complaint");

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Formatted to two decimals, e.g. a balance of 1234.5 shows as 1234.50.
        String balance=String.format("%.2f", UserSession.currentBalance);
        String dmtBalance=String.format("%.2f",UserSession.dmrBalance);
        balanceText.setText("BAL  : \u20B9 "+balance+"\n"+"DMT : \u20B9 "+dmtBalance);
        // The presenter keeps this activity as its view, so it can call back into the getters and
        // message methods below.
        complaintPresenter=new ComplaintPresenterImpl(this);
        messenger = new MessageHelper(this);
        submitButton=(Button) findViewById(R.id.btnAddComplaint);
        resetButton=(Button)findViewById(R.id.btnReset);
        descriptionEdit=(EditText)findViewById(R.id.edtDescription);
        transactionNoEdit=(EditText)findViewById(R.id.edtTransactionNo);
        customerNumberEdit=(EditText)findViewById(R.id.edtCustomernumber);
        amountEdit=(EditText)findViewById(R.id.edtAmount);
        subjectSpinner=(Spinner)findViewById(R.id.spSubject);
        operatorSpinner=(Spinner)findViewById(R.id.spOperatorr);

        TextView txtcustno=(TextView)findViewById(R.id.txtcustno);
        TextView txttranno=(TextView)findViewById(R.id.txttranno);
        TextView txtoperator=(TextView)findViewById(R.id.txtoperator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        customerLayout=(LinearLayout)findViewById(R.id.layoutCustomer);
        operatorLayout=(LinearLayout)findViewById(R.id.layoutOperator);
        transactionLayout=(LinearLayout)findViewById(R.id.layoutTxID);
        LinearLayout descriptionLayout=(LinearLayout)findViewById(R.id.layoutDesc);

        //By Default Hide ll 3 linear layouts

        customerLayout.setVisibility(View.GONE);
        operatorLayout.setVisibility(View.GONE);
        transactionLayout.setVisibility(View.GONE);

        //Set Spinner Array for subject

        ArrayAdapter<String> subjectAdapter=new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.txt, getResources().getStringArray(R.array.subject));
        subjectSpinner.setAdapter(subjectAdapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reading the resource array at the adapter's index gives the exact subject string
                // that loadOperators and the presenter compare against.
                selectedSubject=getResources().getStringArray(R.array.subject)[i];
                // Hiding the row first means any subject that loadOperators does not match ends
                // with the operator row hidden; only the four matched subjects turn it back on.
                operatorLayout.setVisibility(View.GONE);
                loadOperators();

                selectedSubjectLabel=(String)subjectSpinner.getItemAtPosition(i);
                if(selectedSubjectLabel.equalsIgnoreCase("Other")){

                }
                // The customer and transaction rows show with the operator row, which loadOperators()
                // shows for the subjects that require all three.
                customerLayout.setVisibility(operatorLayout.getVisibility());
                transactionLayout.setVisibility(operatorLayout.getVisibility());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network the presenter is never called, so no validation runs and only
                // the snackbar appears.
                if(!networkChecker.isNetworkAvailable(context)){
                    Snackbar.make(v, Messages.noNetworkMessage, Snackbar.LENGTH_LONG).show();
                    return;
                }
                complaintPresenter.submit();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The toolbar's up arrow goes back with the custom enter and exit animations, and the call
        // still falls through to the superclass.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Picks the operator catalog list for the current subject and installs it in the operator
     * spinner. Each of the four matched subjects makes the row visible and builds a new list and
     * adapter. Any other subject returns early, so operators and the old adapter are left as they
     * were while the caller has already hidden the row.
     */
    private void loadOperators(){
        OperatorSpinnerAdapter operatorSpinnerAdapter=null;
        // Matching ignores case, so a subject of prepaid picks the same list.
        if(selectedSubject.equalsIgnoreCase("Prepaid")){
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorCatalog operatorCatalog= new OperatorCatalog();
            operators =operatorCatalog.getPrepaidOperators();
            operatorSpinnerAdapter = new OperatorSpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, operators);
        }
        else if(selectedSubject.equalsIgnoreCase("DTH")){

             OperatorCatalog operatorCatalog=new OperatorCatalog();
             operators=operatorCatalog.getDthOperators();
             operatorSpinnerAdapter=  new OperatorSpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, operators);
            operatorLayout.setVisibility(View.VISIBLE);
        }
        else if(selectedSubject.equalsIgnoreCase("Postpaid")){
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorCatalog operatorCatalog=new OperatorCatalog();
            operators=operatorCatalog.getPostpaidOperators();
            operatorSpinnerAdapter=  new OperatorSpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, operators);
        }
        else if(selectedSubject.equalsIgnoreCase("Electricity")){
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorCatalog operatorCatalog=new OperatorCatalog();
            operators=operatorCatalog.getElectricityOperators();
            operatorSpinnerAdapter=  new OperatorSpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, operators);
        }
        else {
            if(selectedSubject.equalsIgnoreCase("Other")){
                operatorLayout.setVisibility(View.GONE);
            }
            // no operator list for this subject; keep the current adapter
            return;
        }


        // Only the four matched subjects reach this line, so the adapter is never null here, and
        // it was built from the operators list just assigned.
        operatorAdapter=operatorSpinnerAdapter;
        operatorSpinner.setAdapter(operatorAdapter);

    }

    /**
     * Empties the text fields and puts both spinners back on their first entry; if the subject
     * selection changes, the subject listener runs again and resets row visibility and the
     * operator list.
     */
    private void clear(){
            descriptionEdit.setText("");
            transactionNoEdit.setText("");
            customerNumberEdit.setText("");
            subjectSpinner.setSelection(0);
            operatorSpinner.setSelection(0);
            amountEdit.setText("");
    }

    @Override
    public String getDescription() {
        return descriptionEdit.getText().toString();
    }

    @Override
    public void showDescriptionError() {
        messenger.showError("Please enter description");
    }

    @Override
    public String getCustomerNumber() {
        return customerNumberEdit.getText().toString();
    }

    @Override
    public void showCustomerNumberError() {
        messenger.showError("Please enter cunstomer number");
    }

    @Override
    public String getSubject() {
        return selectedSubject;
    }

    @Override
    public void showSubjectError() {
        messenger.showError("Please select subject");
    }

    /**
     * Spinner gives AdapterView.INVALID_POSITION, which is -1, when nothing is selected; the
     * presenter treats any value up to 0 as no operator.
     */
    @Override
    public Integer getOperatorPosition() {
        return operatorSpinner.getSelectedItemPosition();
    }

    /** The picked operator's id; 0 when the operator row is hidden, as for "Other". */
    @Override
    public int getOperatorId() {
        // Parses the id of the list entry at the spinner position; a non-numeric id throws
        // NumberFormatException, which ends up in the general catch in submitComplaint.
        return operatorLayout.getVisibility() == View.VISIBLE ? Integer.parseInt(operators.get(getOperatorPosition()).getId()) : 0;
    }

    @Override
    public void showOperatorError() {
        messenger.showError("Please select operator");
    }

    @Override
    public String getTransactionNo() {
        return transactionNoEdit.getText().toString();
    }

    @Override
    public void showTransactionNoError() {
        messenger.showError("Please enter transaction number");
    }

    @Override
    public String getAmount() {
        // Only the amount is trimmed, so an amount made only of spaces counts as empty, while a
        // description made only of spaces does not.
        return amountEdit.getText().toString().trim();
    }

    @Override
    public void showAmountError() {
        // Unlike the other errors, this one marks the field itself and moves focus to it instead
        // of using the message helper.
        amountEdit.setError("Please enter amount");
        amountEdit.requestFocus();
    }

    @Override
    public void showSuccess(String message) {
        messenger.showInfo(message);
        // Both success and failure clear the form, so after a failed submission the details have
        // to be entered again.
        clear();
    }

    @Override
    public void showFailure(String message) {
        messenger.showError(message);
        clear();
    }
}
