/*
 * Models one offline bill entry from a JSON response, mapping snake_case keys to fields through
 * @SerializedName and exposing them through plain getters and setters.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineBill {

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public float getMpv() {
        return mpv;
    }

    public void setMpv(float mpv) {
        this.mpv = mpv;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Bound to a primitive int, so an absent key leaves 0, and a fractional JSON value such as
     * 12.5 makes Gson's integer parsing fail instead of being truncated.
     */
    @SerializedName("bill_amount")
    @Expose
    private int billAmount;
    @SerializedName("shop_image")
    @Expose
    private String shopImage;
    /**
     * Also primitive, so a bill without a status key reads as 0, which cannot be told apart from a
     * sent status of 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    /**
     * This is a float, unlike the integer bill amount, so fractional values such as 2.5 are kept.
     */
    @SerializedName("mpv")
    @Expose
    private float mpv;
    @SerializedName("bill_image")
    @Expose
    private String billImage;
}
