/*
 * Single-method callback that receives a profile picture path as a String.
 */
package com.taldavel.partner.ui.DashBoard.Profile;

public interface ProfilePicHandler {
    void onProfilePicSet(String path);
}
