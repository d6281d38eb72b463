/*
 * Carries one agency registration record between Java objects and JSON through Gson. Each private
 * field is tied to the snake_case key in its @SerializedName, and Gson reads and writes those
 * fields directly by reflection, so the accessors serve only other Java code. Every field is a
 * boxed type or a String, so a key missing from the JSON leaves that field null rather than zero
 * or false. No field is checked against or derived from another, and each setter only stores its
 * argument.
 */
package com.taldavel.partner.model.self_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewRegister {

    /**
     * The agency id is a String, unlike the Integer ids further down, so code that compares it
     * with those ids has to convert one side first.
     */
    @SerializedName("agency_id")
    @Expose
    private String agencyId;
    @SerializedName("agency_name")
    @Expose
    private String agencyName;
    @SerializedName("agency_code")
    @Expose
    private String agencyCode;
    @SerializedName("agency_address")
    @Expose
    private String agencyAddress;
    /**
     * The category id, name and commission come from three separate keys, and nothing here ties
     * them together, so setting one leaves the other two as they were.
     */
    @SerializedName("business_category_id")
    @Expose
    private Integer businessCategoryId;
    @SerializedName("business_category_name")
    @Expose
    private String businessCategoryName;
    /**
     * The commission is a binary Float, so a decimal such as 0.1 is not held exactly, and sums
     * built from it can differ from the decimal figure in the last digits.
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
     * The numbered keys spell the digit two ways, as in promoter1_name and nominee_1_name, so a
     * new similar field must copy its key exactly rather than follow either pattern.
     */
    @SerializedName("promoter1_name")
    @Expose
    private String promoter1Name;
    @SerializedName("registered_office_address")
    @Expose
    private String registeredOfficeAddress;
    /**
     * The pincode is a String, which keeps any leading zeros that a numeric type would drop.
     */
    @SerializedName("registered_office_pincode")
    @Expose
    private String registeredOfficePincode;
    /**
     * The city and state each arrive as both an Integer id and a String name, and nothing here
     * keeps each pair in step.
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
    @SerializedName("business_gst")
    @Expose
    private String businessGst;
    @SerializedName("business_pan")
    @Expose
    private String businessPan;
    /**
     * The branch count is text rather than a number, so any arithmetic on it needs parsing first,
     * and that parse fails on null or on non-digit text.
     */
    @SerializedName("business_branch_count")
    @Expose
    private String businessBranchCount;
    @SerializedName("business_email")
    @Expose
    private String businessEmail;
    /**
     * Latitude and longitude are separate Doubles, so one can be null while the other holds a
     * value if only one key was present.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Each proof document appears twice, as an Integer *_file_id and as a String *_file key. The
     * two fields are independent, and the memorandum proof has only the String form.
     */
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
     * Boolean wrappers hold three states: true, false, or null when the key was absent. Writing if
     * (getAgreedToServiceCharge()) therefore throws NullPointerException on null, so test with
     * Boolean.TRUE.equals(...) instead.
     */
    @SerializedName("agreed_to_service_charge")
    @Expose
    private Boolean agreedToServiceCharge;
    @SerializedName("captain_code")
    @Expose
    private String captainCode;
    /**
     * The key is promoter1_aadhar while the field is promoter1aadhar. Gson matches on the
     * annotation, so renaming the field leaves the JSON unchanged, but editing the key string
     * breaks the mapping.
     */
    @SerializedName("promoter1_aadhar")
    @Expose
    private String promoter1aadhar;
    @SerializedName("nominee_1_name")
    @Expose
    private String nominee1Name;
    @SerializedName("nominee_1_relation")
    @Expose
    private String nominee1Relation;
    /**
     * The nominee's age is a String, so "9" sorts after "30" as text. Convert it before any range
     * check.
     */
    @SerializedName("nominee_1_age")
    @Expose
    private String nominee1Age;
    @SerializedName("accepted_terms")
    @Expose
    private Boolean acceptedTerms;
    @SerializedName("bank_account_holder_name")
    @Expose
    private String bankAccountHolderName;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("bank_branch_address")
    @Expose
    private String bankBranchAddress;
    /**
     * The account number is a String, so long digit runs and leading zeros pass through unchanged.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bank_account_type")
    @Expose
    private String bankAccountType;
    @SerializedName("bank_ifsc_code")
    @Expose
    private String bankIfscCode;
    @SerializedName("registered_office_landmark")
    @Expose
    private String registeredOfficeLandmark;
    /**
     * The five validation flags have field names starting with is, but their accessors drop that
     * prefix, as in getPanValidated. Gson goes by the field and its key, so the accessor names do
     * not affect the JSON.
     */
    @SerializedName("is_pan_validated")
    @Expose
    private Boolean isPanValidated;
    @SerializedName("is_ifsc_validated")
    @Expose
    private Boolean isIFSCValidated;
    /**
     * The field and its accessors keep the ADHAAR spelling while the JSON key reads
     * is_aadhar_validated. Only the key has to match the incoming JSON.
     */
    @SerializedName("is_aadhar_validated")
    @Expose
    private Boolean isADHAARValidated;
    @SerializedName("is_bank_account_validated")
    @Expose
    private Boolean isBANKACCOUNTValidated;
    @SerializedName("is_gst_validated")
    @Expose
    private Boolean isGSTValidated;

    //getter and setter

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

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getAgencyAddress() {
        return agencyAddress;
    }

    public void setAgencyAddress(String agencyAddress) {
        this.agencyAddress = agencyAddress;
    }

    public Integer getBusinessCategoryId() {
        return businessCategoryId;
    }

    public void setBusinessCategoryId(Integer businessCategoryId) {
        this.businessCategoryId = businessCategoryId;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    /**
     * Returns the boxed Float as stored, so this is null when the key was missing, and unboxing it
     * into a float then throws.
     */
    public Float getBusinessCategoryCommission() {
        return businessCategoryCommission;
    }

    public void setBusinessCategoryCommission(Float businessCategoryCommission) {
        this.businessCategoryCommission = businessCategoryCommission;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPromoter1Name() {
        return promoter1Name;
    }

    public void setPromoter1Name(String promoter1Name) {
        this.promoter1Name = promoter1Name;
    }

    public String getRegisteredOfficeAddress() {
        return registeredOfficeAddress;
    }

    public void setRegisteredOfficeAddress(String registeredOfficeAddress) {
        this.registeredOfficeAddress = registeredOfficeAddress;
    }

    public String getRegisteredOfficePincode() {
        return registeredOfficePincode;
    }

    public void setRegisteredOfficePincode(String registeredOfficePincode) {
        this.registeredOfficePincode = registeredOfficePincode;
    }

    public Integer getRegisteredOfficeCityId() {
        return registeredOfficeCityId;
    }

    public void setRegisteredOfficeCityId(Integer registeredOfficeCityId) {
        this.registeredOfficeCityId = registeredOfficeCityId;
    }

    public Integer getRegisteredOfficeStateId() {
        return registeredOfficeStateId;
    }

    public void setRegisteredOfficeStateId(Integer registeredOfficeStateId) {
        this.registeredOfficeStateId = registeredOfficeStateId;
    }

    public String getRegisteredOfficeCityName() {
        return registeredOfficeCityName;
    }

    public void setRegisteredOfficeCityName(String registeredOfficeCityName) {
        this.registeredOfficeCityName = registeredOfficeCityName;
    }

    public String getRegisteredOfficeStateName() {
        return registeredOfficeStateName;
    }

    public void setRegisteredOfficeStateName(String registeredOfficeStateName) {
        this.registeredOfficeStateName = registeredOfficeStateName;
    }

    public String getBusinessGst() {
        return businessGst;
    }

    public void setBusinessGst(String businessGst) {
        this.businessGst = businessGst;
    }

    public String getBusinessPan() {
        return businessPan;
    }

    public void setBusinessPan(String businessPan) {
        this.businessPan = businessPan;
    }

    public String getBusinessBranchCount() {
        return businessBranchCount;
    }

    public void setBusinessBranchCount(String businessBranchCount) {
        this.businessBranchCount = businessBranchCount;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    /**
     * Returns null, not 0.0, when no latitude was sent, and 0.0 is itself a valid coordinate, so
     * null is the only sign that the value is missing.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getGstProofFileId() {
        return gstProofFileId;
    }

    public void setGstProofFileId(Integer gstProofFileId) {
        this.gstProofFileId = gstProofFileId;
    }

    public Integer getBusinessPanProofFileId() {
        return businessPanProofFileId;
    }

    public void setBusinessPanProofFileId(Integer businessPanProofFileId) {
        this.businessPanProofFileId = businessPanProofFileId;
    }

    public Integer getAuthorisedPanProofFileId() {
        return authorisedPanProofFileId;
    }

    public void setAuthorisedPanProofFileId(Integer authorisedPanProofFileId) {
        this.authorisedPanProofFileId = authorisedPanProofFileId;
    }

    public Integer getCancelledChequeFileId() {
        return cancelledChequeFileId;
    }

    public void setCancelledChequeFileId(Integer cancelledChequeFileId) {
        this.cancelledChequeFileId = cancelledChequeFileId;
    }

    /**
     * This is the String form of the GST proof, separate from getGstProofFileId, and either one
     * may be set without the other.
     */
    public String getGstProofFile() {
        return gstProofFile;
    }

    public void setGstProofFile(String gstProofFile) {
        this.gstProofFile = gstProofFile;
    }

    public String getBusinessPanProofFile() {
        return businessPanProofFile;
    }

    public void setBusinessPanProofFile(String businessPanProofFile) {
        this.businessPanProofFile = businessPanProofFile;
    }

    public String getAuthorisedPanProofFile() {
        return authorisedPanProofFile;
    }

    public void setAuthorisedPanProofFile(String authorisedPanProofFile) {
        this.authorisedPanProofFile = authorisedPanProofFile;
    }

    public String getCancelledChequeFile() {
        return cancelledChequeFile;
    }

    public void setCancelledChequeFile(String cancelledChequeFile) {
        this.cancelledChequeFile = cancelledChequeFile;
    }

    public String getMemorandumProofFile() {
        return memorandumProofFile;
    }

    public void setMemorandumProofFile(String memorandumProofFile) {
        this.memorandumProofFile = memorandumProofFile;
    }

    /**
     * Returns the wrapper unchanged, with no default of false applied when the key was absent.
     */
    public Boolean getAgreedToServiceCharge() {
        return agreedToServiceCharge;
    }

    public void setAgreedToServiceCharge(Boolean agreedToServiceCharge) {
        this.agreedToServiceCharge = agreedToServiceCharge;
    }

    public String getCaptainCode() {
        return captainCode;
    }

    public void setCaptainCode(String captainCode) {
        this.captainCode = captainCode;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public void setBankAccountHolderName(String bankAccountHolderName) {
        this.bankAccountHolderName = bankAccountHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranchAddress() {
        return bankBranchAddress;
    }

    public void setBankBranchAddress(String bankBranchAddress) {
        this.bankBranchAddress = bankBranchAddress;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public String getRegisteredOfficeLandmark() {
        return registeredOfficeLandmark;
    }

    public void setRegisteredOfficeLandmark(String registeredOfficeLandmark) {
        this.registeredOfficeLandmark = registeredOfficeLandmark;
    }

    /**
     * The accessor name follows the field's spelling, promoter1aadhar, not the getPromoter1Name
     * pattern, so reflection-based tools that map by property name see it as promoter1aadhar.
     */
    public String getPromoter1aadhar() {
        return promoter1aadhar;
    }

    public void setPromoter1aadhar(String promoter1aadhar) {
        this.promoter1aadhar = promoter1aadhar;
    }

    public String getNominee1Name() {
        return nominee1Name;
    }

    public void setNominee1Name(String nominee1Name) {
        this.nominee1Name = nominee1Name;
    }

    public String getNominee1Relation() {
        return nominee1Relation;
    }

    public void setNominee1Relation(String nominee1Relation) {
        this.nominee1Relation = nominee1Relation;
    }

    /**
     * Hands back the raw age text with no parsing, so a caller that needs a number must handle
     * null and text that is not a number.
     */
    public String getNominee1Age() {
        return nominee1Age;
    }

    public void setNominee1Age(String nominee1Age) {
        this.nominee1Age = nominee1Age;
    }

    public Boolean getAcceptedTerms() {
        return acceptedTerms;
    }

    public void setAcceptedTerms(Boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    /**
     * The accessor is named without the is prefix of the field isPanValidated, so the assignment
     * in the setter below needs no this qualifier.
     */
    public Boolean getPanValidated() {
        return isPanValidated;
    }

    public void setPanValidated(Boolean panValidated) {
        isPanValidated = panValidated;
    }

    public Boolean getIFSCValidated() {
        return isIFSCValidated;
    }

    public void setIFSCValidated(Boolean IFSCValidated) {
        isIFSCValidated = IFSCValidated;
    }

    public Boolean getADHAARValidated() {
        return isADHAARValidated;
    }

    public void setADHAARValidated(Boolean ADHAARValidated) {
        isADHAARValidated = ADHAARValidated;
    }

    /**
     * Returns null, not false, when no bank account flag was received, as with the other
     * validation getters.
     */
    public Boolean getBANKACCOUNTValidated() {
        return isBANKACCOUNTValidated;
    }

    public void setBANKACCOUNTValidated(Boolean BANKACCOUNTValidated) {
        isBANKACCOUNTValidated = BANKACCOUNTValidated;
    }

    public Boolean getGSTValidated() {
        return isGSTValidated;
    }

    /**
     * Stores its argument unchanged, including null, which a later getGSTValidated returns as null
     * rather than false.
     */
    public void setGSTValidated(Boolean GSTValidated) {
        isGSTValidated = GSTValidated;
    }


}
