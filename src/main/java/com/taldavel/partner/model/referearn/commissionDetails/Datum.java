package com.taldavel.partner.model.referearn.commissionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction that earned a referral commission: the referred customer, the amount earned
 * and when it was tracked or confirmed.
 */
public class Datum {

    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;
    /**
     * Kept as the server's text, like the amount of the daily list.
     */
    @SerializedName("commission_amount")
    @Expose
    private String commissionAmount;
    /**
     * "Voucher", "Partner-Purchase", "Bill-Pay", "Shopping Site" or "Ecommerce".
     */
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    @SerializedName("tracked_date")
    @Expose
    private String trackedDate;
    /**
     * Null or empty until the commission is confirmed; the tracked date is shown instead then.
     */
    @SerializedName("confirmed_date")
    @Expose
    private String confirmedDate;

    public String getCustomerName() {
        return customerName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTrackedDate() {
        return trackedDate;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }
}
