/*
 * Gson fills this holder from a JSON object with contact details for a branch and for a
 * karyakarta, plus a flag for showing an edit button. Each field maps to the snake_case key in its
 * SerializedName and is reached only through its getter and setter, and nothing is validated or
 * derived.
 */
package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchKaryakartaResponseData {
    @SerializedName("branch_name")
    @Expose
    private String branchName;

    @SerializedName("branch_mobile")
    @Expose
    private String branchMobile;

    @SerializedName("branch_email")
    @Expose
    private String branchEmail;

    /**
     * Head name as plain text; the branch and karyakarta groups each carry mobile, email and head,
     * and only the branch group also has a name.
     */
    @SerializedName("branch_head")
    @Expose
    private String branchHead;

    /**
     * Phone numbers are Strings, so any leading zeros or plus sign are kept as sent.
     */
    @SerializedName("karyakarta_mobile")
    @Expose
    private String karyakartaMobile;

    @SerializedName("karyakarta_email")
    @Expose
    private String karyakartaEmail;

    @SerializedName("karyakarta_head")
    @Expose
    private String karyakartaHead;

    /**
     * Boxed Boolean, so it is null rather than false when edit_button_display is missing; callers
     * that unbox it need a null check.
     */
    @SerializedName("edit_button_display")
    @Expose
    private Boolean editButtonDisplay;

    public Boolean getEditButtonDisplay() {
        return editButtonDisplay;
    }

    public void setEditButtonDisplay(Boolean editButtonDisplay) {
        this.editButtonDisplay = editButtonDisplay;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchMobile() {
        return branchMobile;
    }

    public void setBranchMobile(String branchMobile) {
        this.branchMobile = branchMobile;
    }

    public String getBranchEmail() {
        return branchEmail;
    }

    public void setBranchEmail(String branchEmail) {
        this.branchEmail = branchEmail;
    }

    public String getBranchHead() {
        return branchHead;
    }

    public void setBranchHead(String branchHead) {
        this.branchHead = branchHead;
    }

    public String getKaryakartaMobile() {
        return karyakartaMobile;
    }

    public void setKaryakartaMobile(String karyakartaMobile) {
        this.karyakartaMobile = karyakartaMobile;
    }

    public String getKaryakartaEmail() {
        return karyakartaEmail;
    }

    public void setKaryakartaEmail(String karyakartaEmail) {
        this.karyakartaEmail = karyakartaEmail;
    }

    public String getKaryakartaHead() {
        return karyakartaHead;
    }

    public void setKaryakartaHead(String karyakartaHead) {
        this.karyakartaHead = karyakartaHead;
    }
}
