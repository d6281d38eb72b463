package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The single legacy QR code file of the profile. Parcelable so it can travel inside
 * ProfileResponseData.
 */
public class Qrcodefiles implements Parcelable {
    /**
     * "qrcode" or "qrcode-pdf" when a downloadable QR code exists.
     */
    @SerializedName("type")
    @Expose
    private String type;

    protected Qrcodefiles(Parcel in) {
        type = in.readString();
    }

    public static final Creator<Qrcodefiles> CREATOR = new Creator<Qrcodefiles>() {
        @Override
        public Qrcodefiles createFromParcel(Parcel in) {
            return new Qrcodefiles(in);
        }

        @Override
        public Qrcodefiles[] newArray(int size) {
            return new Qrcodefiles[size];
        }
    };

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
