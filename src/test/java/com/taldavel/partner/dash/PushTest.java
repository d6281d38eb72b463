/*
 * Feeds push messages straight into the messaging service and checks, from the notification it
 * posts, which screen a tap opens for each segment and which extras it carries. A new push token
 * is checked to be registered on the server. General pushes take another path: the broadcast
 * receiver starts a store service, which StoreService runs to completion on a worker thread before
 * the test opens the general list. There the stored item is listed unread, opens its web page and
 * is marked read through the popup menu.
 */
package com.taldavel.partner.dash;

import static com.taldavel.partner.dash.DashDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.firebase.FirebaseBroadcastReceiver;
import com.taldavel.partner.firebase.FirebaseIntentService;
import com.taldavel.partner.firebase.MyFirebaseMessagingService;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.DashBoard.Help.HelpFragment;
import com.taldavel.partner.ui.notification.ImageVideoWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** A push message is routed, shown and stored; a new token is registered; the general list. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A new rule per test method, so the device list and stored notifications start from the seed.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** The store service as the host runs it: its work on a worker thread of its own. */
    static class StoreService extends FirebaseIntentService {
        /**
         * Attaches the given context, then runs onHandleIntent on a new thread and joins it, so
         * the stored notification exists before the test reads the list.
         */
        void handle(Context context, Intent intent) throws InterruptedException {
            attachBaseContext(context);
            Thread worker = new Thread(() -> onHandleIntent(intent));
            worker.start();
            worker.join();
        }
    }

    /** A message as FCM hands it to the service: a notification part and the data keys. */
    private static RemoteMessage message(String title, String... data) {
        // The gcm.n. keys make RemoteMessage carry a notification part, with the body built from
        // the title, for example "Hi bill body".
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", title + " body");
        // Data arrives as key and value pairs, and an odd trailing key is dropped because i + 1
        // must stay inside the array.
        for (int i = 0; i + 1 < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /** The screen a tap on the notification shown last opens. */
    private static Intent tapTarget(AppDriver app) {
        // Reads the notification posted with id 0 after every message, so each check sees the one
        // just posted.
        NotificationManager manager = (NotificationManager) app.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        // The saved intent of the content PendingIntent is the screen a tap would open.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void pushIsRoutedAndShownAndANewTokenIsRegistered() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Each route holds the segment sent, the short class name expected, the extra key and its
        // value. An "id" key is read as a long and other keys as strings, while null skips the
        // check. An unknown segment falls back to the dashboard with a null takeTo.
        Object[][] routes = {
                {"help", "DashboardActivity", "takeTo", "help"},
                {"bill", "BillDetailsActivity", "id", 101L},
                {"/wallet", "WalletActivity", null, null},
                {"notifications", "DashboardActivity", "takeTo", "notifications"},
                {"unknown-segment", "DashboardActivity", "takeTo", null}};
        for (Object[] route : routes) {
            // The same payload with id 101 goes with every route, but only the bill route checks
            // it.
            service.onMessageReceived(message("Hi " + route[0], "segment", (String) route[0], "payload", "{\"id\":101}"));
            Intent target = tapTarget(app);
            assertEquals((String) route[0], route[1], target.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if ("id".equals(route[2])) {
                assertEquals(route[3], target.getLongExtra("id", 0));
            } else if (route[2] != null) {
                assertEquals((String) route[0], route[3], target.getStringExtra((String) route[2]));
            }
        }
        // A message with no data keys at all should still open the dashboard.
        service.onMessageReceived(message("No target"));
        Intent plain = tapTarget(app);
        assertEquals(DashboardActivity.class.getName(), plain.getComponent().getClassName());
        assertNull("the last message's target is not reused", plain.getStringExtra("takeTo"));

        service.onMessageReceived(message("Help", "segment", "help"));
        // The help route is opened for real here, and the dashboard shows the help fragment
        // instead of only carrying the extra.
        Activity help = app.open(tapTarget(app));
        assertTrue(shown(help) instanceof HelpFragment);

        service.onNewToken("refreshed-push-token");
        // Settles so the registration request finishes before server.last is read.
        app.settle();
        assertEquals("refreshed-push-token", server.last("POST /api/v1/register-device").param("device_id"));
        assertTrue(server.user("9876543210").getAsJsonArray("devices").toString().contains("refreshed-push-token"));
    }

    @Test
    public void generalPushIsStoredListedOpenedAndMarkedRead() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn();
        // Built like the broadcast the platform sends on a push receipt, with is_general marking
        // it for the general list.
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Festive week")
                .putExtra("gcm.notification.body", "Offers for your patrons")
                .putExtra("url", "https://partnerhub.example/offers/festive")
                .putExtra("is_general", "true")
                .putExtra("server_time", "2026-12-12 10:00:00");
        new FirebaseBroadcastReceiver().onReceive(app.context, broadcast);
        // The receiver hands the work to a service, and the shadow application records that start.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the recorded service intent to completion, since the test environment does not run
        // started services on its own.
        new StoreService().handle(app.context, store);

        app.click(R.id.tab4);
        RecyclerView list = dashboard.findViewById(R.id.rv_general);
        // Exactly one row means the broadcast stored the message once.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notification_title);
        assertEquals("Festive week", title.getText().toString());
        assertTrue("unread", DashDriver.bold(title));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        // Tapping the row starts the web view screen, which follow brings to the front.
        Activity page = app.follow();
        assertEquals(ImageVideoWebviewActivity.class, page.getClass());
        assertEquals("https://partnerhub.example/offers/festive", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue("the back icon closes the page", page.isFinishing());

        // The web page became current, so app.current is set back to the dashboard before the menu
        // click.
        app.current = dashboard;
        app.click(R.id.btn_popup);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.mark_all_read, 0);
        app.settle();
        // The row's view is looked up again after settling, since the list may have rebound it.
        title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notification_title);
        assertFalse("read", title.getTypeface() != null && DashDriver.bold(title));
    }
}
