package com.taldavel.partner.ui.Transactions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taldavel.partner.ui.Transactions.CashTransaction.CashtransactionFragment;
import com.taldavel.partner.ui.Transactions.OnlineBills.OnlineBillsFragment;
import com.taldavel.partner.ui.Transactions.Report.ReportFragment;

/**
 * Pages of BillsActivity: online bills, cash transactions and the report. All three share the
 * activity's fragment manager, so the cash tab's fragment result reaches the report tab.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    /**
     * NumOfTabs must match the tab count; positions past 2 have no page.
     */
    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new OnlineBillsFragment();
            case 1:
                return new CashtransactionFragment();
            case 2:
                return new ReportFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
