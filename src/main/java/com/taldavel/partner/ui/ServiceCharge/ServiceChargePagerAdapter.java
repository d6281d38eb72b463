/*
 * Supplies a view pager with a fresh fragment for each tab position it asks about;
 * FragmentStatePagerAdapter may destroy off-screen pages and call getItem again, so each call
 * builds a new instance rather than reusing one.
 */
package com.taldavel.partner.ui.ServiceCharge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taldavel.partner.ui.ServiceCharge.OnlineSC.OnlineScFragment;
import com.taldavel.partner.ui.ServiceCharge.OnlineSC.PendingScFragment;
import com.taldavel.partner.ui.ServiceCharge.Reversed.ReversedFragment;

/**
 * Pages of ServiceChargeActivity: pending invoices (0), paid online invoices (1) and reversed
 * invoices (2).
 */
public class ServiceChargePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count handed to the pager; set only in the constructor.
     */
    int mNumOfTabs;

    public ServiceChargePagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PendingScFragment();
            case 1:
                return new OnlineScFragment();
            case 2:
                return new ReversedFragment();
            // Any position past 2 yields null, so every page beyond the third has no fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
