package com.taldavel.partner.model.reward_model.rewardOffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying the full details of one reward offer.
 */
public class RewardOfferDetail {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
