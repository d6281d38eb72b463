/*
 * Holds the JSON result of starting a settlement payment. Gson fills the three fields from the
 * settlement_payment_id, gateway_order_id and amount keys, and the accessors only read and write
 * those fields. A key that is absent from the JSON leaves its field null.
 */
package com.taldavel.partner.model.settled_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInitiateResponseForSettlement {

    @SerializedName("settlement_payment_id")
    @Expose
    private Integer settlementPaymentId;
    @SerializedName("gateway_order_id")
    @Expose
    private String gatewayOrderId;
    @SerializedName("amount")
    @Expose
    private Double amount;

    public Integer   getsettlementPaymentId() {
        return settlementPaymentId;
    }

    public void setsettlementPaymentId(Integer settlementPaymentId) {
        this.settlementPaymentId =   settlementPaymentId;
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
