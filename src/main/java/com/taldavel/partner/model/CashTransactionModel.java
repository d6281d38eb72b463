/*
 * Gson maps a JSON object's bills array into a list of Bill records, each holding one bill's
 * customer, images, amounts, commission, GST, partner share, refund state and timestamps. Bill
 * also implements Parcelable so that a record can move between Android components. writeToParcel
 * writes every field in a fixed order, mostly through writeValue, and the Parcel constructor reads
 * them back in exactly that order, with CREATOR tying the two together. The outer class only
 * carries the list and is not Parcelable; StatusHandlerClick's onStatusClick takes a single Bill.
 */
package com.taldavel.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CashTransactionModel {

    /**
     * Starts as null and stays null if the JSON has no bills key, so callers must check it before
     * iterating.
     */
    @SerializedName("bills")
    @Expose
    private List<Bill> bills = null;

    public List<Bill> getBills() {
        return bills;
    }

    /**
     * Keeps the given list reference; no copy is made.
     */
    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    /**
     * One bill record: Gson fills it through the no-argument constructor, and Android rebuilds it
     * through the Parcel constructor.
     */
    public static class Bill implements Parcelable {

        /**
         * A primitive long, unlike the boxed Integer billId and userId, so a missing id reads as
         * 0.
         */
        @SerializedName("id")
        @Expose
        private long id;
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
         * Starts null, but after a Parcel round trip it is always the fresh ArrayList that the
         * Parcel constructor creates.
         */
        @SerializedName("bill_images")
        @Expose
        private List<String> billImages = null;
        /**
         * A primitive double that defaults to 0, while every other amount here except
         * commissionAmount is a boxed Double that may be null.
         */
        @SerializedName("bill_amount")
        @Expose
        private double billAmount;
        @SerializedName("bill_type")
        @Expose
        private Integer billType;
        /**
         * Refund data holds timestamps and comments as text, the amount as a Double and
         * refundRequested as a boxed flag; each can be null when the server omits it.
         */
        @SerializedName("refund_requested_at")
        @Expose
        private String refundRequestedAt;
        @SerializedName("refund_amount")
        @Expose
        private Double refundAmount;
        @SerializedName("refund_rejected_at")
        @Expose
        private String refundRejectedAt;
        @SerializedName("refunded_at")
        @Expose
        private String refundedAt;
        @SerializedName("refund_customer_comment")
        @Expose
        private String refundCustomerComment;
        @SerializedName("refund_partner_comment")
        @Expose
        private String refundPartnerComment;
        @SerializedName("refund_requested")
        @Expose
        private Boolean refundRequested;
        @SerializedName("remark")
        @Expose
        private String remark;
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("settled_at")
        @Expose
        private String settledAt;
        /**
         * Percentage and commission amount are separate fields; nothing here derives one from the
         * other or from billAmount.
         */
        @SerializedName("commission_percentage")
        @Expose
        private Double commissionPercentage;
        /**
         * Stored as a primitive double but exposed as Double through its getter and setter, so a
         * null passed to the setter throws NullPointerException on unboxing.
         */
        @SerializedName("commission_amount")
        @Expose
        private double commissionAmount;
        @SerializedName("gst_amount")
        @Expose
        private Double gstAmount;
        @SerializedName("partner_amount")
        @Expose
        private Double partnerAmount;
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
         * The field and its accessors keep the spelling approveddAt, while the key is approved_at.
         */
        @SerializedName("approved_at")
        @Expose
        private String approveddAt;

        /**
         * Boxed flag that is null when pending_button_display is absent.
         */
        @SerializedName("pending_button_display")
        @Expose
        private Boolean pendingButtonDisplay;

        /**
         * Gson calls this constructor and then sets the fields reflectively from the JSON keys.
         */
        public Bill() {
            super();
        }

        /**
         * Rebuilds a Bill from a Parcel written by writeToParcel. Each readValue call consumes the
         * next value in the order written, so moving, adding or removing a line here without the
         * matching change in writeToParcel shifts every later field and gives wrong values or a
         * ClassCastException.
         */
        protected Bill(Parcel in) {
            // writeValue boxed the long id as a Long, and this cast unboxes it back to long.
            this.id = (long) in.readValue(Integer.class.getClassLoader());
            this.billId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.customerName = (String) in.readValue(String.class.getClassLoader());
            this.customerImage = (String) in.readValue(String.class.getClassLoader());
            this.customerMobile = (String) in.readValue(String.class.getClassLoader());
            this.billImage = (String) in.readValue(Object.class.getClassLoader());
            // readList fills an existing list, so it needs a target
            this.billImages = new ArrayList<>();
            // Consumes the elements that writeList put at this position in writeToParcel.
            in.readList(this.billImages, String.class.getClassLoader());
            // billAmount was boxed as a Double when written, so the cast matches and the result is
            // unboxed into the primitive field.
            this.billAmount = (Double) in.readValue(Integer.class.getClassLoader());
            this.billType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.refundRequestedAt = (String) in.readValue(String.class.getClassLoader());
            // Read as a boxed Double, so a null written at this position comes back as null.
            this.refundAmount = (Double) in.readValue(Object.class.getClassLoader());
            this.refundRejectedAt = (String) in.readValue(String.class.getClassLoader());
            this.refundedAt = (String) in.readValue(String.class.getClassLoader());
            this.refundCustomerComment = (String) in.readValue(Object.class.getClassLoader());
            this.refundPartnerComment = (String) in.readValue(Object.class.getClassLoader());
            this.refundRequested = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.remark = (String) in.readValue(Object.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
            this.settledAt = (String) in.readValue(Object.class.getClassLoader());
            this.commissionPercentage = (Double) in.readValue(Integer.class.getClassLoader());
            // Same boxing as billAmount: written from a primitive double, read back as a Double
            // and unboxed.
            this.commissionAmount = (Double) in.readValue(Integer.class.getClassLoader());
            this.gstAmount = (Double) in.readValue(Double.class.getClassLoader());
            this.partnerAmount = (Double) in.readValue(Double.class.getClassLoader());
            this.adminDeletedAt = (String) in.readValue(String.class.getClassLoader());
            this.createdAt = (String) in.readValue(String.class.getClassLoader());
            this.updatedAt = (String) in.readValue(String.class.getClassLoader());
            this.approveddAt = (String) in.readValue(String.class.getClassLoader());
            // This is the last value written, so it is read last; new fields belong after it in
            // both methods.
            this.pendingButtonDisplay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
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

        public List<String> getBillImages() {
            return billImages;
        }

        public void setBillImages(List<String> billImages) {
            this.billImages = billImages;
        }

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

        public Double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(Double refundAmount) {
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

        public String getRefundCustomerComment() {
            return refundCustomerComment;
        }

        public void setRefundCustomerComment(String refundCustomerComment) {
            this.refundCustomerComment = refundCustomerComment;
        }

        public String getRefundPartnerComment() {
            return refundPartnerComment;
        }

        public void setRefundPartnerComment(String refundPartnerComment) {
            this.refundPartnerComment = refundPartnerComment;
        }

        public Boolean getRefundRequested() {
            return refundRequested;
        }

        public void setRefundRequested(Boolean refundRequested) {
            this.refundRequested = refundRequested;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getSettledAt() {
            return settledAt;
        }

        public void setSettledAt(String settledAt) {
            this.settledAt = settledAt;
        }

        public Double getCommissionPercentage() {
            return commissionPercentage;
        }

        public void setCommissionPercentage(Double commissionPercentage) {
            this.commissionPercentage = commissionPercentage;
        }

        /**
         * Boxes the primitive field on every call, so it never returns null and missing data shows
         * as 0.0.
         */
        public Double getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(Double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public Double getGstAmount() {
            return gstAmount;
        }

        public void setGstAmount(Double gstAmount) {
            this.gstAmount = gstAmount;
        }

        public Double getPartnerAmount() {
            return partnerAmount;
        }

        public void setPartnerAmount(Double partnerAmount) {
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

        public String getApproveddAt() {
            return approveddAt;
        }

        public void setApproveddAt(String approveddAt) {
            this.approveddAt = approveddAt;
        }

        public Boolean getPendingButtonDisplay() {
            return pendingButtonDisplay;
        }

        public void setPendingButtonDisplay(Boolean pendingButtonDisplay) {
            this.pendingButtonDisplay = pendingButtonDisplay;
        }

        /**
         * Returns 0 because the parcel holds no file descriptors or other special objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in the order the Parcel constructor reads them; writeValue tags each
         * value with its type, so boxed nulls come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The long id is autoboxed to Long here.
            dest.writeValue(id);
            dest.writeValue(billId);
            dest.writeValue(userId);
            dest.writeValue(customerName);
            dest.writeValue(customerImage);
            dest.writeValue(customerMobile);
            dest.writeValue(billImage);
            // Images go as a list, matching readList at the same position in the constructor.
            dest.writeList(billImages);
            dest.writeValue(billAmount);
            dest.writeValue(billType);
            dest.writeValue(refundRequestedAt);
            dest.writeValue(refundAmount);
            dest.writeValue(refundRejectedAt);
            dest.writeValue(refundedAt);
            dest.writeValue(refundCustomerComment);
            dest.writeValue(refundPartnerComment);
            dest.writeValue(refundRequested);
            dest.writeValue(remark);
            dest.writeValue(status);
            dest.writeValue(settledAt);
            dest.writeValue(commissionPercentage);
            dest.writeValue(commissionAmount);
            dest.writeValue(gstAmount);
            dest.writeValue(partnerAmount);
            dest.writeValue(adminDeletedAt);
            dest.writeValue(createdAt);
            dest.writeValue(updatedAt);
            dest.writeValue(approveddAt);
            dest.writeValue(pendingButtonDisplay);
        }

        /**
         * Android uses this to rebuild Bill objects from a Parcel and to allocate typed arrays of
         * them; it must stay public static and be named CREATOR.
         */
        public static final Creator<Bill> CREATOR = new Creator<Bill>() {
            @Override
            public Bill createFromParcel(Parcel in) {
                return new Bill(in);
            }

            @Override
            public Bill[] newArray(int size) {
                return new Bill[size];
            }
        };

    }
}
