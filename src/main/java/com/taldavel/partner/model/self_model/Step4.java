/*
 * Holds owner identity, address, contact and ID-proof details as a Gson-mapped JSON record, with
 * one private field per key and a plain getter and setter for each. Every field is a String except
 * the proof file id, so no format is enforced on phone numbers, pincodes or the birth date. Fields
 * absent from the JSON are left null, and no method fills in defaults or cross-checks related
 * fields.
 */
package com.taldavel.partner.model.self_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step4 {

    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("owner_permanent_address")
    @Expose
    private String ownerPermanentAddress;
    @SerializedName("owner_pincode")
    @Expose
    private String ownerPincode;
    /**
     * Kept as the raw text received, with no date parsing. Two different layouts of the same day
     * are therefore stored, and compared, as different strings, and any code that needs an age or
     * ordering must parse the value itself.
     */
    @SerializedName("owner_dob")
    @Expose
    private String ownerDob;
    @SerializedName("owner_nationality")
    @Expose
    private String ownerNationality;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("father_or_spouse_name")
    @Expose
    private String fatherOrSpouseName;
    /**
     * The communication address and pincode are independent of the permanent ones. Nothing copies
     * one pair into the other when they are the same, so each pair must be set on its own.
     */
    @SerializedName("owner_communication_address")
    @Expose
    private String ownerCommunicationAddress;
    @SerializedName("owner_communication_pincode")
    @Expose
    private String ownerCommunicationPincode;
    @SerializedName("owner_mobile")
    @Expose
    private String ownerMobile;
    @SerializedName("owner_email")
    @Expose
    private String ownerEmail;
    /**
     * Stored as given, including any spaces or separators. No length or digit check happens here.
     */
    @SerializedName("owner_aadhar_card_number")
    @Expose
    private String ownerAadharCardNumber;
    /**
     * The proof type, the proof number and the proof file are three separate fields, and this
     * class does nothing to ensure a number or file matches the chosen type.
     */
    @SerializedName("owner_address_proof_type")
    @Expose
    private String ownerAddressProofType;
    /**
     * Integer id alongside the String file field below. Gson rejects a fractional number here with
     * a JsonSyntaxException, while the String field accepts any value.
     */
    @SerializedName("owner_id_proof_file_id")
    @Expose
    private Integer ownerIdProofFileId;
    @SerializedName("owner_id_proof_file")
    @Expose
    private String ownerIdProofFile;
    @SerializedName("owner_id_proof_number")
    @Expose
    private String ownerIdProofNumber;

    // Getters and Setters
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPermanentAddress() {
        return ownerPermanentAddress;
    }

    public void setOwnerPermanentAddress(String ownerPermanentAddress) {
        this.ownerPermanentAddress = ownerPermanentAddress;
    }

    public String getOwnerPincode() {
        return ownerPincode;
    }

    public void setOwnerPincode(String ownerPincode) {
        this.ownerPincode = ownerPincode;
    }

    public String getOwnerDob() {
        return ownerDob;
    }

    public void setOwnerDob(String ownerDob) {
        this.ownerDob = ownerDob;
    }

    public String getOwnerNationality() {
        return ownerNationality;
    }

    public void setOwnerNationality(String ownerNationality) {
        this.ownerNationality = ownerNationality;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFatherOrSpouseName() {
        return fatherOrSpouseName;
    }

    public void setFatherOrSpouseName(String fatherOrSpouseName) {
        this.fatherOrSpouseName = fatherOrSpouseName;
    }

    public String getOwnerCommunicationAddress() {
        return ownerCommunicationAddress;
    }

    public void setOwnerCommunicationAddress(String ownerCommunicationAddress) {
        this.ownerCommunicationAddress = ownerCommunicationAddress;
    }

    public String getOwnerCommunicationPincode() {
        return ownerCommunicationPincode;
    }

    public void setOwnerCommunicationPincode(String ownerCommunicationPincode) {
        this.ownerCommunicationPincode = ownerCommunicationPincode;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getOwnerAadharCardNumber() {
        return ownerAadharCardNumber;
    }

    public void setOwnerAadharCardNumber(String ownerAadharCardNumber) {
        this.ownerAadharCardNumber = ownerAadharCardNumber;
    }

    public String getOwnerAddressProofType() {
        return ownerAddressProofType;
    }

    public void setOwnerAddressProofType(String ownerAddressProofType) {
        this.ownerAddressProofType = ownerAddressProofType;
    }

    public Integer getOwnerIdProofFileId() {
        return ownerIdProofFileId;
    }

    public void setOwnerIdProofFileId(Integer ownerIdProofFileId) {
        // Setting the id leaves ownerIdProofFile as it was. If both must change together, the
        // caller has to call both setters.
        this.ownerIdProofFileId = ownerIdProofFileId;
    }



    public String getOwnerIdProofFile() {
        return ownerIdProofFile;
    }

    public void setOwnerIdProofFile(String ownerIdProofFile) {
        this.ownerIdProofFile = ownerIdProofFile;
    }

    public String getOwnerIdProofNumber() {
        return ownerIdProofNumber;
    }

    public void setOwnerIdProofNumber(String ownerIdProofNumber) {
        this.ownerIdProofNumber = ownerIdProofNumber;
    }
}
