package com.taldavel.partner.model.referearn.commissionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The referral commission transactions of one day, optionally filtered by service and status.
 */
public class CommissionDetailsModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
