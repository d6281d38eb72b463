/*
 * Holds the result of starting a payment: the invoice number, the gateway's order id and the
 * amount, each mapped from JSON by @SerializedName. Because the types are boxed, any key absent
 * from the response stays null, so callers that unbox invoiceId or amount must check for null
 * first.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInitiateResponseData {

    @SerializedName("invoice_id")
    @Expose
    private Integer invoiceId;
    @SerializedName("gateway_order_id")
    @Expose
    private String gatewayOrderId;
    @SerializedName("amount")
    @Expose
    private Double amount;

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getGatewayOrderId() {
        return gatewayOrderId;
    }

    public void setGatewayOrderId(String gatewayOrderId) {
        this.gatewayOrderId = gatewayOrderId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
