/*
 * Reports whether an update is required. The flag is a boxed Boolean, so it stays null when the
 * key is absent, and unboxing it directly would throw.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponseData {

    @SerializedName("update_required")
    @Expose
    private Boolean updateRequired;

    public Boolean getUpdateRequired() {
        return updateRequired;
    }

    public void setUpdateRequired(Boolean updateRequired) {
        this.updateRequired = updateRequired;
    }

}
