/*
 * Turns incoming push messages into a tapped-notification target and posts the notification, and
 * passes each refreshed push token to the messaging SDKs, the backend and local preferences.
 * onMessageReceived first resets the shared intent field to the dashboard. It then either routes
 * by the data key "segment" or, without one, lets general_redirect build a web/deeplink target
 * from "url". Only then does it call sendNotification, which wraps whatever intent the field
 * holds, so the routing has to run before posting. Messages without a notification payload go to
 * Freshchat or CleverTap instead, and those branches do not use the routed intent.
 */
package com.taldavel.partner.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taldavel.partner.R;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.DeviceRegistretionResponseData;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Gallery.GalleryActivity;
import com.taldavel.partner.ui.MyOffers.MyOffersActivity;
import com.taldavel.partner.ui.MyOutlets.MyOutletDetailActivity;
import com.taldavel.partner.ui.ReviewsAndRatings.ReviewsAndRatingsActivity;
import com.taldavel.partner.ui.Rewards.RewardVoucherDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferMainActivity;
import com.taldavel.partner.ui.Rewards.scratch.ScratchWinMainActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.ui.Transactions.BillsActivity;
import com.taldavel.partner.ui.Transactions.CashTransaction.PaymentConfirmationActivity;
import com.taldavel.partner.ui.Transactions.Settlement.SettlementActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.quick_registration.QuickViewActivityForm;
import com.taldavel.partner.ui.authentication.registration.ViewActivityForm;
import com.taldavel.partner.ui.branchkaryakartainfo.BranchKaryakartaInfoActivity;
import com.taldavel.partner.ui.referearn.ReferAndEarnActivity;
import com.taldavel.partner.ui.wallet.WalletActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A service that handles push message delivery and token refresh; each message overwrites the
 * intent field, so each call of onMessageReceived starts from a fresh target.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseTag";
    /**
     * sendNotification reads this field rather than taking the intent as a parameter. Each message
     * starts it at the dashboard, and its route may replace it before that call.
     */
    Intent intent;
    String title, description;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The reset keeps a target from a previous message from leaking into this one when no
        // route below replaces it.
        intent = new Intent(this, DashboardActivity.class);
        try {
            if (remoteMessage.getData() != null) {
                Map<String, String> data = remoteMessage.getData();
                // Messages with a "segment" key use the app's fixed route table; without it only a
                // "url" key can change the target.
                if (data.containsKey("segment")) {
                    int loginstatus = SecurePreferencesUtils.isLoggedIn(this);
                    Log.e("isLoggedIn ", "" + loginstatus);
                    // Only a login status of exactly 100 opens the segment's screen; any other
                    // value sends the tap to LoginActivity and drops the segment's target.
                    if ((loginstatus == 100)) {
                        // Each label is accepted with or without a leading slash, and some screens
                        // are shared by several labels. A segment key whose value is null would
                        // throw here, reach the outer catch, and post nothing.
                        switch (data.get("segment")) {
                            case "/profile":
                            case "profile":
                                intent = new Intent(this, DashboardActivity.class);
                                intent.putExtra("takeTo", "profile");
                                intent.putExtra("fromWhere","notification");
                                break;
                            case "/location_set":
                            case "location_set":
                                intent = new Intent(this, LocateYourStoreActivity.class);
                                intent.putExtra("fromLogin", 1);
                                break;
                            case "/bill":
                            case "bill":
                            case "/bills":
                            case "bills":
                                try {
                                    intent = new Intent(this, BillDetailsActivity.class);
                                    // The new intent is assigned before the payload is parsed. If
                                    // "payload" is missing or is not a JSON object, the
                                    // constructor throws before getID runs, and the catch leaves
                                    // BillDetailsActivity without its id and fromWhere extras. For
                                    // example, a payload of {"id":42} passes 42L.
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/cash-bill":
                            case "cash-bill":
                                try {
                                    intent = new Intent(this, PaymentConfirmationActivity.class);
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/settlements":
                            case "settlements":
                                try {
                                    intent = new Intent(this, SettlementActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/service_charge":
                            case "service_charge":
                                try {
                                    // Without a usable id (getID returns 0) the message opens the dashboard.
                                    if (getID(new JSONObject(data.get("payload"))) != 0) {
                                        if (String.valueOf(getID(new JSONObject(data.get("payload"))))!=null) {
                                            intent = new Intent(this, ServiceChargeDetailActivity.class);
                                            intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                            intent.putExtra("fromWhere","notification");
                                        }
                                    }
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/review":
                            case "review":
                                try {
                                    intent = new Intent(this, ReviewsAndRatingsActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/outlet":
                            case "outlet":
                                try {
                                    intent = new Intent(this, MyOutletDetailActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/service_charge_paid":
                            case "service_charge_paid":
                                try {
                                    intent = new Intent(this, ServiceChargeActivity.class);
                                    // pending_invoices opens the same ServiceChargeActivity
                                    // without the "paid" flag, so this extra is what separates the
                                    // two routes.
                                    intent.putExtra("paid", 1);
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/onboard_partner":
                            case "onboard_partner":
                                try {
                                    // Both onboarding routes open their form screens with no
                                    // extras at all, unlike most routes here, which tag fromWhere
                                    // as notification.
                                    intent = new Intent(this, ViewActivityForm.class);
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/quick_onboard_partner":
                            case "quick_onboard_partner":
                                try {
                                    intent = new Intent(this, QuickViewActivityForm.class);
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/qr-code":
                            case "qr-code":
                                try {
                                    intent = new Intent(this, DashboardActivity.class);
                                    intent.putExtra("takeTo", "qr-code");
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/help":
                            case "help":
                                try {
                                    intent = new Intent(this, DashboardActivity.class);
                                    intent.putExtra("takeTo", "help");
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/notifications":
                            case "notifications":
                                try {
                                    intent = new Intent(this, DashboardActivity.class);
                                    intent.putExtra("takeTo", "notifications");
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/ending_offers":
                            case "ending_offers":
                                try {
                                    intent = new Intent(this, MyOffersActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/pending_invoices":
                            case "pending_invoices":
                                try {
                                    intent = new Intent(this, ServiceChargeActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/pending_bills":
                            case "pending_bills":
                                try {
                                    intent = new Intent(this, BillsActivity.class);
                                    // pending_bills and online-transaction-list share
                                    // BillsActivity and differ only in this fromWhere value, which
                                    // here carries the segment name rather than "notification".
                                    intent.putExtra("fromWhere", "pending_bills");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/online-transaction-list":
                            case "online-transaction-list":
                                try {
                                    intent = new Intent(this, BillsActivity.class);
                                    intent.putExtra("fromWhere", "online-transaction-list");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/wsp":
                            case "wsp":
                                try {
                                    intent = new Intent(this, WspActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            // Four labels, with and without the "new_" prefix and the slash, all
                            // lead to the same screen.
                            case "/new_captain":
                            case "new_captain":
                            case "captain":
                            case "/captain":
                                try {
                                    intent = new Intent(this, BranchKaryakartaInfoActivity.class);
                                    intent.putExtra("fromWhere","notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/gallery_image":
                            case "gallery_image":
                                intent = new Intent(this, GalleryActivity.class);
                                break;
                            case "/reward-system":
                            case "reward-system":
                                try {
                                    intent = new Intent(this, ScratchWinMainActivity.class);
                                    intent.putExtra("fromWhere", "notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/reward-offers":
                            case "reward-offers":
                                try {
                                    intent = new Intent(this, OfferMainActivity.class);
                                    intent.putExtra("fromWhere", "notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/wallet":
                            case "wallet":
                            // A commission-credited message opens the wallet exactly like the
                            // wallet segment does.
                            case "/dsh_commission_credited":
                            case "dsh_commission_credited":
                                try {
                                    intent = new Intent(this, WalletActivity.class);
                                    intent.putExtra("fromWhere", "notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/refer-and-earn":
                            case "refer-and-earn":
                                try {
                                    intent = new Intent(this, ReferAndEarnActivity.class);
                                    intent.putExtra("fromWhere", "notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/reward-voucher-detail":
                            case "reward-voucher-detail":
                                try {
                                    intent = new Intent(this, RewardVoucherDetailActivity.class);
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    intent.putExtra("fromWhere", "notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            case "/reward-offers-detail":
                            case "reward-offers-detail":
                                try {
                                    intent = new Intent(this, OfferDetailActivity.class);
                                    intent.putExtra("id", getID(new JSONObject(data.get("payload"))));
                                    intent.putExtra("fromWhere", "notification");
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            // An unrecognised segment opens the dashboard with no extras, the same
                            // target as the reset at the top.
                            default:
                                intent = new Intent(this, DashboardActivity.class);
                                break;
                        }
                    } else {
                        try {
                            intent = new Intent(this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK makes the login screen the only activity in
                            // a fresh task when the notification is tapped.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // This branch leaves the intent at the dashboard unless the data carries a
                    // "url" key.
                    general_redirect(remoteMessage, data);
                }

                // A message with a notification payload always gets the locally built
                // notification, even if it would also count as a Freshchat message. It is the only
                // branch that uses the routed intent; the body is logged first.
                if (remoteMessage.getNotification() != null) {
                    Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "");
                } else if (Freshchat.isFreshchatNotification(remoteMessage)) {
                    Freshchat.handleFcmMessage(this, remoteMessage);
                    FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig()
                            .setNotificationSoundEnabled(true)
                            .setSmallIcon(R.drawable.ic_notification_icon)
                            .launchActivityOnFinish(DashboardActivity.class.getName())
                            .setPriority(NotificationCompat.PRIORITY_HIGH);
                    Freshchat.getInstance(getApplicationContext()).setNotificationConfig(freshchatNotificationConfig);
                } else {
                    // Not a Freshchat notification, let CleverTap render it
                    CTFcmMessageHandler cleverTap_job = new CTFcmMessageHandler();
                    cleverTap_job.createNotification(getApplicationContext(), remoteMessage);
                }
            }
        } catch (Exception ex) {
            // Any exception from routing or posting ends here, with only its message logged and no
            // notification shown by this service.
            Log.e("notifiException  ", "" + ex.getMessage());
        }
    }

    /**
     * Reads "unsettled_amount" as a double, and returns 0.0 when the key is missing or not
     * numeric, for example {"unsettled_amount":150.5} gives 150.5 and {} gives 0.0.
     */
    private double getAmount(JSONObject jsonObject) {
        double var = 0.00;
        try {
            var = jsonObject.getDouble("unsettled_amount");
        } catch (Exception e) {
        }
        return var;
    }

    /**
     * Returns the payload's "id", or 0 when it is absent or cannot be read as an int. The
     * service_charge route relies on this 0 to fall back to the dashboard. For example, {"id":42}
     * gives 42L and {"ref":7} gives 0.
     */
    long getID(JSONObject jsonObject) {
        long id = 0;
        try {
            // getInt reads the value as an int, and the result is then widened to long, so ids are
            // limited to the int range.
            id = jsonObject.getInt("id");
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Builds a web or deeplink target from the "url" data key, passing the URL, the notification's
     * title and body, and a deeplink flag. A logged-in user goes to the dashboard, anyone else to
     * the login screen, and both start in a cleared task.
     */
    void general_redirect(RemoteMessage remoteMessage, Map<String, String> data) {
        if (data.containsKey("url")) {
            Boolean isDeeplink = false;
            String webUrl = data.get("url");

            if (data.containsKey("deeplink")) {
                // Boolean.valueOf gives true only for "true" in any letter case; anything else,
                // including a missing key, stays false, and the flag is passed on as the string
                // "true" or "false".
                isDeeplink = Boolean.valueOf(data.get("deeplink"));
            }
            // Login state comes from secure preferences when they hold data and from plain shared
            // preferences otherwise, unlike the segment path, which always reads secure
            // preferences.
            int loginstatus = SecurePreferencesUtils.hasData() ? SecurePreferencesUtils.isLoggedIn(this) : SharedPrefUtils.isLoggedIn(this);
            try {
                if ((loginstatus == 100)) {
                    intent = new Intent(this, DashboardActivity.class);
                    intent.putExtra("isgeneral", 1);
                    // Title and description come from the notification payload. When that payload
                    // is absent, this call throws into the empty catch and leaves a partly filled
                    // intent, but onMessageReceived then skips sendNotification, so that intent is
                    // never posted.
                    intent.putExtra("title", remoteMessage.getNotification().getTitle());
                    intent.putExtra("deeplink", "" + isDeeplink);
                    intent.putExtra("webUrl", webUrl);
                    intent.putExtra("description", remoteMessage.getNotification().getBody());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isgeneral", 1);
                    intent.putExtra("title", remoteMessage.getNotification().getTitle());
                    intent.putExtra("deeplink", "" + isDeeplink);
                    intent.putExtra("webUrl", webUrl);
                    intent.putExtra("description", remoteMessage.getNotification().getBody());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hands a refreshed token to each consumer in turn inside one try block, so an exception at
     * any step silently skips every later step; for example, a CleverTap failure leaves the
     * backend and both preference stores without the new token.
     */
    @Override
    public void onNewToken(@NonNull String needToken) {
        try {
            Log.e(TAG, "Refreshed token received");
            // CleverTap receives the token only when the build constant enables it, while
            // Freshchat always receives it.
            if (Constants.CLEVERTAP_ENABLE) {
                CleverTapAPI.getDefaultInstance(this).pushFcmRegistrationId(needToken, true);
            }
            Freshchat.getInstance(this).setPushRegistrationToken(needToken);

            // The null check guards only the backend call and the two preference writes; the SDK
            // calls above already received the value.
            if (needToken != null) {
                sendRegistrationToServer(needToken);
                SecurePreferencesUtils.setFcmDeviceToken(getApplicationContext(), needToken);
                SharedPrefUtils.setFcmDeviceToken(getApplicationContext(), needToken);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Schedules a one-off job for MyJobService through the Google Play driver, identified by a
     * fixed tag.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    /**
     * Only logs a line; it performs no work of its own.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Posts the token to the backend asynchronously through Retrofit; both callbacks are empty, so
     * neither success nor failure changes anything in this service.
     */
    private void sendRegistrationToServer(String token) {
        try {
            // enqueue returns at once, so onNewToken goes on to store the token before the server
            // has answered.
            RestClient.webServices().registerToken(getNotificationParam(token)).enqueue(new Callback<ApiResponse<DeviceRegistretionResponseData>>() {
                @Override
                public void onResponse(Call<ApiResponse<DeviceRegistretionResponseData>> call, Response<ApiResponse<DeviceRegistretionResponseData>> response) {
                }

                @Override
                public void onFailure(Call<ApiResponse<DeviceRegistretionResponseData>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds the form fields for token registration: a fixed OS name, a fixed version literal and
     * the push token as device_id.
     */
    public HashMap<String, String> getNotificationParam(String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("version", "210030707");
        // String concatenation turns a null token into the text "null" rather than leaving the
        // entry out.
        params.put("device_id", "" + token);
        return params;
    }

    /**
     * Posts a system notification whose tap opens the intent field, so it must run after routing
     * has set that field; any failure is swallowed.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private void sendNotification(String messageTitle, String messageBody, String link) {
        try {
            // Request code 0 is used for every notification, so FLAG_CANCEL_CURRENT drops the last
            // message's target. FLAG_ONE_SHOT lets the tap fire only once, and FLAG_IMMUTABLE is
            // required when targeting Android 12 or later.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

            // The same channel id from resources is used for the builder and for the channel
            // created below, which on Android 8 and later is what lets the notification show.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_notification_icon)
                            .setContentTitle(messageTitle)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not change its settings, so
                // repeating this on every message is harmless, and later changes to the name or
                // importance here do not reach existing installs.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Winds Partner",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // A fixed notification id of 0 means each new notification replaces the previous one
            // on screen, matching the single pending intent above.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception ec) {
        }
    }
}
