/*
 * Holds one outlet's detail record as parsed from a JSON response, exposing each value through a
 * getter and setter pair with no logic beyond the field access. Annotated fields take their JSON
 * key from @SerializedName, while the plain package-private fields rely on their own snake_case
 * names as the key. Numeric amounts are stored as double but are set through Integer parameters.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyOutletDetailResponseData {
    String created_at;
    String rejected_at;
    public String getRejected_at() {
        return rejected_at;
    }

    public void setRejected_at(String rejected_at) {
        this.rejected_at = rejected_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

  public String getStore_image_url() {
        return store_image_url;
    }

    public void setStore_image_url(String store_image_url) {
        this.store_image_url = store_image_url;
    }

    String store_image_url;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    /**
     * Primitive int, so a response without a status key leaves it at 0 rather than null.
     */
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRejected_reason() {
        return rejected_reason;
    }

    public void setRejected_reason(String rejected_reason) {
        this.rejected_reason = rejected_reason;
    }

    String rejected_reason;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public Object getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(Object storeImage) {
        this.storeImage = storeImage;
    }

    public Integer getPendingServiceChargeCount() {
        return pendingServiceChargeCount;
    }

    public void setPendingServiceChargeCount(Integer pendingServiceChargeCount) {
        this.pendingServiceChargeCount = pendingServiceChargeCount;
    }

    public double getPendingServiceCharge() {
        return pendingServiceCharge;
    }

    /**
     * Takes an Integer and widens it into the double field, so 150 is stored as 150.0. Passing
     * null throws NullPointerException on unboxing, and setMonthlyEarning works the same way.
     */
    public void setPendingServiceCharge(Integer pendingServiceCharge) {
        this.pendingServiceCharge = pendingServiceCharge;
    }

    public double getMonthlyEarning() {
        return monthlyEarning;
    }

    public void setMonthlyEarning(Integer monthlyEarning) {
        this.monthlyEarning = monthlyEarning;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public Integer getClubMembership() {
        return clubMembership;
    }

    public void setClubMembership(Integer clubMembership) {
        this.clubMembership = clubMembership;
    }

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for
     * any number, or a map or list for nested data.
     */
    @SerializedName("store_image")
    @Expose
    private Object storeImage;
    @SerializedName("pending_service_charge_count")
    @Expose
    private Integer pendingServiceChargeCount;
    @SerializedName("pending_service_charge")
    @Expose
    private double pendingServiceCharge;
    @SerializedName("monthly_earning")
    @Expose
    private double monthlyEarning;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("club_membership")
    @Expose
    private Integer clubMembership;
}
