/*
 * Room entity for stored notifications: Room creates the Notification table with one column per
 * field, fills each row through the setters when reading, and reads the getters when writing. Only
 * notificationId is assigned by the database; every other field is a plain value that the caller
 * sets.
 */
package com.taldavel.partner.db.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A general push notification kept on the device. The field order is the column order that
 * NotificationDao_Impl binds and reads.
 */
@Entity(tableName = "Notification")
public class Notification {

    private String server_time;

    /**
     * autoGenerate makes this column INTEGER PRIMARY KEY AUTOINCREMENT, so an object inserted with
     * notificationId 0 gets the next id from SQLite; new rows should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int notificationId;

    /**
     * As a primitive int, this column is a NOT NULL INTEGER, so a new object stores 0 unless
     * setRead is called first.
     */
    private int read;
    private String title;
    private String message;
    private String type;
    private String segment;
    private String url;
    private String deeplink;
    private String is_general;
    /**
     * This is a nullable TEXT column separate from the notificationId key, so duplicate values
     * here are not rejected.
     */
    private String id;

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getIs_general() {
        return is_general;
    }

    public void setIs_general(String is_general) {
        this.is_general = is_general;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
