/*
 * Creates a new PlansFragment for each page, with that position's category string under "plans";
 * the page count is the array's length.
 */
package com.lanbefen.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanbefen.browsPlan.PlansFragment;

/**
 * The nine mobile plan pages, in the order of BrowsePlansActivity's tabs. Each PlansFragment reads
 * its category from the "plans" argument.
 */
public class MobilePlansPagerAdapter extends FragmentPagerAdapter {
    /**
     * Position i gets CATEGORIES[i], e.g. position 2 gets "2g"; reordering changes which tab shows
     * which category, and the strings are passed exactly as written.
     */
    private static final String[] CATEGORIES = {"full", "top", "2g", "3g", "RATECUTTER", "SMS", "Romaing", "COMBO", "FRC"};

    public MobilePlansPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    @Override
    public Fragment getItem(int position) {
        PlansFragment fragment = new PlansFragment();
        Bundle b = new Bundle();
        b.putString("plans", CATEGORIES[position]);
        fragment.setArguments(b);
        return fragment;
    }
}
