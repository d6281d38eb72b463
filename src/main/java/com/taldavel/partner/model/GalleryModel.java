package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holder of the gallery list item type; the gallery list comes as the envelope's data array of
 * Datum.
 */
public class GalleryModel {

    /**
     * One image of the gallery list.
     */
    public static class Datum {
        /**
         * Sent on as the long "id" extra of the gallery detail screen.
         */
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("url")
        @Expose
        private String url;
        /**
         * 0 pending, 1 approved, 2 rejected.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
