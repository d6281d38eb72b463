/*
 * Hosts BarcodeReaderFragment in fm_container and sends the first scanned QR value to the server
 * through RestClient's qrCreate call. The launch intent built by getLaunchIntent carries the
 * autofocus and flash flags, which onCreate reads before it creates the fragment. When the
 * fragment reports a scan, scanning is paused and qrApi shows the progress dialog while the
 * request is pending. After a successful response the server's "message" is shown and the activity
 * finishes with RESULT_OK. After an HTTP error it shows the error message and finishes without
 * setting a result, and after a network failure it finishes without a message.
 */
package com.taldavel.partner.ui.DashBoard.QRCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.vision.barcode.Barcode;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.ClaverTap;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the barcode reader fragment and submits the scanned QR code to the server.
 */
public class BarcodeReaderActivity extends BaseActivity implements BarcodeReaderFragment.BarcodeReaderListener {

    /**
     * Extra keys shared by getLaunchIntent, which writes them, and onCreate, which reads them.
     */
    private static final String KEY_AUTO_FOCUS = "key_auto_focus";
    private static final String KEY_USE_FLASH = "key_use_flash";

    /**
     * Both flags stay false when the activity is started with a null intent or without these
     * extras.
     */
    private boolean autoFocus = false;
    private boolean useFlash = false;
    private BarcodeReaderFragment mBarcodeReaderFragment;
    /**
     * Shown while a qrApi request is in flight and dismissed in both callbacks.
     */
    private CustomProgressDialog progressDialog;

    /**
     * QrActivity uses KEY_CAPTURED_BARCODE to read a barcode extra from this activity's result
     * intent.
     */
    public static String KEY_CAPTURED_BARCODE = "key_captured_barcode";
    public static String KEY_CAPTURED_RAW_BARCODE = "key_captured_raw_barcode";
    private ClaverTap claverTap=new ClaverTap();




    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_reader);
        // Created before the fragment is attached, so it already exists when a scan reaches qrApi.
        progressDialog = new CustomProgressDialog(this, false);

        Intent intent = getIntent();

        if (intent != null) {
            autoFocus = intent.getBooleanExtra(KEY_AUTO_FOCUS, false);
            useFlash = intent.getBooleanExtra(KEY_USE_FLASH, false);
        }

        // The flags must be read first, because attachBarcodeReaderFragment passes them to
        // newInstance.
        mBarcodeReaderFragment = attachBarcodeReaderFragment();
    }

    /**
     * Attaches the barcode reader fragment to this activity.
     *
     * @return the reader fragment.
     */
    @NonNull
    private BarcodeReaderFragment attachBarcodeReaderFragment() {

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final BarcodeReaderFragment barcodeReaderFragment = BarcodeReaderFragment.newInstance(autoFocus, useFlash);
        // The listener is set before the commit so that the first scan is delivered to onScanned.
        barcodeReaderFragment.setListener(this);
        // replace drops any fragment already in the container. commitAllowingStateLoss does not
        // throw if the state is already saved, but the transaction can then be lost on restore.
        fragmentTransaction.replace(R.id.fm_container, barcodeReaderFragment);
        fragmentTransaction.commitAllowingStateLoss();
        return barcodeReaderFragment;
    }

    /**
     * Creates an intent to launch the activity.
     *
     * @return an instance of intent.
     */
    public static Intent getLaunchIntent(Context context, boolean autoFocus, boolean useFlash) {
        Intent intent = new Intent(context, BarcodeReaderActivity.class);
        intent.putExtra(KEY_AUTO_FOCUS, autoFocus);
        intent.putExtra(KEY_USE_FLASH, useFlash);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onScanned(final Barcode barcode) {

        // Pausing stops later detections from starting a second qrApi request while the first is
        // pending. Scanning is not resumed, because the qrApi callbacks finish the activity
        // instead.
        if (mBarcodeReaderFragment != null) {
            mBarcodeReaderFragment.pauseScanning();
        }
        // A null barcode leaves scanning paused and sends nothing.
        if (barcode != null) {
            Log.e("QR Code:%s", barcode.rawValue);
            qrApi(barcode.rawValue);
        }
    }

    /**
     * Multiple-barcode results, bitmap scans, scan errors and camera-permission denial are
     * received but not acted on here.
     */
    @Override
    public void onScannedMultiple(final List<Barcode> barcodes) {

    }

    @Override
    public void onBitmapScanned(final SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(final String errorMessage) {

    }

    @Override
    public void onCameraPermissionDenied() {

    }

    /**
     * Runs the request asynchronously. The outer catch only covers exceptions thrown while the
     * call is built or enqueued, not those thrown later inside the callbacks.
     */
    void qrApi(String qrId) {
        try {
            progressDialog.show();
            Log.e("QR_ID", qrId);
            // The response is a raw ResponseBody, so the JSON "message" field is parsed by hand
            // below.
            Call<ResponseBody> call = RestClient.webServices().qrCreate(qrId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                    progressDialog.dismiss();
                    // Only 2xx codes count as success.
                    if (response.isSuccessful()) {
                        try {
                            Log.e("Response", response.toString());
                            // string() consumes the body, which can be read once. A body that is
                            // not a JSON object throws here, and the catch finishes without
                            // RESULT_OK.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("message")) {
                                String message = jsonObject.getString("message");
                                toast(message);

                            }
                            // The result intent carries no extras; RESULT_OK itself is the signal.
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            finish();
                            com.taldavel.partner.util.Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // If the error body is not JSON or has no "message", the raw body text is
                        // shown. Example: {"message":"Invalid"} shows "Invalid", and a plain "Not
                        // found" body shows "Not found". If reading the body throws IOException,
                        // the value stays null.
                        String error_message = null;
                        try {
                            error_message = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error_message);
                            if (jObjError.has("message")) {
                                error_message = jObjError.getString("message");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(error_message);
                        finish();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Log.e("", "ERROR: " + call.request().body());
                    finish();
                }

            });
        }catch (Exception e){
            if (e.getMessage()!=null){
                Log.e("ERROR ",e.getMessage());
            }
            finish();
        }
    }


    /**
     * Falls back to the application context if the activity context throws, and ignores a second
     * failure.
     */
    private void toast(String message){
        try {
            Toast.makeText(BarcodeReaderActivity.this, message, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            try {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }catch (Exception e2){

            }
        }
    }
}
