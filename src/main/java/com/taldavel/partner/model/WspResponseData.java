/*
 * Models a response with two parts: a Stat of current point and coupon counts, and a list of
 * monthly Winning entries. Gson fills them from the "stat" and "winnings" keys. Stat and Winning
 * are inner classes whose fields are all boxed Integer or String, so any missing key leaves a
 * null.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WspResponseData {

    @SerializedName("stat")
    @Expose
    private Stat stat;
    /**
     * Starts as null and stays null when the response has no "winnings" key, so callers must check
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("winnings")
    @Expose
    private ArrayList<Winning> winnings = null;

    public Stat getStat() {
        return stat;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    public ArrayList<Winning> getWinnings() {
        return winnings;
    }

    public void setWinnings(ArrayList<Winning> winnings) {
        this.winnings = winnings;
    }


    /**
     * A non-static inner class, so creating one in code needs an enclosing instance, as in
     * data.new Winning().
     */
    public class Winning {

        @SerializedName("month")
        @Expose
        private String month;
        @SerializedName("coupons")
        @Expose
        private Integer coupons;
        /**
         * The raw Integer amount. formattedPrizeAmount is a separate string from the response, and
         * nothing here keeps the two in step.
         */
        @SerializedName("prize_amount")
        @Expose
        private Integer prizeAmount;
        @SerializedName("formatted_prize_amount")
        @Expose
        private String formattedPrizeAmount;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public Integer getCoupons() {
            return coupons;
        }

        public void setCoupons(Integer coupons) {
            this.coupons = coupons;
        }

        public Integer getPrizeAmount() {
            return prizeAmount;
        }

        public void setPrizeAmount(Integer prizeAmount) {
            this.prizeAmount = prizeAmount;
        }

        public String getFormattedPrizeAmount() {
            return formattedPrizeAmount;
        }

        public void setFormattedPrizeAmount(String formattedPrizeAmount) {
            this.formattedPrizeAmount = formattedPrizeAmount;
        }

    }

    /**
     * Also non-static, so code builds one with data.new Stat().
     */
    public class Stat {

        @Expose
        @SerializedName("current_points")
        private Integer currentPoints;
        @Expose
        @SerializedName("current_coupons")
        private Integer currentCoupons;
        @Expose
        @SerializedName("points_pending_confirmation")
        private Integer pointsPendingConfirmation;
        /**
         * An Integer here, while WspInfoResponse stores its value for the same JSON key as a
         * String. The two classes do not share a type for it.
         */
        @Expose
        @SerializedName("total_points_per_coupon")
        private Integer totalPointsPerCoupon;

        /**
         * Getters return boxed Integers. Unboxing one that is null because its key was absent
         * throws NullPointerException.
         */
        public Integer getCurrentCoupons() {
            return currentCoupons;
        }

        public void setCurrentCoupons(Integer currentCoupons) {
            this.currentCoupons = currentCoupons;
        }

        public Integer getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(Integer currentPoints) {
            this.currentPoints = currentPoints;
        }

        public Integer getPointsPendingConfirmation() {
            return pointsPendingConfirmation;
        }

        public void setPointsPendingConfirmation(Integer pointsPendingConfirmation) {
            this.pointsPendingConfirmation = pointsPendingConfirmation;
        }

        public Integer getTotalPointsPerCoupon() {
            return totalPointsPerCoupon;
        }

        public void setTotalPointsPerCoupon(Integer totalPointsPerCoupon) {
            this.totalPointsPerCoupon = totalPointsPerCoupon;
        }

    }

}
