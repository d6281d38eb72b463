package com.taldavel.partner.model.reward_model.rewardOffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Full details of one reward offer. Details and terms are HTML.
 */
public class Data {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("terms")
    @Expose
    private String terms;
    /**
     * Expiry date as text; null when the offer does not expire.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getTerms() {
        return terms;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
