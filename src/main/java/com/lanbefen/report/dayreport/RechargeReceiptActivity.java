/*
 * Receipt screen that copies the launching intent's String extras into text views and picks the
 * operator's icon from OperatorCatalog by numeric id; it sends no request and does nothing
 * further.
 */
package com.lanbefen.report.dayreport;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.recharge.OperatorCatalog;

import in.cylatec.R;

/**
 * The receipt of one transaction, from the String extras ConsumerNo, Operator, Amount, Date, TxID,
 * RechargeStatus and OperatorID that the transaction lists put in.
 */
public class RechargeReceiptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report_receipt);
        // The intent must carry extras. A missing key shows as empty text, except Amount, whose
        // concatenation shows the currency sign followed by null, and OperatorID, which must be a
        // decimal integer string or Integer.parseInt throws.
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.txtReceiptNumber)).setText(extras.getString("ConsumerNo"));
        ((TextView) findViewById(R.id.txtReceiptOperator)).setText(extras.getString("Operator"));
        ((TextView) findViewById(R.id.txtReceiptAmount)).setText("\u20B9 " + extras.getString("Amount"));
        ((TextView) findViewById(R.id.txtReceiptDate)).setText(extras.getString("Date"));
        ((TextView) findViewById(R.id.txtReceiptTxId)).setText(extras.getString("TxID"));
        ((TextView) findViewById(R.id.txtReceiptStatus)).setText(extras.getString("RechargeStatus"));
        ((ImageView) findViewById(R.id.imgReceiptOperator)).setImageResource(
                new OperatorCatalog().getOperatorIcon(Integer.parseInt(extras.getString("OperatorID"))));
    }
}
