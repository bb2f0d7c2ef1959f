/*
 * Builds one page of the plans browser. It parses the plans JSON with Gson into PlanCategories for
 * Mobile or PlansResponse for DTH, depending on the "btnClick" extra. It then picks one list by
 * the "plans" argument and binds it to the ListView with the adapter for that list's type. All of
 * this work happens in onCreateView. An empty response, an unknown key or an empty list leaves the
 * ListView without an adapter.
 */
package com.lanbefen.browsPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.AddOnPackAdapter;
import com.lanbefen.adapter.MobilePlanAdapter;
import com.lanbefen.adapter.PlanAdapter;
import com.lanbefen.loading.ProgressHelper;
import com.lanbefen.messages.MessageHelper;
import com.lanbefen.model.PlanCategories;
import com.lanbefen.model.PlanOffer;
import com.lanbefen.model.PlanPricing;
import com.lanbefen.model.PlansResponse;
import com.lanbefen.model.RechargePlan;
import com.lanbefen.tracking.Logger;

import in.cylatec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of plans. The whole plans JSON is read from the extras of requireActivity().getIntent(), and the
 * "plans" argument picks the category.
 */
public class PlansFragment extends Fragment {

    ListView listView;
    /**
     * Replaced in onCreateView by the "plansResponse" extra.
     */
    String plansResponse= "";
    Logger logger = new Logger();
    Bundle intentExtras;

    String serviceType,plansType;
    Bundle arguments;
    /**
     * An empty list leaves the ListView unset. A null list makes size() throw, and the exception
     * is only printed.
     */
    private void showAddOnPacks(final List<PlanOffer> planArray)
    {
        try {
            if (planArray.size()!=0) {

                AddOnPackAdapter adapter = new AddOnPackAdapter(requireActivity(), planArray);
                listView.setAdapter(adapter);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    /**
     * Follows the same rules as showAddOnPacks, but for the DTH price list bound through
     * PlanAdapter.
     */
    private void showDthPlans(final List<PlanPricing> planArray)
    {
        try {
            if (planArray.size()!=0) {

                PlanAdapter adapter = new PlanAdapter(requireActivity(), planArray);
                listView.setAdapter(adapter);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }
    private void showMobilePlans(final List<RechargePlan> planArray)
    {
        try {
            // Unlike the two DTH methods, this one checks for null explicitly, so a category
            // missing from the JSON just returns.
            if (planArray==null||planArray.size()==0) {
                return;
            }
            MobilePlanAdapter adapter = new MobilePlanAdapter(requireActivity(),planArray);
            listView.setAdapter(adapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.browse_listview, container, false);
        listView = (ListView) rootView.findViewById(R.id.listView);

        arguments = getArguments();
        // PlansPagerAdapter sets this to "Add-On Pack" or "Plans". Without arguments,
        // getArguments() returns null and this line throws.
        plansType= arguments.getString("plans");

        ProgressHelper progressHelper=new ProgressHelper(requireContext());
        MessageHelper messageHelper=new MessageHelper(requireContext());

        // Every page reads the same activity intent, so each fragment parses the full JSON again
        // on its own.
        intentExtras=requireActivity().getIntent().getExtras();

        plansResponse=intentExtras.getString("plansResponse");
        serviceType= intentExtras.getString("btnClick");

        logger.log("plansResponse",plansResponse);
        if (plansResponse.equals(""))return rootView;
        if (serviceType.equals("Mobile")){
            java.lang.reflect.Type type = new TypeToken<PlanCategories>(){}.getType();

            PlanCategories planCategories =(PlanCategories)new Gson().fromJson(plansResponse,type);

            ArrayList<RechargePlan> plansArray=null;

            // Keys are compared case-sensitively: for example "2g" picks getTwoG while "2G"
            // reaches the final else. That else returns the view with no list.
            if (plansType.equals("full")) {
                plansArray=planCategories.getFullTt();
            }
            else if (plansType.equals("top")) {
                plansArray=planCategories.getTopup();
            }
            else if (plansType.equals("2g")) {
                plansArray=planCategories.getTwoG();
            }
            else if (plansType.equals("3g")) {
                plansArray=planCategories.getThreeG4G();
            }
            else if (plansType.equals("SMS")) {
                plansArray=planCategories.getSms();
            }
            else if (plansType.equals("RATECUTTER")) {
                plansArray=planCategories.getRateCutter();
            }
            else if (plansType.equals("Romaing")) {
                plansArray=planCategories.getRoaming();
            }
            else if (plansType.equals("COMBO")) {
                plansArray=planCategories.getCombo();
            }
            else if (plansType.equals("FRC")) {
                plansArray=planCategories.getFrc();
            }
            else
                return rootView;

            showMobilePlans(plansArray);



        }
        else if(serviceType.equals("DTH")){

            java.lang.reflect.Type type = new TypeToken<PlansResponse>(){}.getType();
            PlansResponse dthPlans =(PlansResponse)new Gson().fromJson(plansResponse,type);

            // For DTH only "Add-On Pack" and "Plans" bind a list, and any other key returns the
            // view empty.
            if (plansType.equals("Add-On Pack")) {
                showAddOnPacks(dthPlans.getAddOnPacks());
            }
            else if (plansType.equals("Plans")) {
                showDthPlans(dthPlans.getPlans());
            }
        }

        return rootView;
    }



}
