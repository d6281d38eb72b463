/*
 * Adds a fixed set of headers to every outgoing request as an OkHttp interceptor: client type,
 * JSON content types, language, device and app details, and a bearer token. The language and token
 * are read on each request, from secure storage when it holds data and otherwise from plain shared
 * preferences. Because of that, a token saved after a refresh is used by the very next request.
 * The device description is built once per instance by reflecting over the platform's SDK version
 * constants.
 */
package com.taldavel.partner.network;

import android.content.Context;
import android.os.Build;

import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderAdder implements Interceptor {

    private static final String TAG = "HeaderAdder";
    private Context mContext;
    /**
     * Computed once per instance from manufacturer, model, release and the name of the
     * VERSION_CODES field whose value is SDK_INT. It is sent as device-build.
     */
    String reqString = Build.MANUFACTURER
            + " " + Build.MODEL + " " + Build.VERSION.RELEASE
            + " " + codeName();

    /**
     * Scans the public fields of VERSION_CODES and returns the name of the first static one whose
     * int value equals SDK_INT. If none matches, the SDK number itself is returned as text.
     */
    private static String codeName() {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // not an int constant, skip it
            }
        }
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Keeps the application context, which the preference reads in intercept need on every
     * request.
     */
    public HeaderAdder() {
        this.mContext = VendorApplication.getAppContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String lang;
        String jwtToken;
        // Language and token always come from the same store, chosen by whether secure storage
        // currently holds data.
        if(SecurePreferencesUtils.hasData()){
            lang = SecurePreferencesUtils.getLanguage(mContext);
            jwtToken = SecurePreferencesUtils.getAuthToken(mContext);
        }else{
            lang = SharedPrefUtils.getLanguage(mContext);
            jwtToken = SharedPrefUtils.getAuthToken(mContext);
        }

        // Build updated request.
        Request.Builder builder = request.newBuilder()
                .addHeader("userType","vendor")
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                //custom header
                .addHeader("lang", lang)
                .addHeader("Accept-Language", lang)
                .addHeader("device-os","Android ("+Build.VERSION.RELEASE+")")
                .addHeader("App-Version", "3.7.7")
                .addHeader("device-build",reqString)
                .addHeader("Access-Control-Allow-Credentials","*")
                .addHeader("Authorization", "Bearer " + jwtToken);

        // Proceed with updated request.
        return chain.proceed(builder.build());
    }
}
