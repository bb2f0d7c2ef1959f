package com.lanbefen.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkChecker;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.beneficiary.SenderSearchFragment;
import com.lanbefen.recharge.NewRechargeActivity;
import com.lanbefen.recharge.electricity.ElectricityFragment;

import in.cylatec.R;
import in.cylatec.b.HomeMenuBaseBinding;

/**
 * Tile menu for the recharge role. Each tile either starts another screen or shows a snackbar.
 */
public class DashboardFragment extends Fragment {

    View rootView;

    HomeMenuBaseBinding binding;

    public DashboardFragment() {
        new NetworkChecker();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = androidx.databinding.f_2.a(inflater, R.layout.fragment_dashboard, container, false);

        rootView = binding.c();

        ProgressHelper presenter = new ProgressHelper(E0());

        // Mobile, DTH and Postpaid all open NewRechargeActivity. Only the "btnPress" extra tells
        // them apart.
        binding.mobileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(L0(), NewRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "Mobile");
                intent.putExtras(bundle);
                a(intent);
                // The transition is set on the host activity right after the launch so the enter
                // and exit animations apply to it.
                E0().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.dthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(L0(), NewRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "DTH");
                intent.putExtras(bundle);
                a(intent);
                E0().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.postpaidCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(L0(), NewRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("btnPress", "Postpaid");
                intent.putExtras(bundle);
                a(intent);
                E0().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Broadband, landline, water and gas open no screen. They only show a snackbar anchored to
        // the tapped card.
        binding.broadbandCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .a(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .j();
            }
        });
        binding.landlineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .a(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .j();
            }
        });
        binding.electricityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Electricity and money transfer pass no extras, unlike the recharge tiles.
                Intent intent = new Intent(L0(), ElectricityFragment.class);
                a(intent);
                E0().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        binding.waterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .a(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .j();
            }
        });
        binding.gasCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar
                        .a(v, "Comming soon..!", Snackbar.LENGTH_LONG)
                        .j();
            }
        });

        binding.moneyTransferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(L0(), SenderSearchFragment.class);
                a(intent);
                E0().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        return rootView;
    }
}
