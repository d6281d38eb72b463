/*
 * Holds one JSON record of agency, location, business, registered office, contact, document and
 * consent fields. Gson maps each private field to its snake_case key through @SerializedName, and
 * @Expose keeps the field in play when the Gson instance is built to skip unannotated fields. On
 * both reading and writing, Gson works on the fields directly by reflection, so the getters and
 * setters are only for application code. Every field is a wrapper type or a String, so a key that
 * is absent from the JSON leaves its field null rather than zero or false. No method checks or
 * derives a value; each accessor reads or writes exactly one field.
 */
package com.taldavel.partner.model.self_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one is used to create an instance, with
 * every field null, before Gson copies JSON values in.
 */
public class Step1 {

    /**
     * Declared as a String, so a JSON number such as 42 is read by Gson's string adapter as the
     * text "42". When the object is written back, that value comes out quoted, so its JSON type
     * changes from number to string.
     */
    @SerializedName("agency_id")
    @Expose
    private String agencyId;
    @SerializedName("agency_name")
    @Expose
    private String agencyName;
    /**
     * The Java name keeps the underscore, and the accessor names getCaptain_code and
     * setCaptain_code follow it. Renaming the field therefore means renaming both accessors, while
     * the JSON key stays fixed by the annotation.
     */
    @SerializedName("captain_code")
    @Expose
    private String captain_code;
    /**
     * Latitude and longitude are stored exactly as received, with no range check. If the key is
     * missing they are null, and unboxing that null into a primitive double throws
     * NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("business_category_id")
    @Expose
    private Integer businessCategoryId;
    @SerializedName("business_category_name")
    @Expose
    private String businessCategoryName;
    /**
     * Parsed into a Float, which keeps only about seven significant digits. For example,
     * 12.3456789 is stored as the nearest float, roughly 12.345679.
     */
    @SerializedName("business_category_commission")
    @Expose
    private Float businessCategoryCommission;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("business_type")
    @Expose
    private String businessType;
    /**
     * There are four fixed promoter slots with separate keys, and a slot with no value stays null.
     * A fifth promoter would need a new field, a new key and new accessors.
     */
    @SerializedName("promoter1_name")
    @Expose
    private String promoter1Name;
    @SerializedName("promoter2_name")
    @Expose
    private String promoter2Name;
    @SerializedName("promoter3_name")
    @Expose
    private String promoter3Name;
    @SerializedName("promoter4_name")
    @Expose
    private String promoter4Name;
    @SerializedName("registered_office_address")
    @Expose
    private String registeredOfficeAddress;
    /**
     * Because this is a String, a quoted value such as "012345" keeps its leading zero and six
     * characters, where an Integer would have reduced it to 12345.
     */
    @SerializedName("registered_office_pincode")
    @Expose
    private String registeredOfficePincode;
    /**
     * The city and state ids and the city and state names are independent fields. Nothing in this
     * class keeps a name matching its id, so setting one leaves the other unchanged.
     */
    @SerializedName("registered_office_city_id")
    @Expose
    private Integer registeredOfficeCityId;
    @SerializedName("registered_office_state_id")
    @Expose
    private Integer registeredOfficeStateId;
    @SerializedName("registered_office_city_name")
    @Expose
    private String registeredOfficeCityName;
    @SerializedName("registered_office_state_name")
    @Expose
    private String registeredOfficeStateName;
    @SerializedName("business_landline")
    @Expose
    private String businessLandline;
    @SerializedName("shop_area")
    @Expose
    private String shopArea;
    @SerializedName("business_gst")
    @Expose
    private String businessGst;
    @SerializedName("business_pan")
    @Expose
    private String businessPan;
    /**
     * Held as text, so Gson accepts "3", a bare number 3 or any other word without converting or
     * rejecting it. A caller that needs a count must parse it itself.
     */
    @SerializedName("business_branch_count")
    @Expose
    private String businessBranchCount;
    @SerializedName("business_contact_name")
    @Expose
    private String businessContactName;
    @SerializedName("business_mobile")
    @Expose
    private String businessMobile;
    @SerializedName("business_email")
    @Expose
    private String businessEmail;
    @SerializedName("business_website")
    @Expose
    private String businessWebsite;
    /**
     * Each proof file id is an Integer. Gson's integer reading rejects a fractional JSON number
     * such as 7.5 with a JsonSyntaxException, which fails the whole parse of this object.
     */
    @SerializedName("user_photograph_file_id")
    @Expose
    private Integer userPhotographFileId;
    @SerializedName("gst_proof_file_id")
    @Expose
    private Integer gstProofFileId;
    @SerializedName("business_pan_proof_file_id")
    @Expose
    private Integer businessPanProofFileId;
    @SerializedName("authorised_pan_proof_file_id")
    @Expose
    private Integer authorisedPanProofFileId;
    @SerializedName("cancelled_cheque_file_id")
    @Expose
    private Integer cancelledChequeFileId;
    @SerializedName("memorandum_proof_file_id")
    @Expose
    private Integer memorandumProofFileId;
    /**
     * These file strings are stored separately from the matching file ids above. No method ties
     * them together, so an id and its string can disagree, or one can be null while the other is
     * set.
     */
    @SerializedName("user_photograph_file")
    @Expose
    private String userPhotographFile;
    @SerializedName("gst_proof_file")
    @Expose
    private String gstProofFile;
    @SerializedName("business_pan_proof_file")
    @Expose
    private String businessPanProofFile;
    @SerializedName("authorised_pan_proof_file")
    @Expose
    private String authorisedPanProofFile;
    @SerializedName("cancelled_cheque_file")
    @Expose
    private String cancelledChequeFile;
    @SerializedName("memorandum_proof_file")
    @Expose
    private String memorandumProofFile;
    /**
     * Three states are possible: true, false, or null when the key is missing. A check such as if
     * (getAgreedToServiceCharge()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(...) treats null as not agreed.
     */
    @SerializedName("agreed_to_service_charge")
    @Expose
    private Boolean agreedToServiceCharge;

