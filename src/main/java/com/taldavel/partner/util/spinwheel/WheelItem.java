package com.taldavel.partner.util.spinwheel;

import android.graphics.Bitmap;

/**
 * One slice of a LuckyWheel: its background colour, its icon and its label.
 */
public class WheelItem {

    /**
     * Background colour of the slice as an ARGB int.
     */
    public int color;
    public Bitmap bitmap;
    public String text;

    public WheelItem(int color, Bitmap bitmap, String text) {
        this.color = color;
        this.bitmap = bitmap;
        this.text = text;
    }
}
