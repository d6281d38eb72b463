/*
 * Stand-in for the ss.com.bannerslider library, which the package registry does not serve.
 * Written from the app's callers: only what they use.
 */
package ss.com.bannerslider.event;

/**
 * Told which slide was tapped.
 */
public interface OnSlideClickListener {

    void onSlideClick(int position);
}
