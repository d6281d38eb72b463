/*
 * Gson fills this model from JSON by the @SerializedName keys, turning the "reviews" array into a
 * list of Reviews rows that each carry the reviewer's name, rating, text and creation time as
 * sent.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the customers' reviews of the vendor.
 */
public class ReviewsResponseData {
    /**
     * Stays null when the reply has no "reviews" key, since Gson only sets fields whose keys
     * appear.
     */
    @SerializedName("reviews")
    @Expose
    private List<Reviews> reviews;

    public List<Reviews> getReviews() {
        return reviews;
    }

    /**
     * One review of the list.
     */
    public static class Reviews {
        /**
         * Primitive, so it reads 0 when the key is absent.
         */
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("customer_name")
        @Expose
        private String customerName;
        /**
         * The customer's rating, 0 to 5.
         */
        @SerializedName("rating")
        @Expose
        private float rating;
        @SerializedName("review")
        @Expose
        private String review;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public long getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        /**
         * Reads 0.0 when the key is absent, the same as a zero rating.
         */
        public float getRating() {
            return rating;
        }

        public String getReview() {
            return review;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
