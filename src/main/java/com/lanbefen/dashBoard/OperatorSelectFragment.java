/*
 * Builds an operator picker from a data-binding layout: onCreateView inflates it, shows the one
 * operator group that matches UserSession.serviceType, and attaches a click listener to every
 * tile. Each listener writes three static UserSession fields: an operator id kept in a
 * per-category field, a display name and the category. It then calls launchOperatorList. The
 * intent carries only the category string under "viewpagername", so the chosen operator reaches
 * the next screen only through that shared static state. The assignments come before the launch
 * call in every listener.
 */
package com.lanbefen.dashBoard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.NetworkChecker2;
import com.lanbefen.constants.UserSession;

import in.cylatec.R;
import in.cylatec.b.OperatorGridBaseBinding;

/**
 * Shows the operator tiles for the category held in UserSession.serviceType. Tapping a tile
 * records that operator in UserSession and opens MasterFragmentManagerActivity for the same
 * category.
 */
public class OperatorSelectFragment extends Fragment {
    /**
     * Root of the inflated binding, which onCreateView returns to the fragment manager.
     */
    View rootView;
    /**
     * Generated binding whose typed view fields replace findViewById lookups for each group and
     * tile.
     */
    OperatorGridBaseBinding binding;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. The
     * NetworkChecker2 instance is not stored, so only its constructor has any effect.
     */
    public OperatorSelectFragment() {
        new NetworkChecker2();
    }

