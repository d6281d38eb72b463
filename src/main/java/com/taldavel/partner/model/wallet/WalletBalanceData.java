/*
 * Carries a wallet balance record read from JSON. Each private field is bound to a snake_case key
 * by @SerializedName, and the getters and setters only read and write those fields. The balance
 * arrives as text in three forms: raw, short text and Indian digit grouping. No arithmetic happens
 * here, so any comparison against min_withdrawal needs the caller to parse the strings first.
 * @Expose marks every field, which matters only if the Gson instance is built to exclude fields
 * without it.
 */
package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletBalanceData {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("balance_short_text_format")
    private String balance_short_text_format;
    @Expose
    @SerializedName("balance_indian_format")
    private String balance_indian_format;
    @Expose
    @SerializedName("min_withdrawal")
    private String min_withdrawal;
    /**
     * This is a boxed Boolean that stays null when the key is absent from the JSON. Unboxing it
     * directly, as in if (getPartial_withdrawal_enabled()), would then throw.
     */
    @Expose
    @SerializedName("partial_withdrawal_enabled")
    private Boolean partial_withdrawal_enabled;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getBalance_short_text_format() {
        return balance_short_text_format;
    }

    public void setBalance_short_text_format(String balance_short_text_format) {
        this.balance_short_text_format = balance_short_text_format;
    }


    public String getBalance_indian_format() {
        return balance_indian_format;
    }

    public void setBalance_indian_format(String balance_indian_format) {
        this.balance_indian_format = balance_indian_format;
    }

    public String getMin_withdrawal() {
        return min_withdrawal;
    }

    public void setMin_withdrawal(String min_withdrawal) {
        this.min_withdrawal = min_withdrawal;
    }

    public Boolean getPartial_withdrawal_enabled() {
        return partial_withdrawal_enabled;
    }

    public void setPartial_withdrawal_enabled(Boolean partial_withdrawal_enabled) {
        this.partial_withdrawal_enabled = partial_withdrawal_enabled;
    }
}
