package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the paged offers list response.
 */
public class MyOffersResponseData {
    @SerializedName("offers")
    @Expose
    private List<Offer> offers;

    public List<Offer> getOffers() {
        return offers;
    }

    /**
     * One offer row of the list, with the fields of the edit form.
     */
    public static class Offer {
        /**
         * Sent on as the long "id" extra of the offer editor.
         */
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("offer_description")
        @Expose
        private String offerDescription;
        /**
         * Dates come as dd/MM/yyyy.
         */
        @SerializedName("offer_start_date")
        @Expose
        private String offerStartDate;
        @SerializedName("offer_end_date")
        @Expose
        private String offerEndDate;
        /**
         * 0 inactive, anything else active.
         */
        @SerializedName("is_active")
        @Expose
        private int isActive;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOfferDescription() {
            return offerDescription;
        }

        public String getOfferStartDate() {
            return offerStartDate;
        }

        public String getOfferEndDate() {
            return offerEndDate;
        }

        public int getIsActive() {
            return isActive;
        }
    }
}
