/*
 * Holds referral earnings figures and withdrawal state that Gson reads from JSON, each field
 * mapped by its @SerializedName key and exposed through pass-through getters and setters. The
 * earnings values and freezed_balance arrive as Strings, so callers display or parse them; nothing
 * here sums or compares them. The user count is boxed and may be null. The withdrawal flag is a
 * primitive boolean that reads false when its key is absent.
 */
package com.taldavel.partner.model.referearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerOrderCommission {

    /**
     * All five earnings values are Strings kept as the server sent them, and nothing here checks
     * that they hold numbers or relates them to one another.
     */
    @SerializedName("customer_referral_earnings")
    @Expose
    private String customerReferralEarnings;
    @SerializedName("customer_referral_earnings_provisional")
    @Expose
    private String customerReferralEarningsProvisional;
    @SerializedName("customer_referral_earnings_today")
    @Expose
    private String customerReferralEarningsToday;
    @SerializedName("customer_referral_earnings_mtd")
    @Expose
    private String customerReferralEarningsMtd;
    @SerializedName("customer_referral_earnings_ytd")
    @Expose
    private String customerReferralEarningsYtd;
    /**
     * Boxed, so an absent count is null rather than zero.
     */
    @SerializedName("referred_user_count")
    @Expose
    private Integer  referred_user_count;
    /**
     * Primitive, so a missing key and an explicit false both leave it false, and callers cannot
     * tell the two apart.
     */
    @SerializedName("can_withdraw_commission")
    @Expose
    private boolean can_withdraw_commission;

    /**
     * Another amount held as text, like the earnings fields above.
     */
    @SerializedName("freezed_balance")
    @Expose
    private String freezed_balance;
    /**
     * Kept independently of can_withdraw_commission, and nothing here keeps the two consistent.
     */
    @SerializedName("withdraw_text")
    @Expose
    private String withdraw_text;

    public String getCustomerReferralEarnings() {
        return customerReferralEarnings;
    }

    public void setCustomerReferralEarnings(String customerReferralEarnings) {
        this.customerReferralEarnings = customerReferralEarnings;
    }

    public String getCustomerReferralEarningsProvisional() {
        return customerReferralEarningsProvisional;
    }

    public void setCustomerReferralEarningsProvisional(String customerReferralEarningsProvisional) {
        this.customerReferralEarningsProvisional = customerReferralEarningsProvisional;
    }

    public String getCustomerReferralEarningsToday() {
        return customerReferralEarningsToday;
    }

    public void setCustomerReferralEarningsToday(String customerReferralEarningsToday) {
        this.customerReferralEarningsToday = customerReferralEarningsToday;
    }

    public String getCustomerReferralEarningsMtd() {
        return customerReferralEarningsMtd;
    }

    public void setCustomerReferralEarningsMtd(String customerReferralEarningsMtd) {
        this.customerReferralEarningsMtd = customerReferralEarningsMtd;
    }

    public String getCustomerReferralEarningsYtd() {
        return customerReferralEarningsYtd;
    }

    public void setCustomerReferralEarningsYtd(String customerReferralEarningsYtd) {
        this.customerReferralEarningsYtd = customerReferralEarningsYtd;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, and it never returns null.
     */
    public boolean isCan_withdraw_commission() {
        return can_withdraw_commission;
    }

    public void setCan_withdraw_commission(boolean can_withdraw_commission) {
        this.can_withdraw_commission = can_withdraw_commission;
    }

    public String getFreezed_balance() {
        return freezed_balance;
    }

    public void setFreezed_balance(String freezed_balance) {
        this.freezed_balance = freezed_balance;
    }

    public String getWithdraw_text() {
        return withdraw_text;
    }

    public void setWithdraw_text(String withdraw_text) {
        this.withdraw_text = withdraw_text;
    }

    /**
     * May return null when referred_user_count was absent, so unboxing the result into an int
     * throws NullPointerException.
     */
    public Integer getReferred_user_count() {
        return referred_user_count;
    }

    public void setReferred_user_count(Integer referred_user_count) {
        this.referred_user_count = referred_user_count;
    }
}
