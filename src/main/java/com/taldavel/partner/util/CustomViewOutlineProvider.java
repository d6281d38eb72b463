package com.taldavel.partner.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives a view a rounded-rectangle outline over its full size, so its elevation shadow and
 * clipping follow the rounded corners.
 */
public class CustomViewOutlineProvider extends ViewOutlineProvider {

    private final int cornerRadius;

    /**
     * cornerRadius is in pixels.
     */
    public CustomViewOutlineProvider(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
    }
}
