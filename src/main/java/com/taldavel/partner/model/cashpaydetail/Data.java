/*
 * Holds one bill record with refund, commission and settlement details as Gson reads it from JSON,
 * each field filled from the snake_case key named in its @SerializedName. The getters and setters
 * pass values straight through, with no checks or conversion. Amounts arrive as numbers, but
 * commission_percentage is kept as text and the timestamps as raw values, so any parsing is left
 * to callers. Fields typed Object take whatever shape Gson builds for the JSON value. @Expose
 * keeps every field in play when Gson is set to skip unannotated ones.
 */
package com.taldavel.partner.model.cashpaydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed Integer ids, here and for bill_id and user_id, stay null when the key is absent,
     * unlike the primitive amounts further down.
     */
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
    /**
     * Declared as Object, so Gson fills it with a String, a Double, a Map or a List depending on
     * the JSON value, and callers must check the type before casting.
     */
    @SerializedName("bill_image")
    @Expose
    private Object billImage;
    /**
     * Also Object, so a JSON array here becomes a List whose element types follow the JSON, and
     * the field declares no element type.
     */
    @SerializedName("bill_images")
    @Expose
    private Object billImages;
    /**
     * A primitive double, so an absent key leaves 0.0 and a zero amount looks the same as a
     * missing one; refund_amount, commission_amount and partner_amount behave the same way.
     */
    @SerializedName("bill_amount")
    @Expose
    private double billAmount;
    @SerializedName("bill_type")
    @Expose
    private Integer billType;
    /**
     * Timestamps like this one are kept as the raw server text and nothing here parses them; null
     * means the key was absent or null.
     */
    @SerializedName("refund_requested_at")
    @Expose
    private String refundRequestedAt;
    @SerializedName("refund_amount")
    @Expose
    private double refundAmount;
    @SerializedName("refund_rejected_at")
    @Expose
    private String refundRejectedAt;
    @SerializedName("refunded_at")
    @Expose
    private String refundedAt;
    /**
     * Object-typed like the bill images, so a JSON string arrives as a String and any other value
     * keeps the shape Gson parsed it into.
     */
    @SerializedName("refund_customer_comment")
    @Expose
    private Object refundCustomerComment;
    @SerializedName("refund_partner_comment")
    @Expose
    private Object refundPartnerComment;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the server sent nothing.
     */
    @SerializedName("refund_requested")
    @Expose
    private Boolean refundRequested;
    @SerializedName("remark")
    @Expose
    private Object remark;
    /**
     * The status code is stored exactly as sent, and this class gives its values no meaning.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Unlike the other timestamps this one is declared as Object, so callers cannot assume it
     * holds a String.
     */
    @SerializedName("settled_at")
    @Expose
    private Object settledAt;
    /**
     * The percentage is text while the commission amount beside it is a double, so arithmetic
     * needs a parse first, and Double.parseDouble throws NumberFormatException on non-numeric
     * text.
     */
    @SerializedName("commission_percentage")
    @Expose
    private String commissionPercentage;
    @SerializedName("commission_amount")
    @Expose
    private double commissionAmount;
    /**
     * The only boxed Double among the amounts, so it can be null and must be checked before it is
     * unboxed.
     */
    @SerializedName("gst_amount")
    @Expose
    private Double gstAmount;
    @SerializedName("partner_amount")
    @Expose
    private double partnerAmount;
    @SerializedName("admin_deleted_at")
    @Expose
    private String adminDeletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Boxed like refund_requested, so assigning a null value to a boolean through auto-unboxing
     * throws NullPointerException.
     */
    @SerializedName("pending_button_display")
    @Expose
    private Boolean pendingButtonDisplay;
    @SerializedName("approved_at")
    @Expose
    private String approvedAt;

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

    public Object getBillImage() {
        return billImage;
    }

    public void setBillImage(Object billImage) {
        this.billImage = billImage;
    }

    public Object getBillImages() {
        return billImages;
    }

    public void setBillImages(Object billImages) {
        this.billImages = billImages;
    }

    /**
     * Returns 0.0 rather than null when the amount was absent, because the field is primitive.
     */
    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getRefundRequestedAt() {
        return refundRequestedAt;
    }

    public void setRefundRequestedAt(String refundRequestedAt) {
        this.refundRequestedAt = refundRequestedAt;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundRejectedAt() {
        return refundRejectedAt;
    }

    public void setRefundRejectedAt(String refundRejectedAt) {
        this.refundRejectedAt = refundRejectedAt;
    }

    public String getRefundedAt() {
        return refundedAt;
    }

    public void setRefundedAt(String refundedAt) {
        this.refundedAt = refundedAt;
    }

    public Object getRefundCustomerComment() {
        return refundCustomerComment;
    }

    public void setRefundCustomerComment(Object refundCustomerComment) {
        this.refundCustomerComment = refundCustomerComment;
    }

    public Object getRefundPartnerComment() {
        return refundPartnerComment;
    }

    public void setRefundPartnerComment(Object refundPartnerComment) {
        this.refundPartnerComment = refundPartnerComment;
    }

    public Boolean getRefundRequested() {
        return refundRequested;
    }

    public void setRefundRequested(Boolean refundRequested) {
        this.refundRequested = refundRequested;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getSettledAt() {
        return settledAt;
    }

    public void setSettledAt(Object settledAt) {
        this.settledAt = settledAt;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setCommissionPercentage(String commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    /**
     * May return null, and assigning that result to a double unboxes it and throws
     * NullPointerException.
     */
    public Double getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(Double gstAmount) {
        this.gstAmount = gstAmount;
    }

    public double getPartnerAmount() {
        return partnerAmount;
    }

    public void setPartnerAmount(double partnerAmount) {
        this.partnerAmount = partnerAmount;
    }

    public String getAdminDeletedAt() {
        return adminDeletedAt;
    }

    public void setAdminDeletedAt(String adminDeletedAt) {
        this.adminDeletedAt = adminDeletedAt;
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

    public Boolean getPendingButtonDisplay() {
        return pendingButtonDisplay;
    }

    public void setPendingButtonDisplay(Boolean pendingButtonDisplay) {
        this.pendingButtonDisplay = pendingButtonDisplay;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public void setApprovedAt(String approvedAt) {
        this.approvedAt = approvedAt;
    }
}
