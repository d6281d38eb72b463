/*
 * Gson model holding the offer fields that the edit form shows, read through plain getters.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An existing offer loaded to fill the edit form.
 */
public class EditOfferResponse {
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
    /**
     * Uses the same dd/MM/yyyy form as the start date; nothing here checks that the end date
     * follows the start date.
     */
    @SerializedName("offer_end_date")
    @Expose
    private String offerEndDate;
    /**
     * 0 inactive, anything else active.
     */
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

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

    /**
     * Boxed, so a missing is_active gives null rather than 0, and unboxing that result into an int
     * would throw NullPointerException.
     */
    public Integer getIsActive() {
        return isActive;
    }
}
