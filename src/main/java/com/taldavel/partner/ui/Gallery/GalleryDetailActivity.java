/*
 * Shows the detail of one gallery image and lets the user make it the profile picture or delete
 * it. onCreate reads the item id from the launching intent and asks GalleryDetailViewModel for the
 * detail. The observer in initObserver hides the progress dialog and either fills the views
 * through setData or shows a toast. setData stores the item's status, and onMenuClick later reads
 * it to pick which popup menu to inflate, so the menu depends on the detail having loaded. The set
 * and delete actions call the web service directly rather than through the ViewModel. On success
 * they show a dialog whose Okay button finishes the activity.
 */
package com.taldavel.partner.ui.Gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.GalleryDetailData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryDetailActivity extends AppCompatActivity {


    Gson gson;
    Intent intent;
    private ClaverTap clevertap;
    GalleryDetailViewModel galleryDetailViewModel;
    CustomProgressDialog customProgressDialog;
    /**
     * Item id taken from the "id" extra. It stays 0 when the extra is missing or is 0, and both
     * server actions check it before sending a request.
     */
    long id;
    String TAG = "GalleryDetailTag";
    /**
     * Status from the last loaded detail; setData maps 0, 1 and 2 to pending, approved and
     * rejected. It starts at 0, so until a detail arrives the menu is built as for a non-approved
     * item.
     */
    int status = 0;

    @BindView(R.id.iv_detail_image)
    ImageView ivDetailImage;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.ivstatus)
    ImageView ivstatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_popup)
    ImageView btnPopup;
    /**
     * Kept as a field so the Okay click listeners created in showResponseDialog can dismiss this
     * same dialog.
     */
    Dialog profilePicSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);
        // Binding must follow setContentView so the @BindView fields find their views, and it must
        // run before any code touches those fields.
        ButterKnife.bind(this);
        clevertap = new ClaverTap();
        galleryDetailViewModel = new GalleryDetailViewModel();
        customProgressDialog = new CustomProgressDialog(this, false);
        gson = new Gson();
        intent = getIntent();
        // The request starts before the observer is attached. The result still reaches setData
        // because LiveData hands its latest value to an observer once the activity is started.
        init();
        initObserver();
    }

    void init() {
        // getLongExtra returns the default 0 for a missing extra, so a missing id and an explicit
        // 0 both skip the request. In that case no progress dialog is shown and the views keep
        // their layout defaults.
        if (intent != null && intent.getLongExtra("id", 0) != 0) {
            customProgressDialog.show();
            id = intent.getLongExtra("id", 0);
            galleryDetailViewModel.getDetail(id);
        }
    }

    void initObserver() {
        galleryDetailViewModel.getGalleryDetailLiveData().observe(this, new Observer<Resource<GalleryDetailData>>() {
            @Override
            public void onChanged(Resource<GalleryDetailData> galleryDetailDataResource) {
                // Dismissing before the switch hides the dialog opened in init for every status,
                // including ones the switch does not list.
                customProgressDialog.dismiss();
                switch (galleryDetailDataResource.status) {
                    case ERROR:
                        // For ERROR the ViewModel has already put either the server's "message"
                        // text or its generic text into the Resource.
                        showToast(galleryDetailDataResource.message);
                        break;
                    case SUCCESS:
                        setData(galleryDetailDataResource.data);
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

    void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(GalleryDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(GalleryDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The toolbar shows the creation time string exactly as returned, and Picasso loads the image
     * asynchronously into the view. A status other than 0, 1 or 2 leaves the status text and icon
     * untouched, but it is still stored and so still steers onMenuClick.
     */
    void setData(GalleryDetailData data) {
        tvToolbarTitle.setText(data.getCreatedAt());
        Picasso.get().load(data.getUrl()).into(ivDetailImage);
        status = data.getStatus();

        if (status == 0) {
            // The label is built from resources; for example, status 0 becomes the status string,
            // then ": ", then the pending string.
            tvStatus.setText(getResources().getString(R.string.status).concat(": ").concat(getResources().getString(R.string.pending)));
            ivstatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_gallery_pending));
        } else if (status == 1) {
            tvStatus.setText(getResources().getString(R.string.status).concat(": ").concat(getResources().getString(R.string.approved)));
            ivstatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_gallery_approved));
        } else if (status == 2) {
            tvStatus.setText(getResources().getString(R.string.status).concat(": ").concat(getResources().getString(R.string.rejected)));
            ivstatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_gallery_rejected));
        }


    }


    /**
     * ButterKnife routes clicks from both views to this one method, and the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_popup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_popup:

                onMenuClick();
                break;
            case R.id.iv_toolbar_back:
                super.onBackPressed();
                break;
        }
    }

    void onMenuClick() {
        PopupMenu popupMenu = new PopupMenu(this, btnPopup);
        // Only an approved item (status 1) gets gallery_detail_menu; every other value gets
        // gallery_menu_2. Both menus share the listener below, which reacts to R.id.delete and
        // R.id.set_profile_picture.
        if (status == 1) {
            popupMenu.getMenuInflater().inflate(R.menu.gallery_detail_menu, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.gallery_menu_2, popupMenu.getMenu());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:

                        Log.e("Constants.IMAGE_SIZE ",""+Constants.IMAGE_SIZE);
                        // When Constants.IMAGE_SIZE equals 2, deletion is refused with a toast and
                        // no request is sent; any other value goes on to deleteProfilePicture.
                        if (Constants.IMAGE_SIZE == 2) {
                            Toast.makeText(getApplicationContext(), getString(R.string.alert_gallary_img_delete),
                                    Toast.LENGTH_SHORT).show();
                        } else
                            deleteProfilePicture();
                        break;

                    case R.id.set_profile_picture:
                        setProfilePicture();
                        break;
                }

                // Returning true marks every item click as handled, including ids the switch
                // ignores.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Sends the id to the server. Success opens showResponseDialog(0). An HTTP error shows the
     * server's message in a snackbar. A transport failure only hides the progress dialog and shows
     * nothing.
     */
    void setProfilePicture() {
        if (id != 0) {
            customProgressDialog.show();
            RestClient.webServices().setProfilePicture(id).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    customProgressDialog.dismiss();
                    if (response.isSuccessful()) {
                        showResponseDialog(0);
                    } else {
                        try {
                            // The server's error JSON must contain "message"; otherwise getString
                            // throws and the catch below shows a generic message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getString("message");
                            // Every branch calls sendErrorData with the same message; the status
                            // code only changes the log line.
                            switch (response.code()) {
                                case 401:
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 401");

                                    break;
                                case 400:
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 400");
                                    break;
                                case 500:
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 500");
                                    break;
                                default:
                                    sendErrorData(message);

                            }

                        } catch (Exception e) {
                            sendErrorData(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    customProgressDialog.dismiss();
                }
            });
        } else {
            // An id of 0 means no detail was requested, so only a snackbar is shown and no request
            // is sent.
            UIFunctions.showMessage(ivDetailImage, "Something went wrong", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Follows the same flow as setProfilePicture, except that success opens showResponseDialog(1).
     * When id is 0 it returns without any request or message.
     */
    void deleteProfilePicture() {
        if (id != 0) {
            customProgressDialog.show();
            RestClient.webServices().deleteGalleryPicture(id).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                    if (response.isSuccessful()) {
                        customProgressDialog.dismiss();
                        showResponseDialog(1);
                    } else {
                        // The dialog is dismissed in each branch before the response is handled,
                        // so it is hidden even when parsing the error body throws.
                        customProgressDialog.dismiss();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getString("message");
                            switch (response.code()) {
                                case 401:
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 401");
                                    break;
                                case 400:
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 400");
                                    break;
                                case 500:
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 500");
                                    break;
                                default:
                                    sendErrorData(message);

                            }

                        } catch (Exception e) {
                            sendErrorData(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    customProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * The snackbar is anchored to the detail image view. A null message falls back to fixed
     * English text rather than a string resource.
     */
    void sendErrorData(String msg) {
        if (msg != null) {
            UIFunctions.showMessage(ivDetailImage, msg, Snackbar.LENGTH_LONG);
        } else {
            UIFunctions.showMessage(ivDetailImage, "Something went wrong", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * type 0 reports a new profile picture and type 1 reports a deletion. Any other value shows
     * the layout's default text with an Okay button that has no listener. The dialog cannot be
     * cancelled, so Okay is the only way to close it.
     */
    void showResponseDialog(int type) {
        profilePicSet = new Dialog(this);
        Window window = null;
        profilePicSet.setContentView(R.layout.layout_common_single_line_alert);
        profilePicSet.setCancelable(false);
        window = profilePicSet.getWindow();
        // A transparent window background lets only the layout's own background show around the
        // alert.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvSingleLIne = profilePicSet.findViewById(R.id.tv_single_line);
        TextView tvOkay = profilePicSet.findViewById(R.id.tvOkay);

        if (type == 0){
            tvSingleLIne.setText(R.string.profile_pic_updated_successfully);
            tvOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profilePicSet.dismiss();
                    // Finishes without setting a result, so the launching activity gets only the
                    // default result.
                    finish();
                }
            });
        }
        if (type == 1){
            tvSingleLIne.setText(R.string.profile_pic_deleted_successfully);
            tvOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profilePicSet.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("result", "success");
                    // Returns RESULT_OK with "result" set to "success" to an activity that started
                    // this one for a result.
                    setResult(Activity.RESULT_OK,intent);
                    finish();


                }
            });
        }
        profilePicSet.show();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleHelper returns, so string and resource
        // lookups in this activity go through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }


}
