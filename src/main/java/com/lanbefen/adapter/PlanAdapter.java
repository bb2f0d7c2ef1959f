/*
 * Lists plan pricing rows in BrowsePlansActivity: each row shows a plan name, a collapsible
 * description and prices for one month, three months, six months and one year. Tapping a price
 * that exists hands that amount and the plan description back as the activity result and closes
 * the activity. Tapping a missing price only shows a Snackbar. The context passed in must be the
 * BrowsePlansActivity itself, because the click handlers cast it to that type to set the result
 * and finish.
 */
package com.lanbefen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.model.PlanPricing;

import in.cylatec.R;

import java.util.List;

public class PlanAdapter extends ArrayAdapter<PlanPricing> {
    private final Context context;
    /**
     * Expand state is held by the adapter rather than by each row, so every row's toggle reads and
     * flips this one value; 0 means the next tap shows the description, and 1 means it hides it.
     */
    private int descExpanded = 0;
    List<PlanPricing> plans;
    /**
     * Reassigned on each getView call; the listeners attached below are bound to the views just
     * found, not to whatever these fields later hold.
     */
    LinearLayout lay1M,lay3M,lay6M,lay1Y;


    public PlanAdapter(@NonNull Context context, List<PlanPricing> plans1) {
        super(context, R.layout.adapter_dth_plans,plans1);

        this.context = context;
        this.plans=plans1;
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // A fresh row is inflated on every call and convertView is not reused, so nothing from a
        // previously shown plan carries over.
        @SuppressLint("ViewHolder") View view = inflater.inflate( R.layout.adapter_dth_plans,parent,false);
        TextView txtPlanName = view.findViewById(R.id.txtPlanName);
        TextView txtDesc = view.findViewById(R.id.txtDiscription);
        TextView txtMore = view.findViewById(R.id.txtIconClickMe);
        TextView txt1mAmount=view.findViewById(R.id.text1MAmount);
        TextView txt3mAmount=view.findViewById(R.id.text3MAmount);
        TextView txt6mAmount=view.findViewById(R.id.text6MAmount);
        TextView txt1YAmount=view.findViewById(R.id.text1YAmount);

        lay1M=view.findViewById(R.id.Lay1M);
        lay3M=view.findViewById(R.id.Lay3M);
        lay6M=view.findViewById(R.id.Lay6M);
        lay1Y=view.findViewById(R.id.Lay1Y);


        PlanPricing plan=new PlanPricing();
        plan=plans.get(position);
        // plan is reassigned above, so it is not effectively final and cannot be captured by the
        // anonymous listeners; finalPlan gives them a capturable reference to this position's
        // plan.
        PlanPricing finalPlan = plan;

        // A missing price shows "Rs N/A" instead of a number, for example a plan with no one-month
        // price. A present price keeps its text unchanged, such as "Rs 299".
        if(plan.getOneMonth()!=null)
        {
            txt1mAmount.setText("Rs "+plan.getOneMonth());
        }
        else
        {
            txt1mAmount.setText("Rs"+" N/A");
        }
        if(plan.getThreeMonths()!=null)
        {
            txt3mAmount.setText("Rs "+plan.getThreeMonths());
        }
        else
        {
            txt3mAmount.setText("Rs N/A");
        }
        if(plan.getSixMonths()!=null)
        {
            txt6mAmount.setText("Rs "+plan.getSixMonths());
        }
        else
        {
            txt6mAmount.setText("Rs N/A");
        }
        if(plan.getOneYear()!=null)
        {
            txt1YAmount.setText("Rs "+plan.getOneYear());
        }
        else
        {
            txt1YAmount.setText("Rs N/A");
        }

        lay1M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check matches the "N/A" label above: a price shown as N/A leads to a
                // Snackbar rather than a result. Otherwise result code 3 is set with the amount
                // and desc extras, and the activity finishes.
                if(finalPlan.getOneMonth()!=null){
                    Intent resultIntent=new Intent();
                    ((BrowsePlansActivity)context).setResult(3,resultIntent);
                    resultIntent.putExtra("amount",finalPlan.getOneMonth());
                    resultIntent.putExtra("desc",finalPlan.getDescription());
                    ((BrowsePlansActivity)context).finish();
                }
                else
                    Snackbar.make(v,"Plan not available for 1 month",Snackbar.LENGTH_LONG)
                            .show();
            }
        });

        lay3M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the one-month row, but it returns the three-month price.
                if(finalPlan.getThreeMonths()!=null){
                    Intent resultIntent=new Intent();
                    ((BrowsePlansActivity)context).setResult(3,resultIntent);
                    resultIntent.putExtra("amount",finalPlan.getThreeMonths());
                    resultIntent.putExtra("desc",finalPlan.getDescription());
                    ((BrowsePlansActivity)context).finish();
                }
                else
                    Snackbar.make(v,"Plan not available for 3 month",Snackbar.LENGTH_LONG)
                            .show();
            }
        });
        lay6M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, but it returns the six-month price.
                if(finalPlan.getSixMonths()!=null){
                    Intent resultIntent=new Intent();
                    ((BrowsePlansActivity)context).setResult(3,resultIntent);
                    resultIntent.putExtra("amount",finalPlan.getSixMonths());
                    resultIntent.putExtra("desc",finalPlan.getDescription());
                    ((BrowsePlansActivity)context).finish();
                }
                else
                    Snackbar.make(v,"Plan not available for 6 month",Snackbar.LENGTH_LONG)
                            .show();
            }
        });

        lay1Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, but it returns the one-year price.
                if(finalPlan.getOneYear()!=null){
                    Intent resultIntent=new Intent();
                    ((BrowsePlansActivity)context).setResult(3,resultIntent);
                    resultIntent.putExtra("amount",finalPlan.getOneYear());
                    resultIntent.putExtra("desc",finalPlan.getDescription());
                    ((BrowsePlansActivity)context).finish();
                }
                else
                    Snackbar.make(v,"Plan not available for 1 year",Snackbar.LENGTH_LONG)
                            .show();
            }
        });

        txtPlanName.setText(plan.getPlanName());
        txtDesc.setText(plan.getDescription());

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles description visibility for this row's txtDesc. The state is shared
                // across rows, so after expanding one row, the first tap on another row's toggle
                // hides that row's description instead of showing it.
                if (descExpanded == 0) {
                    descExpanded = 1;
                    txtDesc.setVisibility( View.VISIBLE);
                } else {
                    descExpanded = 0;
                    txtDesc.setVisibility( View.GONE);
                }
            }
        });
        return view;
    }
}
