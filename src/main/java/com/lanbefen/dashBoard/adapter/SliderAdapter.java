/*
 * Feeds a ViewPager slider from a fixed array of five drawables rather than from the constructor's
 * list argument. It reports Integer.MAX_VALUE pages so swiping never reaches an end. Each page
 * view is its own key object, which is why destroyItem can remove it directly.
 */
package com.lanbefen.dashBoard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanbefen.dashBoard.model.ImageItem;

import in.cylatec.R;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter
{
    private Context context;
    /**
     * Index of the next image to show. It is shared across all instantiateItem calls and cycles
     * through 0 to 4.
     */
    private int currentIndex=0;
    /**
     * Holds five entries, which the reset bound of 4 in instantiateItem depends on.
     */
    private Integer[] image={R.drawable.slider_money_tx,R.drawable.slider_prepaid_recharge,R.drawable.slider_dth_recharge,R.drawable.slider_postpaid_bills,R.drawable.slider_utility_bill};
    public SliderAdapter(ArrayList<ImageItem> dashBoardImages, Context context) {
        this.context = context;
    }

    // Effectively endless paging
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    // Images cycle in creation order, independent of the page position
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: the first five calls use indices 0 to 4. The sixth call finds 5, resets to 0
        // and shows the first image again. Pages the pager recreates out of order still get the
        // next image in this sequence.
        if(currentIndex>4)
            currentIndex=0;
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.image_slider,container,false);
        ImageView img_view=view.findViewById(R.id.sliderImage);
        img_view.setImageResource(image[currentIndex]);
        currentIndex++;
        // The page is inserted at child index 0 of the container.
        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View)object);
    }

}
