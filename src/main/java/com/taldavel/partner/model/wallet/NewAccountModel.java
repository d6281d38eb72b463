/*
 * Holds one bank account entered by hand plus the amount to withdraw; the setters fill it, and it
 * is then flattened into a Parcel and rebuilt from it. The Parcel constructor and writeToParcel
 * must list the nine strings in the same order, because a Parcel stores values by position, not by
 * name.
 */
package com.taldavel.partner.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank account typed into the withdrawal form, with the amount to withdraw to it. Built by the
 * app, never parsed from JSON; Parcelable so it can travel in the withdrawal screens' arguments.
 */
public class NewAccountModel implements Parcelable {

    private String pan;
    private String amount;
    private String accountName;
    private String acoountNumber;
    private String accountIfsc;
    private String bankName;
    private String bankBranch;
    private String bankCity;
    private String bankState;

    /**
     * Leaves every field null until the setters fill it.
     */
    public NewAccountModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewAccountModel(Parcel in) {
        pan = in.readString();
        amount = in.readString();
        accountName = in.readString();
        acoountNumber = in.readString();
        accountIfsc = in.readString();
        bankName = in.readString();
        bankBranch = in.readString();
        bankCity = in.readString();
        bankState = in.readString();
    }

    /**
     * Android looks this field up by name when it rebuilds the object, so it must stay public,
     * static, final and called CREATOR.
     */
    public static final Creator<NewAccountModel> CREATOR = new Creator<NewAccountModel>() {
        @Override
        public NewAccountModel createFromParcel(Parcel in) {
            return new NewAccountModel(in);
        }

        @Override
        public NewAccountModel[] newArray(int size) {
            // Only allocates the array; each slot stays null until the framework fills it.
            return new NewAccountModel[size];
        }
    };

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAcoountNumber() {
        return acoountNumber;
    }

    public void setAcoountNumber(String acoountNumber) {
        this.acoountNumber = acoountNumber;
    }

    public String getAccountIfsc() {
        return accountIfsc;
    }

    public void setAccountIfsc(String accountIfsc) {
        this.accountIfsc = accountIfsc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankState() {
        return bankState;
    }

    public void setBankState(String bankState) {
        this.bankState = bankState;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string goes in at the position the Parcel constructor reads it from. If the
        // accountIfsc line were dropped here alone, the constructor would read bankName into
        // accountIfsc, and every later field would land one place early. Null strings are written
        // and read back as null.
        dest.writeString(pan);
        dest.writeString(amount);
        dest.writeString(accountName);
        dest.writeString(acoountNumber);
        dest.writeString(accountIfsc);
        dest.writeString(bankName);
        dest.writeString(bankBranch);
        dest.writeString(bankCity);
        dest.writeString(bankState);
    }
}
