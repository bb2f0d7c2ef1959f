/*
 * Shows a sender's beneficiaries as rows, one per list entry. Each row has buttons that hand work
 * to the owning SenderSearchFragment. Transfer, resend-OTP and delete first copy the row's
 * beneficiary fields into static SessionData slots. The presenter reads those same slots when it
 * builds its requests, so the row that was tapped last decides which beneficiary a later request
 * targets. Verify and delete each open a confirmation dialog. The verify flow is split out into
 * VerifyClickListener.
 */
package com.lanbefen.beneficiary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.constants.SessionData;

import in.cylatec.R;

import com.lanbefen.remittance.model.Beneficiary;

import java.util.List;

public class BeneficiaryListAdapter extends RecyclerView.Adapter<BeneficiaryListAdapter.BeneficiaryViewHolder> {
    /**
     * Used to build dialogs and read resources, and also read by VerifyClickListener through the
     * adapter reference.
     */
    Context context;
    /**
     * Held by reference and never copied, so changes made to this list show up only after the
     * adapter is notified.
     */
    private List<Beneficiary> beneficiaries;
    /**
     * Static, so it is shared by every adapter instance and holds whichever dialog
     * onCreateViewHolder built most recently.
     */
    public static ProgressDialog progressDialog;
    /**
     * Receives every row action: opening the transfer, reloading the sender, verifying, and
     * reaching its searchPresenter and progressHelper.
     */
    SenderSearchFragment listener;

    public BeneficiaryListAdapter(Context context, List<Beneficiary> beneficiaries, SenderSearchFragment listener) {
        this.beneficiaries = beneficiaries;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(BeneficiaryViewHolder holder, int position) {
        // The handlers below capture this row's Beneficiary object, so they act on the entry that
        // was bound here, not on whatever now sits at this position.
        Beneficiary response = beneficiaries.get(position);
        holder.beneficiaryName.setText(response.getFirstName().trim());
        holder.accountNumber.setText(response.getAccountNumber().trim());
        holder.bankName.setText(response.getBank());
        holder.ifscCode.setText(response.getIfsc().trim());

        // A marquee only scrolls while its TextView is selected and single-line, so each field
        // sets all three properties.
        holder.beneficiaryName.setSelected(true);
        holder.beneficiaryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.beneficiaryName.setSingleLine(true);
        holder.bankName.setSelected(true);
        holder.bankName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.bankName.setSingleLine(true);
        holder.accountNumber.setSelected(true);
        holder.accountNumber.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.accountNumber.setSingleLine(true);
        holder.ifscCode.setSelected(true);
        holder.ifscCode.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.ifscCode.setSingleLine(true);

        // Verified rows hide the verify button and show the verified marker. Unverified rows do
        // the reverse, and a recycled row is reset either way.
        if (response.getIsVerified()) {
            holder.verifyButton.setVisibility(View.GONE);
            holder.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.verifyButton.setVisibility(View.VISIBLE);
            holder.verifiedIcon.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, which replaces whatever listener a recycled holder
        // had before.
        holder.verifyButton.setOnClickListener(new VerifyClickListener(this, response));
        holder.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transfer target is stored in shared static fields before openMoneyTransfer
                // runs, because those fields are the only way the row hands it on.
                SessionData.beneficiaryName = response.getFirstName().trim();
                SessionData.accountNumber = response.getAccountNumber().trim();
                SessionData.ifsc = response.getIfsc().trim();
                SessionData.beneficiaryId = String.valueOf(response.getBeneficiaryId()).trim();
                SessionData.bankName = response.getBank().trim();
                listener.openMoneyTransfer();
            }
        });
        holder.resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's beneficiary gets a new OTP, which the fragment's OTP dialog then submits.
                SessionData.beneficiaryId = response.getBeneficiaryId().trim();
                // resendOtp and verifyResendOtp in the presenter both read
                // SessionData.beneficiaryId, so the OTP that is submitted later belongs to the row
                // that was tapped last.
                SessionData.beneficiaryFirstName = response.getFirstName().trim();
                SessionData.beneficiaryAccount = response.getAccountNumber().trim();
                SessionData.beneficiaryIfsc = response.getIfsc().trim();
                // The sender mobile comes from the session, not from the row. Every argument is
                // trimmed except that one.
                listener.searchPresenter.resendOtp(SessionData.beneficiaryFirstName, SessionData.senderMobile, SessionData.beneficiaryAccount, SessionData.beneficiaryIfsc);
                listener.progressHelper.show();
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new non-cancelable dialog is built on each tap, so only its No or Yes button
                // can close it.
                final Dialog dialog = new Dialog(context);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.confirm_dialog);
                TextView txtBody = (TextView) dialog.findViewById(R.id.text_dialog);
                TextView txtTitle = (TextView) dialog.findViewById(R.id.a);
                txtTitle.setText(context.getResources().getString(R.string.app_name));
                txtBody.setText("Are you sure to delete this beneficiary?");
                Button okButton = (Button) dialog.findViewById(R.id.btn_dialog);
                ((Button) dialog.findViewById(R.id.btnNo)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteBeneficiary in the presenter reads this field, so it is stored
                        // before reloadSender runs. The dialog then closes whether or not the
                        // delete succeeds.
                        SessionData.deleteBeneficiaryId = response.getBeneficiaryId().trim();
                        listener.reloadSender();
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

    }

    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_list_adapter, parent, false);
        // A fresh progress dialog is created for every inflated row and overwrites the static
        // field. It is only configured here and never shown.
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage("Please wait..");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return new BeneficiaryViewHolder(itemView);
    }


    /**
     * Looks up the row's views once per inflated layout, so that binding can set them without
     * searching again.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        Button transferButton, deleteButton, verifyButton, resendOtpButton, verifiedIcon;
        public TextView beneficiaryName, accountNumber, ifscCode, bankName;

        public BeneficiaryViewHolder(View view) {
            super(view);
            this.transferButton = (Button) view.findViewById(R.id.btnTransfer);
            this.deleteButton = (Button) view.findViewById(R.id.btnDelete);
            this.beneficiaryName = (TextView) view.findViewById(R.id.txtBeneficiaryName);
            this.accountNumber = (TextView) view.findViewById(R.id.txtAccountNumber);
            this.ifscCode = (TextView) view.findViewById(R.id.txtIFSCode);
            this.bankName = (TextView) view.findViewById(R.id.txtBankName);
            this.verifyButton = (Button) view.findViewById(R.id.imageVerify);
            this.verifiedIcon = (Button) view.findViewById(R.id.imageVerified);
            this.resendOtpButton = (Button) view.findViewById(R.id.btnResendOTP);
        }
    }
}
