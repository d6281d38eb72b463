package com.taldavel.partner.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs with a positive and a negative button.
 */
public class AlertUtils {

    /**
     * Button callbacks of alertInfoIos. The dialog is dismissed before either is called.
     */
    public interface AlertUtilsNegetiveListener {
        void onPositiveButtonClick();

        void onNegetiveButtonClick();
    }

    /**
     * Shows a dialog with the given title (none when empty), message and button labels.
     * cancelable decides whether back or a touch outside may close it without a choice.
     */
    public static void alertInfoIos(Context context, String title, String message, String positive,
                                    String negative, AlertUtilsNegetiveListener listener,
                                    boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPositiveButtonClick();
                })
                .setNegativeButton(negative, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onNegetiveButtonClick();
                })
                .show();
    }
}
