package com.taldavel.partner.model.reward_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One slot of a spin wheel card. Serializable because it travels inside the card's Datum.
 */
public class SpinWheelOption implements Serializable {

    /**
     * Boxed: the wheel compares it with intValue(), so a missing id throws there.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Slot label, also compared with the "better luck" texts to find a losing slot.
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The slot colour as an ARGB int.
     */
    @SerializedName("color")
    @Expose
    private int color;
    @SerializedName("reward_item")
    @Expose
    private Boolean rewardItem;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public Boolean getRewardItem() {
        return rewardItem;
    }
}
