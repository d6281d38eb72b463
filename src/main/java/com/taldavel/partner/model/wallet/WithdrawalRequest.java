/*
 * Describes one withdrawal request as returned in JSON: its state, timestamps, payment reference
 * and a nested bank account object. Gson fills each field from the key named in its
 * @SerializedName, building the BankAccount from the bank_account object. The accessors only read
 * and write fields. Nothing here interprets the numeric status, parses the timestamp strings or
 * checks that the fields agree with one another.
 */
package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawalRequest {
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The numeric status and status_text arrive as separate keys and are stored side by side, with
     * no mapping between them.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("status_text")
    private String statusText;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    /**
     * created_at and processed_at are kept as the raw JSON strings; any date handling happens in
     * the caller.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("processed_at")
    @Expose
    private String processedAt;
    @SerializedName("payment_utr")
    @Expose
    private String paymentUtr;
    @SerializedName("is_payment_processed")
    @Expose
    private Boolean isPaymentProcessed;
    @Expose
    @SerializedName("bank_account")
    private BankAccount bankAccount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getIsPaymentProcessed() {
        return isPaymentProcessed;
    }

    public void setIsPaymentProcessed(Boolean isPaymentProcessed) {
        this.isPaymentProcessed = isPaymentProcessed;
    }

    public String getProcessedAt() {
        return processedAt;
    }

    public void setProcessedAt(String processedAt) {
        this.processedAt = processedAt;
    }

    public String getPaymentUtr() {
        return paymentUtr;
    }

    public void setPaymentUtr(String paymentUtr) {
        this.paymentUtr = paymentUtr;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }
}
