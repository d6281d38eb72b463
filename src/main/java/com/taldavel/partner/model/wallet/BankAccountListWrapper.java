/*
 * Holds the bank accounts Gson reads from the reply's "data" array; the list stays null when that
 * key is missing.
 */
package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's saved bank accounts.
 */
public class BankAccountListWrapper {

    @SerializedName("data")
    @Expose
    private List<BankAccountListResponse> data;

    public List<BankAccountListResponse> getData() {
        return data;
    }
}
