package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The vendor's personal notifications.
 */
public class PersonalNotificationData {
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One notification, shaped like NotificationItemData.
     */
    public static class Data {
        /**
         * The notification's own id, sent when marking it read.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * Where a tap on the notification leads.
         */
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The notification's text.
         */
        @SerializedName("notification")
        @Expose
        private String notification;
        @SerializedName("sent_date")
        @Expose
        private String sentDate;
        /**
         * 1 once the notification has been read, otherwise 0.
         */
        @SerializedName("read")
        @Expose
        private Integer read;
        @SerializedName("data")
        @Expose
        private NotificationContainerData data;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNotification() {
            return notification;
        }

        public String getSentDate() {
            return sentDate;
        }

        public Integer getRead() {
            return read;
        }

        public NotificationContainerData getData() {
            return data;
        }
    }
}
