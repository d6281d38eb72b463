package com.taldavel.partner.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved bank account of the list. Parcelable so the chosen account can travel as the
 * "bank_detail" broadcast extra and in the withdrawal screens' arguments.
 */
public class BankAccountListResponse implements Parcelable {

    /**
     * Boxed: callers unbox it into an int, so a missing id throws there.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("pan")
    @Expose
    private String pan;
    /**
     * Whether the row was tapped; set by the app, not sent by the server.
     */
    private boolean select;

    /**
     * Reads the fields in the order writeToParcel writes them; a flag byte before the id tells
     * whether it is null.
     */
    protected BankAccountListResponse(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        bank = in.readString();
        accountName = in.readString();
        accountNumber = in.readString();
        ifsc = in.readString();
        branch = in.readString();
        pan = in.readString();
        select = in.readByte() != 0;
    }

    public static final Creator<BankAccountListResponse> CREATOR = new Creator<BankAccountListResponse>() {
        @Override
        public BankAccountListResponse createFromParcel(Parcel in) {
            return new BankAccountListResponse(in);
        }

        @Override
        public BankAccountListResponse[] newArray(int size) {
            return new BankAccountListResponse[size];
        }
    };

    public Integer getId() {
        return id;
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(bank);
        dest.writeString(accountName);
        dest.writeString(accountNumber);
        dest.writeString(ifsc);
        dest.writeString(branch);
        dest.writeString(pan);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
