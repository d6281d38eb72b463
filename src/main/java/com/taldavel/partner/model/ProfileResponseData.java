/*
 * Carries a user's profile, including vendor, bank details and QR code files, and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens every field into a Parcel in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so adding or moving a field means changing both in step. Nested objects and arrays are
 * handed to their own Parcelable implementations. The two Boolean flags use a three-value byte so
 * that null survives the round trip.
 */
package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponseData implements Parcelable {
   String tan_number;
   private String id;
   private Qrcodefiles qrcode_files;
   private Qrcodefiles_new qrcode_files_new[];
   private Files files[];
   private String updated_at;
   private String email;
   private VendorForProfile vendor;
   private BnkDetail bank_details;
   private String name;
   private String deleted_at;
   private String created_at;
   private String active;
   private String gender;
   private String lang;
   private String mobile;
   private String bank_update_status_text;
   private String bank_status_reject_reason;
   private String bank_updated_error_message;
   private String bank_pending_error_message;
   private Boolean can_update_ifsc;
    private Boolean attach_qrcode_button;



    public ProfileResponseData() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them; a Parcel has no field names, so
     * any mismatch shifts every later value onto the wrong field. The four bank strings run status
     * text, updated error, pending error, reject reason, which differs from the declaration order
     * but matches the writer.
     */
    protected ProfileResponseData(Parcel in) {
        tan_number = in.readString();
        id = in.readString();
        // Nested parcelables need their class loader so the Parcel can create the concrete type.
        qrcode_files = in.readParcelable(Qrcodefiles.class.getClassLoader());
        // A null array was written as length -1 and comes back as null here, not as an empty
        // array.
        qrcode_files_new=in.createTypedArray(Qrcodefiles_new.CREATOR);
        files = in.createTypedArray(Files.CREATOR);
        updated_at = in.readString();
        email = in.readString();
        vendor = in.readParcelable(VendorForProfile.class.getClassLoader());
        bank_details = in.readParcelable(BnkDetail.class.getClassLoader());
        name = in.readString();
        deleted_at = in.readString();
        created_at = in.readString();
        active = in.readString();
        gender = in.readString();
        lang = in.readString();
        mobile = in.readString();
        bank_update_status_text = in.readString();
        bank_updated_error_message = in.readString();
        bank_pending_error_message = in.readString();
        bank_status_reject_reason = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 or any other nonzero value
        // gives false.
        byte tmpFlag = in.readByte();
        can_update_ifsc = tmpFlag == 0 ? null : tmpFlag == 1;
        tmpFlag = in.readByte();
        attach_qrcode_button = tmpFlag == 0 ? null : tmpFlag == 1;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of null slots.
     */
    public static final Creator<ProfileResponseData> CREATOR = new Creator<ProfileResponseData>() {
        @Override
        public ProfileResponseData createFromParcel(Parcel in) {
            return new ProfileResponseData(in);
        }

        @Override
        public ProfileResponseData[] newArray(int size) {
            return new ProfileResponseData[size];
        }
    };

    public String getTan_number() {
        return tan_number;
    }

    public void setTan_number(String tan_number) {
        this.tan_number = tan_number;
    }

    public String getId() {return id;}
    public void setId(String value) {this.id = value;}

    public Qrcodefiles getQrcode_files(){return qrcode_files;}
    public void setQrcode_files(Qrcodefiles value){this.qrcode_files=value;}
    public Qrcodefiles_new[] getQrcode_files_new(){return qrcode_files_new;}
    public void setQrcode_files_new(Qrcodefiles_new[] value){this.qrcode_files_new=value;}

    public Files[] getFiles() {return files;}
    public void setFiles(Files[] value) {this.files = value;}

    public String getUpdated_at() {return updated_at;}
    public void setUpdated_at(String value) {this.updated_at = value;}

    public String getEmail() {return email;}
    public void setEmail(String value) {this.email = value;}

    public VendorForProfile getVendor() {return vendor;}
    public void setVendor(VendorForProfile value) {this.vendor = value;}

    /**
     * Exposes the bank_details field under a shorter name; getReject_reason below likewise returns
     * bank_status_reject_reason.
     */
    public BnkDetail getBnkDetail() {return bank_details;}
    public void setBnkDetail(BnkDetail bankdetail) {this.bank_details = bankdetail;}

    public String getName() {return name;}
    public void setName(String value) {this.name = value;}

    public String getDeleted_at() {return deleted_at;}
    public void setDeleted_at(String value) {this.deleted_at = value;}

    public String getCreated_at() {return created_at;}
    public void setCreated_at(String value) {this.created_at = value;}

    public String getActive() {return active;}
    public void setActive(String value) {this.active = value;}

    public String getGender() {return gender;}
    public void setGender(String value) {this.gender = value;}

    public String getLang() {return lang;}
    public void setLang(String value) {this.lang = value;}

    public String getMobile() {return mobile;}
    public void setMobile(String value) {this.mobile = value;}

    public Boolean getCan_update_ifsc() {return can_update_ifsc;}
    public void setCan_update_ifsc(Boolean value) {this.can_update_ifsc = value;}

    public String getBankUpdateStatusText() {return bank_update_status_text;}
    public void setBankUpdateStatusText(String value) {this.bank_update_status_text = value;}

    public Boolean getAttach_qrcode_button() {return attach_qrcode_button;}
    public void setAttach_qrcode_button(Boolean value) {this.attach_qrcode_button = value;}

    public String getReject_reason() {return bank_status_reject_reason;}
    public void setReject_reason(String value) {this.bank_status_reject_reason = value;}

    public String getBank_pending_error_message() {return bank_pending_error_message;}
    public void setBank_pending_error_message(String value) {this.bank_pending_error_message = value;}

    public String getBank_updated_error_message() {return bank_updated_error_message;}
    public void setBank_updated_error_message(String value) {this.bank_updated_error_message = value;}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // i carries the write flags and is passed on unchanged to each nested parcelable and typed
        // array.
        dest.writeString(tan_number);
        dest.writeString(id);
        dest.writeParcelable(qrcode_files, i);
        dest.writeTypedArray(qrcode_files_new, i);
        dest.writeTypedArray(files, i);
        dest.writeString(updated_at);
        dest.writeString(email);
        dest.writeParcelable(vendor, i);
        dest.writeParcelable(bank_details, i);
        dest.writeString(name);
        dest.writeString(deleted_at);
        dest.writeString(created_at);
        dest.writeString(active);
        dest.writeString(gender);
        dest.writeString(lang);
        dest.writeString(mobile);
        dest.writeString(bank_update_status_text);
        dest.writeString(bank_updated_error_message);
        dest.writeString(bank_pending_error_message);
        dest.writeString(bank_status_reject_reason);
        // Encodes the nullable Boolean as one byte: null becomes 0, true 1 and false 2, so a false
        // flag writes 2 and reads back as false rather than null.
        dest.writeByte((byte) (can_update_ifsc == null ? 0 : can_update_ifsc ? 1 : 2));
        dest.writeByte((byte) (attach_qrcode_button == null ? 0 : attach_qrcode_button ? 1 : 2));
    }
}
