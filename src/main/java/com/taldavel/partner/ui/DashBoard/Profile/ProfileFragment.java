/*
 * Shows a partner's profile screen. A ViewModel loads the profile, an observer renders it into the
 * business, PAN, location, bank, GST, nominee and KYC views, and the response is cached as JSON so
 * the screen can render offline. The email, GST and IFSC dialogs call REST endpoints directly; on
 * success each calls onResume, which loads the profile again. A picked or captured photo is
 * compressed by ImageUtil and uploaded through the ViewModel, and a second LiveData reports the
 * upload result. Other screens (store location, PAN, wallet, bank, nominee) are opened with
 * request codes, and onActivityResult routes their results by those codes.
 */
package com.taldavel.partner.ui.DashBoard.Profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.BnkDetail;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.model.VendorForProfile;
import com.taldavel.partner.model.wallet.BalanceResponse;
import com.taldavel.partner.model.wallet.IfscResponse;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.Gallery.GalleryActivity;
import com.taldavel.partner.ui.VerifyPan.VerifyPanActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.ui.profile.EditBankDetailActivity;
import com.taldavel.partner.ui.profile.EditNomineeActivity;
import com.taldavel.partner.ui.profile.LogoutViewModel;
import com.taldavel.partner.ui.wallet.WalletActivity;
import com.taldavel.partner.util.CachePref;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.ImageOptimizer;
import com.taldavel.partner.util.ImageUtil;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.ValidationUtils;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.CustomTextView;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ProfilePicHandler, but onProfilePicSet is empty: picture results arrive through
 * onActivityResult and are reported by the upload observer.
 */
public class ProfileFragment extends Fragment implements ProfilePicHandler {

