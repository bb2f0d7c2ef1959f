/*
 * Builds the recharge home screen as a grid of service tiles and routes each tap to the next
 * screen. The mobile, DTH and postpaid tiles open the recharge screen with a "btnPress" extra
 * naming the service. The electricity and money-transfer tiles open pages in the service host,
 * chosen by its "viewpagername" extra. Broadband, landline, water and gas only show a notice. No
 * state is kept between taps; each listener builds its own intent when clicked.
 */
package com.lanbefen.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.recharge.NewRechargeActivity;

import in.cylatec.R;
import in.cylatec.b.HomeMenuBaseBinding;

public class DashboardFragment extends Fragment {

    View rootView;

    HomeMenuBaseBinding binding;

    public DashboardFragment() {
        new NetworkChecker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // root view to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);

        rootView = binding.getRoot();

        ProgressHelper presenter = new ProgressHelper(requireActivity());

        binding.mobileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three recharge tiles differ only in the "btnPress" value: "Mobile", "DTH" or
                // "Postpaid". A new service using the same screen needs just another value here.
                Intent intent = new Intent(requireContext(), NewRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "Mobile");
                intent.putExtras(bundle);
                startActivity(intent);
                // The custom transition is applied after startActivity so it replaces the default
                // animation for this launch; it uses the host activity because the fragment has no
                // transition call of its own.
                requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.dthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), NewRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "DTH");
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.postpaidCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), NewRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "Postpaid");
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.broadbandCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broadband, landline, water and gas start no screen; each tap only shows a long
                // snackbar anchored to the tapped tile.
                Snackbar
                        .make(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .show();
            }
        });
        binding.landlineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .make(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .show();
            }
        });
        binding.electricityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Electricity and money transfer open their pages in the service host, as the main
                // dashboard's tiles do; electricity goes through the operator choice first.
                UserSession.serviceType = "Electricity";
                // The page name "Operator" must match a page the service host knows. The session's
                // service type is set first so the value is already in place when that page
                // starts.
                Intent intent = new Intent(requireContext(), MasterFragmentManagerActivity.class).putExtra("viewpagername", "Operator");
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.waterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .make(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .show();
            }
        });
        binding.gasCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .make(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .show();
            }
        });

        binding.moneyTransferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike electricity, this leaves UserSession.serviceType unchanged, so it keeps
                // whatever value an earlier tap set.
                Intent intent = new Intent(requireContext(), MasterFragmentManagerActivity.class).putExtra("viewpagername", "Money Tx");
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // The same root held in rootView is returned, so the view fields stay valid for as long as
        // this view lives.
        return rootView;
    }
}
