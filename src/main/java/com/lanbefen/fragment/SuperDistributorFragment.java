/*
 * Builds the super distributor menu by inflating its own layout through a binding and wiring each
 * tile to launch one request, report, downline or cash collection screen. Unlike the retailer
 * menu, it also hides the soft keyboard for the host window. It adds tiles that create reverse
 * requests and cash collections, not just tiles for their reports.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.cylatec.R;
import in.cylatec.b.ReportMenuBindingBase;

public class SuperDistributorFragment extends Fragment {

    /**
     * The generic inflate call infers this type for fragment_super_distributor. The assignment
     * only works at runtime if that layout's generated binding is this class or a subclass of it.
     */
    ReportMenuBindingBase binding;
    View rootView ;

    /**
     * Runs on each view creation. The layout is inflated with attachToRoot false because the
     * fragment framework adds the returned view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_super_distributor, container, false);
        rootView = binding.getRoot();
        // Sets the host activity's window, not just this fragment, so the keyboard stays hidden on
        // entry. The setting stays in effect for anything else shown in the same activity until
        // something changes it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each tile starts its target with an explicit Intent and no extras. requireContext throws
        // IllegalStateException rather than returning null if the fragment is detached when the
        // click arrives.
        binding.layoutBalanceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalanceRequestActivity.class);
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

        binding.layoutCommissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), ComissionStructure.class);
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

        binding.layoutSearchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), SearchNumberActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutDownlineList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), DownlineListActivity.class);
                startActivity(intent);
            }
        });

        // Reverse requests and their report are separate tiles: one launches the screen for a new
        // request, the other the report. The same pairing holds for cash collection below.
        binding.layoutBalanceReverseRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), BalanceReverseRequestActivity.class);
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


        binding.layoutCashCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), CashCollectionActivity.class);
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

        // Returned only after every tile has its listener, so the view never appears with an
        // inactive tile.
        return rootView;
    }
}
