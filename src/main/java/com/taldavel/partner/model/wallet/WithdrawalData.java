/*
 * Holds the result of a withdrawal as read from JSON: identifiers, the withdrawn amount, and the
 * account balance before and after. Each field is bound to its snake_case key. Every field is a
 * String, so Gson also accepts numeric JSON values here and stores their text. Nothing is parsed
 * or checked, and an absent key leaves its field null.
 */
package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawalData {
    @Expose
    @SerializedName("withdrawal_id")
    private String withdrawalId;
    @Expose
    @SerializedName("withdrawal_amount")
    private String withdrawalAmount;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    /**
     * The old and new balances are stored independently, and nothing here ties their difference to
     * withdrawalAmount.
     */
    @Expose
    @SerializedName("old_account_balance")
    private String oldAccountBalance;
    @Expose
    @SerializedName("new_account_balance")
    private String newAccountBalance;

    public String getWithdrawalId() {
        return withdrawalId;
    }

    public void setWithdrawalId(String withdrawalId) {
        this.withdrawalId = withdrawalId;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOldAccountBalance() {
        return oldAccountBalance;
    }

    public void setOldAccountBalance(String oldAccountBalance) {
        this.oldAccountBalance = oldAccountBalance;
    }

    public String getNewAccountBalance() {
        return newAccountBalance;
    }

    public void setNewAccountBalance(String newAccountBalance) {
        this.newAccountBalance = newAccountBalance;
    }
}
