/*
 * Holds a points and coupon summary that Gson deserializes, one field per snake_case JSON key.
 * Point amounts are doubles and counts are ints or one Integer. totalPointsPerCoupon is a String,
 * so callers must convert it. Getters and setters only read and store. Nothing here derives one
 * value from another; remaining_points, for instance, is not computed from the totals.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WspInfoResponse {
    @Expose
    @SerializedName("total_points")
    private double totalPoints;
    @Expose
    @SerializedName("pending_points")
    private double pendingPoints;
    /**
     * The only boxed number here, so it is null when its key is missing. The primitive fields
     * instead stay at 0, 0.0 or false.
     */
    @Expose
    @SerializedName("active_coupons")
    private Integer activeCoupons;
    @Expose
    @SerializedName("lifetime_earned_points")
    private double lifetimeEarnedPoints;
    @Expose
    @SerializedName("total_earned_points_current_draw")
    private double totalEarnedPointsCurrentDraw;
    @Expose
    @SerializedName("remaining_points")
    private double remaining_points;
    @Expose
    @SerializedName("coupon_progression_percent")
    private double couponProgressionPercent;
    @SerializedName("has_points")
    private boolean has_points;


    /**
     * A String here, while the per-coupon total in WspResponseData.Stat is an Integer. Parsing it
     * is left to callers.
     */
    @Expose
    @SerializedName("total_points_per_coupon")
    private String totalPointsPerCoupon;
    @Expose
    @SerializedName("monthly_draw_eligible")
    private boolean monthlyDrawEligible;
    @Expose
    @SerializedName("monthly_draw_eligible_coupon")
    private int monthlyDrawEligibleCoupon;
    @Expose
    @SerializedName("monthly_draw_pending_wsp")
    private int monthlyDrawPendingWSP;

    public boolean isHas_points() {
        return has_points;
    }

    public void setHas_points(boolean has_points) {
        this.has_points = has_points;
    }

    /**
     * An explicit no-arg constructor that Gson can use to create the object before setting fields.
     * Until then every field holds its Java default.
     */
    public WspInfoResponse() {
    }

    public Integer getActiveCoupons() {
        return activeCoupons;
    }

    public void setActiveCoupons(Integer activeCoupons) {
        this.activeCoupons = activeCoupons;
    }

    public double getLifetimeEarnedPoints() {
        return lifetimeEarnedPoints;
    }

    /**
     * Takes an Integer for a double field. The value is unboxed and widened, so 250 is stored as
     * 250.0 and fractions cannot be passed in. A null argument throws NullPointerException.
     * setTotalEarnedPointsCurrentDraw and setTotalPoints work the same way.
     */
    public void setLifetimeEarnedPoints(Integer lifetimeEarnedPoints) {
        this.lifetimeEarnedPoints = lifetimeEarnedPoints;
    }

    public double getTotalEarnedPointsCurrentDraw() {
        return totalEarnedPointsCurrentDraw;
    }

    public void setTotalEarnedPointsCurrentDraw(Integer totalEarnedPointsCurrentDraw) {
        this.totalEarnedPointsCurrentDraw = totalEarnedPointsCurrentDraw;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public double getPendingPoints() {
        return pendingPoints;
    }

    /**
     * Unlike the Integer setters above, takes a double, so fractional points such as 12.5 are
     * kept.
     */
    public void setPendingPoints(double pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public double getRemaining_points() {
        return remaining_points;
    }

    public void setRemaining_points(double remaining_points) {
        this.remaining_points = remaining_points;
    }

    public double getCouponProgressionPercent() {
        return couponProgressionPercent;
    }

    public void setCouponProgressionPercent(double couponProgressionPercent) {
        this.couponProgressionPercent = couponProgressionPercent;
    }

    public String getTotalPointsPerCoupon() {
        return totalPointsPerCoupon;
    }

    public void setTotalPointsPerCoupon(String totalPointsPerCoupon) {
        this.totalPointsPerCoupon = totalPointsPerCoupon;
    }

    /**
     * A primitive boolean, so a response without "monthly_draw_eligible" reads as false rather
     * than null.
     */
    public boolean isMonthlyDrawEligible() {
        return monthlyDrawEligible;
    }

    public void setMonthlyDrawEligible(boolean monthlyDrawEligible) {
        this.monthlyDrawEligible = monthlyDrawEligible;
    }

    public int getMonthlyDrawEligibleCoupon() {
        return monthlyDrawEligibleCoupon;
    }

    public void setMonthlyDrawEligibleCoupon(int monthlyDrawEligibleCoupon) {
        this.monthlyDrawEligibleCoupon = monthlyDrawEligibleCoupon;
    }

    public int getMonthlyDrawPendingWSP() {
        return monthlyDrawPendingWSP;
    }

    public void setMonthlyDrawPendingWSP(int monthlyDrawPendingWSP) {
        this.monthlyDrawPendingWSP = monthlyDrawPendingWSP;
    }

}
