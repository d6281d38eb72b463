/*
 * Carries the upload references and store location for a second step as JSON fields. Each of five
 * documents is held as a pair of Strings, one under a *_file key and one under the matching
 * *_file_id key, alongside latitude and longitude. Gson fills the fields by their @SerializedName
 * keys, and the getters and setters pass values through unchanged. Every field is a String or a
 * boxed Double, so any key missing from the JSON reads back as null.
 */
package com.taldavel.partner.model.quick_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickStep2 {

    /**
     * The file and its id are separate fields with no link kept between them, so setting one
     * leaves the other unchanged, and replacing a document means setting both.
     */
    @SerializedName("business_pan_proof_document_file")
    @Expose
    private String business_pan_proof_document_file;
    @SerializedName("business_pan_proof_document_file_id")
    @Expose
    private String business_pan_proof_document_file_id;
    /**
     * The remaining four documents use the same file and file_id pairing. Their file keys are
     * declared first and their id keys after, an order that does not affect how Gson matches keys.
     */
    @SerializedName("user_photograph_file")
    @Expose
    private String user_photograph_file;
    @SerializedName("owner_id_proof_file")
    @Expose
    private String owner_id_proof_file;
    @SerializedName("store_image_file")
    @Expose
    private String store_image_file;
    @SerializedName("cancelled_cheque_file")
    @Expose
    private String cancelled_cheque_file;
    @SerializedName("user_photograph_file_id")
    @Expose
    private String user_photograph_file_id;
    @SerializedName("owner_id_proof_file_id")
    @Expose
    private String owner_id_proof_file_id;
    @SerializedName("store_image_file_id")
    @Expose
    private String store_image_file_id;
    @SerializedName("cancelled_cheque_file_id")
    @Expose
    private String cancelled_cheque_file_id;
    /**
     * The store location saved with step two. Boxed, so a location never sent stays null.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    /**
     * Filled on its own from the longitude key, so it can be null while latitude is set; check
     * both before building a coordinate from them.
     */
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public String getBusiness_pan_proof_document_file() {
        return business_pan_proof_document_file;
    }

    public void setBusiness_pan_proof_document_file(String business_pan_proof_document_file) {
        this.business_pan_proof_document_file = business_pan_proof_document_file;
    }

    public String getBusiness_pan_proof_document_file_id() {
        return business_pan_proof_document_file_id;
    }

    public void setBusiness_pan_proof_document_file_id(String business_pan_proof_document_file_id) {
        this.business_pan_proof_document_file_id = business_pan_proof_document_file_id;
    }

    public String getUser_photograph_file() {
        return user_photograph_file;
    }

    public void setUser_photograph_file(String user_photograph_file) {
        this.user_photograph_file = user_photograph_file;
    }

    public String getOwner_id_proof_file() {
        return owner_id_proof_file;
    }

    public void setOwner_id_proof_file(String owner_id_proof_file) {
        this.owner_id_proof_file = owner_id_proof_file;
    }

    public String getStore_image_file() {
        return store_image_file;
    }

    public void setStore_image_file(String store_image_file) {
        this.store_image_file = store_image_file;
    }

    public String getCancelled_cheque_file() {
        return cancelled_cheque_file;
    }

    public void setCancelled_cheque_file(String cancelled_cheque_file) {
        this.cancelled_cheque_file = cancelled_cheque_file;
    }

    public String getUser_photograph_file_id() {
        return user_photograph_file_id;
    }

    public void setUser_photograph_file_id(String user_photograph_file_id) {
        this.user_photograph_file_id = user_photograph_file_id;
    }

    public String getOwner_id_proof_file_id() {
        return owner_id_proof_file_id;
    }

    public void setOwner_id_proof_file_id(String owner_id_proof_file_id) {
        this.owner_id_proof_file_id = owner_id_proof_file_id;
    }

    public String getStore_image_file_id() {
        return store_image_file_id;
    }

    public void setStore_image_file_id(String store_image_file_id) {
        this.store_image_file_id = store_image_file_id;
    }

    public String getCancelled_cheque_file_id() {
        return cancelled_cheque_file_id;
    }

    public void setCancelled_cheque_file_id(String cancelled_cheque_file_id) {
        this.cancelled_cheque_file_id = cancelled_cheque_file_id;
    }

    /**
     * Returns null rather than 0.0 for an unsent latitude, so unboxing the result to a double
     * throws NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
