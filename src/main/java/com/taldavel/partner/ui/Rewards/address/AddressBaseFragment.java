/*
 * Base fragment for the address screens; its one override only passes onActivityCreated on to
 * Fragment, so it adds no behavior of its own.
 */
package com.taldavel.partner.ui.Rewards.address;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class AddressBaseFragment extends Fragment {

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

}
