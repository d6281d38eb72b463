package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One file of the profile (profile picture, QR code image or PDF), also what an upload returns.
 * Parcelable so it can travel inside ProfileResponseData.
 */
public class Files implements Parcelable {
    /**
     * What the file is, for example "profile_picture", "qrcode" or "qrcode-pdf".
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The stored file's id, which a form sends to refer to the upload (the bank update's cancelled
     * cheque does).
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Files() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Files(Parcel in) {
        type = in.readString();
        url = in.readString();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Files> CREATOR = new Creator<Files>() {
        @Override
        public Files createFromParcel(Parcel in) {
            return new Files(in);
        }

        @Override
        public Files[] newArray(int size) {
            return new Files[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeValue(id);
    }
}
