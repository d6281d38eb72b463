/*
 * Shows the vendor's QR code, name and registration code from the profile that ProfileViewModel
 * loads. It also lets the user download the code file or attach a new code by scanning one.
 * initObserver maps each Resource status onto either the QR container or the no-network view.
 * displayUserData fills imageUrl and pdfUrl, which the download path reads later, and sets whether
 * the download and attach buttons are visible. Each button first checks its permission; if the
 * permission is missing it requests it, and onRequestPermissionsResult resumes the action that
 * matches the request code. When the scanner started with request code 1000 returns,
 * onActivityResult reloads the profile.
 */
package com.taldavel.partner.ui.DashBoard.QRCode;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.model.Qrcodefiles_new;
import com.taldavel.partner.model.VendorForProfile;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.ui.profile.ProfileViewModel;
import com.taldavel.partner.ui.qrcode.FileDownloader;
import com.taldavel.partner.util.Log;

import java.io.File;
import java.io.IOException;

public class QRCodeFragment extends Fragment {


    /**
     * ButterKnife fills these fields in onCreateView and nulls them in onDestroyView, so they are
     * only usable while the view exists.
     */
    @BindView(R.id.ll_no_network)
    LinearLayout noNetworkView;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_vendor_reg_code)
    TextView tvVendorRegCode;
    @BindView(R.id.btn_download_qr)
    FrameLayout btnDownloadQr;
    @BindView(R.id.btn_attach_qr)
    FrameLayout btnAttachQr;
    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;

    /**
     * Only displayUserData writes these fields. Neither is reset between loads, so a URL from an
     * earlier profile remains until a later load overwrites it.
     */
    private String imageUrl = "";

    ProfileViewModel profileViewModel;
    /**
     * The two codes tell onRequestPermissionsResult whether to resume a download or to launch the
     * scanner.
     */
    private static final int PERMISSION_REQUEST_CODE = 312;
    private static final int PERMISSION_REQUEST = 314;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    private String pdfUrl = "";

    Unbinder unbinder;
    String TAG="";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(getActivity().getResources().getString(R.string.qr_code));
        // The container stays hidden until the first SUCCESS status calls hiddenNetworkError.
        ll_qr_code.setVisibility(View.GONE);
        // A new instance is created each time the view is created. The fetch starts before
        // initObserver subscribes, and the observer still receives the latest value once it is
        // attached.
        profileViewModel = new ProfileViewModel();
        profileViewModel.getUserProfile();
        initObserver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_download_qr)
    public void btnDownloadQr() {
        // The DownloadManager destination is the public Pictures folder, so the storage permission
        // is checked first.
        if (isStoragePermissionGranted()) {
            // A PDF link takes priority over the image, and the file name follows the chosen type.
            String downloadUrl = TextUtils.isEmpty(pdfUrl) ? imageUrl : pdfUrl;
            try {
                // If both URLs are empty, the parsed Uri is empty and DownloadManager.Request
                // rejects it. The exception is caught and only printed.
                DownloadData(downloadUrl, TextUtils.isEmpty(pdfUrl) ? "QrCodeOfEP.jpg" : "QrCodeOfEP.pdf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestPermission();
        }

    }

    @OnClick(R.id.btn_attach_qr)
    public void setBtnAttachQr() {
        // onActivityResult matches request code 1000 to reload the profile when the scanner
        // closes.
        if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
            startActivityForResult(BarcodeReaderActivity.getLaunchIntent(getActivity(), true, false), 1000);
        } else {
            requestPermissionCamera();
        }
    }

    @OnClick(R.id.btn_retry)
    public void retryButton() {
        // The existing observer receives the new result, so it does not need to be registered
        // again.
        profileViewModel.getUserProfile();
    }
    @OnClick(R.id.ll_no_network)
    public void retry() {
        profileViewModel.getUserProfile();
    }

    /**
     * msg is a string resource id, not text.
     */
    void showNetworkError(int msg) {
        noNetworkView.setVisibility(View.VISIBLE);
        ll_qr_code.setVisibility(View.GONE);
        tvErrorMsg.setText(msg);
    }

    void hiddenNetworkError() {
        noNetworkView.setVisibility(View.GONE);
        // This runs for every SUCCESS status, including one with null data, where showNoDataMsg
        // then adds its text.
        ll_qr_code.setVisibility(View.VISIBLE);


    }


    private void initObserver() {
        // Removing the earlier observer first prevents duplicate onChanged calls when
        // onActivityResult calls initObserver again.
        profileViewModel.getProfileResponseData().removeObservers(getViewLifecycleOwner());
        profileViewModel.getProfileResponseData().observe(getViewLifecycleOwner(), new Observer<Resource<ProfileResponseData>>() {
            @Override
            public void onChanged(Resource<ProfileResponseData> profileResponseData) {
                switch (profileResponseData.status) {
                    case LOADING:
                        // LOADING leaves the current views unchanged.
                        break;
                    case SUCCESS:
                        hiddenNetworkError();
                        if (profileResponseData.data == null) {
                            showNoDataMsg(getString(R.string.nodata_profile));

                        } else {
                            displayUserData(profileResponseData.data);
                        }
                        break;
                    case ERROR:
                        showNetworkError(R.string.something_went_wrong_msg);
                        break;

                    case FAILURE:
                        showNetworkError(R.string.something_went_wrong_msg);
                        break;
                    case NO_INTERNET:
                        showNetworkError(R.string.please_check_your_internet_connection);
                        break;
                    default:
                        showNetworkError(R.string.something_went_wrong_msg);
                        break;
                }
            }
        });
    }

    /**
     * Without a vendor the method returns early, leaving the texts, image and button visibility
     * from the previous state.
     */
    private void displayUserData(ProfileResponseData profileResponseData) {
        try {
            VendorForProfile vendor = profileResponseData.getVendor();
            if (vendor == null)
                return;
            try {
                // Entries from getQrcode_files_new take precedence. The legacy files are searched
                // for "qrcode" and "qrcode-pdf" only when that array is absent or empty.
                Qrcodefiles_new[] qrcodefiles_news = profileResponseData.getQrcode_files_new();
                if (qrcodefiles_news == null || qrcodefiles_news.length == 0) {
                    Files[] files = profileResponseData.getFiles();
                    // If getFiles returns null, the resulting exception is caught by the inner
                    // catch, which skips the image but still updates the vendor texts and buttons.
                    for (int i = 0; i < files.length; i++) {

                        Files file = files[i];
                        // A later entry of the same type overwrites an earlier one, so the last
                        // match wins.
                        if (file.getType().equalsIgnoreCase("qrcode")) {
                            imageUrl = file.getUrl();
                        }
                        if (file.getType().equalsIgnoreCase("qrcode-pdf")) {
                            pdfUrl =  file.getUrl();
                        }

                    }
                    Log.e("IMAGE URL OLD", imageUrl);
                    Util.loadImageGlide(getActivity(), ivQrCode, imageUrl);

                } else {
                    // Each entry is loaded into the same ImageView, so the last entry's URL is
                    // both displayed and kept in imageUrl. pdfUrl is left unchanged on this path.
                    for (int i = 0; i < qrcodefiles_news.length; i++) {
                        imageUrl = qrcodefiles_news[i].getUrl();
                        Util.loadImageGlide(getActivity(), ivQrCode, imageUrl);
                    }
                    Log.e("IMAGE URL NEW", imageUrl);

                }
            } catch (Exception e) {

                Log.e("Exception error", e.getMessage());
            }

            tvVendorRegCode.setText(vendor.getForm_number());
            tvVendorName.setText(vendor.getBusiness_name());
            // The legacy qrcode_files object decides visibility before the new array does, and
            // only the first element of the new array is checked. Example: if qrcode_files has
            // type "logo", neither branch changes the button, so it keeps its previous visibility.
            if (profileResponseData.getQrcode_files() != null) {
                if (profileResponseData.getQrcode_files().getType().equalsIgnoreCase("qrcode") || profileResponseData.getQrcode_files().getType().equalsIgnoreCase("qrcode-pdf"))
                    btnDownloadQr.setVisibility(View.VISIBLE);
            } else if (profileResponseData.getQrcode_files_new() != null && profileResponseData.getQrcode_files_new().length > 0) {
                if (profileResponseData.getQrcode_files_new()[0].getType().equalsIgnoreCase("winds-qrcode") ||
                        profileResponseData.getQrcode_files_new()[0].getType().equalsIgnoreCase("qrcode") ||
                        profileResponseData.getQrcode_files_new()[0].getType().equalsIgnoreCase("qrcode-pdf")
                )
                    btnDownloadQr.setVisibility(View.VISIBLE);

            } else {
                btnDownloadQr.setVisibility(View.GONE);
            }
            if (profileResponseData.getAttach_qrcode_button()) {
                btnAttachQr.setVisibility(View.VISIBLE);
            } else {
                btnAttachQr.setVisibility(View.GONE);
            }

        }catch (Exception e){
            Log.e("Exception QR",e.getMessage());
        }
    }


    /**
     * Other views are left as they are; this only reveals the message text.
     */
    public void showNoDataMsg(String msg) {
        tvNodata.setText(msg);
        tvNodata.setVisibility(View.VISIBLE);
    }


    private boolean isStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {
        // Runtime requests exist only from API 23, so on older versions this asks for nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Results come back in this order, with storage at index 0 and camera at index 1.
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            }, PERMISSION_REQUEST_CODE);
        }

    }

    private void requestPermissionCamera() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            }, PERMISSION_REQUEST);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {


            // Only storage is needed for the download. Index 0 is storage, matching the order in
            // requestPermission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //resume tasks needing this permission
                try {
                    String downloadUrl = TextUtils.isEmpty(pdfUrl) ? imageUrl : pdfUrl;
                    DownloadData(downloadUrl, TextUtils.isEmpty(pdfUrl) ? "QrCodeOfEP.jpg" : "QrCodeOfEP.pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        } else if (requestCode == PERMISSION_REQUEST) {
            // Both permissions must be granted, with storage at index 0 and camera at index 1 as
            // listed in requestPermissionCamera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                //resume tasks needing this permission
                try {
                    startActivityForResult(BarcodeReaderActivity.getLaunchIntent(getActivity(), true, false), 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }


    /**
     * Trims the URL, enqueues a DownloadManager request for it, and returns the id that enqueue
     * assigns.
     */
    private  long DownloadData(String uri, String namefile) {

                            long downloadReference;
            Uri   uri2 = Uri.parse(uri.trim());
            Log.i(TAG, "URI: "+uri2);

                DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri2);
                //setting title of request
                    request.setTitle("Winds Qr Code");

                    // Saving the file in the public Pictures folder
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,namefile);
                    // The notification stays visible after the download completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                    //Enqueue download and save into referenceId
                    downloadReference = downloadManager.enqueue(request);
                    try {
                        // The toast appears as soon as enqueue returns. The transfer itself
                        // continues in the background and is reported by the notification.
                        Toast.makeText(getActivity(), getResources().getString(R.string.your_qr_code_has_been_downloaded_successfully), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }


        return  downloadReference;
    }
    /**
     * Takes the URL in strings[0] and the file name in strings[1]. It writes to a Download folder
     * under external storage through FileDownloader. The result of mkdir is ignored, and
     * exceptions are swallowed, so onPostExecute shows its toast in every case.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            try {
                String fileURL = strings[0];
                String fileName = strings[1];
                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                File folder = new File(extStorageDirectory, "Download");
                folder.mkdir();

                File file = new File(folder, fileName);
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileDownloader.downloadFile(fileURL, file);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(getActivity(), "Please find QRCodeEP.jpg file in Download.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is reloaded for any result code, so a newly attached code appears after the
        // scanner closes.
        if (requestCode == 1000) {
            profileViewModel.getUserProfile();
            initObserver();
        }
    }
}
