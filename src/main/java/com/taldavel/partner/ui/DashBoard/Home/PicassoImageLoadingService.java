package com.taldavel.partner.ui.DashBoard.Home;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the banner slider's images through Picasso.
 */
public class PicassoImageLoadingService implements ImageLoadingService {

    /**
     * Picasso's shared instance keeps its own application context, so the given one is not held.
     */
    public PicassoImageLoadingService(Context context) {
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }
}
