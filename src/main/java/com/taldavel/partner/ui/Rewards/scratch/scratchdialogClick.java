/*
 * Callbacks a reward card row uses to open its dialog or spin wheel.
 */
package com.taldavel.partner.ui.Rewards.scratch;

import com.taldavel.partner.model.reward_model.Datum;

public interface scratchdialogClick {
    void onDialogopen(int position, Datum data);
    void launchSpinWheelActivity(int position, Datum data);
}
