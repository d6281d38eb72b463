package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the vendor's outlets.
 */
public class OutletsResponseData {
    @SerializedName("outlets")
    @Expose
    private List<Outlet> outlets;

    public List<Outlet> getOutlets() {
        return outlets;
    }

    /**
     * One outlet row of the list.
     */
    public static class Outlet {
        /**
         * Primitive, so the list's DiffUtil can compare ids with ==; sent on as the long "id"
         * extra.
         */
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("outlet_name")
        @Expose
        private String outletName;
        @SerializedName("store_image_url")
        @Expose
        private String store_image_url;
        /**
         * 0 pending, 1 approved, 2 rejected, 4 rejected permanently.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getStore_image_url() {
            return store_image_url;
        }

        public int getStatus() {
            return status;
        }
    }
}
