/*
 * Callbacks for moving between profile screens, including editing a given saved address; the shown
 * adapter and fragment only store this listener and pass it along.
 */
package com.taldavel.partner.ui.Rewards.address;

import com.taldavel.partner.model.reward_model.address.AddressDatum;

public interface ProfileNavigationListener {
    void onEditProfileClick();

    void onSavedCardsClick();

    void onSavedAddressClick();

    void onMyProfileClick();

    void onLoginDevicesClick();

    void onVerificationDetailsClick();

    void onVerifyMyAccountClick();

    void onMyReviewClick();

    void onEditAddressClick(AddressDatum address);

}
