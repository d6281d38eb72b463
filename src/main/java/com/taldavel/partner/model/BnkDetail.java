/*
 * Carries a partner's bank account as five strings, filled by Gson from JSON and copied between
 * screens through a Parcel. The constructor and writeToParcel must handle the same fields in the
 * same order; writing bank_name second and reading it second is what keeps each value in its own
 * field.
 */
package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bank account on the profile (the "bank_details" object). Parcelable so it can travel
 * inside ProfileResponseData and as the "getData" extra to the bank detail edit screen.
 */
public class BnkDetail implements Parcelable {
    @SerializedName("account_holder")
    @Expose
    private String account_holder;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;
    @SerializedName("bank_branch")
    @Expose
    private String bank_branch;
    @SerializedName("ifsc_code")
    @Expose
    private String ifsc_code;
    @SerializedName("account_number")
    @Expose
    private String account_number;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BnkDetail(Parcel in) {
        account_holder = in.readString();
        bank_name = in.readString();
        bank_branch = in.readString();
        ifsc_code = in.readString();
        account_number = in.readString();
    }

    /**
     * The Parcelable contract requires a static field named CREATOR, and Android looks it up by
     * that name to rebuild single objects and arrays.
     */
    public static final Creator<BnkDetail> CREATOR = new Creator<BnkDetail>() {
        @Override
        public BnkDetail createFromParcel(Parcel in) {
            return new BnkDetail(in);
        }

        @Override
        public BnkDetail[] newArray(int size) {
            return new BnkDetail[size];
        }
    };

    public String getAccount_holder() {
        return account_holder;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getAccount_number() {
        return account_number;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so missing values survive
        // the round trip.
        dest.writeString(account_holder);
        dest.writeString(bank_name);
        dest.writeString(bank_branch);
        dest.writeString(ifsc_code);
        dest.writeString(account_number);
    }
}
