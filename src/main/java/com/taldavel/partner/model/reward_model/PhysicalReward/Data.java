/*
 * Gson reads a claimed physical prize into Data and its nested Prize. The prize's image,
 * description and winning date sit one level down under "prize", while the claim date and the
 * address parts sit flat on Data. Every value is read back through getters only.
 */
package com.taldavel.partner.model.reward_model.PhysicalReward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A claimed physical prize: the prize itself, when it was claimed and the delivery address.
 */
public class Data {

    /**
     * Null when the reply has no "prize" key, so a chained call such as
     * getPrize().getDescription() then throws NullPointerException.
     */
    @SerializedName("prize")
    @Expose
    private Prize prize;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("house_details")
    @Expose
    private String houseDetails;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Kept as text; Gson also accepts a JSON number here and stores its string form.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public Prize getPrize() {
        return prize;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getHouseDetails() {
        return houseDetails;
    }

    public String getStreet() {
        return street;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * The prize that was won.
     */
    public static class Prize {

        /**
         * Only the "image2" key is mapped; any other image key in the prize object is ignored.
         */
        @SerializedName("image2")
        @Expose
        private String image2;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("winning_date")
        @Expose
        private String winningDate;

        public String getImage2() {
            return image2;
        }

        public String getDescription() {
            return description;
        }

        public String getWinningDate() {
            return winningDate;
        }
    }
}
