/*
 * Records up to two nominees, a terms flag and extra notes as a Gson-mapped JSON object, with one
 * private field per key and a getter and setter for each. Ages and proportions are Strings, so
 * Gson accepts either quoted text or bare numbers for them, and no arithmetic or bounds check is
 * made.
 */
package com.taldavel.partner.model.self_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step5 {

    @SerializedName("nominee_1_name")
    @Expose
    private String nominee1Name;
    @SerializedName("nominee_1_relation")
    @Expose
    private String nominee1Relation;
    @SerializedName("nominee_1_age")
    @Expose
    private String nominee1Age;
    /**
     * The two nominee proportions are not checked against each other. For example, "70" and "50"
     * are both stored even though they total 120.
     */
    @SerializedName("nominee_1_proportion")
    @Expose
    private String nominee1Proportion;
    @SerializedName("nominee_2_name")
    @Expose
    private String nominee2Name;
    @SerializedName("nominee_2_relation")
    @Expose
    private String nominee2Relation;
    @SerializedName("nominee_2_age")
    @Expose
    private String nominee2Age;
    @SerializedName("nominee_2_proportion")
    @Expose
    private String nominee2Proportion;
    /**
     * The terms flag is null when the key is missing, which is distinct from false. Unboxing it
     * directly with a null value throws NullPointerException.
     */
    @SerializedName("accepted_terms")
    @Expose
    private Boolean acceptedTerms;
    /**
     * The field name keeps the underscore, and its accessors getAdditional_info and
     * setAdditional_info follow it. Renaming the field means renaming both, while the JSON key
     * stays fixed by the annotation.
     */
    @SerializedName("additional_info")
    @Expose
    private String additional_info;

    // Getters and Setters
    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getNominee1Name() {
        return nominee1Name;
    }

    public void setNominee1Name(String nominee1Name) {
        this.nominee1Name = nominee1Name;
    }

    public String getNominee1Relation() {
        return nominee1Relation;
    }

    public void setNominee1Relation(String nominee1Relation) {
        this.nominee1Relation = nominee1Relation;
    }

    public String getNominee1Age() {
        return nominee1Age;
    }

    public void setNominee1Age(String nominee1Age) {
        this.nominee1Age = nominee1Age;
    }

    public String getNominee1Proportion() {
        return nominee1Proportion;
    }

    public void setNominee1Proportion(String nominee1Proportion) {
        this.nominee1Proportion = nominee1Proportion;
    }

    public String getNominee2Name() {
        return nominee2Name;
    }

    public void setNominee2Name(String nominee2Name) {
        this.nominee2Name = nominee2Name;
    }

    public String getNominee2Relation() {
        return nominee2Relation;
    }

    public void setNominee2Relation(String nominee2Relation) {
        this.nominee2Relation = nominee2Relation;
    }

    public String getNominee2Age() {
        return nominee2Age;
    }

    public void setNominee2Age(String nominee2Age) {
        this.nominee2Age = nominee2Age;
    }

    public String getNominee2Proportion() {
        return nominee2Proportion;
    }

    public void setNominee2Proportion(String nominee2Proportion) {
        this.nominee2Proportion = nominee2Proportion;
    }

    public Boolean getAcceptedTerms() {
        return acceptedTerms;
    }

    public void setAcceptedTerms(Boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }
}
