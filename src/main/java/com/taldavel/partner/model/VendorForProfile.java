/*
 * Holds a vendor's profile in forty-four fields (two ints, two doubles and forty strings) and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move every field in one fixed sequence. The two methods must list the same fields, in the same
 * order, with matching read and write calls. CREATOR is how Android rebuilds an object from that
 * stream. Getters and setters only read and assign, with no checks or conversions. Only category
 * carries Gson annotations, so a Gson set to require @Expose would fill no other field.
 */
package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  VendorForProfile implements Parcelable {
    /**
     * Package-private, like pan_number, so code in com.taldavel.partner.model can read or assign
     * it without the setter. It is an int, not a boolean, holds whatever number it was given, and
     * is 0 when never set.
     */
    int is_pan_verified;
    String pan_number;
    /**
     * Written with writeInt and read with readInt. Changing its type means changing both Parcel
     * calls together.
     */
    private int location_updated;
    private String qr_code_url;
    private String owner_name;
    private String current_step;
    private String street;
    private String exclusivity;
    /**
     * Kept as a String, like every other *_id field here, so ids are carried as text and never
     * parsed by this class.
     */
    private String id;
    private String city_id;
    private String state_id;
    private String area;
    private String karyakarta_id;
    private String created_at;
    private String user_id;
    /**
     * A primitive double, so it is 0.0 when never set, and a stored 0.0 alone does not show
     * whether a coordinate was ever given. It is the sixteenth value in the Parcel sequence.
     */
    private double longitude;
    private String commission;
    private String branch_id;
    private String status_updated_at;
    private String building;
    private String status;
    private String district_id;
    private String category_id;
    private String shop_name;
    private String landmark;
    private String updated_at;
    private String proposed_commission;
    /**
     * Sits in position twenty-eight of the Parcel sequence, not next to longitude. Both Parcel
     * methods keep it at that position.
     */
    private double latitude;
    private String permanent_address;
    private String owner_mobile;
    private String owner_email;
    private String business_name;
    private String business_gst;
    private String nominee_name;
    private String nominee_age;
    private String nominee_relation;
    private String promoter_aadhar;
    /**
     * A String, unlike the int is_pan_verified, so the two flags go through different Parcel
     * calls: readString versus readInt.
     */
    private String kyc_verified;



    @Expose
    @SerializedName("category")
    private String category;
    /**
     * These five fields follow category both in declaration and in the Parcel sequence, and are
     * the last values read and written.
     */
    private String form_number;
    private String business_mobile;
    private String business_email;
    private String business_regi_office;
    private String pincode;

    /**
     * Protected, so only this package or a subclass can call it; other code gets instances through
     * CREATOR. It reads values back exactly in the order writeToParcel wrote them. A Parcel has no
     * field names, so one step out of place shifts every later read. Swapping the owner_name and
     * qr_code_url reads would give each field the other's text. Putting a readString where
     * longitude's double was written would misalign that read and all that follow it.
     */
    protected VendorForProfile(Parcel in) {
        // A string written as null by writeString comes back null from readString, so absent text
        // survives the round trip. Int and double reads return the number written, which is 0 or
        // 0.0 for unset fields.
        is_pan_verified = in.readInt();
        pan_number = in.readString();
        location_updated = in.readInt();
        qr_code_url = in.readString();
        owner_name = in.readString();
        current_step = in.readString();
        street = in.readString();
        exclusivity = in.readString();
        id = in.readString();
        city_id = in.readString();
        state_id = in.readString();
        area = in.readString();
        karyakarta_id = in.readString();
        created_at = in.readString();
        user_id = in.readString();
        longitude = in.readDouble();
        commission = in.readString();
        branch_id = in.readString();
        status_updated_at = in.readString();
        building = in.readString();
        status = in.readString();
        district_id = in.readString();
        category_id = in.readString();
        shop_name = in.readString();
        landmark = in.readString();
        updated_at = in.readString();
        proposed_commission = in.readString();
        latitude = in.readDouble();
        permanent_address = in.readString();
        owner_mobile = in.readString();
        owner_email = in.readString();
        business_name = in.readString();
        business_gst = in.readString();
        nominee_name = in.readString();
        nominee_age = in.readString();
        nominee_relation = in.readString();
        promoter_aadhar = in.readString();
        kyc_verified = in.readString();
        category = in.readString();
        form_number = in.readString();
        business_mobile = in.readString();
        business_email = in.readString();
        business_regi_office = in.readString();
        pincode = in.readString();
    }

    /**
     * Returns the raw int as stored. This class gives no meaning to any particular value.
     */
    public int getIs_pan_verified() {
        return is_pan_verified;
    }

    public void setIs_pan_verified(int is_pan_verified) {
        this.is_pan_verified = is_pan_verified;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public int getLocation_updated() {
        return location_updated;
    }

    public void setLocation_updated(int location_updated) {
        this.location_updated = location_updated;
    }

    /**
     * Returns null when the field was never set or was read back as null from a Parcel.
     */
    public String getKyc_verified() {
        return kyc_verified;
    }

    public void setKyc_verified(String kyc_verified) {
        this.kyc_verified = kyc_verified;
    }

    public String getBusiness_gst() {
        return business_gst;
    }

    public void setBusiness_gst(String business_gst) {
        this.business_gst = business_gst;
    }

    public String getNominee_name() {
        return nominee_name;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public String getNominee_age() {
        return nominee_age;
    }

    public void setNominee_age(String nominee_age) {
        this.nominee_age = nominee_age;
    }

    public String getNominee_relation() {
        return nominee_relation;
    }

    public void setNominee_relation(String nominee_relation) {
        this.nominee_relation = nominee_relation;
    }

    public String getPromoter_aadhar() {
        return promoter_aadhar;
    }

    public void setPromoter_aadhar(String promoter_aadhar) {
        this.promoter_aadhar = promoter_aadhar;
    }

    public String getBusiness_mobile() {
        return business_mobile;
    }

    public void setBusiness_mobile(String business_mobile) {
        this.business_mobile = business_mobile;
    }

    public String getBusiness_email() {
        return business_email;
    }

    public void setBusiness_email(String business_email) {
        this.business_email = business_email;
    }

    public String getBusiness_regi_office() {
        return business_regi_office;
    }

    public void setBusiness_regi_office(String business_regi_office) {
        this.business_regi_office = business_regi_office;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getForm_number() {
        return form_number;
    }

    public void setForm_number(String form_number) {
        this.form_number = form_number;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getCurrent_step() {
        return current_step;
    }

    public void setCurrent_step(String current_step) {
        this.current_step = current_step;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getExclusivity() {
        return exclusivity;
    }

    public void setExclusivity(String exclusivity) {
        this.exclusivity = exclusivity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getKaryakarta_id() {
        return karyakarta_id;
    }

    public void setKaryakarta_id(String karyakarta_id) {
        this.karyakarta_id = karyakarta_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Never null, since the field is a primitive. Returns 0.0 if it was never set.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getStatus_updated_at() {
        return status_updated_at;
    }

    public void setStatus_updated_at(String status_updated_at) {
        this.status_updated_at = status_updated_at;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getProposed_commission() {
        return proposed_commission;
    }

    public void setProposed_commission(String proposed_commission) {
        this.proposed_commission = proposed_commission;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPermanent_address() {
        return permanent_address;
    }

    public void setPermanent_address(String permanent_address) {
        this.permanent_address = permanent_address;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public String getOwner_email() {
        return owner_email;
    }

    public void setOwner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    /**
     * The only getter whose field carries Gson annotations.
     */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Writes each field in the same sequence the Parcel constructor reads them. A field added to
     * the class must be added here and there at the same position, or the rebuilt object gets
     * shifted values. flags is not consulted, so the output is identical whether or not
     * PARCELABLE_WRITE_RETURN_VALUE is set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_pan_verified);
        dest.writeString(pan_number);
        dest.writeInt(location_updated);
        dest.writeString(qr_code_url);
        dest.writeString(owner_name);
        dest.writeString(current_step);
        dest.writeString(street);
        dest.writeString(exclusivity);
        dest.writeString(id);
        dest.writeString(city_id);
        dest.writeString(state_id);
        dest.writeString(area);
        dest.writeString(karyakarta_id);
        dest.writeString(created_at);
        dest.writeString(user_id);
        // The first of two writeDouble calls; latitude's, at position twenty-eight, is the second.
        // Both must line up with readDouble calls at the same positions in the constructor.
        dest.writeDouble(longitude);
        dest.writeString(commission);
        dest.writeString(branch_id);
        dest.writeString(status_updated_at);
        dest.writeString(building);
        dest.writeString(status);
        dest.writeString(district_id);
        dest.writeString(category_id);
        dest.writeString(shop_name);
        dest.writeString(landmark);
        dest.writeString(updated_at);
        dest.writeString(proposed_commission);
        dest.writeDouble(latitude);
        dest.writeString(permanent_address);
        dest.writeString(owner_mobile);
        dest.writeString(owner_email);
        dest.writeString(business_name);
        dest.writeString(business_gst);
        dest.writeString(nominee_name);
        dest.writeString(nominee_age);
        dest.writeString(nominee_relation);
        dest.writeString(promoter_aadhar);
        dest.writeString(kyc_verified);
        dest.writeString(category);
        dest.writeString(form_number);
        dest.writeString(business_mobile);
        dest.writeString(business_email);
        dest.writeString(business_regi_office);
        dest.writeString(pincode);
    }

    /**
     * Returns 0 because no field is a file descriptor. The CONTENTS_FILE_DESCRIPTOR bit is set
     * only for objects that hold one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field with this exact name to unmarshal a Parcelable.
     * Renaming it or making it non-static stops a Parcel from rebuilding VendorForProfile.
     */
    public static final Creator<VendorForProfile> CREATOR = new Creator<VendorForProfile>() {
        @Override
        public VendorForProfile createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes all forty-four values from the
            // current read position.
            return new VendorForProfile(in);
        }

        @Override
        public VendorForProfile[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills when
            // unmarshalling a typed array.
            return new VendorForProfile[size];
        }
    };
}
