/*
 * Callbacks for a loaded keyword list and for deleting a keyword by id.
 */
package com.taldavel.partner.ui.MyKeywords;

public interface KeywordHandler {
    public void onDataLoaded();

    void onDeleteClicked(int id);
}
