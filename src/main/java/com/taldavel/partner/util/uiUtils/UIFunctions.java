package com.taldavel.partner.util.uiUtils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small UI helpers shared by the screens.
 */
public class UIFunctions {

    /**
     * Shows the message in a Snackbar on the given view. duration is a Snackbar duration
     * (Snackbar.LENGTH_LONG is 0, the value most callers pass).
     */
    public static void showMessage(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
}
