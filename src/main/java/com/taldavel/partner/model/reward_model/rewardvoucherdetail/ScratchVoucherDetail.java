package com.taldavel.partner.model.reward_model.rewardvoucherdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the voucher detail call of a won card, under "data".
 */
public class ScratchVoucherDetail {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The won voucher: what it is, its worth, the code and pin to redeem it, its expiry and its
     * terms. The terms are HTML.
     */
    public static class Data {

        @SerializedName("display_name")
        @Expose
        private String displayName;
        /**
         * The voucher's worth in rupees, for example "100".
         */
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        @SerializedName("voucher_code")
        @Expose
        private String voucherCode;
        /**
         * Null for vouchers redeemed with the code alone.
         */
        @SerializedName("voucher_pin")
        @Expose
        private String voucherPin;
        /**
         * Expiry date as text; null when the voucher does not expire.
         */
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("terms")
        @Expose
        private String terms;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public String getVoucherPin() {
            return voucherPin;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getTerms() {
            return terms;
        }
    }
}
