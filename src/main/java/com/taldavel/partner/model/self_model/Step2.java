/*
 * Every bank detail is a plain string exposed only through a getter, so deserialization is the
 * only writer. Nothing here checks the format, length or content of any value, so callers get back
 * exactly what the JSON held.
 */
package com.taldavel.partner.model.self_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for the bank details of self registration step 2, under the keys Fragment2 posts.
 * Any of them may be null when its key is absent.
 */
public class Step2 {

    /**
     * Free text; no enum limits which account types can arrive.
     */
    @SerializedName("bank_account_type")
    @Expose
    private String bankAccountType;
    @SerializedName("bank_account_holder_name")
    @Expose
    private String bankAccountHolderName;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("bank_branch_address")
    @Expose
    private String bankBranchAddress;
    /**
     * A string keeps leading zeros, and it keeps digits beyond the range of a long, which a
     * numeric type would lose or reject.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;
    /**
     * Read as given; case and spacing are not normalized here.
     */
    @SerializedName("bank_ifsc_code")
    @Expose
    private String bankIfscCode;
    /**
     * Kept as text, so a leading plus sign or zero survives.
     */
    @SerializedName("bank_registered_mobile")
    @Expose
    private String bankRegisteredMobile;
    @SerializedName("bank_mmid_upi")
    @Expose
    private String bankMmidUpi;
    @SerializedName("bank_dd_cheque_name")
    @Expose
    private String bankDdChequeName;

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBranchAddress() {
        return bankBranchAddress;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public String getBankRegisteredMobile() {
        return bankRegisteredMobile;
    }

    public String getBankMmidUpi() {
        return bankMmidUpi;
    }

    public String getBankDdChequeName() {
        return bankDdChequeName;
    }
}
