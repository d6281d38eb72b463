package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of wallet transactions, newest first as the server sends them.
 */
public class TransactionResponse {

    @SerializedName("data")
    @Expose
    private List<TransactionData> data;

    public List<TransactionData> getData() {
        return data;
    }
}
