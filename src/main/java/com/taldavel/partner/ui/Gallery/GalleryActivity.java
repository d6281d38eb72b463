/*
 * Drives the gallery screen through GalleryViewModel. Each load shows the progress dialog and asks
 * the model for images; two LiveData observers dismiss it and turn each Resource status into the
 * grid, the empty state or a toast. An upload goes from the choice dialog to the camera or picker,
 * then to onActivityResult, ImageUtil compression and a multipart request, and a successful upload
 * starts a fresh load. Compression is called with no path, after createPhotoFile or
 * writeBitmapIntoFile on the same ImageUtil, so those steps must come first.
 */
package com.taldavel.partner.ui.Gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.GalleryModel;
import com.taldavel.partner.model.GalleryUpldResponeData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.ImageOptimizer;
import com.taldavel.partner.util.ImageUtil;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The store's image gallery as a grid, with an upload from the camera or the device's gallery.
 * Each load records the image count in Constants.IMAGE_SIZE, which GalleryDetailActivity checks
 * before a delete. A cell opens GalleryDetailActivity for a result, and RESULT_OK (an image was
 * deleted) reloads the grid.
 */
public class GalleryActivity extends AppCompatActivity {
    /**
     * Not private, so other code in the package can use it. onActivityResult reloads the grid when
     * a RESULT_OK comes back with this code.
     */
    static final int GALLERY_DETAIL_REQUEST = 401;
    /**
     * These codes are all distinct so onRequestPermissionsResult and onActivityResult can tell the
     * camera permission, picker and camera results apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 312;
    private static final int REQUEST_IMAGE_GALLERY = 313;
    private static final int REQUEST_TAKE_PHOTO = 314;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    @BindView(R.id.btn_upload_image)
    Button btnUploadImage;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;

    GalleryViewModel galleryViewModel;
    CustomProgressDialog customProgressDialog;
    ImageUtil imageUtil;
    /**
     * Kept from init so handleBackPress can later read the launch data and extras.
     */
    Intent intent;
    /**
     * Starts as an empty string, so handleBackPress can call equals on it even when the extra is
     * absent.
     */
    String fromWhere = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Binding must happen before init, which reads the bound views.
        ButterKnife.bind(this);
        // Created with new on each onCreate, so every creation of the activity, rotation included,
        // gets its own instance.
        galleryViewModel = new GalleryViewModel();
        customProgressDialog = new CustomProgressDialog(this, false);
        imageUtil = new ImageUtil(this);
        init();
        // Observers are registered after init has already started the first load. LiveData hands
        // its latest value to a newly active observer, so a result that is set first is still
        // delivered.
        initObserver();
    }

    void init() {
        intent = getIntent();
        if (intent.getStringExtra("fromWhere") != null) {
            fromWhere = intent.getStringExtra("fromWhere");
        }
        tvToolbarTitle.setText(R.string.gallery_title);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        loadImages();
    }

    void loadImages() {
        // The gallery observer dismisses the dialog on every status, before its switch, so each
        // show is matched by one result.
        customProgressDialog.show();
        galleryViewModel.getGalleryImages();
    }

    void initObserver() {
        galleryViewModel.getGalleryData().observe(this, new Observer<Resource<ArrayList<GalleryModel.Datum>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GalleryModel.Datum>> galleryResource) {
                customProgressDialog.dismiss();
                // Any status not listed here only closes the dialog.
                switch (galleryResource.status) {
                    case SUCCESS:
                        setData(galleryResource.data);
                        break;
                    case ERROR:
                        showToast(galleryResource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getResources().getString(R.string.no_internet_connection_msg));
                        break;
                    case FAILURE:
                        showToast(getResources().getString(R.string.something_went_wrong_msg));
                        break;
                }
            }
        });
        galleryViewModel.getAddLiveData().observe(this, new Observer<Resource<GalleryUpldResponeData>>() {
            @Override
            public void onChanged(Resource<GalleryUpldResponeData> uploadResource) {
                customProgressDialog.dismiss();
                switch (uploadResource.status) {
                    case SUCCESS:
                        showToast(getResources().getString(R.string.image_uploaded_sucessfully));
                        // The new image shows up (as pending) on the next load.
                        loadImages();
                        break;
                    case ERROR:
                        showToast(uploadResource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getResources().getString(R.string.no_internet_connection_msg));
                        break;
                    case FAILURE:
                        showToast(getResources().getString(R.string.something_went_wrong_msg));
                        break;
                }
            }
        });
    }

    /**
     * A null list counts as empty.
     */
    void setData(ArrayList<GalleryModel.Datum> images) {
        if (images == null) {
            images = new ArrayList<>();
        }
        // Set before the adapter is built so it matches what the grid shows. For example, 5 images
        // give IMAGE_SIZE 5, and an empty or null list gives 0.
        Constants.IMAGE_SIZE = images.size();
        rvGallery.setAdapter(new GalleryAdapter(this, images));
        // The grid and the three empty-state views always have opposite visibility: 0 images hide
        // the grid and show the empty views, while 2 images do the reverse.
        int emptyVisibility = images.size() == 0 ? View.VISIBLE : View.GONE;
        rvGallery.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);
        ivEmptyImage.setVisibility(emptyVisibility);
        tvLooksLikeEmpty.setVisibility(emptyVisibility);
        tvEmptyTextMsg.setVisibility(emptyVisibility);
    }

    void showToast(String msg) {
        // A null message falls back to a fixed English text, so a toast is shown either way.
        if (msg != null)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_upload_image)
    public void onUploadClicked() {
        selectImage();
    }

    /**
     * Lets the user choose camera or gallery; the camera asks for its permission first when missing.
     */
    void selectImage() {
        final CharSequence[] items = {getString(R.string.take_image), getString(R.string.pick_from_gallery),
                getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Item indexes follow the items array: 0 is the camera, 1 the gallery and 2
                // cancel.
                if (item == 0) {
                    if (PermissionUtils.isPermissionGranted(GalleryActivity.this, Manifest.permission.CAMERA)) {
                        cameraIntent();
                    } else {
                        requestPermission();
                    }
                } else if (item == 1) {
                    // The picker hands over the chosen image itself: no storage permission needed.
                    galleryIntent();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    void requestPermission() {
        // Below API 23 permissions are granted at install, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant the choice dialog is shown again, rather than the camera opening
                // straight away.
                selectImage();
            } else {
                showToast(getString(R.string.to_upload_photo_app_needs_access_to_storage));
            }
        }
    }

    void galleryIntent() {
        Intent pictureActionIntent = new Intent();
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(pictureActionIntent, getString(R.string.select_picture)),
                REQUEST_IMAGE_GALLERY);
    }

    void cameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, nothing is launched and no message is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = imageUtil.createPhotoFile();
            // If the photo file could not be created, the camera is not launched.
            if (photoFile != null) {
                // The authority must match the FileProvider declared in the manifest.
                Uri photoURI = FileProvider.getUriForFile(this, "com.taldavel.partner.provider", photoFile);
                // With EXTRA_OUTPUT the camera writes the full image to this Uri. That is why the
                // REQUEST_TAKE_PHOTO branch compresses the photo file and ignores the result
                // intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, from any of the three requests, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_DETAIL_REQUEST) {
                // An image was deleted.
                loadImages();
            } else if (requestCode == REQUEST_IMAGE_GALLERY) {
                // The picked image is copied into the photo file before it is shrunk and sent.
                try {
                    // The upload starts only from the completion callback, after the picked image
                    // has been written.
                    imageUtil.writeBitmapIntoFile(data.getData(), new ImageUtil.OnWriteCompleteListener() {
                        @Override
                        public void onComplete() {
                            compressAndUpload();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.something_went_wrong_msg));
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera wrote straight into the photo file.
                compressAndUpload();
            }
        }
    }

    void compressAndUpload() {
        imageUtil.compressAndResizeImageFile(new ImageOptimizer.OptimizationListener() {
            @Override
            public void onOptimizationComplete(String compressedImagePath) {
                File imageFile = new File(compressedImagePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
                // The compressed file is sent as the form field "file", under its own file name.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
                // A second plain-text part carrying "gallery" goes with the image, and the view
                // model receives both parts.
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "gallery");
                // The dialog opens only now, after compression, and the upload observer closes it
                // on any status.
                customProgressDialog.show();
                galleryViewModel.uploadGalleryImage(photo, type);
            }
        });
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Opened from a link or a notification, there may be no screen beneath, so back restarts the
     * dashboard as a fresh task; otherwise it is a normal back.
     */
    void handleBackPress() {
        // A launch with a data Uri, or with fromWhere set to "notification", goes to the
        // dashboard. A plain launch with neither takes the else branch.
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included,
            // before the dashboard starts.
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboardIntent);
        } else {
            // Calls the superclass directly because this class's own onBackPressed would lead
            // straight back here.
            super.onBackPressed();
        }
    }
}
