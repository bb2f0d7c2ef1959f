/*
 * Supplies the two DTH plan pages as PlansFragment instances. Each page is told its category
 * through the "plans" argument: "Add-On Pack" at position 0 and "Plans" at position 1.
 */
package com.lanbefen.browsPlan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PlansPagerAdapter extends FragmentPagerAdapter {

    public PlansPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Two pages, matching the two tabs added in setupDthTabs.
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild its pages whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }



    @Override
    public Fragment getItem(int pos) {

        PlansFragment fragment = new PlansFragment();

        Bundle b = new Bundle();

        // Only positions 0 and 1 are requested because getCount returns 2. Any other position
        // would get a fragment with no arguments.
        switch(pos) {
            case 0:
                String s="Add-On Pack";
                b.putString("plans", s);
                fragment.setArguments(b);
                break;
            case 1:
                s="Plans";
                b.putString("plans", s);
                fragment.setArguments(b);

        }





        return  fragment ;
    }



}
