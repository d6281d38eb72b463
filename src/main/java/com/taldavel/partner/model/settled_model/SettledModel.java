/*
 * Gson reads one page into SettledModel: the rows under "settlements", each a Settlement, plus one
 * total for the whole page. Values are read only through getters, so deserialization is the only
 * way to fill them.
 */
package com.taldavel.partner.model.settled_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of partner settlements with the total still unsettled. The amounts are boxed and stay
 * null when absent, so they print as "null".
 */
public class SettledModel {

    /**
     * A reply without this key leaves the list null, not empty, so a caller must check before
     * iterating.
     */
    @SerializedName("settlements")
    @Expose
    private List<Settlement> settlements;
    /**
     * Belongs to the reply, not to any row, so it is the same for every Settlement on the page.
     */
    @SerializedName("total_unsettled_amount")
    @Expose
    private Double totalUnsettledAmount;

    public List<Settlement> getSettlements() {
        return settlements;
    }

    public Double getTotalUnsettledAmount() {
        return totalUnsettledAmount;
    }

    /**
     * One settlement row. status is text: "1" means settled, anything else pending.
     */
    public static class Settlement {

        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * A string, unlike the numeric id, so order ids that are not numbers still map.
         */
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("transaction_amount")
        @Expose
        private Double transactionAmount;
        @SerializedName("settled_amount")
        @Expose
        private Double settledAmount;
        @SerializedName("pending_amount")
        @Expose
        private Double pendingAmount;
        /**
         * "1".equals(status) treats a null status as pending instead of throwing.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public Integer getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public Double getTransactionAmount() {
            return transactionAmount;
        }

        public Double getSettledAmount() {
            return settledAmount;
        }

        public Double getPendingAmount() {
            return pendingAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
