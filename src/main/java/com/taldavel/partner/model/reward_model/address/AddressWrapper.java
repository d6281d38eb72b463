/*
 * Gson fills the "data" array with AddressDatum items; a reply without the key leaves the list
 * null.
 */
package com.taldavel.partner.model.reward_model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's saved delivery addresses.
 */
public class AddressWrapper {

    @SerializedName("data")
    @Expose
    private List<AddressDatum> data;

    public List<AddressDatum> getData() {
        return data;
    }
}
