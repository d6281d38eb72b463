/*
 * Gson model for a page of bills: the top-level object carries only the bills array, and each
 * element maps field by field onto a Bills row. Nothing here converts or checks values, so
 * amounts, statuses and timestamps arrive exactly as the server sends them.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of partner bills: the "bills" array, each entry a Bills row of the bill lists.
 */
public class BillsModel {

    /**
     * Gson leaves this null when the reply has no bills key; an empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("bills")
    @Expose
    private List<Bills> bills;

    public List<Bills> getBills() {
        return bills;
    }

    /**
     * One bill row. id is the record id the detail screen loads (a long, read with getLongExtra);
     * billId is the bill number shown, kept as text. Primitives read 0 or false when their key is
     * absent.
     */
    public static class Bills {

        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("bill_id")
        @Expose
        private String billId;
        @SerializedName("customer_name")
        @Expose
        private String customer_name;
        @SerializedName("customer_image")
        @Expose
        private String customer_image;
        @SerializedName("customer_mobile")
        @Expose
        private String customer_mobile;
        /**
         * As a double, a value such as 250.5 keeps its fraction. Gson leaves it at 0.0 when the
         * key holds an explicit JSON null, as it does for the other primitives here.
         */
        @SerializedName("bill_amount")
        @Expose
        private double billAmount;
        /**
         * Kept as the raw integer code; this class attaches no meaning to the values.
         */
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("remark")
        @Expose
        private String remark;
        /**
         * As a primitive, an explicit JSON null here also reads as false; getRefund_requested
         * returns it with a get prefix rather than is.
         */
        @SerializedName("refund_requested")
        @Expose
        private boolean refund_requested;
        @SerializedName("refund_requested_at")
        @Expose
        private String refund_requested_at;
        @SerializedName("refund_rejected_at")
        @Expose
        private String refund_rejected_at;
        @SerializedName("refunded_at")
        @Expose
        private String refunded_at;
        /**
         * Unlike status, the settlement state arrives as text rather than as a numeric code.
         */
        @SerializedName("settled_status")
        @Expose
        private String settledStatus;
        @SerializedName("settled_at")
        @Expose
        private String settledAt;
        @SerializedName("admin_deleted_at")
        @Expose
        private String admin_deleted_at;
        /**
         * Like the other *_at fields, this is a plain string: no date parsing happens here, and
         * any of them may be null.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updated_at;

        public long getId() {
            return id;
        }

        public String getBillId() {
            return billId;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_image() {
            return customer_image;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public double getBillAmount() {
            return billAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public boolean getRefund_requested() {
            return refund_requested;
        }

        public String getRefund_requested_at() {
            return refund_requested_at;
        }

        public String getRefund_rejected_at() {
            return refund_rejected_at;
        }

        public String getRefunded_at() {
            return refunded_at;
        }

        public String getSettledStatus() {
            return settledStatus;
        }

        public String getSettledAt() {
            return settledAt;
        }

        public String getAdmin_deleted_at() {
            return admin_deleted_at;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
