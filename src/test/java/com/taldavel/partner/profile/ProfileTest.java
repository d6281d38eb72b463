/*
 * Robolectric tests that sign in through the app driver against the rule's backend, open the fifth
 * tab and check the profile fields and wallet balance of the seeded partner. A second test walks
 * the picture flow: upload opens the gallery, the first image opens its detail screen, the popup's
 * set-profile-picture item and the dialog's OK close that screen, and the chosen URL is then
 * checked both in shared preferences and in the backend's record of the partner.
 */
package com.taldavel.partner.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.util.SharedPrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The Profile tab shows the partner's profile and wallet balance; its picture comes from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule
     * instance, whose backend server.user reads back after the app has written to it.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void profileTabShowsTheProfileAndWalletBalance() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.click(R.id.tab5);
        assertEquals("Sample Store", app.text(R.id.tv_company_name));
        assertEquals("store@partner.example", app.text(R.id.tv_email));
        assertEquals("29ABCPK1234F1Z5", app.text(R.id.tv_gst_value));
        assertEquals("Meena Kumar", app.text(R.id.tv_nominee_name));
        assertEquals("IFSC:  SBIN0000001", app.text(R.id.textview_account_ifsc));
        assertEquals(app.current.getString(R.string.approved), app.text(R.id.tv_kyc_status));
        // Only the ending is compared, so whatever prefix the layout puts before the space is left
        // unchecked; the amount keeps its grouping comma, as in 1,520.75.
        assertTrue(app.text(R.id.tv_wallet_balance).endsWith(" 1,520.75"));
    }

    /** Upload image opens the gallery; an approved image set as the profile picture shows on the profile. */
    @Test
    public void approvedGalleryImageBecomesTheProfilePicture() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn();
        app.click(R.id.tab5);
        app.click(R.id.tv_upload_image);
        Activity gallery = app.follow();
        RecyclerView grid = gallery.findViewById(R.id.rv_gallery);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        Activity detail = app.follow();
        app.click(R.id.btn_popup);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup shadow hands the test the menu's click listener, which is called directly with
        // the set-profile-picture item instead of tapping a shown popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.set_profile_picture));
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOkay).performClick();
        // The detail screen finishing after OK is what the test takes as the picture having been
        // set.
        assertTrue(detail.isFinishing());

        // follow moved the driver onto the gallery and detail screens, so it is pointed back at
        // the dashboard kept from sign-in, and the tab is tapped again before reading.
        app.current = dashboard;
        app.click(R.id.tab5);
        String url = server.backend.url() + "/images/shop-front.png";
        assertEquals(url, SharedPrefUtils.getProfilePictureUrl(app.context));
        // The backend stores file URLs with a {server} placeholder, which is replaced with the
        // backend's base URL so both values can be compared.
        assertEquals(url, server.user("9876543210").getAsJsonArray("files").get(0).getAsJsonObject().get("url").getAsString()
                .replace("{server}", server.backend.url()));
    }
}
