/*
 * Holds one month's coupon summary, which Gson fills from the month, coupon_count,
 * total_earned_points and carry_forward_points keys. Point totals are stored as doubles, the count
 * as a boxed Integer and the month as text.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponHistoryResponse {

    @SerializedName("month")
    @Expose
    private String month;

    @SerializedName("coupon_count")
    @Expose
    private Integer couponCount;


    @SerializedName("total_earned_points")
    @Expose
    private double totalEarnedPoints;


    @SerializedName("carry_forward_points")
    @Expose
    private double carryForwardPoints;


    /**
     * @return The month
     */
    public String getMonth() {
        return month;
    }

    /**
     * @param month The month
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * @return The couponCount
     */
    public Integer getCouponCount() {
        return couponCount;
    }

    /**
     * @param couponCount The coupon_count
     */
    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public double getTotalEarnedPoints() {
        return totalEarnedPoints;
    }

    /**
     * Takes an Integer that is unboxed and widened to double, so 12 is stored as 12.0; a null
     * argument throws NullPointerException.
     */
    public void setTotalEarnedPoints(Integer totalEarnedPoints) {
        this.totalEarnedPoints = totalEarnedPoints;
    }

    public double getCarryForwardPoints() {
        return carryForwardPoints;
    }

    /**
     * Same widening as setTotalEarnedPoints; the getter returns the double, so whole values set
     * here come back exactly.
     */
    public void setCarryForwardPoints(Integer carryForwardPoints) {
        this.carryForwardPoints = carryForwardPoints;
    }
}
