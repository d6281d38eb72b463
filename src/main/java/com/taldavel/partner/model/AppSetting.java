/*
 * Holds per-user settings that Gson maps from the JSON keys named in each SerializedName, and that
 * Android can pass between components as a Parcel. The Parcel layout depends on position:
 * writeToParcel emits userId, userTypeId, lang, pushNotificationFlag and is_server_updated, and
 * the Parcel constructor reads them back in that same order through CREATOR.
 */
package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSetting implements Parcelable {
    @SerializedName("user_id")
    @Expose
    public int userId;
    @SerializedName("user_type_id")
    @Expose
    public String userTypeId;
    @SerializedName("lang")
    @Expose
    public String lang;
    @SerializedName("push_notification_flag")
    @Expose
    public String pushNotificationFlag;
    /**
     * Has neither SerializedName nor Expose, unlike the other fields, yet it is still written to
     * and read from the Parcel.
     */
    public int is_server_updated;

    public AppSetting() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.userTypeId);
        dest.writeString(this.lang);
        dest.writeString(this.pushNotificationFlag);
        dest.writeInt(this.is_server_updated);
    }

    /**
     * Reads must follow the write order exactly, so a new field has to go at the same position in
     * both methods.
     */
    protected AppSetting(Parcel in) {
        this.userId = in.readInt();
        this.userTypeId = in.readString();
        this.lang = in.readString();
        this.pushNotificationFlag = in.readString();
        this.is_server_updated = in.readInt();
    }

    public static final Creator<AppSetting> CREATOR = new Creator<AppSetting>() {
        @Override
        public AppSetting createFromParcel(Parcel source) {
            return new AppSetting(source);
        }

        @Override
        public AppSetting[] newArray(int size) {
            return new AppSetting[size];
        }
    };
}