    /**
     * Request code for the system image picker opened by galleryIntent; onActivityResult sends the
     * returned Uri to writeBitmapIntoFile. It must differ from PERMISSION_REQUEST_CODE (312) and
     * REQUEST_TAKE_PHOTO (314) so the branches stay apart.
     */
    private static final int REQUEST_IMAGE_GALLERY = 313;
    /**
     * Request code used by pickImage when it opens GalleryActivity; package-private and static, so
     * other classes in this package can read it.
     */
    static final int PROFILE_PIC_RESPONSE = 100;
    /**
     * ButterKnife fills these fields in onCreateView, so they hold live views only between
     * ButterKnife.bind and unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.btn_request_reset_store_location)
    Button btnResetStoreocation;
    @BindView(R.id.iv_location_help_icon)
    ImageView ivLocationHelpIcon;
    @BindView(R.id.tv_location_already_updated_msg)
    TextView tvLocationAlreadyUpdatedMsg;
    @BindView(R.id.btn_view_on_map)
    Button btnViewonMap;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_edit_profile)
    TextView tv_edit_profile;
    @BindView(R.id.tv_update_ifsc)
    CustomTextView tv_update_ifsc;
    @BindView(R.id.tv_edit_bankdetail)
    TextView tv_edit_bankdetail;
    @BindView(R.id.tv_nominee_name)
    TextView tv_nominee_name;
    @BindView(R.id.tv_nominee_age)
    TextView tv_nominee_age;
    @BindView(R.id.tv_gst_value)
    TextView tv_gst_value;
    @BindView(R.id.tv_kyc_status)
    TextView tv_kyc_status;
    @BindView(R.id.tv_nominee_relation)
    TextView tv_nominee_relation;
    @BindView(R.id.tv_edit_nominees)
    TextView tv_edit_nominees;
    @BindView(R.id.tv_pan_value)
    TextView tvPanValue;
    @BindView(R.id.tv_tan_value)
    TextView tvTanValue;
    @BindView(R.id.tv_reject_reason)
    CustomTextView tvRejectReason;
    @BindView(R.id.iv_bankstatustext)
    ImageView ivBankStatus;
    @BindView(R.id.view_reject)
    View view_reject;
    @BindView(R.id.tv_edit_kyc)
    TextView tv_edit_kyc;
    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_title_company_name)
    TextView tvTitleCompanyName;
    @BindView(R.id.tv_title_email)
    TextView tvTitleEmail;
    @BindView(R.id.tv_title_mobile)
    TextView tvTitleMobile;
    @BindView(R.id.tv_title_cotegory)
    TextView tvTitleCotegory;
    @BindView(R.id.tv_title_commission)
    TextView tvTitleCommission;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_title_owner_name)
    TextView tvTitleOwnerName;
    @BindView(R.id.tv_title_landmark)
    TextView tvTitleLandmark;
    @BindView(R.id.tv_landmark)
    TextView tvLandmark;


    @BindView(R.id.tv_upload_image)
    TextView tvUploadImage;
    @BindView(R.id.tv_title_change_store_location)
    TextView tvTitleChangeStoreLocation;
    @BindView(R.id.tv_change_store_location)
    Button tvChangeStoreLocation;
    @BindView(R.id.tv_change_location_hint)
    TextView tvChangeLocationHint;
    //toolbar
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
//networkstate
    @BindView(R.id.iv_network_state)
    ImageView ivNetworkState;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.network_state)
    ConstraintLayout networkStateView;
    @BindView(R.id.tv_verify_pan)
    TextView tvVerifyPan;

    @BindView(R.id.tv_refresh)
    TextView tvRefreshView;
    @BindView(R.id.rl_profile_rootview)
    RelativeLayout rlProfileRootview;

    /**
     * Obtained from ViewModelProviders.of(this), so it is scoped to this fragment. It supplies the
     * profile LiveData, the image-upload LiveData, and the getUserProfile and uploadImage calls.
     */
    com.taldavel.partner.ui.profile.ProfileViewModel profileViewModel;
    @BindView(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;
    @BindView(R.id.iv_view_wallet)
    ImageView iv_view_wallet;
    /**
     * One non-cancelable progress dialog shared by every request here. Each request shows it
     * before it is enqueued and dismisses it in both onResponse and onFailure.
     */
    CustomProgressDialog progressDialog;
    /**
     * A new instance is built on each onCreateView rather than obtained from a ViewModelProvider;
     * initObserver observes its logout LiveData.
     */
    LogoutViewModel logoutViewModel;
    /**
     * Set by cameraIntent to the file the camera app writes into through EXTRA_OUTPUT.
     */
    File photoFile;

    /**
     * Static, so it is shared by every instance and outlives the fragment; onViewwClicked sets it
     * to true just after opening the location pop-up for a store whose location was not yet
     * updated.
     */
    public static boolean isProfile;
    View view;
    /**
     * The vendor from the last displayUserData run. It stays null until the first render, and
     * onViewwClicked returns early while it is null; the click listeners read it when they fire.
     */
    VendorForProfile vendor;
    /**
     * The bank detail from the last render; the IFSC dialog and the bank-edit screen read it when
     * clicked.
     */
    BnkDetail bankdetail;
    /**
     * Serializes each successful profile into CachePref and parses it back in onResume when there
     * is no network.
     */
    Gson gson = new Gson();
    Unbinder unbinder;
    ImageUtil imageUtil;//for camera/gallery

    /**
     * Copied from the vendor by displayUserData; they stay 0.0 until a profile is shown. The
     * View-on-map button reads them when clicked.
     */
    double latitude,longitude;
    /**
     * Holds only the store-location pop-up, so the LOCATION_CHANGE_CODE branch of onActivityResult
     * can dismiss it. The other dialog builders use a local variable of the same name.
     */
    Dialog dialog;
    /**
     * These four fields are reassigned each time one of the three edit dialogs is built, so they
     * always point at the most recently opened dialog; callValidateApi writes through them.
     */
    Button button_ifsc_update;
    CustomEditText edtIfsc;
    CustomTextView textValidate;
    TextInputLayout inputLayoutIfsc;
    /**
     * Bank-detail views looked up by id in onCreateView, not bound; onActivityResult code 201 and
     * displayUserData write to them.
     */
    private CustomTextView mTextBankname, mTextAccountName,
            mTextNum, mTextIfsc, mTextBranch;
    private ClaverTap clevertap = new ClaverTap();
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A local variable that shadows the view field; every lookup below uses this local.
        View view = inflater.inflate(R.layout.fragment_profile_new, container, false);
        // Binding must come before any bound field is touched, for example tvToolbarTitle on the
        // next lines; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        clevertap = new ClaverTap();
        imageUtil = new ImageUtil(getActivity());
        tvToolbarTitle.setText(getResources().getString(R.string.profile));
        mTextBankname = (CustomTextView) view.findViewById(R.id.textview_bank_name);
        mTextAccountName = (CustomTextView) view.findViewById(R.id.textview_account_name);
        mTextNum = (CustomTextView) view.findViewById(R.id.textview_account_num);
        mTextIfsc = (CustomTextView) view.findViewById(R.id.textview_account_ifsc);
        mTextBranch = (CustomTextView) view.findViewById(R.id.textview_bank_branch);
        // Not cancelable, so the user cannot dismiss it while a request runs; only the callbacks
        // close it.
        progressDialog = new CustomProgressDialog(getActivity(), false);
        progressDialog.setCancelable(false);
        // The ViewModel must exist before initObserver, which subscribes to its LiveData.
        profileViewModel = ViewModelProviders.of(this).get(com.taldavel.partner.ui.profile.ProfileViewModel.class);
        logoutViewModel = new LogoutViewModel();
        initObserver();
        // Reads latitude and longitude at click time, so it uses the coordinates from the most
        // recent render.
        btnViewonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendtoMap(latitude, longitude);
            }
        });
        // Requests the profile again; the observer then moves through LOADING and SUCCESS or an
        // error state.
        tvRefreshView.setOnClickListener(v -> profileViewModel.getUserProfile());
        // Passes kyc_verify as the "kyc" extra, read at click time. Before any profile is shown it
        // is the empty string.
        iv_view_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WalletActivity.class).putExtra("kyc",kyc_verify));
            }
        });

        return view;
    }

    /**
     * Builds a title-less dialog from dialog_ifsc_update and prefills it with the current IFSC. A
     * non-empty trimmed value is sent through updateIFSC, and the dialog closes at once without
     * waiting for the reply.
     */
    private void buildDialogUpdateIFSC(int theme, String animation,String ifsccode) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ifsc_update);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Full width and content height, centred; the transparent window background leaves only
        // the layout's own background visible.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        button_ifsc_update = dialog.findViewById(R.id.button_app_update);

        edtIfsc = (CustomEditText) dialog.findViewById(R.id.edt_ifsc);
        textValidate = (CustomTextView) dialog.findViewById(R.id.text_validate);
        inputLayoutIfsc = (TextInputLayout) dialog.findViewById(R.id.input_layout_ifsc);

        // The prefill comes from bankdetail.getIfsc_code(), read when tv_update_ifsc was clicked.
        edtIfsc.setText(ifsccode);
        // Hidden here; only callValidateApi changes this view's text.
        textValidate.setVisibility(View.GONE);


        button_ifsc_update.setOnClickListener(view -> {
            // The value is trimmed, so input made only of spaces counts as empty: the alert toast
            // shows and the dialog stays open.
            String ifsc = edtIfsc.getText().toString().trim();
            if (ifsc.equals("")) {
                toast(getActivity().getResources().getString(R.string.alert_bank_ifsc_code));
            } else {
                //call Update IFSC API
                updateIFSC(ifsc);
                // Dismissed right after the request is enqueued, so the progress dialog and a
                // later toast or reload are the only feedback.
                dialog.dismiss();
            }
        });


        // The theme style id is written into the window's animation attribute before show, so the
        // enter and exit animations come from that style.
        dialog.getWindow().getAttributes().windowAnimations = theme;
        dialog.show();
    }

    /**
     * Reuses the IFSC layout for email: before showing it changes the hint, title, input type and
     * button label.
     */
    private void buildDialogUpdateEmail(int theme, String animation,String email) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ifsc_update);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        button_ifsc_update = dialog.findViewById(R.id.button_app_update);

        edtIfsc = (CustomEditText) dialog.findViewById(R.id.edt_ifsc);
        edtIfsc.setHint(getActivity().getResources().getString(R.string.alert_email));
        TextView tv_title_message = dialog.findViewById(R.id.tv_message_title);
        textValidate = (CustomTextView) dialog.findViewById(R.id.text_validate);
        inputLayoutIfsc = (TextInputLayout) dialog.findViewById(R.id.input_layout_ifsc);
        tv_title_message.setText(getActivity().getResources().getString(R.string.update_email_title));
        edtIfsc.setText(email);
        edtIfsc.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        textValidate.setVisibility(View.GONE);
        button_ifsc_update.setText(getActivity().getResources().getString(R.string.update_email));


        button_ifsc_update.setOnClickListener(view -> {
            // Checked in order: empty gives the alert_email toast, a value rejected by
            // ValidationUtils.isEmailValid gives alert_valid_email, and only a value that passes
            // both is sent and closes the dialog.
            String newEmail = edtIfsc.getText().toString().trim();
            if (newEmail.equals("")) {
                toast(getActivity().getResources().getString(R.string.alert_email));
            }else if(!ValidationUtils.isEmailValid(newEmail)){
                toast(getActivity().getResources().getString(R.string.alert_valid_email));
            }  else {
                //call Update API
                updateEmail(newEmail);
                dialog.dismiss();
            }
        });


        dialog.getWindow().getAttributes().windowAnimations = theme;
        dialog.show();
    }
    /**
     * Sends the new business email. A 2xx reply reloads the profile; any other reply is turned
     * into a toast message by parsing the error body.
     */
    private void updateEmail(String email) {
        progressDialog.show();
        RestClient.webServices().updateEmail(email).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Calling onResume directly reuses its reload logic: when online it asks
                        // the ViewModel for a fresh profile, and when offline it shows the cached
                        // copy.
                        onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The message is resolved in steps: the raw error body (or "" if there is
                    // none), then a top-level "message", then the first entry of
                    // errors.business_email. For
                    // {"message":"Invalid","errors":{"business_email":["Taken"]}} the toast reads
                    // "Taken"; for a body that is not JSON the parse throws and the raw text is
                    // shown.
                    String error = null;
                    try {
                        if(response.errorBody() != null) {
                            error = response.errorBody().string();
                        }else {
                            error = "";
                        }
                        JSONObject jObject = new JSONObject(error);
                        if (jObject.has("message"))
                            error = jObject.getString("message");
                        if (jObject.has("errors")) {
                            JSONObject ob = jObject.getJSONObject("errors");
                            if (ob.has("business_email"))
                                error = ob.getJSONArray("business_email").getString(0);
                        }
                    } catch (Exception e) {
                        com.taldavel.partner.util.Log.d("zxcv", "successs");
                    }
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                // Transport failures such as timeouts show only the generic message, never server
                // text.
                toast(getString(R.string.something_went_wrong_msg));
            }
        });
    }

    /**
     * Builds the GST dialog on the shared IFSC layout; a non-empty trimmed entry is sent through
     * updateKYC and the dialog closes at once.
     */
    private void buildDialogUpdateKYC(int theme, String animation,String gst) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ifsc_update);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        button_ifsc_update = dialog.findViewById(R.id.button_app_update);

        edtIfsc = (CustomEditText) dialog.findViewById(R.id.edt_ifsc);
        TextView tv_title_message = dialog.findViewById(R.id.tv_message_title);
        textValidate = (CustomTextView) dialog.findViewById(R.id.text_validate);
        inputLayoutIfsc = (TextInputLayout) dialog.findViewById(R.id.input_layout_ifsc);
        tv_title_message.setText(getActivity().getResources().getString(R.string.update_gst_title));

        InputFilter[] fArray = new InputFilter[1]; //set max length
        // LengthFilter(15) caps entry at 15 characters, and longer pasted text is cut to 15.
        // setFilters replaces any filters the layout had set.
        fArray[0] = new InputFilter.LengthFilter(15);

        edtIfsc.setFilters(fArray);
        // Plain text input, which replaces any input type set in the layout.
        edtIfsc.setInputType(InputType.TYPE_CLASS_TEXT);
        edtIfsc.setText(gst);
        textValidate.setVisibility(View.GONE);
        edtIfsc.setHint(getActivity().getResources().getString(R.string.gst_hint));
        button_ifsc_update.setText(getActivity().getResources().getString(R.string.update_gst));


        button_ifsc_update.setOnClickListener(view -> {
            String ifsc = edtIfsc.getText().toString().trim();
            if (ifsc.equals("")) {
                toast(getActivity().getResources().getString(R.string.gst_alert));
            } else {
                //call api
                updateKYC(ifsc);
                dialog.dismiss();
            }
        });


        dialog.getWindow().getAttributes().windowAnimations = theme;
        dialog.show();
    }

    /**
     * Set to true only in callValidateApi, when the IFSC lookup returns data; nothing in this
     * class sets it back to false.
     */
    boolean is_validate = false;
    /**
     * The vendor's KYC flag string from the last render. displayUserData treats exactly "true" as
     * approved, and the wallet button forwards the value as the "kyc" extra.
     */
    String kyc_verify= "";

    /**
     * Sends the GST number. Success reloads the profile through onResume; an error reply toasts
     * the top-level message, or the first errors.business_gst entry when present.
     */
    private void updateKYC(String gst_num) {
        progressDialog.show();
        RestClient.webServices().updateKYC(gst_num).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String error = null;
                    try {
                        if(response.errorBody() != null) {
                            error = response.errorBody().string();
                        }else {
                            error = "";
                        }
                        JSONObject jObject = new JSONObject(error);
                        if (jObject.has("message"))
                            error = jObject.getString("message");
                        if (jObject.has("errors")) {
                            JSONObject ob = jObject.getJSONObject("errors");
                            if (ob.has("business_gst"))
                                error = ob.getJSONArray("business_gst").getString(0);
                        }
                    } catch (Exception e) {
                        com.taldavel.partner.util.Log.d("zxcv", "successs");
                    }
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                toast(getString(R.string.something_went_wrong_msg));
            }
        });

    }

    /**
     * Looks up an IFSC on the wallet service. A success with data marks it valid, relabels
     * textValidate to "change" and locks the field; a success with null data changes nothing; a
     * transport failure only closes the progress dialog.
     */
    private void callValidateApi(String ifsc) {
        progressDialog.show();
        RestClient.webServicesWallet().getValidateIFSC(ifsc).enqueue(new Callback<IfscResponse>() {
            @Override
            public void onResponse(Call<IfscResponse> call, Response<IfscResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getData() != null) {
                            is_validate = true;
                            textValidate.setText(getString(R.string.change));
                            edtIfsc.setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String error = null;
                    try {
                        if(response.errorBody() != null) {
                            error = response.errorBody().string();
                        }else {
                            error = "";
                        }
                        JSONObject jObject = new JSONObject(error);
                        if (jObject.has("message"))
                            error = jObject.getString("message");
                        if (jObject.has("errors")) {
                            JSONObject ob = jObject.getJSONObject("errors");
                            if (ob.has("ifsc"))
                                error = ob.getJSONArray("ifsc").getString(0);
                        }
                    } catch (Exception e) {
                        com.taldavel.partner.util.Log.d("zxcv", "successs");
                    }
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IfscResponse> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Sends the new IFSC. Success reloads the profile through onResume; an error reply toasts the
     * server message, with errors.ifsc[0] taking priority over the top-level message.
     */
    private void updateIFSC(String ifsc) {
        progressDialog.show();
        RestClient.webServices().updateIFSC(ifsc).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                       onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String error = null;
                    try {
                        if(response.errorBody() != null) {
                            error = response.errorBody().string();
                        }else {
                            error = "";
                        }
                        JSONObject jObject = new JSONObject(error);
                        if (jObject.has("message"))
                            error = jObject.getString("message");
                        if (jObject.has("errors")) {
                            JSONObject ob = jObject.getJSONObject("errors");
                            if (ob.has("ifsc"))
                                error = ob.getJSONArray("ifsc").getString(0);
                        }
                    } catch (Exception e) {
                        com.taldavel.partner.util.Log.d("zxcv", "successs");
                    }
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                toast(getString(R.string.something_went_wrong_msg));
            }
        });

    }

    /**
     * Tag for the Log.e calls in onResume and the upload observer.
     */
    String TAG = "ProfileTag";

    /**
     * Opens a maps web URL through ACTION_VIEW with the coordinates and the landmark text as a
     * label. For lat 12.5, long 77.25 and landmark "Main St" the query is "loc:12.5,77.25 (Main
     * St)"; plain concatenation uses Double.toString, so no locale formatting applies.
     */
    private void sendtoMap(double LAT, double LONG) {
        String map = String.format(Locale.ENGLISH, "geo:%f,%f", LAT, LONG);
        String uri = "http://maps.google.com/maps?q=loc:" + LAT + "," + LONG + " (" + tvLandmark.getText().toString().trim() + ")";
        String label = tvLandmark.getText().toString().trim();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));

        startActivity(intent);
    }

    /**
     * Subscribes to three LiveData streams: the profile, the logout result and the picture upload,
     * each driven by a Resource status switch.
     */
    private void initObserver() {
        // The view lifecycle owner is used, so delivery follows this fragment's view and observers
        // are removed when it is destroyed. A new observer is added each time onCreateView runs.
        profileViewModel.getProfileResponseData().observe(getViewLifecycleOwner(), new Observer<Resource<ProfileResponseData>>() {
            @Override
            public void onChanged(Resource<ProfileResponseData> pendingBillResource) {
                // LOADING keeps the network-state container visible with its error children
                // hidden; SUCCESS hides the whole container before rendering.
                switch (pendingBillResource.status) {
                    case LOADING:
                        networkStateView.setVisibility(View.VISIBLE);
                        hideNetworkStateError();
                        break;
                    case SUCCESS:
                        networkStateView.setVisibility(View.GONE);
                        // A SUCCESS without data shows the no-data text and breaks before the
                        // cache write, so the previously cached profile is kept.
                        if (pendingBillResource.data == null) {
                            showNoDataMsg(getString(R.string.nodata_profile));
                            break;
                        } else {
                            // Cached before rendering, so the offline path in onResume always
                            // shows the most recent successful profile.
                            String jsonInString = gson.toJson(pendingBillResource.data);
                            CachePref.setProfileCache(getActivity(), jsonInString);
                            // Starts the separate wallet-balance request; its reply arrives later
                            // and updates only tv_wallet_balance, whatever happens to the rest of
                            // the render.
                            getData();
                            displayUserData(pendingBillResource.data);
                            setclavertapproperty(pendingBillResource.data);
                        }

                        break;
                    case ERROR:
                        // Only ERROR shows the server's message; FAILURE, NO_INTERNET and any
                        // other status use fixed strings and images, and all of them show the
                        // refresh control.
                        showNetworkStateError(pendingBillResource.message, getActivity().getResources().getDrawable(R.drawable.im_something_went_wrong));
                        break;
                    case FAILURE:
                        showNetworkStateError(getString(R.string.something_went_wrong_msg), getActivity().getResources().getDrawable(R.drawable.im_something_went_wrong));
                        break;
                    case NO_INTERNET:
                        showNetworkStateError(getString(R.string.no_internet_connection_msg), getActivity().getResources().getDrawable(R.drawable.im_no_internet));
                        break;
                    default:
                        showNetworkStateError(getString(R.string.something_went_wrong_msg), getActivity().getResources().getDrawable(R.drawable.im_something_went_wrong));
                        break;
                }
            }
        });


        // On logout SUCCESS, ValidationUtils.clearAllDataAndLogOut(false) runs before the progress
        // dialog is dismissed; every other outcome dismisses it and shows a snackbar.
        logoutViewModel.getRequestLogoutData().observe(getViewLifecycleOwner(), new Observer<Resource>() {
            @Override
            public void onChanged(Resource loginResource) {
                switch (loginResource.status) {
                    case LOADING:
                        progressDialog.show();
                        break;
                    case SUCCESS:
                        ValidationUtils.clearAllDataAndLogOut(false);
                        progressDialog.dismiss();
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, loginResource.message, Snackbar.LENGTH_LONG);
                        break;
                    case FAILURE:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                        break;
                    case NO_INTERNET:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                        break;
                    default:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                        break;
                }
            }
        });
        // Reports the picture upload started by the optimization listener. On SUCCESS the returned
        // URL is stored in both secure and plain preferences, so either store gives back the new
        // picture.
        profileViewModel.imageUploadResponseData.observe(getViewLifecycleOwner(),
                new Observer<Resource<Files>>() {
                    @Override
                    public void onChanged(Resource<Files> uploadData) {
                        switch (uploadData.status) {
                            case LOADING:
                                progressDialog.show();
                                break;
                            case SUCCESS:
                                progressDialog.dismiss();
                                SecurePreferencesUtils.setProfilePictureUrl(getActivity(), uploadData.data.getUrl());
                                SharedPrefUtils.setProfilePictureUrl(getActivity(), uploadData.data.getUrl());


                                // Logs the returned URL under TAG at error level.
                                Log.e(TAG, uploadData.data.getUrl());
                                UIFunctions.showMessage(rlProfileRootview, getString(R.string.image_uploaded_sucessfully), Snackbar.LENGTH_LONG);
                                break;
                            case ERROR:
                                progressDialog.dismiss();
                                UIFunctions.showMessage(rlProfileRootview, uploadData.message, Snackbar.LENGTH_LONG);
                                break;
                            case FAILURE:
                                progressDialog.dismiss();
                                UIFunctions.showMessage(rlProfileRootview, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                                break;
                            case NO_INTERNET:
                                progressDialog.dismiss();
                                UIFunctions.showMessage(rlProfileRootview, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                                break;
                            default:
                                progressDialog.dismiss();
                                UIFunctions.showMessage(rlProfileRootview, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the wallet balance on its own. On a 2xx with data it fills tv_wallet_balance and
     * sends a "wallet" property through clevertap. An error reply toasts only when its JSON has a
     * message; transport failures are silent.
     */
    private void getData() {
        try {
            RestClient.webServicesWallet().getWalletBalance().enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            BalanceResponse balanceResponse = response.body();
                            if (balanceResponse.getData() != null) {
                                // Shown as the rupee_symbol string, a space and the server's
                                // formatted value; for a value of "1,23,456.00" the text is that
                                // symbol followed by " 1,23,456.00".
                                tv_wallet_balance.setText(getResources().getString(R.string.rupee_symbol)+" "+balanceResponse.getData().getBalance_indian_format());
                                try {
                                    HashMap<String, Object> prop = new HashMap<>();
                                    // Uses the rupee sign escape as a literal prefix, separate
                                    // from the string resource used on screen.
                                    prop.put("wallet", "\u20B9 " + balanceResponse.getData().getBalance_indian_format());
                                    clevertap.getdata(getActivity(), prop, false);
                                } catch (Exception e) {
                                    Log.e("Exception clevertap", e.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Wallet Balance Exception", e.getMessage());
                        }
                    } else {
                        try {
                            String error = "";
                            if(response.errorBody() != null){
                                error = response.errorBody().string();
                            }else {
                                error = "";
                            }
                            JSONObject jObject = new JSONObject(error);
                            if (jObject.has("message")) {
                                error = jObject.getString("message");
                                toast(error);
                            }
                        } catch (Exception e) {
                        }
                    }


                }

                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Collects profile attributes into one map and sends it with a single clevertap.getdata call.
     * Name is always set; mobile, email, category and pin code only when non-null; the three MSG
     * flags are always true.
     */
    private void setclavertapproperty(ProfileResponseData data) {
        if(data!=null) {
            try {
                HashMap<String, Object> prop = new HashMap<String, Object>();
                prop.put("Name", data.getName());
                if (data.getMobile() != null) {
                    // The same "+91"-prefixed number goes under three keys; a mobile value of
                    // 12345 becomes "+9112345".
                    prop.put("Identity", "+" + "91" + data.getMobile());
                    prop.put("Phone", "+" + "91" + data.getMobile());
                    prop.put("mobile", "+" + "91" + data.getMobile());
                }
                if (data.getEmail() != null) {
                    prop.put("email", data.getEmail());
                    prop.put("business email", data.getEmail());
                }
                // A null vendor throws here; the catch logs the error, and because getdata is the
                // last step nothing is sent.
                if (data.getVendor().getCategory() != null) {
                    prop.put("category", data.getVendor().getCategory());
                }
                if (data.getVendor().getPincode() != null) {
                    prop.put("pin code", data.getVendor().getPincode());
                }
                prop.put("MSG-email", true);
                prop.put("MSG-push", true);
                prop.put("MSG-sms", true);

                clevertap.getdata(getActivity(), prop, false);
            } catch (Exception e) {
                android.util.Log.e("Exception clevertap", e.getMessage());
            }
        }


    }


    /**
     * Shown on the root layout by the offline branch of onResume.
     */
    void showNoInternetMsg() {
        UIFunctions.showMessage(rlProfileRootview, getResources().getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
    }

    /**
     * Returns true whenever the system reports any active network, even one that cannot reach the
     * server, and false when there is none.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }


    private void displayUserData(ProfileResponseData profileData) {


        if (profileData == null) {
            return;
        }
        // Any exception thrown inside this block is swallowed and stops every later UI update.
        // A null files list or a null KYC flag does not throw. Steps further down therefore depend
        // on earlier steps not throwing.
        try {
            vendor = profileData.getVendor();
            if (vendor == null) {
                return;
            }
            latitude = vendor.getLatitude();
            longitude = vendor.getLongitude();
            // getNAStr turns a null, empty or blank business name into "N.A.".
            tvCompanyName.setText(getNAStr(vendor.getBusiness_name()));
            // A commission of "5" shows as "5%"; a null or empty value shows "N.A.".
            tvCommission.setText(getPercentageStr(vendor.getCommission()));
            kyc_verify = vendor.getKyc_verified();

            // The owner name comes from the preference stores, not from the vendor: the secure
            // store when it has data, otherwise the plain one.
            if (SecurePreferencesUtils.hasData()) {
                tvOwnerName.setText(SecurePreferencesUtils.getUserName(getActivity()));
            } else {
                tvOwnerName.setText(SharedPrefUtils.getUserName(getActivity()));
            }

            // A non-null email is also saved into secure preferences; a failure while saving is
            // printed and rendering goes on.
            if (vendor.getBusiness_email() != null) {
                tvEmail.setText(vendor.getBusiness_email());
                try {
                    SecurePreferencesUtils.setEmailId(getActivity(), vendor.getBusiness_email());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                tvEmail.setText("N.A.");

            }
            if (vendor.getBusiness_mobile() != null) {
                // Shown as "+91 " followed by the number; a null number shows "N.A.".
                tvMobile.setText("+91 " + vendor.getBusiness_mobile());
                try {
                    SecurePreferencesUtils.setMobileNumber(getActivity(), vendor.getBusiness_mobile());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                tvMobile.setText("N.A.");
            }
            if (vendor.getCategory() != null) {
                tvCategory.setText(vendor.getCategory());
            } else {
                tvCategory.setText("N.A.");
            }

            // The View-on-map button is visible only when a registered office text exists.
            if (vendor.getBusiness_regi_office() != null) {
                tvLandmark.setText(vendor.getBusiness_regi_office());
                btnViewonMap.setVisibility(View.VISIBLE);

            } else {
                tvLandmark.setText("N.A.");
                btnViewonMap.setVisibility(View.GONE);
            }
            // TAN is written only when present; otherwise the view keeps whatever it showed
            // before.
            if (profileData.getTan_number() != null) {
                tvTanValue.setText("" + profileData.getTan_number());
            }

            // Kept for the Verify PAN click, which forwards it to VerifyPanActivity.
            panNumber = vendor.getPan_number();
            try {
                tvPanValue.setText(panNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            vendorName = vendor.getOwner_name();
            // An is_pan_verified of 0 gives the unverified icon and any other value the verified
            // one. Bounds of 60 by 60 are needed because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws with the drawable's own bounds.
            if (vendor.getIs_pan_verified() == 0) {
                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_unverified_pan);
                img.setBounds(0, 0, 60, 60);
                tvVerifyPan.setCompoundDrawables(img, null, null, null);
            } else {
                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_verified_pan);
                img.setBounds(0, 0, 60, 60);
                tvVerifyPan.setCompoundDrawables(img, null, null, null);
            }
            // Runs after the verified check, so when isVerifyPanEnabled is 0 the grey icon
            // replaces either state and taps are disabled.
            if (Constants.isVerifyPanEnabled == 0) {
                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_verify_pan_grey);
                img.setBounds(0, 0, 60, 60);
                tvVerifyPan.setCompoundDrawables(img, null, null, null);
                tvVerifyPan.setEnabled(false);
            } else {
                tvVerifyPan.setEnabled(true);
            }
            // A location_updated of 1 shows the already-updated message, hides the hint and labels
            // the button modify_store_location. Any other value hides the message, labels it
            // modify_location, and leaves the hint as it was.
            if (vendor.getLocation_updated() == 1) {

                tvLocationAlreadyUpdatedMsg.setVisibility(View.VISIBLE);
                tvChangeLocationHint.setVisibility(View.GONE);
                tvChangeStoreLocation.setVisibility(View.VISIBLE);
                tvChangeStoreLocation.setText(getString(R.string.modify_store_location));
            } else {
                tvLocationAlreadyUpdatedMsg.setVisibility(View.GONE);
                tvChangeStoreLocation.setVisibility(View.VISIBLE);
                tvChangeStoreLocation.setText(getString(R.string.modify_location));
            }


            // Every file of type "profile_picture", matched without regard to case, loads into
            // ivUserPic and is saved to both preference stores; when there are several, the last
            // one wins.
            if (profileData.getFiles() != null) {
                for (Files files : profileData.getFiles()) {
                    if (files.getType().equalsIgnoreCase("profile_picture")) {
                        loadImageGlide(getActivity(), ivUserPic, files.getUrl());
                        SharedPrefUtils.setProfilePictureUrl(getActivity(), files.getUrl());
                        SecurePreferencesUtils.setProfilePictureUrl(getActivity(), files.getUrl());

                    }
                }
            }

            // Without bank detail only the bank lines are skipped; the GST, nominee, KYC status,
            // IFSC-enable steps and the edit-button listeners below still run.
            bankdetail = profileData.getBnkDetail();
            // Labels come from string resources. The IFSC line is "IFSC:  " with two spaces, so
            // code ABC0001 shows as "IFSC:  ABC0001".
            if (bankdetail != null) {
            mTextAccountName.setText(getString(R.string.walllet_account) + " " + bankdetail.getAccount_holder());
            mTextBankname.setText(bankdetail.getBank_name());
            mTextBranch.setText(getString(R.string.wallet_branch) + " " + bankdetail.getBank_branch());
            mTextIfsc.setText("IFSC:  " + bankdetail.getIfsc_code());
            mTextNum.setText(getString(R.string.wallet_account_no) + " " + bankdetail.getAccount_number());
            }
            // "Approved", "Updated" and "Rejected" are matched without regard to case; any other
            // text, or null, shows the pending icon. Only "Rejected" can show the reason row.
            if (profileData.getBankUpdateStatusText() != null) {
                if (profileData.getBankUpdateStatusText().equalsIgnoreCase("Approved")) {
                    ivBankStatus.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_approved));
                    tvRejectReason.setVisibility(View.GONE);
                    view_reject.setVisibility(View.GONE);

                } else if (profileData.getBankUpdateStatusText().equalsIgnoreCase("Updated")) {
                    ivBankStatus.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_updated));
                    tvRejectReason.setVisibility(View.GONE);
                    view_reject.setVisibility(View.GONE);

                } else if (profileData.getBankUpdateStatusText().equalsIgnoreCase("Rejected")) {
                    ivBankStatus.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_rejected));
                    if (profileData.getReject_reason() != null) {
                        tvRejectReason.setVisibility(View.VISIBLE);
                        view_reject.setVisibility(View.VISIBLE);
                        // A reason of "Mismatch" shows as the reason string, " - ", then
                        // "Mismatch".
                        tvRejectReason.setText(getActivity().getResources().getString(R.string.reason) + " - " + profileData.getReject_reason());
                    } else {
                        tvRejectReason.setVisibility(View.GONE);
                        view_reject.setVisibility(View.GONE);
                    }
                } else {
                    ivBankStatus.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_pending));
                    tvRejectReason.setVisibility(View.GONE);
                    view_reject.setVisibility(View.GONE);
                }
            } else {
                ivBankStatus.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_pending));
                tvRejectReason.setVisibility(View.GONE);
                view_reject.setVisibility(View.GONE);
            }

            // A null GST shows the text_na resource, while other empty fields use the "N.A."
            // literal.
            if (vendor.getBusiness_gst() != null) {
                tv_gst_value.setText(vendor.getBusiness_gst());
            } else {
                tv_gst_value.setText(getActivity().getResources().getString(R.string.text_na));
            }

            // Nominee fields use "---" for missing values.
            if (vendor.getNominee_name() != null) {
                tv_nominee_name.setText(vendor.getNominee_name());
            } else {
                tv_nominee_name.setText("---");
            }
            try {
                if (vendor.getNominee_age() != null) {
                    tv_nominee_age.setText("" + vendor.getNominee_age());
                } else {
                    tv_nominee_age.setText("---");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (vendor.getNominee_relation() != null) {
                tv_nominee_relation.setText(vendor.getNominee_relation());
            } else {
                tv_nominee_relation.setText("---");
            }
            // Turns the IFSC update link on or off; the listener set further down fires only while
            // it is enabled.
            if (profileData.getCan_update_ifsc()) {
                tv_update_ifsc.setEnabled(true);
            } else {
                tv_update_ifsc.setEnabled(false);
            }

            // Comparing from the literal side is safe for a null flag; any value other than
            // exactly "true" shows pending in red.
            if ("true".equals(vendor.getKyc_verified())) {
                tv_kyc_status.setText(getActivity().getResources().getString(R.string.approved));
                tv_kyc_status.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_kyc_status.setText(getActivity().getResources().getString(R.string.pending));
                tv_kyc_status.setTextColor(getResources().getColor(R.color.red));
            }

            // Listeners are attached on every render, each replacing the last. Until a render
            // reaches this point the edit links have no listener from this class.
            tv_update_ifsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads bankdetail when clicked, so the prefill matches the latest render.
                    buildDialogUpdateIFSC(R.style.DialogTheme, "Up - Down Animation!",bankdetail.getIfsc_code());
                }
            });


            tv_edit_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Prefills the email dialog with the vendor's business email as of the latest
                    // render.
                    buildDialogUpdateEmail(R.style.DialogTheme, "Up - Down Animation!",vendor.getBusiness_email());
                }
            });
            tv_edit_kyc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buildDialogUpdateKYC(R.style.DialogTheme, "Up - Down Animation!",vendor.getBusiness_gst());
                }
            });
            // A pending-bank message takes priority, then an updated-bank message; only when both
            // are null does EditBankDetailActivity open with request code 201. profileData is the
            // object captured from this render.
            tv_edit_bankdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(profileData.getBank_pending_error_message() !=null){
                        buildDialogBankStatusPending(R.style.DialogTheme, "Up - Down Animation!",profileData.getBank_pending_error_message());
                    }else  if(profileData.getBank_updated_error_message() != null){
                        buildDialogBankStatusPending(R.style.DialogTheme, "Up - Down Animation!",profileData.getBank_updated_error_message());
                    }else {
                        startActivityForResult(new Intent(getActivity(), EditBankDetailActivity.class).putExtra("getData", bankdetail), 201);
                    }
                }
            });
            // Opens EditNomineeActivity with request code 200, passing the current name, age and
            // relation; onActivityResult copies the returned values into the nominee views.
            tv_edit_nominees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), EditNomineeActivity.class).putExtra("name", vendor.getNominee_name()).putExtra("age", vendor.getNominee_age()).putExtra("relation", vendor.getNominee_relation()), 200);
                }

            });
        } catch (Exception e) {

        }

    }

    /**
     * Shows a server-supplied bank status message in a title-less dialog that the user closes with
     * OK, by back, or by tapping outside.
     */
    private void buildDialogBankStatusPending(int theme, String animation, String error_message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pending_bank_status);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        Button button_ok = dialog.findViewById(R.id.ok);
        TextView tv_bank_status = dialog.findViewById(R.id.tv_message);
        tv_bank_status.setText(error_message);

        button_ok.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().windowAnimations = theme;
        dialog.show();
    }

    /**
     * Static Glide helper: shows the placeholder while loading or when loading fails, and
     * centre-crops the result into the view.
     */
    public static void loadImageGlide(Context mContext, ImageView imageView, String imagePath) {
        Glide.with(mContext).load(imagePath)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Error state: the container, message, image and refresh control all become visible.
     * Exceptions, for example from views that are no longer bound, are swallowed.
     */
    private void showNetworkStateError(String errorText, Drawable drawableID) {
        try {
            networkStateView.setVisibility(View.VISIBLE);
            tvNetworkState.setText(errorText);
            tvNetworkState.setVisibility(View.VISIBLE);
            ivNetworkState.setImageDrawable(drawableID);
            ivNetworkState.setVisibility(View.VISIBLE);
            tvRefreshView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    /**
     * Only shows the text; the SUCCESS branch that calls it has already hidden the network
     * container.
     */
    public void showNoDataMsg(String msg) {
        tvNodata.setText(msg);
        tvNodata.setVisibility(View.VISIBLE);

    }

    /**
     * Loading state: the container stays visible while the error text, image, refresh control and
     * no-data text are hidden.
     */
    private void hideNetworkStateError() {
        try {
            tvNodata.setVisibility(View.GONE);
            networkStateView.setVisibility(View.VISIBLE);
            tvNetworkState.setVisibility(View.GONE);
            ivNetworkState.setVisibility(View.GONE);
            tvRefreshView.setVisibility(View.GONE);
        } catch (Exception e) {

        }

    }

    /**
     * Bound by ButterKnife to the upload text; opens GalleryActivity with PROFILE_PIC_RESPONSE.
     */
    @OnClick(R.id.tv_upload_image)
    public void pickImage() {
        startActivityForResult(new Intent(getActivity(), GalleryActivity.class), PROFILE_PIC_RESPONSE);
    }


    /**
     * On Yes, starts doLogout; the logout observer handles the progress dialog and the outcome.
     */
    private void displayLogOutConfirmationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.logout)
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        logoutViewModel.doLogout();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Appends a percent sign; only null or empty input gives "N.A.".
     */
    private String getPercentageStr(String str) {
        if (TextUtils.isEmpty(str))
            return "N.A.";
        else
            return str + "%";
    }

    /**
     * The input is checked twice: "  " passes TextUtils.isEmpty but trims to length 0 and becomes
     * "N.A."; " Acme " is returned as it is, untrimmed.
     */
    private String getNAStr(String str) {
        if (TextUtils.isEmpty(str))
            str = "N.A.";
        return str.trim().length() == 0 ? "N.A." : str;
    }


    /**
     * The PAN from the last render; empty until then, and read by onViewClicked.
     */
    String panNumber = "";

    /**
     * Only RESULT_OK results are handled, dispatched by request code: 200 nominee, 201 bank,
     * REQUEST_IMAGE_GALLERY, REQUEST_TAKE_PHOTO and LOCATION_CHANGE_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                // Copies the edited nominee values straight into the views without reloading the
                // profile.
                String name = data.getStringExtra("name");
                String age = data.getStringExtra("age");
                String relation = data.getStringExtra("relation");
                tv_nominee_name.setText(name);
                tv_nominee_age.setText(age);
                tv_nominee_relation.setText(relation);
            }else if (requestCode == 201) {
                // Copies the edited bank values into the bank text views; the profile is not
                // reloaded here.
                String bankname = data.getStringExtra("bankname");
                String branchaddress = data.getStringExtra("branchaddress");
                String accountnuber = data.getStringExtra("accountnuber");
                String ifsccode = data.getStringExtra("ifsccode");
                String acoountholdername = data.getStringExtra("acoountholdername");
                String accounttype = data.getStringExtra("accounttype");
                mTextBankname.setText(bankname);
                mTextBranch.setText(branchaddress);
                mTextNum.setText(accountnuber);
                mTextIfsc.setText(ifsccode);
                mTextAccountName.setText(acoountholdername);
            }else if (requestCode == REQUEST_IMAGE_GALLERY){
                // The picked content Uri is written to a file, then compressed and uploaded
                // through the completion chain.
                writeBitmapIntoFile(data.getData());
            }else if(requestCode == REQUEST_TAKE_PHOTO){
                // The camera has already written into the file from imageUtil.createPhotoFile, so
                // this step goes straight to compression and upload.
                compressAndResizeImage();
            }else if (requestCode == LOCATION_CHANGE_CODE) {
                // Only a "location_updated" extra equal to "updated" changes the views and closes
                // the location pop-up.
                if(data!=null) {
                    if (data.getStringExtra("location_updated") != null) {
                        if (data.getStringExtra("location_updated").equals("updated")) {
                            tvLocationAlreadyUpdatedMsg.setVisibility(View.VISIBLE);
                            tvChangeLocationHint.setVisibility(View.GONE);
                            tvChangeStoreLocation.setVisibility(View.VISIBLE);
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                        }
                    }
                }
          
            }

        }
    }


    /**
     * Empty implementation of ProfilePicHandler.
     */
    @Override
    public void onProfilePicSet(String resultString) {
    
    }

    /**
     * Runs on every resume, and also when called directly after an update. Online, it asks for a
     * fresh profile; offline, it shows a snackbar and renders the cached JSON when that is
     * non-empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume in profile fragment called");
        if (isNetworkConnected()) {
            profileViewModel.getUserProfile();
        } else {
            showNoInternetMsg();
            String profileCacheData = CachePref.getProfileCacheData(getActivity());
            if (profileCacheData != null && !profileCacheData.equals("")) {
                displayUserData(gson.fromJson(profileCacheData, ProfileResponseData.class));
            }
        }
    }

    /**
     * Request code for LocateYourStoreActivity, started from the location pop-up.
     */
    final int LOCATION_CHANGE_CODE = 911;
    private static final int PERMISSION_REQUEST_CODE = 312;
    private static final int REQUEST_TAKE_PHOTO = 314;

    /**
     * True only when CAMERA is currently granted.
     */
    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private boolean isStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On API 23 and above, asks for storage write and camera together with
     * PERMISSION_REQUEST_CODE. Below that version the call does nothing, since permissions are
     * granted at install time there.
     */
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(
                    new String[]
                            {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                    PERMISSION_REQUEST_CODE);

    }






    /**
     * Index 0 is storage and index 1 is camera, matching the order of the array in
     * requestPermission. When both are granted the source picker opens; otherwise a rationale is
     * shown for the first denied permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showRationaleForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    showRationaleForPermission(Manifest.permission.CAMERA);
                }

            }
        } else {
            // For any other request code the same check runs, storage first and then camera.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showRationaleForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showRationaleForPermission(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * When the platform says a rationale should be shown, OK requests the permissions again;
     * otherwise OK sends the user to the app's settings screen. Below API 23 nothing is shown.
     */
    private void showRationaleForPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(permission)) {
                showMessageOKCancel(getString(R.string.to_upload_photo_app_needs_to_access_device_storage),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }
                        });
            } else {
                showMessageOKCancel(getString(R.string.to_upload_photo_app_needs_access_to_storage),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettingsScreen();
                            }
                        });
            }
        }
    }

    /**
     * Passes the optimization listener, which uploads the compressed file once ImageUtil finishes.
     */
    private void compressAndResizeImage() {
        imageUtil.compressAndResizeImageFile(getImageOptimizationListener());
    }

    /**
     * Writes the picked image to a file and, once writing completes, compresses it; if writing
     * throws, the error is printed and nothing is uploaded.
     */
    private void writeBitmapIntoFile(Uri uri) {
        try {
            imageUtil.writeBitmapIntoFile(uri, new ImageUtil.OnWriteCompleteListener() {
                @Override
                public void onComplete() {
                    compressAndResizeImage();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser for any image type with ACTION_GET_CONTENT; the result returns under
     * REQUEST_IMAGE_GALLERY.
     */
    private void galleryIntent() {
        Intent pictureActionIntent = new Intent();
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(
                pictureActionIntent, getString(R.string.select_picture)),
                REQUEST_IMAGE_GALLERY);
    }

    /**
     * Runs only if some app can capture images and a photo file could be created. The FileProvider
     * authority must match a provider declared in the manifest, or getUriForFile throws.
     */
    private void cameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            photoFile = imageUtil.createPhotoFile();
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.taldavel.partner.provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * The returned listener uploads the compressed file as a "file" part together with three text
     * parts: type "profile_picture", id "1" and an empty slug.
     */
    public ImageOptimizer.OptimizationListener getImageOptimizationListener() {
        return new ImageOptimizer.OptimizationListener() {


            @Override
            public void onOptimizationComplete(String compressedImagePath) {
                RequestBody description_type = RequestBody.create(MediaType.parse("text/plain"), "profile_picture");
                RequestBody description_id = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody description_slug = RequestBody.create(MediaType.parse("text/plain"), "");
                File imageFile = new File(compressedImagePath);
                profileViewModel.uploadImage(getMultipartBody(imageFile), description_type, description_id, description_slug);
            }
        };
    }

    /**
     * Wraps the file as multipart form field "file" with media type image/jpg, using the file's
     * own name as the filename.
     */
    MultipartBody.Part getMultipartBody(File imageFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        return MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
    }

    /**
     * Has only a positive button and cannot be cancelled, so the user has to press OK to close it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Opens this app's details page in system settings, where the user can grant permissions by
     * hand.
     */
    private void openAppSettingsScreen() {
        final Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(i);
    }

    /**
     * The three options are matched by their label text. The camera needs CAMERA and the gallery
     * needs READ_EXTERNAL_STORAGE; when either is missing, requestPermission asks for storage
     * write and camera instead.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_image), getString(R.string.pick_from_gallery),
                getResources().getString(R.string.cancel)};

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.take_image))) {
                    if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                        cameraIntent();
                    } else {
                        requestPermission();
                    }
                } else if (items[item].equals(getString(R.string.pick_from_gallery))) {
                    if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        galleryIntent();
                    } else {
                        requestPermission();
                    }
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();
    }

    /**
     * Does nothing before the first render. If the store location has not been updated, it opens
     * the pop-up with update and cancel buttons; otherwise it sends a location-update request
     * while the progress dialog shows.
     */
    @OnClick(R.id.iv_location_help_icon)
    public void onViewwClicked() {
        if (vendor == null) {
            return;
        }
        if (vendor.getLocation_updated() == 0) {
            alertBoxLocationMessage(1);
            isProfile = true;
        } else {
            progressDialog.show();
            callLocationrequestapi();
        }

    }

    /**
     * The caller shows the progress dialog first. Success toasts a confirmation; an error reply
     * toasts the server message or raw body; a transport failure toasts the generic message.
     */
    private void callLocationrequestapi() {
        RestClient.webServices().Requestforlocationupdate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        toast(getActivity().getResources().getString(R.string.location_request_sent));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String error = null;
                    try {
                        if(response.errorBody() != null) {
                            error = response.errorBody().string();
                        }else {
                            error = "";
                        }
                        JSONObject jObject = new JSONObject(error);
                        if (jObject.has("message"))
                            error = jObject.getString("message");
                    } catch (Exception e) {
                        com.taldavel.partner.util.Log.d("zxcv", "successs");
                    }
                    toast(error);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                toast(getString(R.string.something_went_wrong_msg));
            }
        });

    }

    /**
     * Opens the location pop-up in information mode, with only the dismiss button shown.
     */
    @OnClick(R.id.iv_help)
    public void onHelpClick() {
        alertBoxLocationMessage(0);

    }

    /**
     * On Yes, opens the dialer with Constants.TOLL_FREE_NUMBER filled in; ACTION_DIAL does not
     * place the call itself.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialContactPhone(Constants.TOLL_FREE_NUMBER);
                    }
                }).setNegativeButton(android.R.string.no, null).show();
    }

    private void dialContactPhone(final String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * Mode 1 hides the dismiss button and keeps update and cancel; any other value shows only
     * dismiss. Update opens LocateYourStoreActivity with request code LOCATION_CHANGE_CODE and
     * leaves the pop-up open until that result arrives.
     */
    void alertBoxLocationMessage(int mess) {

        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.layout_location_pop_up);

        dialog.setCancelable(true);
        final Button btn_update = (Button) dialog.findViewById(R.id.btn_okay);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final Button btn_dimiss = (Button) dialog.findViewById(R.id.btn_dimiss_okay);
        ImageView iv_call_support_icon = dialog.findViewById(R.id.iv_call_support_icon);
        ImageView iv_chat_support_icon = dialog.findViewById(R.id.iv_chat_support_icon);
        iv_call_support_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  toll free number on call click
                displayCallAlert();

            }
        });
        // Opens the Freshchat conversation list for in-app support.
        iv_chat_support_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // fresh chat button
                Freshchat.showConversations(getActivity());
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mess == 1) {
            btn_dimiss.setVisibility(View.GONE);

        } else {
            btn_dimiss.setVisibility(View.VISIBLE);
            btn_update.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LocateYourStoreActivity.class);
                intent.putExtra("fromWhere","profile");
                startActivityForResult(intent,LOCATION_CHANGE_CODE);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_dimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Releases the ButterKnife bindings; the observers, tied to the view lifecycle owner, are
     * removed as this view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The owner name from the last render; empty until then.
     */
    String vendorName = "";

    /**
     * Forwards the vendor name and PAN from the last render; both are empty strings before the
     * first render.
     */
    @OnClick(R.id.tv_verify_pan)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), VerifyPanActivity.class);
        intent.putExtra("vendorName", vendorName);
        intent.putExtra("panNumber", panNumber);
        startActivity(intent);
    }

    /**
     * Reads the EXIF orientation at photoPath and handles only 90, 180 and 270; any other value,
     * including undefined, does nothing, and read errors are swallowed.
     */
    void rotatePhoto(Bitmap bitmap, String photoPath) {
        int orientation = 0;
        try {
            ExifInterface ei = new ExifInterface(photoPath);
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateImage(bitmap, 270);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns a new bitmap rotated by degree, with filtering on. For 90 or 270 the width and
     * height swap, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {

        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);

        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
    /**
     * Short toast shown in the host activity's context.
     */
    private void toast(String msg){
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }

}
