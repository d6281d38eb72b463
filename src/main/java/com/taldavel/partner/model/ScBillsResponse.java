package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the bills of a service-charge invoice: the "bills" array, each entry a Bill row of
 * the invoice's bill list.
 */
public class ScBillsResponse {

    @SerializedName("bills")
    @Expose
    private List<Bill> bills;

    public List<Bill> getBills() {
        return bills;
    }

    /**
     * One bill of the invoice. billId is the bill number shown; the amounts read 0.0 when absent.
     */
    public static class Bill {

        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("bill_id")
        @Expose
        private String billId;
        @SerializedName("customer_name")
        @Expose
        private String customerName;
        @SerializedName("bill_amount")
        @Expose
        private double billAmount;
        @SerializedName("service_charge_amount")
        @Expose
        private double serviceChargeAmount;
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public long getId() {
            return id;
        }

        public String getBillId() {
            return billId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public double getBillAmount() {
            return billAmount;
        }

        public double getServiceChargeAmount() {
            return serviceChargeAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
