/*
 * Callbacks that report whether the bill list has rows.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

public interface LoadHandler {
    void onRecyclerviewEmpty();
    void onRecyclerviewLoaded();
}
