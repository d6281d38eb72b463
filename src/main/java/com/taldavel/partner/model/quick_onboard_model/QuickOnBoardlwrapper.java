package com.taldavel.partner.model.quick_onboard_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the quick-login status call: the envelope's success flag and message, and in data the
 * store details saved during quick onboarding with the review status.
 */
public class QuickOnBoardlwrapper {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data object.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * What the welcome screen shows. Every field may be null when the server leaves it out.
     */
    public static class Data {

        @SerializedName("business_name")
        @Expose
        private String businessName;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * URL of the uploaded photograph.
         */
        @SerializedName("user_photograph_file")
        @Expose
        private String userPhotographFile;
        /**
         * Boxed, so a store without a saved location stays null.
         */
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
        @SerializedName("status_text")
        @Expose
        private String statusText;

        public String getBusinessName() {
            return businessName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserPhotographFile() {
            return userPhotographFile;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getStatusText() {
            return statusText;
        }
    }
}
