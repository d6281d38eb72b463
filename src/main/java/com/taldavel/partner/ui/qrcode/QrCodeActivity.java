/*
 * Shows the current vendor's QR code with its registration number and business name, and lets the
 * user download it. onCreate binds the views, creates a ProfileViewModel, requests the profile and
 * observes the result, and each Resource status switches between the loading, error and data
 * views. A successful profile fills imageUrl and pdfUrl from its file list. The download button
 * prefers the PDF URL to the image URL and hands it to the system DownloadManager, asking for
 * storage permission first when it is missing. The permission callback repeats the same choice,
 * and tapping the state view reloads the profile.
 */
package com.taldavel.partner.ui.qrcode;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.model.VendorForProfile;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.profile.ProfileViewModel;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.File;
import java.io.IOException;

public class QrCodeActivity extends BaseActivity {

    // region variable
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_refresh)
    TextView tvRefreshView;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    @BindView(R.id.iv_network_state)
    ImageView ivNetworkState;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_vendor_reg_code)
    TextView tvRegcode;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.network_state)
    View networkStateView;

    /**
     * Both fields start empty, so the download button shows the no-data toast until a profile with
     * matching file entries arrives. Later profiles overwrite them but never reset them.
     */
    private String imageUrl = "";
    private String pdfUrl = "";
    static final String TAG = "QRCodeTag";
    /**
     * Matched in onRequestPermissionsResult to recognise this activity's own permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 312;

    // viewModels
    ProfileViewModel profileViewModel;


    // endregion

    @Override
    protected void attachBaseContext(Context newBase) {
        // base context through locale helper
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(R.string.qr_code);
        // Resets the no-data message and the error text, icon and refresh label before the first
        // load.
        hideNetworkStateError();
        // Each onCreate builds a new instance and starts a new profile request.
        profileViewModel = new ProfileViewModel();
        profileViewModel.getUserProfile();
        // The observer is tied to this activity's lifecycle, so updates are delivered only while
        // it is started.
        initObserver();

    }

    @OnClick(R.id.btn_download_qr)
    public void btnDownloadQr() {

        // Example: if pdfUrl is empty and imageUrl is set, the image URL is used with the .jpg
        // name below; if both are set, the PDF wins.
        String url = TextUtils.isEmpty(pdfUrl) ? imageUrl : pdfUrl;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, getString(R.string.nodata_profile), Toast.LENGTH_SHORT).show();
            return;
        }

        if (isStoragePermissionGranted()) {
            // The file extension uses the same empty test as the URL choice, so a PDF URL is saved
            // as .pdf and an image URL as .jpg.
            DownloadData(url, TextUtils.isEmpty(pdfUrl) ? "QrCodeOfEP.jpg" : "QrCodeOfEP.pdf");

        } else {
            // Nothing is downloaded here. The download runs from onRequestPermissionsResult once
            // the storage permission is granted.
            requestPermission();
        }
    }


    @OnClick(R.id.network_state)
    public void retry() {
        // Clears the error views before requesting again; the LOADING status that follows keeps
        // the state view shown.
        hideNetworkStateError();
        profileViewModel.getUserProfile();
    }

    private void initObserver() {
        profileViewModel.getProfileResponseData().observe(this, new Observer<Resource<ProfileResponseData>>() {
            @Override
            public void onChanged(Resource<ProfileResponseData> profileResponseData) {
                // ERROR shows the Resource's own message. FAILURE, NO_INTERNET and any other
                // status use fixed strings and icons.
                switch (profileResponseData.status) {
                    case LOADING:
                        networkStateView.setVisibility(View.VISIBLE);
                        hideNetworkStateError();
                        break;
                    case SUCCESS:
                        networkStateView.setVisibility(View.GONE);
                        // A successful response with no body shows the no-data text, and the state
                        // view stays hidden.
                        if (profileResponseData.data == null) {
                            showNoDataMsg(getString(R.string.nodata_profile));
                        } else {
                            displayUserData(profileResponseData.data);
                        }
                        break;
                    case ERROR:
                        showNetworkStateError(profileResponseData.message, R.drawable.im_something_went_wrong);
                        break;
                    case FAILURE:
                        showNetworkStateError(getString(R.string.something_went_wrong_msg), R.drawable.im_something_went_wrong);
                        break;
                    case NO_INTERNET:
                        showNetworkStateError(getString(R.string.no_internet_connection_msg), R.drawable.im_no_internet);
                        break;
                    default:
                        showNetworkStateError(getString(R.string.something_went_wrong_msg), R.drawable.im_something_went_wrong);
                        break;
                }
            }
        });
    }




    /**
     * Any exception, such as one from a null file array or a null file type, is caught and
     * shown as an error with a retry option.
     */
    private void displayUserData(@Nullable final ProfileResponseData responseData) {
        try {
            VendorForProfile vendor = responseData.getVendor();

            // Without a vendor the method returns before reading the files, so the QR image, code
            // and name stay as they were.
            if(null == vendor ) {
                return;
            }

            Files[] fileArray = responseData.getFiles();

            // File types are matched case-insensitively; if several entries share a type, the last
            // one wins.
            for (int i = 0; i < fileArray.length; i++) {
                Files files = fileArray[i];
                if(files.getType().equalsIgnoreCase("qrcode")){
                    imageUrl = files.getUrl();
                }

                if(files.getType().equalsIgnoreCase("qrcode-pdf")){
                    pdfUrl = files.getUrl();
                }
            }

            // Runs even when no qrcode entry matched, in which case imageUrl keeps its previous
            // value, which starts out empty.
            Util.loadImageGlide(QrCodeActivity.this, ivQrCode, imageUrl);
            tvRegcode.setText(vendor.getForm_number());
            tvVendorName.setText(vendor.getBusiness_name());


        } catch (Exception e) {
            showNetworkStateError(getString(R.string.something_went_wrong_msg), R.drawable.im_something_went_wrong);
        }
    }

    private void showNetworkStateError(String messageText, @DrawableRes int errorImage) {
        networkStateView.setVisibility(View.VISIBLE);
        tvNetworkState.setText(messageText);
        tvNetworkState.setVisibility(View.VISIBLE);
        ivNetworkState.setImageResource(errorImage);
        ivNetworkState.setVisibility(View.VISIBLE);
        tvRefreshView.setVisibility(View.VISIBLE);
    }

    public void showNoDataMsg(String msg) {
        tvNoData.setText(msg);
        tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the container itself visible and hides only its error text, icon and refresh label plus
     * the no-data message. Callers that want the container gone hide it themselves, as the SUCCESS
     * branch does.
     */
    private void hideNetworkStateError() {
        tvNoData.setVisibility(View.GONE);
        networkStateView.setVisibility(View.VISIBLE);
        tvNetworkState.setVisibility(View.GONE);
        ivNetworkState.setVisibility(View.GONE);
        tvRefreshView.setVisibility(View.GONE);
    }


    /**
     * will do : check permission and request user
     */

    private boolean isStoragePermissionGranted() {
        // Only WRITE_EXTERNAL_STORAGE is checked here; the camera permission requested alongside
        // it plays no part in this test.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {
        // Below API 23 no request is made, and the button tap ends without a download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The order matters: onRequestPermissionsResult reads index 0 as storage.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are passed only to the superclass.
        if (requestCode == PERMISSION_REQUEST_CODE) {

            // The download runs when the storage permission is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // Makes the same URL and file-name choice as btnDownloadQr, reading the fields
                // when the callback runs, so a profile that loaded in the meantime is used.
                String url = TextUtils.isEmpty(pdfUrl) ? imageUrl : pdfUrl;
                DownloadData(url, TextUtils.isEmpty(pdfUrl) ? "QrCodeOfEP.jpg" : "QrCodeOfEP.pdf");

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {


            }
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        // Hands straight to the superclass back handling.
        super.onBackPressed();
    }


    /**
     * Returns the DownloadManager id of the queued request; the callers in this class ignore it.
     */
    private long DownloadData(String uri, String file) {

        long downloadReference;

        // Create request for android download manager
        Uri uri2= Uri.parse(uri);
        Log.i(TAG, "URI: "+uri2);
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri2);

        //Setting title of request
        request.setTitle("Winds Qr Code");

        // The file goes to the public Pictures directory under the chosen name, and
        // DownloadManager does the transfer in the background.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, file);

        // Shows a system notification while the transfer runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


        //Enqueue download and save the referenceId
        downloadReference = downloadManager.enqueue(request);
        try {
            // The toast appears as soon as the request is queued, not when the transfer finishes.
            Toast.makeText(this, getResources().getString(R.string.your_qr_code_has_been_downloaded_successfully), Toast.LENGTH_SHORT).show();
        } catch (Exception ignore) {

        }

        return downloadReference;
    }

    /**
     * Takes the URL at index 0 and the file name at index 1. It creates a Download folder under
     * external storage and writes the file through FileDownloader off the main thread, swallowing
     * any exception.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void>{
        @Override
        protected Void doInBackground(String... strings) {
            try {
                String fileUrl = strings[0];
                String fileName = strings[1];
                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                File folder = new File(extStorageDirectory, "Download");
                // The result of mkdir is not checked, so a folder that already exists is fine.
                folder.mkdir();

                File pdfFile = new File(folder, fileName);

                try{
                    pdfFile.createNewFile();
                }catch (IOException e){
                    e.printStackTrace();
                }
                FileDownloader.downloadFile(fileUrl, pdfFile);
            }catch (Exception ignore){


            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground, whether or not the download succeeded.
            Toast.makeText(QrCodeActivity.this, "Please find QRCodeEP.jpg file in Download.", Toast.LENGTH_SHORT).show();
        }
    }

}
