package com.lanbefen.beneficiary;

import android.app.Dialog;
import android.view.View;

import com.lanbefen.constants.SessionData;

/**
 * Confirming stores the bank and trimmed account number in SessionData, which
 * verifyBeneficiaryAccount checks, then asks the fragment to verify using the trimmed IFSC and the
 * name.
 */
class VerifyConfirmListener implements View.OnClickListener {
    final VerifyClickListener clickListener;
    final Dialog dialog;

    VerifyConfirmListener(VerifyClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

            SessionData.bankName = this.clickListener.beneficiary.getBank();
            SessionData.accountNumber = this.clickListener.beneficiary.getAccountNumber().trim();
            SenderSearchFragment senderSearchFragment = this.clickListener.adapter.listener;
            VerifyClickListener verifyClickListener = this.clickListener;
            senderSearchFragment.verifyBeneficiary(verifyClickListener.beneficiary.getIfsc().trim(), this.clickListener.beneficiary.getFirstName());
            // The dialog closes only after verifyBeneficiary returns.
            this.dialog.dismiss();
        }


}
