package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the profile's newer QR code list; when the list is not empty it is used instead
 * of the QR code entries in files. Parcelable so it can travel inside ProfileResponseData.
 */
public class Qrcodefiles_new implements Parcelable {
    /**
     * For example "winds-qrcode", "qrcode" or "qrcode-pdf".
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Qrcodefiles_new(Parcel in) {
        type = in.readString();
        url = in.readString();
    }

    public static final Creator<Qrcodefiles_new> CREATOR = new Creator<Qrcodefiles_new>() {
        @Override
        public Qrcodefiles_new createFromParcel(Parcel in) {
            return new Qrcodefiles_new(in);
        }

        @Override
        public Qrcodefiles_new[] newArray(int size) {
            return new Qrcodefiles_new[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
    }
}
