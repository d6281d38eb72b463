package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of service-charge invoices: the "invoices" array, each entry an Invoice row.
 */
public class ServiceChargeData {

    @SerializedName("invoices")
    @Expose
    private List<Invoice> invoices;

    public List<Invoice> getInvoices() {
        return invoices;
    }

    /**
     * One invoice row. id is the record id the detail screen loads (a long, read with
     * getLongExtra); invoiceId is the invoice number shown. The amounts read 0.0 when absent.
     */
    public static class Invoice {

        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("invoice_id")
        @Expose
        private String invoiceId;
        @SerializedName("service_charge_amount")
        @Expose
        private double serviceChargeAmount;
        @SerializedName("transaction_amount")
        @Expose
        private double transactionAmount;
        @SerializedName("wsp_earning")
        @Expose
        private double wspEarning;
        @SerializedName("reversed_at")
        @Expose
        private String reversed_at;
        @SerializedName("reversal_reason")
        @Expose
        private String reversal_reason;
        /**
         * Shown cut at fixed offsets ("DD Mon YYYY"), so it is expected in that shape.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public long getId() {
            return id;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public double getServiceChargeAmount() {
            return serviceChargeAmount;
        }

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public double getWspEarning() {
            return wspEarning;
        }

        public String getReversed_at() {
            return reversed_at;
        }

        public String getReversal_reason() {
            return reversal_reason;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
