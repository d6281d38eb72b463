/*
 * Gson reads one report page into ReportModel and turns each element of its list into a
 * Settlement, filling every field from the snake_case key named in its annotation. Neither class
 * has setters or constructors that take values, so deserialization is the only way these fields
 * get filled, and callers only read them back through the getters.
 */
package com.taldavel.partner.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the settlement report: the "settlements" array between the chosen dates.
 */
public class ReportModel {

    /**
     * A reply without this key leaves the list null rather than empty, so a caller has to check
     * for null before iterating.
     */
    @SerializedName("settlements")
    @Expose
    private List<Settlement> settlements;

    public List<Settlement> getSettlements() {
        return settlements;
    }

    /**
     * One report row: a bill and how its amount splits between partner and platform. Numbers are
     * boxed and stay null when absent.
     */
    public static class Settlement {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("bill_id")
        @Expose
        private Integer billId;
        @SerializedName("order_type_text")
        @Expose
        private String orderTypeText;
        /**
         * Unboxing a missing amount into a double, for example in arithmetic or formatting, throws
         * NullPointerException.
         */
        @SerializedName("bill_amount")
        @Expose
        private Double billAmount;
        @SerializedName("amount_to_partner")
        @Expose
        private Double amountToPartner;
        @SerializedName("winds_due_amount")
        @Expose
        private Double windsDueAmount;
        @SerializedName("winds_commission_amount")
        @Expose
        private Double windsCommissionAmount;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public Integer getId() {
            return id;
        }

        public Integer getBillId() {
            return billId;
        }

        public String getOrderTypeText() {
            return orderTypeText;
        }

        public Double getBillAmount() {
            return billAmount;
        }

        public Double getAmountToPartner() {
            return amountToPartner;
        }

        public Double getWindsDueAmount() {
            return windsDueAmount;
        }

        public Double getWindsCommissionAmount() {
            return windsCommissionAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
