/*
 * Stand-in for the ss.com.bannerslider library, which the package registry does not serve.
 * Written from the app's callers: only what they use.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

/**
 * Loads a slide's image. The app hands one to {@link Slider#init} and the slider uses it for
 * every slide.
 */
public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);
}
