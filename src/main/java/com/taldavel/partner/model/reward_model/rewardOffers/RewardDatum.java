package com.taldavel.partner.model.reward_model.rewardOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward offer of the list. Parcelable so the pager can put the whole list in a page's
 * arguments.
 */
public class RewardDatum implements Parcelable {

    /**
     * Primitive long: it goes on as a long extra to the offer detail screen.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RewardDatum(Parcel in) {
        id = in.readLong();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<RewardDatum> CREATOR = new Creator<RewardDatum>() {
        @Override
        public RewardDatum createFromParcel(Parcel in) {
            return new RewardDatum(in);
        }

        @Override
        public RewardDatum[] newArray(int size) {
            return new RewardDatum[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }
}
