/*
 * Carries an offline and an online payment method as two free-form strings that Gson maps to
 * snake_case keys. Nothing limits their values, and a key missing from the JSON leaves its field
 * null.
 */
package com.taldavel.partner.model.self_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step3 {

    @SerializedName("offline_payment_method")
    @Expose
    private String offlinePaymentMethod;
    @SerializedName("online_payment_method")
    @Expose
    private String onlinePaymentMethod;

    public String getOfflinePaymentMethod() {
        return offlinePaymentMethod;
    }

    public void setOfflinePaymentMethod(String offlinePaymentMethod) {
        this.offlinePaymentMethod = offlinePaymentMethod;
    }

    public String getOnlinePaymentMethod() {
        return onlinePaymentMethod;
    }

    public void setOnlinePaymentMethod(String onlinePaymentMethod) {
        this.onlinePaymentMethod = onlinePaymentMethod;
    }
}
