/*
 * Supplies ViewPager pages by inflating one layout resource id per position from the given list
 * and calling the click handler each time a page is created.
 */
package com.taldavel.partner.ui.DashBoard.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<Integer> layouts;

    @Override
    public int getCount() {
        // The page count is the size of the layout list, so an empty list gives a pager with no
        // pages.
        return layouts.size();
    }

    ViewPagerClickHandler viewPagerClickHandler;

    CustomPagerAdapter(ArrayList<Integer> list, Context context, ViewPagerClickHandler viewPagerClickHandler) {
        layouts = list;
        this.context = context;
        this.viewPagerClickHandler = viewPagerClickHandler;
    }


    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @SuppressWarnings("ConstantConditions")

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added to the pager by hand on the next
        // line.
        ViewGroup layout = (ViewGroup) inflater.inflate(layouts.get(position), null);
        collection.addView(layout);
        // This runs on every instantiation, including when the pager rebuilds a page it destroyed
        // earlier, so the handler can fire more than once for the same position. It receives the
        // container, not the new page.
        viewPagerClickHandler.onItemCLick(collection, position);
        return layout;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // to match them.
        return view == object;
    }

}
