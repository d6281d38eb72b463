package com.taldavel.partner.model.reward_model.PhysicalReward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying one claim of a physical prize, both when it is read and when it is made.
 */
public class PhysicalPrizeDetail {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
