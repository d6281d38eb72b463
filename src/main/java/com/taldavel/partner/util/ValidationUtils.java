package com.taldavel.partner.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.taldavel.partner.R;
import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.network.NoLoggedInclient;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks for the registration and profile forms, and the shared logout that wipes local
 * data and returns to the login screen.
 */
public class ValidationUtils {

    /** Four letters, a zero, then six letters or digits, e.g. ABCD0123456. */
    private static final Pattern IFSC_PATTERN = Pattern.compile("^[A-Za-z]{4}0[A-Za-z0-9]{6}$");

    /** The date format the date pickers write and the server expects. */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isIfscCodeValid(String ifscCode) {
        return !TextUtils.isEmpty(ifscCode) && IFSC_PATTERN.matcher(ifscCode).matches();
    }

    /**
     * Returns true when the date is NOT a real date in yyyy-MM-dd form, false when it is valid.
     */
    public static boolean checkDateFormat(String date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        format.setLenient(false);
        try {
            format.parse(date);
            return false;
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * Clears both preference stores (keeping the language and the seen intro, video and
     * walkthrough flags), drops the REST clients with their tokens, empties the notification
     * table and opens the login screen as a new task. sessionExpired is true when the server
     * refused to refresh the token; the user is then told the session ended. May be called from
     * any thread.
     */
    public static void clearAllDataAndLogOut(boolean sessionExpired) {
        final Context context = VendorApplication.getAppContext();

        SharedPrefUtils.clearAllExceptSpecific(context);
        SecurePreferencesUtils.clearAllExceptSpecific(context);

        RestClient.destroyRestClient();
        NoLoggedInclient.destroyRestClient();

        // Room refuses queries on the main thread, so the table is cleared in the background.
        AsyncTask.execute(() -> VendorApplication.getAppDatabase().clearAllTables());

        if (sessionExpired) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, context.getString(R.string.session_expired_msg), Toast.LENGTH_LONG).show());
        }

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
