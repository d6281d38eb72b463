package com.taldavel.partner.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldavel.partner.R;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.ValidationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: amount formatting, connectivity and email checks, copying
 * and sharing the referral code, image loading, date display and opening links.
 */
public class Util {

    /**
     * Always two decimals, with a dot as separator whatever the device language, because the
     * result is also sent to the server (for example 12.5 gives "12.50").
     */
    public static String getNumberInTwoDecimal(double number) {
        return String.format(Locale.ENGLISH, "%.2f", number);
    }

    public static boolean isConnectedToInternet(Context context) {
        return Constants.isConnected(context);
    }

    public static boolean isNetConnected(Context context) {
        return Constants.isConnected(context);
    }

    /**
     * Puts the code on the clipboard and confirms with a toast.
     */
    public static void copyCode(Context context, String code) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
        Toast.makeText(context, context.getString(R.string.code_copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the system share chooser with the given text.
     */
    public static void shareCode(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_code_via)));
    }

    public static void loadImageGlide(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static boolean isValidEmail(String email) {
        return ValidationUtils.isEmailValid(email);
    }

    /**
     * Turns a server date "yyyy-MM-dd" (anything after it, such as a time, is ignored) into
     * "dd MMM, yyyy", for example "2021-03-05" gives "05 Mar, 2021". Text that does not parse is
     * returned unchanged.
     */
    public static String convertDateFormat(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Hands the URL to whatever app views it, usually the browser.
     */
    public static void openUrlInBrowser(String url, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
