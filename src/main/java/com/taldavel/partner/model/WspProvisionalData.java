package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of WSP entries still pending confirmation, read bare (not through ApiResponse): the
 * list sits under "data".
 */
public class WspProvisionalData {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One pending entry, tied to an invoice. Numbers are boxed and stay null when absent.
     */
    public static class Datum {

        @SerializedName("invoice_id")
        @Expose
        private Integer invoiceId;
        @SerializedName("invoice_number")
        @Expose
        private String invoiceNumber;
        @SerializedName("wsp")
        @Expose
        private Double wsp;
        @SerializedName("amount")
        @Expose
        private Double amount;
        @SerializedName("credited_at")
        @Expose
        private String creditedAt;

        public Integer getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public Double getWsp() {
            return wsp;
        }

        public Double getAmount() {
            return amount;
        }

        public String getCreditedAt() {
            return creditedAt;
        }
    }
}
