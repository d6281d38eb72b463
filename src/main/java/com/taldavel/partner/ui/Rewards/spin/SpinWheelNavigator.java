/*
 * Lets a screen switch between showing its spin button and a winning message.
 */
package com.taldavel.partner.ui.Rewards.spin;

public interface SpinWheelNavigator {
    void hideSpinWheelButton();
    void showSpinWheelButton();
}
