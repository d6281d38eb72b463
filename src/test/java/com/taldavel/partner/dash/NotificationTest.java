/*
 * Opens the personal notifications tab as the default partner and checks that all twelve seeded
 * rows are listed, with unread rows drawn bold. Tapping each of the first ten rows marks it read
 * on the server and opens the screen for its segment, with an id extra where the table gives one.
 * Mark-all-read from the popup menu is then checked on the server and in a row further down. A
 * final tap on a row that was deleted on the server shows the server's error message.
 */
package com.taldavel.partner.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** Personal notifications from the stand-in, each opening where its segment says; mark all read; a refusal's message. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
     * scroll to the row first.
     */
    private static TextView title(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_notification_title);
    }

    /**
     * Scrolls and settles before clicking so the row's view holder exists, then settles again so
     * the mark-read request and the screen start finish.
     */
    private static void tap(AppDriver app, RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        app.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle();
    }

    @Test
    public void personalNotificationsOpenTheirSegmentsAndAreMarkedRead() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn();
        DashDriver.clearStarted(dashboard);
        app.click(R.id.tab4);
        app.click(R.id.btn_personal);
        RecyclerView list = dashboard.findViewById(R.id.rv_personal);
        // Twelve rows means the list is not cut off at ten.
        assertEquals("every notification, past the tenth too", 12, list.getAdapter().getItemCount());
        assertEquals("Bill received", title(list, 0).getText().toString());
        assertTrue("unread", DashDriver.bold(title(list, 0)));

        // Each entry holds the notification id expected in mark-read, the short class name of the
        // screen opened, and the long "id" extra, or null when none is checked. For example, row 0
        // sends id 12 and opens BillDetailsActivity with id 101.
        Object[][] segments = {{12, "BillDetailsActivity", 101L}, {11, "PaymentConfirmationActivity", 105L},
                {10, "ServiceChargeDetailActivity", 501L}, {9, "ReviewsAndRatingsActivity", null},
                {8, "MyOutletDetailActivity", 11L}, {7, "SettlementActivity", null}, {6, "DashboardActivity", null},
                {5, "WspActivity", null}, {4, "WalletActivity", null}, {3, "ReferAndEarnActivity", null}};
        for (int i = 0; i < segments.length; i++) {
            tap(app, list, i);
            // server.last gives the latest mark-read request, so its id must match the row just
            // tapped.
            assertEquals(String.valueOf(segments[i][0]), server.last("POST /api/v1/notification/mark-read").param("id"));
            Intent target = DashDriver.startedIntent(dashboard);
            // The regex strips everything up to the last dot, leaving the bare class name.
            assertEquals(segments[i][1], target.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (segments[i][2] != null) {
                // getLongExtra falls back to 0, so a missing extra fails the comparison rather
                // than throwing.
                assertEquals(segments[i][2], target.getLongExtra("id", 0));
            }
        }
        // The typeface is checked for null first, so a row with no typeface counts as not bold.
        assertFalse("read after the tap", title(list, 0).getTypeface() != null && DashDriver.bold(title(list, 0)));

        app.click(R.id.btn_popup);
        // The menu item is fired directly through the shadow popup, without clicking through the
        // menu's views.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.mark_all_read, 0);
        app.settle();
        // Mark-all-read sends read_all=1 rather than one request per id.
        assertEquals("1", server.last("POST /api/v1/notification/mark-read").param("read_all"));
        for (JsonElement notification : server.user("9876543210").getAsJsonArray("notifications")) {
            assertEquals(1, notification.getAsJsonObject().get("read").getAsInt());
        }
        // Row 9 was never tapped, so its plain style can only come from mark-all-read.
        list.scrollToPosition(9);
        app.settle();
        assertFalse(DashDriver.bold(title(list, 9)));

        JsonArray stored = server.user("9876543210").getAsJsonArray("notifications");
        // Only the server copy is removed and the list is not reloaded, so row 0 still shows and
        // its tap gets the server's error.
        stored.remove(0);
        tap(app, list, 0);
        assertEquals("a withdrawn notification gives the server's message", "Notification not found", AppDriver.toast());
    }
}
