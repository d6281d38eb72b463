/*
 * Declares two setup hooks, initializeComponent and postInitialize, for implementers.
 */
package com.taldavel.partner.interfaces;

public interface ActivityMethods {
    void initializeComponent();

    void postInitialize();

}
