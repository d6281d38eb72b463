package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction: a credit, or a debit made by a withdrawal request.
 */
public class TransactionData {

    /**
     * Text with grouping commas, for example "1,250.50".
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Readable type, matched against the localized "credits" text.
     */
    @SerializedName("type_text")
    @Expose
    private String typeText;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("transaction_reference")
    @Expose
    private String transactionReference;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Boxed: the adapter unboxes it, so a missing key throws there.
     */
    @SerializedName("has_tds")
    @Expose
    private Boolean hasTds;
    @SerializedName("tds_details")
    @Expose
    private TdsDetails tdsDetails;
    /**
     * Null for credits; set for debits.
     */
    @SerializedName("withdrawal_request")
    @Expose
    private WithdrawalRequest withdrawalRequest;

    public String getAmount() {
        return amount;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getDescription() {
        return description;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public Boolean getHasTds() {
        return hasTds;
    }

    public TdsDetails getTdsDetails() {
        return tdsDetails;
    }

    public WithdrawalRequest getWithdrawalRequest() {
        return withdrawalRequest;
    }

    /**
     * The TDS taken from a credit: the rate applied and the amount deducted, both as text.
     */
    public static class TdsDetails {

        @SerializedName("final_tds_rate")
        @Expose
        private String finalTdsRate;
        @SerializedName("final_tds_deducted")
        @Expose
        private String finalTdsDeducted;

        public String getFinalTdsRate() {
            return finalTdsRate;
        }

        public String getFinalTdsDeducted() {
            return finalTdsDeducted;
        }
    }
}
