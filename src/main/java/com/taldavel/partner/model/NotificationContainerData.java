package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a notification: the screen it opens (segment) and the record it opens
 * there (payload).
 */
public class NotificationContainerData {
    /**
     * For example "bill", "cash-bill", "service_charge", "review" or "outlet".
     */
    @SerializedName("segment")
    @Expose
    private String segment;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getSegment() {
        return segment;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * The record the notification is about.
     */
    public static class Payload {
        /**
         * Passed on as the long "id" extra.
         */
        @SerializedName("id")
        @Expose
        private long id;

        public long getId() {
            return id;
        }
    }
}
