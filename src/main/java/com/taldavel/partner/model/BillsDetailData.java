/*
 * Plain holder for one bill's detail record, filled by Gson from the keys named in each
 * SerializedName and read through getters, with no logic beyond field access. The bill,
 * commission, proposed commission, partner and GST amounts are primitive doubles that stay 0 when
 * a key is absent. Ids, status and the flags are boxed and stay null when a key is missing, and
 * refund_amount arrives as text.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillsDetailData {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("bill_id")
    @Expose
    private Integer billId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_image")
    @Expose
    private String customerImage;
    @SerializedName("customer_mobile")
    @Expose
    private String customerMobile;
    @SerializedName("bill_image")
    @Expose
    private String billImage;
    /**
     * Image references under bill_images, kept alongside the single bill_image string; the getter
     * returns this same list object, so a caller that changes it changes the stored data.
     */
    @SerializedName("bill_images")
    @Expose
    private ArrayList<String> Multiplebillimages;
    /**
     * Primitive, so a missing or null bill_amount leaves 0 rather than null.
     */
    @SerializedName("bill_amount")
    @Expose
    private double billAmount;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Boxed Integer, so callers comparing it must allow for null when the key is missing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("approved_at")
    @Expose
    private String approved_at;
    @SerializedName("settled_at")
    @Expose
    private String settledAt;
    /**
     * The refund fields from here on are package-private rather than private but use the same
     * getter and setter pattern; this flag is a boxed Boolean that stays null when absent.
     */
    @SerializedName("refund_requested")
    @Expose

    Boolean refund_requested;
    @SerializedName("refund_requested_at")
    @Expose
    String refund_requested_at;
    @SerializedName("refund_customer_comment")
    @Expose
    String refund_customer_comment;
    /**
     * Held as a String, unlike the double amounts, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("refund_amount")
    @Expose
    String refund_amount;
    @SerializedName("refund_rejected_at")
    @Expose
    String refund_rejected_at;
    @SerializedName("refunded_at")
    @Expose
    String refunded_at;
    @SerializedName("refund_partner_comment")
    @Expose
    String refund_partner_comment;
    /**
     * The Java name commission maps to the commission_amount key, so the field name and the JSON
     * key differ.
     */
    @SerializedName("commission_amount")
    @Expose
    private double commission;
    /**
     * Kept under the spelling proposedCcommission, which the getter and setter share.
     */
    @SerializedName("proposed_commission")
    @Expose
    private double proposedCcommission;
    @SerializedName("partner_amount")
    @Expose
    private double partnerAmount;
    /**
     * Partner share and GST are doubles too, so every money field except refund_amount has the
     * same numeric type.
     */
    @SerializedName("gst_amount")
    @Expose
    private double gst_amount;
    /**
     * Settlement state comes as text, separate from the numeric status field and the settled_at
     * timestamp.
     */
    @SerializedName("settled_status")
    @Expose
    private String settledStatus;

    /**
     * Boxed flag from view_details_note; it is null when the key is absent, so unboxing it
     * directly would throw.
     */
    @SerializedName("view_details_note")
    @Expose
    private Boolean viewDetailsNote;

    /**
     * Timestamps are kept as raw Strings throughout, and this class never parses them.
     */
    public String getSettledAt() {
        return settledAt;
    }

    public void setSettledAt(String settledAt) {
        this.settledAt = settledAt;
    }

    public ArrayList<String> getMultiplebillimages() {
        return Multiplebillimages;
    }

    /**
     * Stores the caller's list reference directly, with no copy.
     */
    public void setMultiplebillimages(ArrayList<String> multiplebillimages) {
        Multiplebillimages = multiplebillimages;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBillId() {
        return billId;
    }

    public void setBillId(Integer billId) {
        this.billId = billId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    public double getBillAmount() {
        return billAmount;
    }

    /**
     * Takes an Integer although the field is double: the value is unboxed and widened, so 250
     * becomes 250.0, and a null argument throws NullPointerException on unboxing.
     */
    public void setBillAmount(Integer billAmount) {
        this.billAmount = billAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the boxed value as stored, so null passes through when status was never set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getApproved_at() {
        return approved_at;
    }

    public void setApproved_at(String approved_at) {
        this.approved_at = approved_at;
    }

    public String getRefund_customer_comment() {
        return refund_customer_comment;
    }

    public void setRefund_customer_comment(String refund_customer_comment) {
        this.refund_customer_comment = refund_customer_comment;
    }

    /**
     * Returns the Boolean as stored; it is null when the key was absent or null in the JSON, which
     * is not the same as false.
     */
    public Boolean getRefund_requested() {
        return refund_requested;
    }

    public void setRefund_requested(Boolean refund_requested) {
        this.refund_requested = refund_requested;
    }

    public String getRefund_requested_at() {
        return refund_requested_at;
    }

    public void setRefund_requested_at(String refund_requested_at) {
        this.refund_requested_at = refund_requested_at;
    }

    /**
     * Returns the text as received, so callers must parse it before comparing it with the double
     * amounts.
     */
    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getRefund_rejected_at() {
        return refund_rejected_at;
    }

    public void setRefund_rejected_at(String refund_rejected_at) {
        this.refund_rejected_at = refund_rejected_at;
    }

    public String getRefunded_at() {
        return refunded_at;
    }

    public void setRefunded_at(String refunded_at) {
        this.refunded_at = refunded_at;
    }

    public String getRefund_partner_comment() {
        return refund_partner_comment;
    }

    public void setRefund_partner_comment(String refund_partner_comment) {
        this.refund_partner_comment = refund_partner_comment;
    }

    public double getProposedCcommission() {
        return proposedCcommission;
    }

    public void setProposedCcommission(double proposedCcommission) {
        this.proposedCcommission = proposedCcommission;
    }

    /**
     * Reads the value mapped from commission_amount, not from a key named commission.
     */
    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getPartnerAmount() {
        return partnerAmount;
    }

    public void setPartnerAmount(double partnerAmount) {
        this.partnerAmount = partnerAmount;
    }

    public double getGst_amount() {
        return gst_amount;
    }

    public void setGst_amount(double gst_amount) {
        this.gst_amount = gst_amount;
    }

    public String getSettledStatus() {
        return settledStatus;
    }

    public void setSettledStatus(String settledStatus) {
        this.settledStatus = settledStatus;
    }

    public Boolean getViewDetailsNote() {
        return viewDetailsNote;
    }

    public void setViewDetailsNote(Boolean viewDetailsNote) {
        this.viewDetailsNote = viewDetailsNote;
    }

}
