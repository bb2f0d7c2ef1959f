/*
 * Handles a row's verify button. It shows a non-cancelable confirmation dialog whose No button
 * only dismisses it. Yes goes to a VerifyConfirmListener, which gets this listener and the dialog
 * so it can read the row's beneficiary and the adapter's fragment, start verification and then
 * close the dialog.
 */
package com.lanbefen.beneficiary;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.cylatec.R;

import com.lanbefen.remittance.model.Beneficiary;

class VerifyClickListener implements View.OnClickListener {
    /**
     * Gives access to the context for building the dialog, and to the fragment that runs the
     * verification.
     */
    final BeneficiaryListAdapter adapter;
    /**
     * The beneficiary bound to the row when the listener was made, which the confirm step reads.
     */
    final Beneficiary beneficiary;

    VerifyClickListener(BeneficiaryListAdapter adapter, Beneficiary beneficiary) {
        this.adapter = adapter;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every tap, so no state carries over between taps.
        Dialog builder = new Dialog(adapter.context);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        builder.requestWindowFeature(1);
        builder.setCancelable(false);
        builder.setContentView(R.layout.confirm_dialog);
        TextView confirmText = (TextView) builder.findViewById(R.id.text_dialog);
        ((TextView) builder.findViewById(R.id.a)).setText(adapter.context.getResources().getString(R.string.app_name));
        confirmText.setText("Are you sure to verify this beneficiary's account?");
        Button btnYes = (Button) builder.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) builder.findViewById(R.id.btnNo);
        // Passing this listener lets the confirm step reach the beneficiary and the adapter
        // without storing them again.
        btnYes.setOnClickListener(new VerifyConfirmListener(this, builder));
        btnNo.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();

    }
}
