package com.taldavel.partner.util.uiUtils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small UI helpers shared by the screens.
 */
public class UIFunctions {

    /**
     * Shows the message in a Snackbar on the given view. duration is a Snackbar duration; callers
     * that pass Toast.LENGTH_SHORT get Snackbar.LENGTH_LONG, which has the same value.
     */
    public static void showMessage(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
}
