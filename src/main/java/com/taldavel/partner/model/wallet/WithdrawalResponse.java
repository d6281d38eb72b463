package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a withdrawal: the withdrawal made, under "data". Callers only check that the call
 * succeeded.
 */
public class WithdrawalResponse {

    @SerializedName("data")
    @Expose
    private WithdrawalData data;

    public WithdrawalData getData() {
        return data;
    }
}
