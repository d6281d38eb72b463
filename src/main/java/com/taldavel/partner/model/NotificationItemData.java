/*
 * Carries one notification entry as parsed from JSON, with each field bound to its key by
 * @SerializedName. The class declares no accessors, so within it the values are set and read only
 * through reflection, such as Gson's.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItemData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("notification")
    @Expose
    private String notification;
    @SerializedName("sent_date")
    @Expose
    private String sentDate;
    @SerializedName("read")
    @Expose
    private Integer read;
    @SerializedName("read_date")
    @Expose
    private String readDate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private NotificationContainerData data;

}
