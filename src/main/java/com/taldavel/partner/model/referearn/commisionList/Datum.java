/*
 * Holds one entry of a commission list as Gson parses it. Gson fills each field straight from the
 * JSON key named in its @SerializedName, by reflection and not through the setters, so a key that
 * is absent leaves its field null.
 */
package com.taldavel.partner.model.referearn.commisionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("commission_date")
    @Expose
    private String commissionDate;
    /**
     * The commission is kept as text, so any sum or comparison of amounts must parse it first.
     */
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("transaction_count")
    @Expose
    private Integer transactionCount ;

    public String getCommissionDate() {
        return commissionDate;
    }

    public void setCommissionDate(String commissionDate) {
        this.commissionDate = commissionDate;
    }

    /**
     * Returns the boxed count as stored, so this can be null, and unboxing it into an int then
     * throws NullPointerException.
     */
    public Integer getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(Integer transactionCount) {
        this.transactionCount = transactionCount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
