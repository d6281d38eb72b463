package com.taldavel.partner.model.reward_model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved delivery address. Parcelable so the chosen one can travel as the "ADDRESS_BILLING"
 * broadcast extra; it is also stored as JSON in the preferences.
 */
public class AddressDatum implements Parcelable {

    /**
     * Boxed: callers pass it as an Integer path id and unbox it into an int address id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("house_details")
    @Expose
    private String houseDetails;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    /**
     * Reads the fields in the order writeToParcel writes them; a flag byte before the id tells
     * whether it is null.
     */
    protected AddressDatum(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        fullName = in.readString();
        houseDetails = in.readString();
        street = in.readString();
        landmark = in.readString();
        area = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
    }

    public static final Creator<AddressDatum> CREATOR = new Creator<AddressDatum>() {
        @Override
        public AddressDatum createFromParcel(Parcel in) {
            return new AddressDatum(in);
        }

        @Override
        public AddressDatum[] newArray(int size) {
            return new AddressDatum[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHouseDetails() {
        return houseDetails;
    }

    public String getStreet() {
        return street;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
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
        dest.writeString(fullName);
        dest.writeString(houseDetails);
        dest.writeString(street);
        dest.writeString(landmark);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
    }
}
