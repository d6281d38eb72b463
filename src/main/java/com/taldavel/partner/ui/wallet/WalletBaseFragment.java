package com.taldavel.partner.ui.wallet;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Common parent of the wallet screens. It takes the hosting activity as the navigation listener
 * the screens report their steps to.
 */
public class WalletBaseFragment extends Fragment {

    WalletNavigationListener listener;

    /**
     * The host must implement WalletNavigationListener; any other activity fails the cast here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (WalletNavigationListener) context;
    }
}
