package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the wallet call: the balance under "data".
 */
public class BalanceResponse {

    @SerializedName("data")
    @Expose
    private WalletBalanceData data;

    public WalletBalanceData getData() {
        return data;
    }
}
