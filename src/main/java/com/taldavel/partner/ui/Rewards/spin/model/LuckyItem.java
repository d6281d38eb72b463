package com.taldavel.partner.ui.Rewards.spin.model;

/**
 * One slot of the lucky wheel: its texts, background colour and icon.
 */
public class LuckyItem {
    public String topText;
    public String secondaryText;
    /**
     * Background colour of the slot as an ARGB int.
     */
    public int color;
    /**
     * Drawable resource id of the slot's icon; 0 for none.
     */
    public int icon;
}
