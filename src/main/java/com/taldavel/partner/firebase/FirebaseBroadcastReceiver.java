/*
 * Turns an incoming push broadcast into a start request for FirebaseIntentService. It walks every
 * extra of the received Intent, keeps only known keys, turns each value into a String, and maps
 * two alternate title keys and two alternate message keys onto single "title" and "message"
 * extras. Title and message are also stored in Constants statics as they pass.
 */
package com.taldavel.partner.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;

import java.util.Iterator;

import org.json.JSONObject;

public class FirebaseBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "FirebaseTag";
    /**
     * Rebuilt at the start of every onReceive, so no extras carry over between broadcasts.
     */
    Intent serviceIntent;


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            serviceIntent = new Intent(context, FirebaseIntentService.class);
            if (intent.getExtras() != null) {
                Iterator<String> iterator = intent.getExtras().keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = intent.getExtras().get(key);
                    Log.e("key ", key.trim() + " value " + value);
                    // Keys are trimmed before matching, so a key with stray spaces still matches;
                    // unknown keys are only logged.
                    switch (key.trim()) {
                        case "type":
                            // String concatenation turns any value into text, so a null extra
                            // arrives as the string "null".
                            serviceIntent.putExtra("type", "" + value);
                            break;
                        case "url":
                            serviceIntent.putExtra("url", "" + value);
                            break;
                        case "is_general":
                            serviceIntent.putExtra("is_general", "" + value);
                            break;
                        // If both aliases are present, whichever the walk visits last overwrites
                        // the extra and Constants.Title; the same holds for the two message keys.
                        case "gcm.notification.title":
                        case "nt":
                            serviceIntent.putExtra("title", "" + value);
                            Constants.Title = "" + value;
                            break;
                        case "gcm.notification.body":
                        case "nm":
                            serviceIntent.putExtra("message", "" + value);
                            Constants.Message = "" + value;
                            break;
                        case "deeplink":
                            serviceIntent.putExtra("deeplink", "" + value);

                            break;
                        case "payload":
                            try {
                                // Only the "id" field of the JSON payload is kept; if the value is
                                // not valid JSON or lacks id, the error is logged and no id extra
                                // is set.
                                JSONObject jsonObject = new JSONObject(value.toString());
                                String id = jsonObject.getString("id");
                                serviceIntent.putExtra("id", id);
                            } catch (Exception ee) {
                                Log.e(TAG, ee.getMessage());
                            }
                            break;
                        case "server_time":
                            serviceIntent.putExtra("server_time", "" + value);
                            break;
                        case "segment":
                            serviceIntent.putExtra("segment", "" + value);

                            break;
                    }
                }
            }
            // Called after the loop whatever matched, so a broadcast with no extras still starts
            // the service, which then finds no is_general and stores nothing.
            context.startService(serviceIntent);
        } catch (Exception e) {
            Log.e("Exception noti brodcast", e.getMessage());
        }
    }
}
