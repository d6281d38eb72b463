/*
 * On creation, removes any fragment held in fm_container and immediately starts
 * BarcodeReaderActivity for a result, with autofocus on and flash off. Any result other than
 * RESULT_OK finishes this activity. On RESULT_OK with data, it reads the barcode extra and passes
 * the raw value to QrCodeApiCall. The click and BarcodeReaderListener callbacks have empty bodies.
 */
package com.taldavel.partner.ui.DashBoard.QRCode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.gms.vision.barcode.Barcode;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.ui.DashBoard.QRCode.scan.PartnerScan;

import java.util.List;

public class QrActivity extends BaseActivity implements View.OnClickListener, BarcodeReaderFragment.BarcodeReaderListener {
    /**
     * onActivityResult matches this code before it reads the barcode.
     */
    private static final int BARCODE_READER_ACTIVITY_REQUEST = 1208;
    private PartnerScan mPartnerScan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_qr);
        ButterKnife.bind(this);
       call();
    }


    private void call(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // Clears any fragment left in the container, such as one restored after recreation, before
        // the scanner opens.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fm_container);
        if (fragment != null) {
            mFragmentTransaction.remove(fragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        // The scanner starts on every onCreate, right after the commit.
        launchBarCodeActivity();
    }
    @Override
    public void onClick(View view) {

    }

    private void launchBarCodeActivity() {
        startActivityForResult(BarcodeReaderActivity.getLaunchIntent(this, true, false),
                BARCODE_READER_ACTIVITY_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This check applies to every request code, so a cancelled or failed scan closes this
        // activity.
        if (resultCode != RESULT_OK){
            finish();
            return;
        }

        // If RESULT_OK arrives without data, nothing happens and the activity stays open.
        if (requestCode == BARCODE_READER_ACTIVITY_REQUEST && data != null) {
            Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
            QrCodeApiCall(barcode.rawValue);
            Log.e("QR Code:%s", barcode.rawValue);
        }
    }

    private void QrCodeApiCall(String rawValue) {
    }

    @Override
    public void onScanned(Barcode barcode) {

    }

    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String errorMessage) {

    }

    @Override
    public void onCameraPermissionDenied() {

    }
}
