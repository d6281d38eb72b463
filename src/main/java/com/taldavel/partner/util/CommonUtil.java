package com.taldavel.partner.util;

import android.content.Context;

/**
 * Small shared helpers.
 */
public class CommonUtil {

    /**
     * Same check as Constants.isConnected, which holds the implementation.
     */
    public static boolean isNetworkConnected(Context context) {
        return Constants.isConnected(context);
    }
}
