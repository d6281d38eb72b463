package com.taldavel.partner.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.QRCode.BarcodeReaderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** The QR tab shows the partner's QR, downloads it, and attaches a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /** The seeded QR is shown with its store, and Download hands its URL to the download manager. */
    @Test
    public void qrTabShowsTheQrAndDownloadsIt() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.click(R.id.tab3);
        assertEquals("Sample Store", app.text(R.id.tv_vendor_name));
        assertEquals("SS1001", app.text(R.id.tv_vendor_reg_code));
        assertEquals(View.GONE, app.current.findViewById(R.id.btn_attach_qr).getVisibility());

        shadowOf(app.current.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.btn_download_qr);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.backend.url() + "/images/qr-WQR100100.png",
                shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(app.current.getString(R.string.your_qr_code_has_been_downloaded_successfully), AppDriver.toast());
    }

    /**
     * Attaching, and the button rules: a partner without a QR is offered Attach and no Download; an
     * unknown code is refused; a code of the stock is attached, and the reloaded tab shows it.
     */
    @Test
    public void scannedCodeIsAttachedToAPartnerWithoutQr() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn("9876543214", "Partner@123");
        app.click(R.id.tab3);
        assertEquals("RB2002", app.text(R.id.tv_vendor_reg_code));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_attach_qr).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_download_qr).getVisibility());

        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(app, dashboard, "WQR999999");
        assertEquals("This QR code is not valid or already in use.", AppDriver.toast());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_attach_qr).getVisibility());

        scan(app, dashboard, "WQR100201");
        assertEquals("QR code attached", AppDriver.toast());
        assertEquals("WQR100201", server.user("9876543214").getAsJsonObject("vendor").get("qr_code").getAsString());
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_attach_qr).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_download_qr).getVisibility());
    }

    /** Taps Attach, hands the scanner the code as the camera would, and returns its result to the dashboard. */
    private static void scan(AppDriver app, Activity dashboard, String code) throws Exception {
        app.current = dashboard;
        app.click(R.id.btn_attach_qr);
        Intent started = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        BarcodeReaderActivity scanner = (BarcodeReaderActivity) app.follow();
        assertNotNull(scanner);
        Barcode barcode = new Barcode();
        barcode.rawValue = code;
        scanner.onScanned(barcode);
        app.settle();
        shadowOf(dashboard).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        app.current = dashboard;
        app.settle();
    }
}
