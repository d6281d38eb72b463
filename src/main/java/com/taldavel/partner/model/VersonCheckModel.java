/*
 * Maps a version-check JSON response through Gson. Each field is tied by @SerializedName to a
 * snake_case key and marked @Expose. The class only stores values and makes no decisions itself.
 * Every field uses a boxed type, so each one is null when its key is missing from the JSON.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersonCheckModel {

    @SerializedName("application")
    @Expose
    private String application;
    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * An Integer rather than an int. Unboxing a null here, such as in a comparison with the app's
     * own version code, throws NullPointerException, so check for null first. The same holds for
     * latestAppVersionCode.
     */
    @SerializedName("check_version_code")
    @Expose
    private Integer checkVersionCode;
    @SerializedName("latest_app_version")
    @Expose
    private String latestAppVersion;
    @SerializedName("latest_app_version_code")
    @Expose
    private Integer latestAppVersionCode;
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    /**
     * isLatest, hasUpdates and shouldForceUpdate are independent Booleans. Nothing here keeps them
     * consistent with each other or with the version codes. Each holds what the response sent, or
     * null.
     */
    @SerializedName("is_latest")
    @Expose
    private Boolean isLatest;
    @SerializedName("has_updates")
    @Expose
    private Boolean hasUpdates;
    @SerializedName("should_force_update")
    @Expose
    private Boolean shouldForceUpdate;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Integer getCheckVersionCode() {
        return checkVersionCode;
    }

    public void setCheckVersionCode(Integer checkVersionCode) {
        this.checkVersionCode = checkVersionCode;
    }

    public String getLatestAppVersion() {
        return latestAppVersion;
    }

    public void setLatestAppVersion(String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

    public Integer getLatestAppVersionCode() {
        return latestAppVersionCode;
    }

    public void setLatestAppVersionCode(Integer latestAppVersionCode) {
        this.latestAppVersionCode = latestAppVersionCode;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Boolean getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(Boolean isLatest) {
        this.isLatest = isLatest;
    }

    public Boolean getHasUpdates() {
        return hasUpdates;
    }

    public void setHasUpdates(Boolean hasUpdates) {
        this.hasUpdates = hasUpdates;
    }

    /**
     * Returns null, not false, when the key was absent. Using the result directly in an if unboxes
     * it and throws on null.
     */
    public Boolean getShouldForceUpdate() {
        return shouldForceUpdate;
    }

    public void setShouldForceUpdate(Boolean shouldForceUpdate) {
        this.shouldForceUpdate = shouldForceUpdate;
    }

}
