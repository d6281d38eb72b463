package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gallery image with its review status, as the gallery detail screen shows it.
 */
public class GalleryDetailData {
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * 0 pending, 1 approved, 2 rejected.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
