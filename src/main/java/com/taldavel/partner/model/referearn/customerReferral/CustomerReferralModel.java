package com.taldavel.partner.model.referearn.customerReferral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customers the partner has referred, under "data".
 */
public class CustomerReferralModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Holds the list of referred users.
     */
    public static class Data {

        @SerializedName("user_data")
        @Expose
        private List<UserDatum> userData;

        public List<UserDatum> getUserData() {
            return userData;
        }
    }

    /**
     * One referred user: the name, the customer id and the date they registered.
     */
    public static class UserDatum {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("customer_id")
        @Expose
        private String customerId;
        /**
         * Registration date as text.
         */
        @SerializedName("registered_on")
        @Expose
        private String registeredOn;

        public String getName() {
            return name;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getRegisteredOn() {
            return registeredOn;
        }
    }
}
