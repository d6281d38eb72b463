package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the vendor's search keywords.
 */
public class MyKeywordsData {
    @SerializedName("keywords")
    @Expose
    private List<Keyword> keywords;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    /**
     * One keyword of the list.
     */
    public static class Keyword {
        /**
         * Passed unchanged to the delete request.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("keyword")
        @Expose
        private String keyword;

        public int getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
