package com.taldavel.partner.model.reward_model.rewardOffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list of reward offers shown in the offer pager.
 */
public class RewardOffers {

    @SerializedName("data")
    @Expose
    private List<RewardDatum> data;

    public List<RewardDatum> getData() {
        return data;
    }
}
