package com.taldavel.partner.model.cashpaydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bill details of a cash payment, read bare (not through ApiResponse): the bill sits under "data".
 */
public class CashPayConfirmModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