    /**
     * The argument is the category name, for example "Prepaid", and is passed on as the
     * "viewpagername" extra. requireContext and requireActivity throw IllegalStateException if the
     * fragment is not attached. overridePendingTransition is called right after startActivity so
     * the enter and exit animations apply to this transition.
     */
    private void launchOperatorList(String viewpagername) {
        Intent intent = new Intent(requireContext(), MasterFragmentManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("viewpagername", viewpagername);
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still supplies its layout params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operator_select, container, false);
        rootView = binding.getRoot();
        // All four groups are hidden first, so at most one ends up visible. A category matching
        // none of the four leaves the screen empty. serviceType must be non-null here, or
        // equalsIgnoreCase throws.
        binding.prepaidLayout.setVisibility(View.GONE);
        binding.postpaidLayout.setVisibility(View.GONE);
        binding.dthLayout.setVisibility(View.GONE);
        binding.electricityLayout.setVisibility(View.GONE);

        // Only the operator group of the selected category is shown
        if (UserSession.serviceType.equalsIgnoreCase("Prepaid")) {
            binding.prepaidLayout.setVisibility(View.VISIBLE);
        } else if (UserSession.serviceType.equalsIgnoreCase("DTH")) {
            binding.dthLayout.setVisibility(View.VISIBLE);
        } else if (UserSession.serviceType.equalsIgnoreCase("Postpaid")) {
            binding.postpaidLayout.setVisibility(View.VISIBLE);
        } else if (UserSession.serviceType.equalsIgnoreCase("Electricity")) {
            binding.electricityLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are set on the tiles of all four groups, but tiles inside a GONE group cannot
        // be tapped. Example: tapping this tile sets prepaidOperatorId to "2", operatorName to
        // "Airtel" and operatorCategory to "Prepaid", then launches with "Prepaid".
        binding.airtelPrepaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the prepaid id field is written. dthOperatorId, postpaidOperatorId and
                // electricityOperatorId keep whatever values earlier taps left in them.
                UserSession.prepaidOperatorId = "2";
                UserSession.operatorName = "Airtel";
                UserSession.operatorCategory = "Prepaid";
                launchOperatorList("Prepaid");
            }
        });

        binding.ideaPrepaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.prepaidOperatorId = "6";
                UserSession.operatorName = "Idea";
                UserSession.operatorCategory = "Prepaid";
                launchOperatorList("Prepaid");
            }
        });

        binding.vodafonePrepaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.prepaidOperatorId = "21";
                UserSession.operatorName = "Vodafone";
                UserSession.operatorCategory = "Prepaid";
                launchOperatorList("Prepaid");
            }
        });

        binding.jioPrepaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.prepaidOperatorId = "15";
                UserSession.operatorName = "Jio";
                UserSession.operatorCategory = "Prepaid";
                launchOperatorList("Prepaid");
            }
        });

        // The two BSNL prepaid tiles differ by id, 7 against 37, and by display name.
        binding.bsnlNormalPrepaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.prepaidOperatorId = "7";
                UserSession.operatorName = "BSNL Normal";
                UserSession.operatorCategory = "Prepaid";
                launchOperatorList("Prepaid");
            }
        });

        binding.bsnlSpecialPrepaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.prepaidOperatorId = "37";
                UserSession.operatorName = "BSNL Special";
                UserSession.operatorCategory = "Prepaid";
                launchOperatorList("Prepaid");
            }
        });

        // DTH tiles write dthOperatorId instead of prepaidOperatorId. The name "Airtel DTH" keeps
        // it apart from the prepaid "Airtel".
        binding.airtelDth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.dthOperatorId = "4";
                UserSession.operatorName = "Airtel DTH";
                UserSession.operatorCategory = "DTH";
                launchOperatorList("DTH");
            }
        });

        binding.dishTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.dthOperatorId = "28";
                UserSession.operatorName = "Dish TV";
                UserSession.operatorCategory = "DTH";
                launchOperatorList("DTH");
            }
        });

        binding.sunTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                UserSession.dthOperatorId = "30";
                UserSession.operatorName = "Sun TV";
                UserSession.operatorCategory = "DTH";
                launchOperatorList("DTH");
            }
        });

        binding.bigTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.dthOperatorId = "29";
                UserSession.operatorName = "Big TV";
                UserSession.operatorCategory = "DTH";
                launchOperatorList("DTH");
            }
        });

        binding.tataSky.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.dthOperatorId = "5";
                UserSession.operatorName = "Tata Sky";
                UserSession.operatorCategory = "DTH";
                launchOperatorList("DTH");
            }
        });

        binding.videoconD2h.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.dthOperatorId = "8";
                UserSession.operatorName = "Videocon D2H";
                UserSession.operatorCategory = "DTH";
                launchOperatorList("DTH");
            }
        });

        // Postpaid tiles write postpaidOperatorId, and each name carries a "Postpaid" suffix.
        binding.airtelPostpaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.postpaidOperatorId = "34";
                UserSession.operatorName = "Airtel Postpaid";
                UserSession.operatorCategory = "Postpaid";
                launchOperatorList("Postpaid");
            }
        });

        binding.ideaPostpaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.postpaidOperatorId = "32";
                UserSession.operatorName = "Idea Postpaid";
                UserSession.operatorCategory = "Postpaid";
                launchOperatorList("Postpaid");
            }
        });

        binding.vodafonePostpaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.postpaidOperatorId = "27";
                UserSession.operatorName = "Vodafone Postpaid";
                UserSession.operatorCategory = "Postpaid";
                launchOperatorList("Postpaid");
            }
        });

        binding.docomoPostpaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.postpaidOperatorId = "31";
                UserSession.operatorName = "Docomo Postpaid";
                UserSession.operatorCategory = "Postpaid";
                launchOperatorList("Postpaid");
            }
        });

        binding.bsnlPostpaid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.postpaidOperatorId = "19";
                UserSession.operatorName = "BSNL Postpaid";
                UserSession.operatorCategory = "Postpaid";
                launchOperatorList("Postpaid");
            }
        });

        // The two electricity tiles share a board name and differ by id, 64 against 65, and by the
        // RURAL or URBAN suffix.
        binding.uppclRural.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.electricityOperatorId = "64";
                UserSession.operatorName = "UPPCL-(RURAL)";
                UserSession.operatorCategory = "Electricity";
                launchOperatorList("Electricity");
            }
        });

        binding.uppclUrban.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserSession.electricityOperatorId = "65";
                UserSession.operatorName = "UPPCL-(URBAN)";
                UserSession.operatorCategory = "Electricity";
                launchOperatorList("Electricity");
            }
        });

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass call. No listener or binding is released here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
