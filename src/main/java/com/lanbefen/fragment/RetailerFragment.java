/*
 * Builds the retailer menu screen. It inflates a data-bound layout and gives each tile a click
 * listener that opens one report, request or complaint screen as a new activity. The fragment
 * keeps no data of its own beyond the binding and its root view. All the wiring happens once per
 * view creation.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.cylatec.R;
import in.cylatec.b.RetailerFragmentBinding;

public class RetailerFragment extends Fragment {

    /**
     * Generated binding for the menu layout. Its tile fields exist only after onCreateView has
     * inflated the layout, and it is replaced each time the view is recreated.
     */
    RetailerFragmentBinding binding;
    /**
     * Root of the inflated layout, kept so the view that carries the listeners is the one handed
     * back to the framework.
     */
    View rootView ;

    /**
     * Called by the fragment framework whenever it needs this view. The layout is inflated with
     * attachToRoot false because the framework adds the returned view to container itself, and
     * attaching it here as well would add it twice.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, container, false);
        rootView = binding.getRoot();

        // Each tile builds an explicit Intent with no extras, so the opened screen gets no data
        // from this menu. requireContext throws IllegalStateException instead of returning null if
        // the fragment is detached at click time.
        binding.layoutMoneyTransferReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), MoneyTransferReportActivity.class);
                // Calling startActivity on the fragment goes through the host activity, so the new
                // screen opens on top and back returns to this menu.
                startActivity(intent);
            }
        });

        binding.layoutBalanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalanceReportActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutAddComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), AddComplaintActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutSearchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), SearchNumberActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutBalanceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalanceRequestActivity.class);
                startActivity(intent);
            }
        });


        binding.layoutSalesSummaryReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), SalesSummaryReportActivity.class);
                startActivity(intent);
            }
        });


        binding.layoutCashCollectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), CashCollectionReportActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutCommissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), ComissionStructure.class);
                startActivity(intent);
            }
        });


        binding.layoutDayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), DayReportActivity.class);
                startActivity(intent);
            }
        });


        binding.layoutBalanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalanceReportActivity.class);
                startActivity(intent);
            }
        });


        binding.layoutBalanceRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalanceRequestReportActivity.class);
                startActivity(intent);
            }
        });



        binding.layoutBalanceReverseRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalReverseRequestReportActivity.class);
                startActivity(intent);
            }
        });


        // Like every other tile here, this launch does not finish the host, so the menu and its
        // listeners stay alive beneath the opened screen.
        binding.layoutComplaintReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), ComplaintReportActivity.class);
                startActivity(intent);
            }
        });


        // The root is returned only after all listeners are attached, so no tile is shown without
        // its handler.
        return rootView;
    }
}
