package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the login reply. The view models also post an empty instance with loading, error
 * and failure states. passwordUpdated is boxed and stays null when the key is absent.
 * LoginActivity stores the tokens and the partner's details, and picks the next screen from
 * password_updated, location_updated and captain_initiated.
 */
public class LoginResponseData {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password_updated")
    @Expose
    private Boolean passwordUpdated;
    /**
     * The same token pair as the refresh-token reply.
     */
    @SerializedName("authorization")
    @Expose
    private AuthTokenData.Authorization authorization;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("establishment_name")
    @Expose
    private String establishmentName;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("service_charge_percent")
    @Expose
    private double serviceChargePercent;
    @SerializedName("captain_name")
    @Expose
    private String captainName;
    @SerializedName("captain_id")
    @Expose
    private String captainId;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    /**
     * The store's location as text.
     */
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * 1 once the store's location was saved, like location_updated of the profile. 0 when absent.
     */
    @SerializedName("location_updated")
    @Expose
    private int locationUpdated;
    /**
     * True while a partner onboarding started by a captain is under review. False when absent.
     */
    @SerializedName("captain_initiated")
    @Expose
    private boolean captainInitiated;

    public String getEmail() {
        return email;
    }

    public Boolean getPasswordUpdated() {
        return passwordUpdated;
    }

    public AuthTokenData.Authorization getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEstablishmentName() {
        return establishmentName;
    }

    public String getCategory() {
        return category;
    }

    public double getServiceChargePercent() {
        return serviceChargePercent;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getCaptainId() {
        return captainId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationUpdated() {
        return locationUpdated;
    }

    public boolean getCaptainInitiated() {
        return captainInitiated;
    }
}
