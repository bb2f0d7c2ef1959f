/*
 * Gives TabHost a fresh, empty View for every tab, so the tabs can exist without content of their
 * own; the tag is ignored.
 */
package com.lanbefen.browsPlan;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content of a plan tab: an empty view, as the pages themselves live in the ViewPager.
 */
public class RechargeScreen implements TabHost.TabContentFactory {
    private final Context context;

    public RechargeScreen(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(context);
    }
}
