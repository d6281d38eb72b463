/*
 * Supplies the fragment for each page of the WSP summary pager. Pages that leave the screen may be
 * destroyed, and getItem builds them again.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited.WspCreditedFragment;

public class WspSummaryPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public WspSummaryPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    /**
     * Only position 0 has a fragment, so the tab count passed to the constructor must not be more
     * than 1.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WspCreditedFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
