/*
 * Gson data model for the partner dashboard home response, holding partner identity strings, a set
 * of nested summary objects (sales, TDS, coupons, clubs, transactions, pending service charge,
 * ratings), a banner list, referral and commission details, and a group of status flags. Gson
 * fills an instance from JSON and callers read it through the getters; no method computes or
 * checks anything. Annotated fields map snake_case JSON keys onto camelCase fields, while the
 * unannotated flags and amounts can be matched only by their own field names. Each nested object
 * stays null when its key is absent from the response.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taldavel.partner.model.referearn.CustomerOrderCommission;

import java.util.ArrayList;

public class DashboardHomeResponseData {
    /**
     * Primitive int, so a response without "id" leaves 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Partner identity strings are null when their keys are absent, so callers that display them
     * must handle null.
     */
    @Expose
    @SerializedName("partner_name")
    private String partnerName;
    @Expose
    @SerializedName("partner_email")
    private String partnerEmail;
    @Expose
    @SerializedName("partner_state")
    private String partnerState;
    @Expose
    @SerializedName("partner_city")
    private String partnerCity;

    /**
     * Reads the profile_picture flag declared below, which is false unless the JSON carries a true
     * value or the setter is called.
     */
    public boolean isProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(boolean profile_picture) {
        this.profile_picture = profile_picture;
    }

    boolean profile_picture = false ;
    @Expose
    @SerializedName("partner_mobile")
    private String partnerMobile;
    /**
     * Each nested summary object below is a separate JSON object; if the key is missing the field
     * stays null, so every getter for one of them can return null.
     */
    @Expose
    @SerializedName("total_sales")
    private TotalSales totalSales;
    @Expose
    @SerializedName("total_tds")
    private TotalTds totalTds;
    @Expose
    @SerializedName("coupons")
    private Coupons coupons;
    @Expose
    @SerializedName("clubs")
    private Clubs clubs;
    @Expose
    @SerializedName("total_transactions")
    private TotalTransactions totalTransactions;
    @Expose
    @SerializedName("pending_service_charge")
    private PendingServiceCharge pendingServiceCharge;
    @Expose
    @SerializedName("reviews_and_ratings")
    private ReviewsAndRatings reviewsAndRatings;
    /**
     * Null when the "banner" key is absent, but an empty list when the JSON sends []. Callers
     * iterating it must tell these two cases apart.
     */
    @Expose
    @SerializedName("banner")
    private ArrayList<BannerData> banner;
    /**
     * Typed with a class from the referearn package, so its layout is defined there, not here.
     */
    @Expose
    @SerializedName("customer_order_commission")
    private CustomerOrderCommission customerOrderCommission;
    @Expose
    @SerializedName("customer_referral_details")
    private CustomerReferralDetails customerReferralDetails;
    /**
     * These three fields have no annotations, so they are matched only on their exact snake_case
     * names and default to 0 or 0.0 when missing.
     */
    double total_unsettled_amount;
    double winds_commission;
    /**
     * Stored as a bare int; what each value stands for is not defined in this class.
     */
    int account_status ;

    public int getAccount_status() {
        return account_status;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public double getWinds_commission() {
        return winds_commission;
    }

    public void setWinds_commission(double winds_commission) {
        this.winds_commission = winds_commission;
    }

    public double getTotal_unsettled_amount() {
        return total_unsettled_amount;
    }

    public void setTotal_unsettled_amount(double total_unsettled_amount) {
        this.total_unsettled_amount = total_unsettled_amount;
    }

    boolean service_charge_alert = false ;

    public boolean isService_charge_alert() {
        return service_charge_alert;
    }

    public void setService_charge_alert(boolean service_charge_alert) {
        this.service_charge_alert = service_charge_alert;
    }

    /**
     * Getter for is_email_id_unique; the matching setter is the one named setIs_emai_lid_unique
     * below, so a search for a setter with the getter's spelling will not find it.
     */
    public boolean isIs_email_id_unique() {
        return is_email_id_unique;
    }

    public void setIs_emai_lid_unique(boolean is_email_id_unique) {
        this.is_email_id_unique = is_email_id_unique;
    }

    /**
     * Primitive boolean, so a missing key reads as false, which cannot be told apart from an
     * explicit false.
     */
    boolean is_email_id_unique = false ;


    public boolean isIfsc_verified() {
        return ifsc_verified;
    }

    public void setIfsc_verified(boolean ifsc_verified) {
        this.ifsc_verified = ifsc_verified;
    }

    boolean ifsc_verified = false ;

    /**
     * is_pay_now_enabled and is_paynow_accepted further down are two separate fields with separate
     * JSON keys that differ only by an underscore; reading one in place of the other gives an
     * unrelated flag.
     */
    public boolean isIs_pay_now_enabled() {
        return is_pay_now_enabled;
    }

    public void setIs_pay_now_enabled(boolean is_pay_now_enabled) {
        this.is_pay_now_enabled = is_pay_now_enabled;
    }


    boolean is_pay_now_enabled = false ;


    /**
     * Getter for is_kyc_verified; its name uses "KYC" in capitals while the setter below uses
     * "kyc", so the two accessors do not share one spelling.
     */
    public boolean isIs_KYC_verified() {
        return is_kyc_verified;
    }

    public void setIs_kyc_verified(boolean is_kyc_verified) {
        this.is_kyc_verified = is_kyc_verified;
    }

    boolean is_kyc_verified = false ;

    public boolean isIs_paynow_accepted() {
        return is_paynow_accepted;
    }

    public void setIs_paynow_accepted(boolean is_paynow_accepted) {
        this.is_paynow_accepted = is_paynow_accepted;
    }

    boolean is_paynow_accepted = false ;



    public boolean isBank_details_verified() {
        return bank_details_verified;
    }

    public void setBank_details_verified(boolean bank_details_verified) {
        this.bank_details_verified = bank_details_verified;
    }

    /**
     * Like the other verification flags, this only holds what the server sent; nothing in this
     * class derives it from bank or IFSC data.
     */
    boolean bank_details_verified =false;

    public String getPartnerCity() {
        return partnerCity;
    }

    public void setPartnerCity(String partnerCity) {
        this.partnerCity = partnerCity;
    }

    public String getPartnerState() {
        return partnerState;
    }

    public void setPartnerState(String partnerState) {
        this.partnerState = partnerState;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerEmail() {
        return partnerEmail;
    }

    public void setPartnerEmail(String partnerEmail) {
        this.partnerEmail = partnerEmail;
    }

    public String getPartnerMobile() {
        return partnerMobile;
    }

    public void setPartnerMobile(String partnerMobile) {
        this.partnerMobile = partnerMobile;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this response
     * object.
     */
    public TotalSales getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(TotalSales totalSales) {
        this.totalSales = totalSales;
    }

    public TotalTds getTotalTds() {
        return totalTds;
    }

    public void setTotalTds(TotalTds totalTds) {
        this.totalTds = totalTds;
    }

    public Coupons getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupons coupons) {
        this.coupons = coupons;
    }

    public Clubs getClubs() {
        return clubs;
    }

    public void setClubs(Clubs clubs) {
        this.clubs = clubs;
    }

    public TotalTransactions getTotalTransactions() {
        return totalTransactions;
    }

    public void setTotalTransactions(TotalTransactions totalTransactions) {
        this.totalTransactions = totalTransactions;
    }

    public PendingServiceCharge getPendingServiceCharge() {
        return pendingServiceCharge;
    }

    public void setPendingServiceCharge(PendingServiceCharge pendingServiceCharge) {
        this.pendingServiceCharge = pendingServiceCharge;
    }

    public ReviewsAndRatings getReviewsAndRatings() {
        return reviewsAndRatings;
    }

    public void setReviewsAndRatings(ReviewsAndRatings reviewsAndRatings) {
        this.reviewsAndRatings = reviewsAndRatings;
    }

    /**
     * Returns the list held by this object, so adding or removing banners through it changes this
     * object's data.
     */
    public ArrayList<BannerData> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerData> banner) {
        this.banner = banner;
    }

    /**
     * Non-static inner class: code that builds one by hand needs an enclosing instance, as in
     * data.new TotalSales(). Its four amounts are independent values from the response; nothing
     * checks that today is not above the week or month figure.
     */
    public class TotalSales {
        @Expose
        @SerializedName("today")
        private double today;
        @Expose
        @SerializedName("current_week")
        private double currentWeek;
        @Expose
        @SerializedName("current_month")
        private double currentMonth;
        @Expose
        @SerializedName("total")
        private double total;

        /**
         * Plain accessor; the currentMonth field it reads stays 0.0 when "current_month" is
         * missing.
         */
        public double getCurrentMonth() {
            return currentMonth;
        }

        public void setCurrentMonth(double currentMonth) {
            this.currentMonth = currentMonth;
        }

        public double getToday() {
            return today;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public double getCurrentWeek() {
            return currentWeek;
        }

        public void setCurrentWeek(double currentWeek) {
            this.currentWeek = currentWeek;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    /**
     * Three TDS amounts held as received; this class does not compute tdsPayable from tdsDeducted
     * and tdsPaid.
     */
    public class TotalTds {
        @Expose
        @SerializedName("tds_deducted")
        private double tdsDeducted;
        @Expose
        @SerializedName("tds_paid")
        private double tdsPaid;
        @Expose
        @SerializedName("tds_payable")
        private double tdsPayable;

        public double getTdsDeducted() {
            return tdsDeducted;
        }

        public void setTdsDeducted(double tdsDeducted) {
            this.tdsDeducted = tdsDeducted;
        }

        public double getTdsPaid() {
            return tdsPaid;
        }

        public void setTdsPaid(double tdsPaid) {
            this.tdsPaid = tdsPaid;
        }

        public double getTdsPayable() {
            return tdsPayable;
        }

        public void setTdsPayable(double tdsPayable) {
            this.tdsPayable = tdsPayable;
        }
    }

    /**
     * Non-static inner class holding three integer counts; each is 0 when its key is missing.
     */
    public class Coupons {
        @Expose
        @SerializedName("next_draw_coupons")
        private int nextDrawCoupons;
        @Expose
        @SerializedName("total_wsp")
        private int totalWsp;
        @Expose
        @SerializedName("waiting_wsp")
        private int waitingWsp;

        public int getNextDrawCoupons() {
            return nextDrawCoupons;
        }

        public void setNextDrawCoupons(int nextDrawCoupons) {
            this.nextDrawCoupons = nextDrawCoupons;
        }

        public int getTotalWsp() {
            return totalWsp;
        }

        public void setTotalWsp(int totalWsp) {
            this.totalWsp = totalWsp;
        }

        public int getWaitingWsp() {
            return waitingWsp;
        }

        public void setWaitingWsp(int waitingWsp) {
            this.waitingWsp = waitingWsp;
        }
    }

    /**
     * Club types are stored as bare ints, and progress values as ints with no range check.
     */
    public class Clubs {
        @Expose
        @SerializedName("current_club_type")
        private int currentClubType;
        @Expose
        @SerializedName("next_club_type")
        private int nextClubType;
        @Expose
        @SerializedName("max_club_progress")
        private int maxClubProgress;
        @Expose
        @SerializedName("next_club_progress")
        private int nextClubProgress;

        /**
         * Returns the unannotated next_club_progress_percentage field; nothing here derives it
         * from nextClubProgress and maxClubProgress, so it is 0.0 unless the JSON or the setter
         * supplies it.
         */
        public double getNext_club_progress_percentage() {
            return next_club_progress_percentage;
        }

        public void setNext_club_progress_percentage(double next_club_progress_percentage) {
            this.next_club_progress_percentage = next_club_progress_percentage;
        }

        double next_club_progress_percentage ;

        public int getCurrentClubType() {
            return currentClubType;
        }

        public void setCurrentClubType(int currentClubType) {
            this.currentClubType = currentClubType;
        }

        public int getNextClubType() {
            return nextClubType;
        }

        public void setNextClubType(int nextClubType) {
            this.nextClubType = nextClubType;
        }

        public int getMaxClubProgress() {
            return maxClubProgress;
        }

        public void setMaxClubProgress(int maxClubProgress) {
            this.maxClubProgress = maxClubProgress;
        }

        public int getNextClubProgress() {
            return nextClubProgress;
        }

        public void setNextClubProgress(int nextClubProgress) {
            this.nextClubProgress = nextClubProgress;
        }
    }

    /**
     * Five transaction counts, each taken as sent; no relation such as pending plus approved plus
     * rejected equalling online plus offline is enforced here.
     */
    public class TotalTransactions {
        @Expose
        @SerializedName("pending")
        private int pending;
        @Expose
        @SerializedName("approved")
        private int approved;
        @Expose
        @SerializedName("rejected")
        private int rejected;
        @Expose
        @SerializedName("online")
        private int online;
        @Expose
        @SerializedName("offline")
        private int offline;

        public int getPending() {
            return pending;
        }

        public void setPending(int pending) {
            this.pending = pending;
        }

        public int getApproved() {
            return approved;
        }

        public void setApproved(int approved) {
            this.approved = approved;
        }

        public int getRejected() {
            return rejected;
        }

        public void setRejected(int rejected) {
            this.rejected = rejected;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }
    }

    /**
     * Its "pending_service_charge" key repeats the key of the outer field that holds this object;
     * the amount lives inside the nested object, not at the top level.
     */
    public class PendingServiceCharge {
        @Expose
        @SerializedName("pending_service_charge")
        private double pendingServiceCharge;
        /**
         * Unannotated, so it is matched only on the key "gst_payable" and defaults to 0.0.
         */
        double gst_payable;

        public double getGst_payable() {
            return gst_payable;
        }

        public void setGst_payable(double gst_payable) {
            this.gst_payable = gst_payable;
        }

        @Expose
        @SerializedName("invoice_count")
        private int invoiceCount;
        /**
         * An int, so a fractional value in the JSON cannot be held in this field.
         */
        @Expose
        @SerializedName("wsp_you_may_earn")
        private int wspYouMayEarn;

        public double getPendingServiceCharge() {
            return pendingServiceCharge;
        }

        public void setPendingServiceCharge(double pendingServiceCharge) {
            this.pendingServiceCharge = pendingServiceCharge;
        }

        public int getInvoiceCount() {
            return invoiceCount;
        }

        public void setInvoiceCount(int invoiceCount) {
            this.invoiceCount = invoiceCount;
        }

        public int getWspYouMayEarn() {
            return wspYouMayEarn;
        }

        public void setWspYouMayEarn(int wspYouMayEarn) {
            this.wspYouMayEarn = wspYouMayEarn;
        }
    }

    /**
     * avgRating is a double and ratingCount an int; this class does not tie the average to the
     * count, so a zero count does not force a zero average.
     */
    public class ReviewsAndRatings {
        @Expose
        @SerializedName("avg_rating")
        private double avgRating;
        @Expose
        @SerializedName("rating_count")
        private int ratingCount;

        public double getAvgRating() {
            return avgRating;
        }

        public void setAvgRating(double avgRating) {
            this.avgRating = avgRating;
        }

        public int getRatingCount() {
            return ratingCount;
        }

        public void setRatingCount(int ratingCount) {
            this.ratingCount = ratingCount;
        }
    }

    /**
     * Static nested class, so unlike its sibling summary classes it can be created without an
     * outer DashboardHomeResponseData. Its accessors come first and the fields they read are
     * declared after them.
     */
    public static class BannerData {
        @Expose
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public Payload getPayload() {
            return payload;
        }

        public void setPayload(Payload payload) {
            this.payload = payload;
        }

        public boolean isOpen_in_web() {
            return open_in_web;
        }

        public void setOpen_in_web(boolean open_in_web) {
            this.open_in_web = open_in_web;
        }

        public boolean isDeep_link() {
            return deep_link;
        }

        public void setDeep_link(boolean deep_link) {
            this.deep_link = deep_link;
        }

        /**
         * The fields here are filled from the JSON keys named in their annotations, which match
         * the field names.
         */
        @Expose
        @SerializedName("image_url")
        private String image_url;
        @Expose
        @SerializedName("link")
        private String link;
        @Expose
        @SerializedName("payload")
        private Payload payload;
        /**
         * open_in_web and the deep_link flag at the end of this class are independent booleans;
         * nothing here stops both from being true at once.
         */
        @Expose
        @SerializedName("open_in_web")
        private boolean open_in_web;

        /**
         * Non-static inner class of BannerData, so building one by hand needs a banner instance,
         * as in banner.new Payload().
         */
        public class Payload {

            @Expose
            @SerializedName("segment")
            private String segment;
            /**
             * Declared as Object, so with default Gson settings a JSON string becomes a String, a
             * number a Double, a boolean a Boolean, an array a list and an object a map. Callers
             * must check the runtime type before casting.
             */
            @Expose
            @SerializedName("value")
            private Object value;

            public String getSegment() {
                return segment;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }

        }

        @Expose
        @SerializedName("deep_link")
        private boolean deep_link;
    }

    public CustomerOrderCommission getCustomerOrderCommission() {
        return customerOrderCommission;
    }
    public void setCustomerOrderCommission(CustomerOrderCommission customerOrderCommission) {
        this.customerOrderCommission = customerOrderCommission;
    }

    public CustomerReferralDetails getCustomerReferralDetails() {
        return customerReferralDetails;
    }
    public void setCustomerReferralDetails(CustomerReferralDetails customerReferralDetails) {
        this.customerReferralDetails = customerReferralDetails;
    }

    /**
     * Static nested class whose two fields are public, so code can read or write them directly as
     * well as through the getters and setters.
     */
    public static class CustomerReferralDetails {
        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getCustomerReferralLink() {
            return customerReferralLink;
        }

        public void setCustomerReferralLink(String customerReferralLink) {
            this.customerReferralLink = customerReferralLink;
        }

        /**
         * Public field filled from "referral_code"; it is null when the key is absent.
         */
        @Expose
        @SerializedName("referral_code")
        public String referralCode;

        @Expose
        @SerializedName("customer_referral_link")
        public String customerReferralLink;

    }
}
