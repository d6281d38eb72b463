/*
 * Feeds the banner slider from the list passed in. The list reference is stored as given, so the
 * slide count and each slide's image URL are read from that list each time the slider asks.
 */
package com.taldavel.partner.ui.DashBoard.Home;

import com.taldavel.partner.model.DashboardHomeResponseData;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Slides of the home banner slider: one per banner, showing the banner's image.
 */
public class MainSliderAdapter extends SliderAdapter {

    private final ArrayList<DashboardHomeResponseData.BannerData> bannerList;

    public MainSliderAdapter(ArrayList<DashboardHomeResponseData.BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // Position indexes the banner list directly, so it has to stay below the size that
        // getItemCount reports.
        imageSlideViewHolder.bindImageSlide(bannerList.get(position).getImage_url());
    }
}
