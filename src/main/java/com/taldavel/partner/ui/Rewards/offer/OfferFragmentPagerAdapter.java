/*
 * Supplies the offer pages to a ViewPager, one per offer in the list given to the constructor. The
 * page count comes from a list of fragment slots seeded in the constructor. New pages are built by
 * getItem through OfferFragment.getInstance. instantiateItem then stores the fragment the base
 * adapter returns, whether new or restored, in the matching slot.
 */
package com.taldavel.partner.ui.Rewards.offer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taldavel.partner.model.reward_model.rewardOffers.RewardDatum;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfferFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private float baseElevation;

    ArrayList<RewardDatum> rewardData;
    private List<OfferFragment> fragments = new ArrayList<>();




    public OfferFragmentPagerAdapter(FragmentManager  fm, int behavior,ArrayList<RewardDatum> rewardData) {
        super(fm,behavior);
        baseElevation=baseElevation;
        this.rewardData = rewardData;
        // One placeholder per offer; replaced by the instantiated fragment in instantiateItem
        for (int i = 0; i < rewardData.size(); i++) {

            addOfferFragment(new OfferFragment());
        }
    }

    @Override
    public int getCount() {
        // The count is fixed by the slots added in the constructor, so later changes to rewardData
        // do not change it; only addOfferFragment grows it.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The base adapter calls this only when it has no saved fragment for the position.
        return OfferFragment.getInstance(position,rewardData);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Object fragment = super.instantiateItem(container, position);
        // set needs the position to be below the slot count; seeding one slot per offer makes
        // every valid pager position fit.
        fragments.set(position, (OfferFragment) fragment);
        return fragment;
    }

    public void addOfferFragment(OfferFragment fragment) {
        fragments.add(fragment);
    }
}
