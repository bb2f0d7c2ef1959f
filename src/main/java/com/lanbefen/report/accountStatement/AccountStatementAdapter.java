/*
 * RecyclerView adapter that binds each StatementEntry to a row with a short summary line and a
 * hidden detail section. Tapping the summary shows or hides the details and turns an arrow between
 * 0 and 180 degrees. ViewHolder caches the views of adapter_account_statement: fields starting
 * with S belong to the summary, fields starting with D to the details. Several values fill both
 * parts, and the credit/debit flag is shortened to DR or CR and coloured in the summary.
 */
package com.lanbefen.report.accountStatement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.accountStatement.model.StatementEntry;

import in.cylatec.R;

import java.util.ArrayList;

public class AccountStatementAdapter extends RecyclerView.Adapter<AccountStatementAdapter.ViewHolder> {

    private Context context;
    /**
     * The list the activity passed in is kept as given; getItemCount reads its size on every call.
     */
    private ArrayList<StatementEntry> items;

    public AccountStatementAdapter(Context context, AccountStatementActivity activity, ArrayList<StatementEntry> enteys) {
        this.context = context;
        this.items = enteys;
    }


    @Override
    public void onBindViewHolder(ViewHolder main, final int i) {
        final StatementEntry item = items.get(i);

        // Rows are recycled, so any running arrow animation is stopped and the row is reset to
        // collapsed; without this, a reused row could open expanded with the arrow turned.
        main.imgArrow.animate().cancel();
        main.imgArrow.setRotation(0);
        main.layoutDetails.setVisibility(View.GONE);

        // toggle the detail section
        main.layoutShortData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility of the details decides the direction: visible collapses
                // and turns the arrow back to 0, hidden expands and turns it to 180.
                if (main.layoutDetails.getVisibility() == View.VISIBLE) {
                    main.imgArrow.animate().rotation(0).start();
                    main.layoutDetails.setVisibility(View.GONE);
                } else {
                    main.imgArrow.animate().rotation(180).start();
                    main.layoutDetails.setVisibility(View.VISIBLE);
                }
            }
        });


        main.txtSDate.setText(item.getDate());
        main.txtDDate.setText(item.getDate());

        main.txtSConsumerNo.setText(item.getConsumerNo());
        main.txtDConsumerNo.setText(item.getConsumerNo());

        // The raw direction text is written first; below, the summary copy is replaced by DR or CR
        // when it matches.
        main.txtSAmtCrDr.setText(item.getAmountCrDr());
        main.txtDAmtCrDr.setText(item.getAmountCrDr());

        main.txtDUser.setText(item.getUser());
        main.txtDType.setText(item.getType());
        main.txtDCommiCrDr.setText(item.getCommissionCrDr());
        main.txtDDescription.setText(item.getDescription());

        // An exception anywhere in this block is printed, and the remaining setText and colour
        // calls for this row are skipped.
        try {
            main.txtSAmt.setText(String.valueOf(item.getAmount()));
            main.txtDAmount.setText(String.valueOf(item.getAmount()));

            main.txtSClosingBal.setText(String.valueOf(item.getClosingBalance()));
            main.txtDClBal.setText(String.valueOf(item.getClosingBalance()));

            main.txtDOpeningBal.setText(String.valueOf(item.getOpeningBalance()));
            main.txtDCommission.setText(String.valueOf(item.getCommission()));

            main.txtDGst.setText(String.valueOf(item.getGst()));
            main.txtDTds.setText(String.valueOf(item.getTds()));

            // The comparison ignores case, so "debit" and "DEBIT" both become a red DR; the detail
            // field keeps the full word but takes the same colour.
            if (item.getAmountCrDr().equalsIgnoreCase("DEBIT")) {
                main.txtSAmtCrDr.setText("DR");
                main.txtSAmtCrDr.setTextColor(context.getResources().getColor(R.color.red));

                main.txtDAmtCrDr.setTextColor(context.getResources().getColor(R.color.red));


            } else if (item.getAmountCrDr().equalsIgnoreCase("CREDIT")) {
                main.txtSAmtCrDr.setText("CR");
                main.txtSAmtCrDr.setTextColor(context.getResources().getColor(R.color.green));

                main.txtDAmtCrDr.setTextColor(context.getResources().getColor(R.color.green));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_account_statement, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Finds every row view once, so binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtSDate;
        TextView txtSConsumerNo;
        TextView txtSAmt;
        TextView txtSClosingBal;
        TextView txtSAmtCrDr;
        ImageView imgArrow;

        TextView txtDDate;
        TextView txtDUser;
        TextView txtDType;
        TextView txtDConsumerNo;
        TextView txtDOpeningBal;
        TextView txtDAmount;
        TextView txtDCommission;
        TextView txtDGst;
        TextView txtDTds;
        TextView txtDClBal;
        TextView txtDAmtCrDr;
        TextView txtDCommiCrDr;
        TextView txtDDescription;

        LinearLayout layoutShortData;
        LinearLayout layoutDetails;


        public ViewHolder(View v) {
            super(v);
            txtSDate = v.findViewById(R.id.txtSDate);
            txtSConsumerNo = v.findViewById(R.id.txtSConsumerNo);
            txtSAmt = v.findViewById(R.id.txtSAmt);
            txtSClosingBal = v.findViewById(R.id.txtSClosingBal);
            txtSAmtCrDr = v.findViewById(R.id.txtSAmtCrDr);

            imgArrow = v.findViewById(R.id.imgArrow);

            txtDDate = v.findViewById(R.id.txtDDate);

            txtDUser = v.findViewById(R.id.txtDUser);

            txtDType = v.findViewById(R.id.txtDType);

            txtDConsumerNo = v.findViewById(R.id.txtDConsumerNo);

            txtDOpeningBal = v.findViewById(R.id.txtDOpeningBal);

            txtDAmount = v.findViewById(R.id.txtDAmount);
            txtDCommission = v.findViewById(R.id.txtDCommission);

            txtDGst = v.findViewById(R.id.txtDGst);
            txtDTds = v.findViewById(R.id.txtDTds);
            txtDClBal = v.findViewById(R.id.txtDClBal);
            txtDAmtCrDr = v.findViewById(R.id.txtDAmtCrDr);
            txtDCommiCrDr = v.findViewById(R.id.txtDCommiCrDr);

            txtDDescription = v.findViewById(R.id.txtDDescription);

            layoutShortData = v.findViewById(R.id.layoutShortData);
            layoutDetails = v.findViewById(R.id.layoutDetails);
        }
    }
}
