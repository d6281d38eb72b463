/*
 * Drives the gallery screen from the second home grid page. One test uploads a picked image after
 * a denied permission; the other sets an image as the profile picture and then deletes images.
 * Image counts are checked both in the partner's stored record on the backend and in the grid's
 * adapter, so each step proves the server change and the reload. The helpers pick an entry in the
 * latest chooser dialog or popup menu, then settle so queued work runs before anything is
 * asserted.
 */
package com.taldavel.partner.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.Gallery.GalleryDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The gallery from the home tile, an upload picked from the device, and an image's menu. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Reads the partner's stored gallery from the backend, regardless of what the screen shows.
     */
    int images() {
        return server.user("9876543210").getAsJsonArray("gallery").size();
    }

    static void choose(ScApp app, int item) throws InterruptedException {
        // The upload button's chooser is the most recently shown dialog. As this test uses it,
        // item 0 leads to the storage permission request and item 1 to the system picker.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, item, item);
        app.settle();
    }

    @Test
    public void uploadAPickedImage() throws Exception {
        ScApp app = new ScApp().start();
        Activity gallery = app.tile(1, R.id.home_gallery);
        assertEquals(3, ScApp.count(app.list(R.id.rv_gallery, null)));

        app.click(R.id.btn_upload_image);
        // Denying the storage permission must end in a toast instead of opening the picker.
        choose(app, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(gallery).getLastRequestedPermission();
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(gallery.getString(R.string.to_upload_photo_app_needs_access_to_storage), AppDriver.toast());

        app.click(R.id.btn_upload_image);
        choose(app, 1);
        Intent picker = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 30 PNG is registered for the content URI, so the upload reads actual image
        // bytes from the resolver.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(gallery.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        app.settle();

        assertEquals(gallery.getString(R.string.image_uploaded_sucessfully), AppDriver.toast());
        assertEquals("gallery", server.last("POST /api/v1/gallery/upload-image").form.get("type"));
        // The seeded three images become four, both on the server and in the reloaded grid.
        assertEquals(4, images());
        assertEquals(4, ScApp.count(app.list(R.id.rv_gallery, null)));
    }

    static void menu(ScApp app, int item) throws InterruptedException {
        app.click(R.id.btn_popup);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the chosen item, as a tap on that menu row
        // would call it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        app.settle();
    }

    @Test
    public void setAsProfilePictureAndDelete() throws Exception {
        ScApp app = new ScApp().start();
        Activity gallery = app.tile(1, R.id.home_gallery);
        RecyclerView grid = app.list(R.id.rv_gallery, null);
        assertEquals(GalleryDetailActivity.class, app.tap(app.row(grid, 0)).getClass());
        menu(app, R.id.set_profile_picture);
        assertEquals(gallery.getString(R.string.profile_pic_updated_successfully),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_single_line)).getText().toString());
        assertTrue(server.user("9876543210").getAsJsonArray("files").toString().contains("/images/shop-front.png"));

        app.current = gallery;
        app.tap(app.row(grid, 1));
        menu(app, R.id.delete);
        // Confirms the delete dialog; back then returns to the gallery with the detail's result
        // delivered, so the grid reloads.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOkay).performClick();
        app.back(gallery);
        assertEquals(2, images());
        grid = app.list(R.id.rv_gallery, null);
        assertEquals(2, ScApp.count(grid));

        app.tap(app.row(grid, 0));
        menu(app, R.id.delete);
        // With two images left, a further delete is refused with a toast and the stored count
        // stays at two.
        assertEquals(gallery.getString(R.string.alert_gallary_img_delete), AppDriver.toast());
        assertEquals(2, images());
    }
}