    // Getters and Setters
    public Double getLatitude() {
        // Returns null when the JSON had no latitude key or an explicit null value.
        return latitude;
    }

    public void setLatitude(Double latitude) {
        // Passing null clears the value. Under Gson's default settings, which do not serialize
        // nulls, the key is then left out of the output entirely.
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getCaptain_code() {
        return captain_code;
    }

    public void setCaptain_code(String captain_code) {
        this.captain_code = captain_code;
    }

    public void setBusinessCategoryId(Integer businessCategoryId) {
        // This setter and the ones that follow store their argument without any validation. The
        // matching getters are grouped further down, starting with getBusinessCategoryId.
        this.businessCategoryId = businessCategoryId;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    public void setBusinessCategoryCommission(Float businessCategoryCommission) {
        this.businessCategoryCommission = businessCategoryCommission;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPromoter1Name(String promoter1Name) {
        this.promoter1Name = promoter1Name;
    }

    public void setPromoter2Name(String promoter2Name) {
        this.promoter2Name = promoter2Name;
    }

    public void setPromoter3Name(String promoter3Name) {
        this.promoter3Name = promoter3Name;
    }

    public void setPromoter4Name(String promoter4Name) {
        this.promoter4Name = promoter4Name;
    }

    public void setRegisteredOfficeAddress(String registeredOfficeAddress) {
        this.registeredOfficeAddress = registeredOfficeAddress;
    }

    public void setRegisteredOfficePincode(String registeredOfficePincode) {
        this.registeredOfficePincode = registeredOfficePincode;
    }

    public void setRegisteredOfficeCityId(Integer registeredOfficeCityId) {
        this.registeredOfficeCityId = registeredOfficeCityId;
    }

    public void setRegisteredOfficeStateId(Integer registeredOfficeStateId) {
        this.registeredOfficeStateId = registeredOfficeStateId;
    }

    public void setRegisteredOfficeCityName(String registeredOfficeCityName) {
        this.registeredOfficeCityName = registeredOfficeCityName;
    }

    public void setRegisteredOfficeStateName(String registeredOfficeStateName) {
        this.registeredOfficeStateName = registeredOfficeStateName;
    }

    public void setBusinessLandline(String businessLandline) {
        this.businessLandline = businessLandline;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setBusinessGst(String businessGst) {
        this.businessGst = businessGst;
    }

    public void setBusinessPan(String businessPan) {
        this.businessPan = businessPan;
    }

    public void setBusinessBranchCount(String businessBranchCount) {
        this.businessBranchCount = businessBranchCount;
    }

    public void setBusinessContactName(String businessContactName) {
        this.businessContactName = businessContactName;
    }

    public void setBusinessMobile(String businessMobile) {
        this.businessMobile = businessMobile;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    public void setBusinessWebsite(String businessWebsite) {
        this.businessWebsite = businessWebsite;
    }

    public void setUserPhotographFileId(Integer userPhotographFileId) {
        // Changing a file id here does not touch the corresponding file string field, and the
        // reverse is also true.
        this.userPhotographFileId = userPhotographFileId;
    }

    public void setGstProofFileId(Integer gstProofFileId) {
        this.gstProofFileId = gstProofFileId;
    }

    public void setBusinessPanProofFileId(Integer businessPanProofFileId) {
        this.businessPanProofFileId = businessPanProofFileId;
    }

    public void setAuthorisedPanProofFileId(Integer authorisedPanProofFileId) {
        this.authorisedPanProofFileId = authorisedPanProofFileId;
    }

    public void setCancelledChequeFileId(Integer cancelledChequeFileId) {
        this.cancelledChequeFileId = cancelledChequeFileId;
    }

    public void setMemorandumProofFileId(Integer memorandumProofFileId) {
        this.memorandumProofFileId = memorandumProofFileId;
    }

    public void setUserPhotographFile(String userPhotographFile) {
        this.userPhotographFile = userPhotographFile;
    }

    public void setGstProofFile(String gstProofFile) {
        this.gstProofFile = gstProofFile;
    }

    public void setBusinessPanProofFile(String businessPanProofFile) {
        this.businessPanProofFile = businessPanProofFile;
    }

    public void setAuthorisedPanProofFile(String authorisedPanProofFile) {
        this.authorisedPanProofFile = authorisedPanProofFile;
    }

    public void setCancelledChequeFile(String cancelledChequeFile) {
        this.cancelledChequeFile = cancelledChequeFile;
    }

    public void setMemorandumProofFile(String memorandumProofFile) {
        this.memorandumProofFile = memorandumProofFile;
    }

    public void setAgreedToServiceCharge(Boolean agreedToServiceCharge) {
        this.agreedToServiceCharge = agreedToServiceCharge;
    }

    public Integer getBusinessCategoryId() {
        // The getters from here to the end of the class only return the stored reference, so any
        // of them can return null if that key was never set or parsed.
        return businessCategoryId;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    public Float getBusinessCategoryCommission() {
        return businessCategoryCommission;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getPromoter1Name() {
        return promoter1Name;
    }

    public String getPromoter2Name() {
        return promoter2Name;
    }

    public String getPromoter3Name() {
        return promoter3Name;
    }

    public String getPromoter4Name() {
        return promoter4Name;
    }

    public String getRegisteredOfficeAddress() {
        return registeredOfficeAddress;
    }

    public String getRegisteredOfficePincode() {
        return registeredOfficePincode;
    }

    public Integer getRegisteredOfficeCityId() {
        return registeredOfficeCityId;
    }

    public Integer getRegisteredOfficeStateId() {
        return registeredOfficeStateId;
    }

    public String getRegisteredOfficeCityName() {
        return registeredOfficeCityName;
    }

    public String getRegisteredOfficeStateName() {
        return registeredOfficeStateName;
    }

    public String getBusinessLandline() {
        return businessLandline;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getBusinessGst() {
        return businessGst;
    }

    public String getBusinessPan() {
        return businessPan;
    }

    public String getBusinessBranchCount() {
        return businessBranchCount;
    }

    public String getBusinessContactName() {
        return businessContactName;
    }

    public String getBusinessMobile() {
        return businessMobile;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public String getBusinessWebsite() {
        return businessWebsite;
    }

    public Integer getUserPhotographFileId() {
        return userPhotographFileId;
    }

    public Integer getGstProofFileId() {
        return gstProofFileId;
    }

    public Integer getBusinessPanProofFileId() {
        return businessPanProofFileId;
    }

    public Integer getAuthorisedPanProofFileId() {
        return authorisedPanProofFileId;
    }

    public Integer getCancelledChequeFileId() {
        return cancelledChequeFileId;
    }

    public Integer getMemorandumProofFileId() {
        return memorandumProofFileId;
    }

    public String getUserPhotographFile() {
        return userPhotographFile;
    }

    public String getGstProofFile() {
        return gstProofFile;
    }

    public String getBusinessPanProofFile() {
        return businessPanProofFile;
    }

    public String getAuthorisedPanProofFile() {
        return authorisedPanProofFile;
    }

    public String getCancelledChequeFile() {
        return cancelledChequeFile;
    }

    public String getMemorandumProofFile() {
        return memorandumProofFile;
    }

    public Boolean getAgreedToServiceCharge() {
        // The getter uses the get prefix even though the type is Boolean. Tools that look for a
        // boolean is-accessor find none here, while Gson itself is unaffected because it reads the
        // field directly.
        return agreedToServiceCharge;
    }
}
