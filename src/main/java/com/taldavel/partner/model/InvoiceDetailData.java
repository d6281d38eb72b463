/*
 * Gson data model for a single invoice's detail response, carrying its identifiers, amounts,
 * rates, TDS and TAN details, payment and reversal details, and timestamps. Fields are filled from
 * JSON keys and read back through getters; no method computes or validates anything. Fields and
 * their accessors are interleaved, and the class mixes primitive fields, which default to 0 or
 * false, with boxed ones, which stay null when their key is absent.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceDetailData {


    /**
     * Primitive boolean, so a response without this key reads as false.
     */
    @Expose
    @SerializedName("can_make_payment")
    private boolean can_make_payment;

    public boolean isCan_make_payment() {
        return can_make_payment;
    }

    public void setCan_make_payment(boolean can_make_payment) {
        this.can_make_payment = can_make_payment;
    }

    /**
     * The setter for this field sits further down, after the reverse_amount field, rather than
     * next to this getter.
     */
    public double getTotal_payable_amount() {
        return total_payable_amount;
    }

    /**
     * Stored as received; this class does not derive it from gross_amount, reverse_amount or
     * gst_amount.
     */
    @Expose
    @SerializedName("total_payable_amount")
    private double total_payable_amount ;

    public double getGross_amount() {
        return gross_amount;
    }

    public void setGross_amount(double gross_amount) {
        this.gross_amount = gross_amount;
    }

    @Expose
    @SerializedName("gross_amount")
    private double gross_amount;

    public double getReverse_amount() {
        return reverse_amount;
    }

    public void setReverse_amount(double reverse_amount) {
        this.reverse_amount = reverse_amount;
    }

    @Expose
    @SerializedName("reverse_amount")
    private double reverse_amount ;

    public void setTotal_payable_amount(double total_payable_amount) {
        this.total_payable_amount = total_payable_amount;
    }


    public double getGst_amount() {
        return gst_amount;
    }

    public void setGst_amount(double gst_amount) {
        this.gst_amount = gst_amount;
    }

    /**
     * Not computed from gst_rate; each rate and amount holds only what the server sent.
     */
    @Expose
    @SerializedName("gst_amount")
    private double gst_amount  ;

    public double getGst_rate() {
        return gst_rate;
    }

    public void setGst_rate(double gst_rate) {
        this.gst_rate = gst_rate;
    }

    public double getService_charge_rate() {
        return service_charge_rate;
    }

    public void setService_charge_rate(double service_charge_rate) {
        this.service_charge_rate = service_charge_rate;
    }

    /**
     * Whether these rates are fractions or percentages is not fixed by this class; both are plain
     * doubles that default to 0.0.
     */
    @Expose
    @SerializedName("service_charge_rate")
    private double service_charge_rate ;
    @Expose
    @SerializedName("gst_rate")
    private double gst_rate ;

    public boolean isTan_available() {
        return tan_available;
    }

    public void setTan_available(boolean tan_available) {
        this.tan_available = tan_available;
    }

    public String getTan() {
        return tan;
    }

    public void setTan(String tan) {
        this.tan = tan;
    }

    /**
     * Nothing here ties tan to tan_available, so callers read each one separately.
     */
    @Expose
    @SerializedName("tan_available")
    private boolean tan_available;
    @Expose
    @SerializedName("tan")
    private String tan;

    /**
     * Boxed Double, so it is null when the key is absent, and assigning the getter's result to a
     * primitive double would then throw a NullPointerException.
     */
    @Expose
    @SerializedName("net_service_charge_amount")
    private Double netServiceChargeAmount;
    /**
     * id and userId are boxed Integers, unlike the primitive amounts, so a missing key gives null
     * instead of 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;

    public Double getNetServiceChargeAmount() {
        return netServiceChargeAmount;
    }

    public void setNetServiceChargeAmount(Double netServiceChargeAmount) {
        this.netServiceChargeAmount = netServiceChargeAmount;
    }

    /**
     * Primitive double holding 0.0 when missing; its setter below takes an Integer, not a double.
     */
    @Expose
    @SerializedName("transaction_amount")
    private double transactionAmount;
    @Expose
    @SerializedName("tds_amount")
    private Double tdsAmount;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * Dates and times are kept as raw strings; no parsing or format check happens in this class.
     */
    @Expose
    @SerializedName("service_charge_collection_request_date")
    private String serviceChargeCollectionRequestDate;
    @Expose
    @SerializedName("service_charge_paid_date")
    private String serviceChargePaidDate;
    @Expose
    @SerializedName("total_transactions")
    private Integer totalTransactions;
    /**
     * Declared as Object, so with default Gson settings a number arrives as a Double and a string
     * as a String; callers must test the runtime type before casting.
     */
    @Expose
    @SerializedName("collected_by")
    private Object collectedBy;
    @Expose
    @SerializedName("captain_id")
    private Object captainId;
    @Expose
    @SerializedName("wsp_earning")
    private double wspEarning;
    @Expose
    @SerializedName("online_payment_date")
    private String onlinePaymentDate;
    @Expose
    @SerializedName("online_payment_time")
    private String onlinePaymentTime;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Filled only from its JSON key; a null here means the key was absent or null in the response.
     */
    @Expose
    @SerializedName("reversed_at")
    private String reversed_at;

    public String getReversal_reason() {
        return reversal_reason;
    }

    public void setReversal_reason(String reversal_reason) {
        this.reversal_reason = reversal_reason;
    }

    @Expose
    @SerializedName("reversal_reason")
    private String reversal_reason;

    public String getReversed_at() {
        return reversed_at;
    }

    public void setReversed_at(String reversed_at) {
        this.reversed_at = reversed_at;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * Takes an Integer, which is unboxed and widened into the double field, so 150 is stored as
     * 150.0. Passing null throws a NullPointerException, and a fractional amount can only arrive
     * through Gson, not through this setter.
     */
    public void setTransactionAmount(Integer transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Double getTdsAmount() {
        return tdsAmount;
    }

    public void setTdsAmount(Double tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    /**
     * Integer status with no meaning given to its values here; null when the key is absent.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getServiceChargeCollectionRequestDate() {
        return serviceChargeCollectionRequestDate;
    }

    public void setServiceChargeCollectionRequestDate(String serviceChargeCollectionRequestDate) {
        this.serviceChargeCollectionRequestDate = serviceChargeCollectionRequestDate;
    }

    public String getServiceChargePaidDate() {
        return serviceChargePaidDate;
    }

    public void setServiceChargePaidDate(String serviceChargePaidDate) {
        this.serviceChargePaidDate = serviceChargePaidDate;
    }

    public Integer getTotalTransactions() {
        return totalTransactions;
    }

    public void setTotalTransactions(Integer totalTransactions) {
        this.totalTransactions = totalTransactions;
    }

    public Object getCollectedBy() {
        return collectedBy;
    }

    public void setCollectedBy(Object collectedBy) {
        this.collectedBy = collectedBy;
    }

    public Object getCaptainId() {
        return captainId;
    }

    public void setCaptainId(Object captainId) {
        this.captainId = captainId;
    }

    public double getWspEarning() {
        return wspEarning;
    }

    /**
     * Like setTransactionAmount, the Integer is unboxed and widened to double, so a null argument
     * throws a NullPointerException.
     */
    public void setWspEarning(Integer wspEarning) {
        this.wspEarning = wspEarning;
    }

    public String getOnlinePaymentDate() {
        return onlinePaymentDate;
    }

    public void setOnlinePaymentDate(String onlinePaymentDate) {
        this.onlinePaymentDate = onlinePaymentDate;
    }

    public String getOnlinePaymentTime() {
        return onlinePaymentTime;
    }

    public void setOnlinePaymentTime(String onlinePaymentTime) {
        this.onlinePaymentTime = onlinePaymentTime;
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
}
