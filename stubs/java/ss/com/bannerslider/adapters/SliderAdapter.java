/*
 * Stand-in for the ss.com.bannerslider library, which the package registry does not serve.
 * Written from the app's callers: only what they use.
 */
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Supplies the slides of a {@link ss.com.bannerslider.Slider}: how many there are, and the
 * image of each, given to the slide's view holder.
 */
public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
