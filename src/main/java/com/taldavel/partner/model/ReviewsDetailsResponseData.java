package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vendor's rating summary: average rating and number of reviews.
 */
public class ReviewsDetailsResponseData {
    /**
     * A String, parsed with Float.parseFloat where a number is needed, for example "4.2".
     */
    @SerializedName("avg_rating")
    @Expose
    private String avg_rating;
    @SerializedName("total_reviews")
    @Expose
    private Integer total_reviews;

    public String getAvg_rating() {
        return avg_rating;
    }

    public Integer getTotal_reviews() {
        return total_reviews;
    }
}
