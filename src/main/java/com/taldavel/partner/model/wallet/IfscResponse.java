package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IFSC check: the bank branch the code belongs to, or no data when it is unknown.
 */
public class IfscResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The branch an IFSC code names.
     */
    public static class Data {

        @SerializedName("bank")
        @Expose
        private String bank;
        @SerializedName("branch")
        @Expose
        private String branch;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;

        public String getBank() {
            return bank;
        }

        public String getBranch() {
            return branch;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }
    }
}
