package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of credited WSP entries, read bare (not through ApiResponse): the list sits under
 * "data".
 */
public class WspSummaryData {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One WSP entry. service tells its kind ("PartnerBill", "wsp-deduction", "invoice" or
     * "reward-system") and so which of the other fields it carries. masterId is primitive because
     * rows are matched on it with ==; the other numbers are boxed and stay null when absent.
     */
    public static class Datum {

        @SerializedName("master_id")
        @Expose
        private int masterId;
        @SerializedName("service")
        @Expose
        private String service;
        @SerializedName("service_text")
        @Expose
        private String serviceText;
        @SerializedName("wsp")
        @Expose
        private Double wsp;
        @SerializedName("amount")
        @Expose
        private Double amount;
        @SerializedName("bill_id")
        @Expose
        private Integer billId;
        @SerializedName("invoice_id")
        @Expose
        private Integer invoiceId;
        @SerializedName("invoice_number")
        @Expose
        private String invoiceNumber;
        @SerializedName("is_reverse_adjusted")
        @Expose
        private boolean isReverseAdjusted;
        @SerializedName("credited_at")
        @Expose
        private String creditedAt;
        @SerializedName("debited_at")
        @Expose
        private String debitedAt;
        @SerializedName("paid_at")
        @Expose
        private String paidAt;

        public int getMasterId() {
            return masterId;
        }

        public String getService() {
            return service;
        }

        public String getServiceText() {
            return serviceText;
        }

        public Double getWsp() {
            return wsp;
        }

        public Double getAmount() {
            return amount;
        }

        public Integer getBillId() {
            return billId;
        }

        public Integer getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public boolean IsReverseAdjusted() {
            return isReverseAdjusted;
        }

        public String getCreditedAt() {
            return creditedAt;
        }

        public String getDebitedAt() {
            return debitedAt;
        }

        public String getPaidAt() {
            return paidAt;
        }
    }
}
