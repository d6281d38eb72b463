package com.taldavel.partner.model.reward_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to activating a card: the card as it is after processing, or an empty list when it is
 * gone. Serializable so the spin screen can hand it back as a result extra.
 */
public class CardProcessResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    /**
     * Row of the processed card in the caller's list, set by the app, not sent by the server.
     */
    private int position;

    public List<Datum> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
