/*
 * Adapter that turns each BankAccountDetails into one row showing its account number, bank,
 * branch, holder name and IFSC code. Each holder looks up its five text views once, and binding
 * then only fills them in for the item at that position.
 */
package com.lanbefen.bankDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.bankDetails.model.BankAccountDetails;

import in.cylatec.R;

import java.util.ArrayList;

public class BankDetailsAdapter extends RecyclerView.Adapter<BankDetailsAdapter.BankDetailsViewHolder> {
    private ArrayList<BankAccountDetails> bankList;
    /**
     * The list is kept by reference, so its size and order decide the rows, and it must not be
     * null because getItemCount reads its size.
     */
    public BankDetailsAdapter(BankDetails transactionRequests, ArrayList<BankAccountDetails> bankList) {
        this.bankList = bankList;
    }

    @Override
    public BankDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_bank_details, parent, false);

        return new BankDetailsViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return bankList.size();
    }

    @Override
    public void onBindViewHolder(BankDetailsViewHolder holder, int position) {
        // The adapter position indexes straight into the list, so the rows follow the list's
        // order.
        BankAccountDetails obj = bankList.get(position);

        holder.accountNoView.setText(obj.getAccountNo());
        holder.bankNameView.setText(obj.getBankName());
        holder.branchNameView.setText(obj.getBranchName());
        holder.accHolderNameView.setText(obj.getAccountName());
        holder.ifscView.setText(obj.getIfscCode());
    }

    public class BankDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView accountNoView,bankNameView,branchNameView,accHolderNameView,ifscView;
        public BankDetailsViewHolder(View itemView) {
            super(itemView);
            accountNoView = (TextView) itemView.findViewById(R.id.txtAccountNo);
            bankNameView = (TextView) itemView.findViewById(R.id.txtBankName);
            branchNameView = (TextView) itemView.findViewById(R.id.txtBranchName);
            accHolderNameView = (TextView) itemView.findViewById(R.id.txtAccHolderName);
            ifscView = (TextView) itemView.findViewById(R.id.txtIFSCode);
        }
    }
}
