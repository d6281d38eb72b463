/*
 * Holds six text fields read back only through getters. Unlike BankAccountListResponse, it has no
 * id and no selection flag, and it is not Parcelable.
 */
package com.taldavel.partner.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bank account a withdrawal request pays into; same keys as a saved account of the list.
 */
public class BankAccount {

    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    /**
     * Kept as given; no trimming or case folding happens here.
     */
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("branch")
    @Expose
    private String branch;
    /**
     * Null when the key is absent; nothing here requires a value.
     */
    @SerializedName("pan")
    @Expose
    private String pan;

    public String getBank() {
        return bank;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBranch() {
        return branch;
    }

    public String getPan() {
        return pan;
    }
}
