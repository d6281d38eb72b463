/*
 * Callbacks through which reward cards ask their host to open claim or address screens.
 */
package com.taldavel.partner.ui.Rewards.scratch;

import com.taldavel.partner.model.reward_model.Datum;

public interface ScratchClickLisner {

   void onclamimpriceClick(int position, Datum data);

   void onClaimChangeClick();

   void onClaimAddressClick();

 }
