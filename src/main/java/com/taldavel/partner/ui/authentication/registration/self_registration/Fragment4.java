/*
 * Runs one step of a multi-step self-registration form: it loads the owner's saved personal
 * details and identity-proof choice from the server, lets the user edit and validate them, and
 * posts them back either as a draft or as a final submission. getStep4Api fills the fields,
 * records the loaded Step4 model and attaches text watchers; the watchers and the two radio groups
 * keep the static isFlag true while any value differs from what was loaded, and disgardParse reads
 * it before leaving the step. Identity-proof images go camera or gallery → cropper →
 * resizeAndCompressImageBeforeSend → fileUpload, while PDFs go through onActivityResult into
 * fileUpload. The id returned by fileUpload is stored in proof_id and sent with the form by
 * personalDetailsSave or personalDetailsSaveDarf through apiCall. Constants.step_4_locked, applied
 * by isViewFrgment4, decides whether any of the inputs stay editable.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.self_model.Step4;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.FileUtils;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own click listener for the choose-proof button and the delete and show proof icons,
 * which are routed by view id in onClick.
 */
public class Fragment4 extends Fragment implements View.OnClickListener {

    /**
     * Input fields bound in initView; edit_mobile1 holds the identity proof number, not a phone
     * number, as the request keys built from it show.
     */
    private EditText edt_promoter_name, edit_permanent_address, edit_piccode, edit_nationality, edit_father, edit_communication_address, edit_piccode1,
                    edit_mobile, edit_adhaarCard, edit_mobile1, edit_dob, edit_email_id;

    private RadioGroup radio_group_gender, radioGroupAttached;
    private RadioButton radio_female, radio_male, radioPassport, radioVoterID, radioElectricityBill, radioTelephoneBill, radioDrivingLicense;
    private Button btn_choose;
    private ImageView img_del_identity_proof, img_show_identity_proof;

    /**
     * Calendar and year, month, day used to open the date-of-birth picker; they are refilled on
     * every click of edit_dob, so they carry no state between openings.
     */
    Calendar c;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Last multipart parts built for an uploaded photo and an uploaded PDF; each is passed
     * straight to fileUpload once built.
     */
    MultipartBody.Part sel_file_camera;
    MultipartBody.Part sel_file_pdf;
    /**
     * Appended to the package name to form the FileProvider authority in startTakePicture, so it
     * must match the provider declared for the app.
     */
    static final String AUTHORITY_SUFFIX = ".cropper.fileprovider";
    static final String FILE_NAMING_PREFIX = "JPEG_";
    static final String FILE_NAMING_SUFFIX = "_";
    static final String DATE_FORMAT = "yyyyMMdd_HHmmss";
    static final String FILE_FORMAT = ".jpg";
    /**
     * Request code that onRequestPermissionsResult compares against to recognise the permission
     * request made in requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 312;
    /**
     * Last cropped image file and last picked PDF file; file is reset to null when cropping fails
     * or the cropped path cannot be resolved.
     */
    private File file, file_pdf;
    /**
     * Host activity, cast in onCreate; it is used as the Context for dialogs, toasts and network
     * checks, and its onNext moves between registration steps.
     */
    private Main mContext;
    /**
     * Values last loaded from the server; the gender and proof-type listeners compare new choices
     * against it, and it stays null until the first successful load.
     */
    private Step4 model;
    private CustomProgressDialog progressDialog;
    LinearLayout ll_proof_main, ll_proof;
    private RelativeLayout rl_proof;

    /**
     * Server id of the uploaded identity proof file; 0 means no file, and the draft request leaves
     * the id out in that case.
     */
    int proof_id;
    /**
     * URL of the uploaded proof, either returned by fileUpload or loaded from the model; imageShow
     * is only called when it is non-null.
     */
    String proof_url;
    private ClaverTap claverTap;
    /**
     * Gender code sent to the server, "m" or "f"; it starts as "m" so a form where the user never
     * touches the radio group still sends a value.
     */
    private String genderType = "m";
    /**
     * Selected address proof label; the literals set in the radio listener must match the server
     * values switched on in getStep4Api, and it stays empty until a proof type is chosen.
     */
    private String type_proof = "";
    /**
     * Shared instance returned by getInstance; onCreate replaces it with whichever instance the
     * system actually created.
     */
    private static Fragment4 instance;

    /**
     * Content Uri of the photo file created for the camera; it is shared between startTakePicture,
     * the TakePicture callback and startCameraWithUri, and is cleared once cropping finishes or
     * fails.
     */
    private Uri outputUri = null;

    /**
     * Camera launcher; its result is only a success flag, so the photo location has to be kept
     * separately in outputUri.
     */
    private ActivityResultLauncher<Uri> takePicture;

    /**
     * Cropper launcher used by both the camera and the gallery paths; its callback starts the
     * upload.
     */
    private ActivityResultLauncher<CropImageContractOptions> cropImage;

    /**
     * Holds the text-watcher subscriptions from isCheckVisablee so they can be dropped before each
     * reload and when the view is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * EditTexts whose current text differs, ignoring case, from the value loaded for them; isFlag
     * is true while this set is non-empty.
     */
    private final Set<EditText> changedFields = new HashSet<>();

    /**
     * Unsaved-changes flag read by disgardParse; it is static, so it is shared across every
     * instance of this fragment, and it is written only through isVisable and the discard dialog.
     */
    public static boolean isFlag;
    /**
     * Creates an empty image file, wraps it in a FileProvider content Uri so the camera app can
     * write to it, and launches the camera with that Uri. If the file cannot be created the
     * IOException is only printed and no camera opens.
     */
    private void startTakePicture() {
        try {
            Uri uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().getPackageName() + AUTHORITY_SUFFIX,
                    createImageFile());
            // Kept in a field because the TakePicture callback gets a Boolean only, and
            // startCameraWithUri needs this Uri to find the photo.
            this.outputUri = uri;
            takePicture.launch(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a uniquely named JPEG in the app's external Pictures directory; the name is "JPEG_"
     * plus a yyyyMMdd_HHmmss timestamp and "_", and File.createTempFile adds random characters
     * before ".jpg", so two photos taken in the same second still get different names.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(
                FILE_NAMING_PREFIX + timeStamp + FILE_NAMING_SUFFIX,
                FILE_FORMAT,
                storageDir
        );
    }

    /**
     * Both launchers are registered here because registerForActivityResult must be called before
     * the fragment is created, and onAttach runs before onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // On success the photo already sits at outputUri and is handed to the cropper; on failure
        // or cancel the Uri is dropped so a later crop does not reuse a stale file.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                try {
                    if (result) {
                        startCameraWithUri();
                    } else {
                        Toast.makeText(getActivity(), "Error while taking photo.", Toast.LENGTH_SHORT).show();
                        outputUri = null;
                    }
                } catch (Exception ex) {
                    Log.e("ExceptionResultTakePicture", ex.getMessage());
                }
            }
        });

        // Turns a successful crop into a local File and uploads it via setImageMultipart; any
        // failure shows a toast and leaves no file to upload.
        cropImage = registerForActivityResult(new CropImageContract(), new ActivityResultCallback<CropImageView.CropResult>() {
            @Override
            public void onActivityResult(CropImageView.CropResult result) {
                try {
                    if (result.isSuccessful()) {
                        // A successful result without a content Uri is treated as an unknown error
                        // and nothing is uploaded.
                        if (result.getUriContent() == null) {
                            Timber.e("onCompleteTakingImage: uri is null.");
                            toast(getString(R.string.unknown_error_occurred));
                            return;
                        }
                        try {
                            // getUriFilePath resolves the cropped content to a file path; if that
                            // throws, file becomes null and the upload below is skipped.
                            file = new File(result.getUriFilePath(getActivity(), false));
                        } catch (Exception ex) {
                            file = null;
                        }
                        outputUri = null;
                        if (file != null)
                            setImageMultipart(file);
                    } else {
                        // Unsuccessful crop, including a user cancel, shows the cropper's error
                        // message and clears both the file and outputUri.
                        Exception error = result.getError();
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        file = null;
                        outputUri = null;
                    }
                } catch (Exception ex) {
                    Log.e("ExceptionResultCropImage", ex.getMessage());
                }
            }
        });
    }

    /**
     * Opens the cropper on the camera photo at outputUri; it is called only from the TakePicture
     * callback after a successful capture.
     */
    public void startCameraWithUri() {
        // Camera variant: the image-source flags are set the other way round from the gallery
        // variant, guidelines appear on touch, the initial rotation is 90, and output is a JPEG at
        // quality 90 with a fixed aspect ratio turned off.
        CropImageContractOptions cropImageContractOptions =
                new CropImageContractOptions(outputUri, new CropImageOptions())
                .setImageSource(false, true)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setAspectRatio(1, 1)
                .setMaxZoom(4)
                .setAutoZoomEnabled(true)
                .setMultiTouchEnabled(true)
                .setCenterMoveEnabled(true)
                .setShowCropOverlay(true)
                .setAllowFlipping(true)
                .setSnapRadius(3f)
                .setTouchRadius(48f)
                .setInitialCropWindowPaddingRatio(0.1f)
                .setBorderLineThickness(3f)
                .setBorderLineColor(Color.argb(170, 255, 255, 255))
                .setBorderCornerThickness(2f)
                .setBorderCornerOffset(5f)
                .setBorderCornerLength(14f)
                .setBorderCornerColor(Color.WHITE)
                .setGuidelinesThickness(1f)
                .setGuidelinesColor(Color.WHITE)
                .setBackgroundColor(Color.argb(119, 0, 0, 0))
                .setMinCropWindowSize(24, 24)
                .setMinCropResultSize(20, 20)
                .setMaxCropResultSize(99999, 99999)
                .setActivityTitle("")
                .setActivityMenuIconColor(0)
                .setOutputUri(null)
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setOutputCompressQuality(90)
                .setRequestedSize(0, 0)
                .setRequestedSize(0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                .setInitialCropWindowRectangle(null)
                .setInitialRotation(90)
                .setAllowCounterRotation(false)
                .setFlipHorizontally(false)
                .setFlipVertically(false)
                .setCropMenuCropButtonTitle(null)
                .setCropMenuCropButtonIcon(0)
                .setAllowRotation(true)
                .setNoOutputImage(false)
                .setFixAspectRatio(false);
        // The crop result arrives in the cropImage callback registered in onAttach.
        cropImage.launch(cropImageContractOptions);
    }

    /**
     * Opens the cropper for a gallery pick; it differs from startCameraWithUri only in the
     * image-source flags, guidelines turned off and an initial rotation of 0.
     */
    public void startGalleryWithUri() {
        CropImageContractOptions cropImageContractOptions =
                new CropImageContractOptions(outputUri, new CropImageOptions())
                        .setImageSource(true, false)
                        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setAspectRatio(1, 1)
                        .setMaxZoom(4)
                        .setAutoZoomEnabled(true)
                        .setMultiTouchEnabled(true)
                        .setCenterMoveEnabled(true)
                        .setShowCropOverlay(true)
                        .setAllowFlipping(true)
                        .setSnapRadius(3f)
                        .setTouchRadius(48f)
                        .setInitialCropWindowPaddingRatio(0.1f)
                        .setBorderLineThickness(3f)
                        .setBorderLineColor(Color.argb(170, 255, 255, 255))
                        .setBorderCornerThickness(2f)
                        .setBorderCornerOffset(5f)
                        .setBorderCornerLength(14f)
                        .setBorderCornerColor(Color.WHITE)
                        .setGuidelinesThickness(1f)
                        .setGuidelinesColor(Color.WHITE)
                        .setBackgroundColor(Color.argb(119, 0, 0, 0))
                        .setMinCropWindowSize(24, 24)
                        .setMinCropResultSize(20, 20)
                        .setMaxCropResultSize(99999, 99999)
                        .setActivityTitle("")
                        .setActivityMenuIconColor(0)
                        .setOutputUri(null)
                        .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setOutputCompressQuality(90)
                        .setRequestedSize(0, 0)
                        .setRequestedSize(0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                        .setInitialCropWindowRectangle(null)
                        .setInitialRotation(0)
                        .setAllowCounterRotation(false)
                        .setFlipHorizontally(false)
                        .setFlipVertically(false)
                        .setCropMenuCropButtonTitle(null)
                        .setCropMenuCropButtonIcon(0)
                        .setAllowRotation(true)
                        .setNoOutputImage(false)
                        .setFixAspectRatio(false);
        cropImage.launch(cropImageContractOptions);
    }

    /**
     * Shrinks the cropped image into the cache directory, wraps the smaller copy as a multipart
     * "file" part under the original file name, and uploads it as an identity proof.
     */
    private void setImageMultipart(File file) {
        // The compressed copy is written to the cache under the same file name, so the original
        // cropped file stays untouched.
        String compressFilePath = resizeAndCompressImageBeforeSend(mContext, file.getPath(), file.getName());
        File smallfile = new File(compressFilePath);
        sel_file_camera = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), smallfile));

        Log.e("file_photo  ", "" + file);
        Log.e("sel_file_photo  ", "" + sel_file_camera);

        // The upload result sets proof_id and proof_url, which the form requests send later.
        fileUpload("identity_proof", sel_file_camera);
    }


    /**
     * Lazily creates a shared instance; onCreate overwrites it, so after the fragment is created
     * this returns the live instance.
     */
    public static Fragment4 getInstance() {
        if (instance == null) {
            instance = new Fragment4();
        }
        return instance;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * mContext is cast from the activity, so this fragment can only be hosted by Main; the
     * progress dialog is created once here and reused by every network call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mContext = (Main) getActivity();
        progressDialog = new CustomProgressDialog(mContext, false);
    }


    /**
     * Inflates the layout, binds the views, then loads saved step data only when a connection is
     * available; without one the fields stay empty and a toast is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_layout4, container, false);
        initView(root);

        if (Constants.isConnected(mContext)) {
            try {
                getStep4Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
        return root;
    }

    /**
     * Binds every view and attaches the date picker, gender and proof-type listeners; it must run
     * before getStep4Api's callback, which writes into these views.
     */
    private void initView(View root) {

        edt_promoter_name = root.findViewById(R.id.edt_promoter_name);
        edit_permanent_address = root.findViewById(R.id.edit_permanent_address);
        edit_piccode = root.findViewById(R.id.edit_piccode);
        edit_nationality = root.findViewById(R.id.edit_nationality);
        edit_father = root.findViewById(R.id.edit_father);
        edit_communication_address = root.findViewById(R.id.edit_communication_address);
        edit_piccode1 = root.findViewById(R.id.edit_piccode1);
        edit_mobile = root.findViewById(R.id.edit_mobile);
        edit_adhaarCard = root.findViewById(R.id.edit_adhaarCard);
        btn_choose = root.findViewById(R.id.btn_choose_identity_proof);
        edit_mobile1 = root.findViewById(R.id.edit_mobile1);
        edit_dob = root.findViewById(R.id.edit_dob);
        edit_email_id = root.findViewById(R.id.edit_email_id);
        ll_proof_main = root.findViewById(R.id.ll_proof_main);
        ll_proof = root.findViewById(R.id.ll_proof);
        rl_proof = root.findViewById(R.id.rl_proof);
        radio_group_gender = root.findViewById(R.id.radio_group_gender);
        radio_male = root.findViewById(R.id.radio_male);
        radio_female = root.findViewById(R.id.radio_female);
        radioGroupAttached = root.findViewById(R.id.radioGroupAttached);
        radioPassport = root.findViewById(R.id.radioPassport);
        radioVoterID = root.findViewById(R.id.radioVoterID);
        radioElectricityBill = root.findViewById(R.id.radioElectricityBill);
        radioTelephoneBill = root.findViewById(R.id.radioTelephoneBill);
        radioDrivingLicense = root.findViewById(R.id.radioDrivingLicense);
        img_show_identity_proof = root.findViewById(R.id.img_show_identity_proof);
        img_del_identity_proof = root.findViewById(R.id.img_del_identity_proof);

        btn_choose.setOnClickListener(this);
        img_del_identity_proof.setOnClickListener(this);
        img_show_identity_proof.setOnClickListener(this);

        ((TextView) root.findViewById(R.id.label1)).setText(Html.fromHtml(getResources().getString(R.string.text_address_) + getResources().getString(R.string.proof_select_any_one)));

        // The picker opens on the date exactly 18 years before today, and the same date is its
        // maximum, so a birth date for anyone younger than 18 cannot be picked.
        edit_dob.setOnClickListener(view -> {
            c = Calendar.getInstance();
            c.add(Calendar.YEAR, -18);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(mContext, (view1, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                // Dates are written as yyyy-MM-dd, the same text the date-of-birth check and the
                // owner_dob request field receive.
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                edit_dob.setText(formattedDate);
            }, mYear, mMonth, mDay);

            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            dialog.show();
        });

        // A gender change marks the form dirty only when it differs from the loaded model's
        // gender; with no model or no saved gender, isFlag is left as it was. This overwrites
        // isFlag even if a text field is still changed.
        radio_group_gender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_male) {
                genderType = "m";
                if (model != null && model.getGender()!=null) {
                    if (!model.getGender().trim().equals(genderType))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            } else if (checkedId == R.id.radio_female) {
                genderType = "f";
                if (model != null && model.getGender()!=null) {
                    if (!model.getGender().trim().equals(genderType))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            }

        });

        // Each proof option shows the proof upload section, sets type_proof to the label the
        // server uses, and compares it with the saved type to update isFlag, in the same way as
        // the gender handler.
        radioGroupAttached.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioPassport) {
                ll_proof_main.setVisibility(View.VISIBLE);
                type_proof = "Passport";
                if (model != null && model.getOwnerAddressProofType()!=null) {
                    if (!model.getOwnerAddressProofType().trim().equals(type_proof))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            } else if (checkedId == R.id.radioVoterID) {
                ll_proof_main.setVisibility(View.VISIBLE);
                type_proof = "Voter ID";
                if (model != null && model.getOwnerAddressProofType()!=null) {
                    if (!model.getOwnerAddressProofType().trim().equals(type_proof))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            } else if (checkedId == R.id.radioElectricityBill) {
                ll_proof_main.setVisibility(View.VISIBLE);
                type_proof = "Electricity Bill";
                if (model != null && model.getOwnerAddressProofType()!=null) {
                    if (!model.getOwnerAddressProofType().trim().equals(type_proof))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            } else if (checkedId == R.id.radioTelephoneBill) {
                ll_proof_main.setVisibility(View.VISIBLE);
                type_proof = "Telephone Bill";
                if (model != null && model.getOwnerAddressProofType()!=null) {
                    if (!model.getOwnerAddressProofType().trim().equals(type_proof))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            } else if (checkedId == R.id.radioDrivingLicense) {
                ll_proof_main.setVisibility(View.VISIBLE);
                type_proof = "Driving License";
                if (model != null && model.getOwnerAddressProofType()!=null) {
                    if (!model.getOwnerAddressProofType().trim().equals(type_proof))
                        isVisable(true);
                    else
                        isVisable(false);
                }
            }
        });

    }

    /**
     * Saves a draft: it checks only fields that have text, sends only non-empty fields, and always
     * adds save_as_draft=1.
     */
    public void personalDetailsSaveDarf() {
        // onNext(3) is called before any validation, so it runs even when validation fails or no
        // request is sent.
        mContext.onNext(3);
        String name = edt_promoter_name.getText().toString();
        String perAddress = edit_permanent_address.getText().toString();
        String pinCode = edit_piccode.getText().toString();
        String pinCode2 = edit_piccode1.getText().toString();
        String nationality = edit_nationality.getText().toString();
        String father = edit_father.getText().toString();
        String resiAddress = edit_communication_address.getText().toString();
        String adhaar = edit_adhaarCard.getText().toString();
        String dob = edit_dob.getText().toString();
        String mobile = edit_mobile.getText().toString();
        String email = edit_email_id.getText().toString();
        String proof_num = edit_mobile1.getText().toString();

        // Stays true only if no check below fails; every failing check shows its own toast, so
        // several toasts can queue up.
        boolean _first = true;

        // Empty fields skip the checks; for example name "A" has length 1, shows the name toast
        // and stops the draft, while an empty name passes.
        if (!name.isEmpty() && name.length() < 2) {
            toast(getString(R.string.alert_valid_primary_name));
            _first = false;
        }
        if (!perAddress.isEmpty() && perAddress.length() < 9) {
            toast(getString(R.string.alert_valid_permanent_address));
            _first = false;
        }
        if (!pinCode.isEmpty() && pinCode.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
            _first = false;
        }
        // A true result from ValidationUtils.checkDateFormat is treated as an invalid date here
        // and in personalDetailsSave.
        if (!dob.isEmpty() && ValidationUtils.checkDateFormat(dob)) {
            toast(getString(R.string.alert_valid_dob));
            _first = false;
        }
        if (!nationality.isEmpty() && nationality.length() < 3) {
            toast(getString(R.string.alert_valid_nationality));
            _first = false;
        }
        if (!father.isEmpty() && father.length() < 3) {
            toast(getString(R.string.alert_valid_father_name));
            _first = false;
        }
        if (!resiAddress.isEmpty() && resiAddress.length() < 9) {
            toast(getString(R.string.alert_valid_Communication_address));
            _first = false;
        }
        if (!pinCode2.isEmpty() && pinCode2.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
            _first = false;
        }
        if (!mobile.isEmpty() && mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mob_num_10));
            _first = false;
        }
        if (!email.isEmpty() && !ValidationUtils.isEmailValid(email)) {
            toast(getString(R.string.alert_valid_email_id));
            _first = false;
        }
        if (_first == true) {
            Map<String, String> map = new HashMap<>();
            // Marks the request as a draft; apiCall is told isSubmit is false, so success only
            // shows a toast and does not advance the step.
            map.put("save_as_draft", "1");
            if (!name.isEmpty())
                map.put("owner_name", name);
            if (!perAddress.isEmpty())
                map.put("owner_permanent_address", perAddress);
            if (!pinCode.isEmpty())
                map.put("owner_pincode", pinCode);
            if (!dob.isEmpty())
                map.put("owner_dob", dob);
            if (!nationality.isEmpty())
                map.put("owner_nationality", nationality);
            if (!email.isEmpty())
                map.put("owner_email", email);
            if (!genderType.isEmpty())
                map.put("gender", genderType);
            if (!father.isEmpty())
                map.put("father_or_spouse_name", father);
            if (!resiAddress.isEmpty())
                map.put("owner_communication_address", resiAddress);
            if (!mobile.isEmpty())
                map.put("owner_mobile", mobile);
            if (!adhaar.isEmpty())
                map.put("owner_aadhar_card_number", adhaar);
            if (!pinCode2.isEmpty())
                map.put("owner_communication_pincode", pinCode2);
            if (!type_proof.isEmpty())
                map.put("owner_address_proof_type", type_proof);
            if (!proof_num.isEmpty())
                map.put("owner_id_proof_number", proof_num);
            // 0 means no proof uploaded, so the file id is only sent once fileUpload or the loaded
            // model has set it.
            if (proof_id != 0)
                map.put("owner_id_proof_file_id", "" + proof_id);

            if (Constants.isConnected(mContext)) {
                apiCall(map, false);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Final submit: the checks run in order and only the first failure is shown; when all pass,
     * every field is sent, including empty aadhaar and proof type values.
     */
    public void personalDetailsSave() {
        mContext.onNext(3);
        String name = edt_promoter_name.getText().toString();
        String perAddress = edit_permanent_address.getText().toString();
        String pinCode = edit_piccode.getText().toString();
        String pinCode2 = edit_piccode1.getText().toString();
        String nationality = edit_nationality.getText().toString();
        String father = edit_father.getText().toString();
        String resiAddress = edit_communication_address.getText().toString();
        String adhaar = edit_adhaarCard.getText().toString();
        String dob = edit_dob.getText().toString();
        String mobile = edit_mobile.getText().toString();
        String email = edit_email_id.getText().toString();
        String proof_num = edit_mobile1.getText().toString();

        // Each field is first checked for being empty, then for its length or format, for example
        // pin codes must have exactly 6 characters and mobile exactly 10; aadhaar is not checked
        // at all.
        if (name.isEmpty()) {
            toast(getString(R.string.alert_Promoter_name));
        } else if (name.length() < 2) {
            toast(getString(R.string.alert_valid_primary_name));
        } else if (perAddress.isEmpty()) {
            toast(getString(R.string.alert_permanent_address));
        } else if (perAddress.length() < 9) {
            toast(getString(R.string.alert_valid_permanent_address));
        } else if (pinCode.isEmpty()) {
            toast(getString(R.string.alert_valid_pin_code));
        } else if (pinCode.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
        } else if (dob.isEmpty()) {
            toast(getString(R.string.alert_dob));
        } else if (ValidationUtils.checkDateFormat(dob)) {
            toast(getString(R.string.alert_valid_dob));
        } else if (nationality.isEmpty()) {
            toast(getString(R.string.alert_nationality));
        } else if (nationality.length() < 3) {
            toast(getString(R.string.alert_valid_nationality));
        } else if (father.isEmpty()) {
            toast(getString(R.string.alert_father_name));
        } else if (father.length() < 3) {
            toast(getString(R.string.alert_valid_father_name));
        } else if (resiAddress.isEmpty()) {
            toast(getString(R.string.alert_Communication_Address));
        } else if (resiAddress.length() < 9) {
            toast(getString(R.string.alert_valid_Communication_address));
        } else if (pinCode2.isEmpty()) {
            toast(getString(R.string.alert_valid_pin_code));
        } else if (pinCode2.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
        } else if (mobile.isEmpty()) {
            toast(getString(R.string.alert_valid_mobile_number));
        } else if (mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mob_num_10));
        } else if (email.isEmpty()) {
            toast(getString(R.string.alert_email));
        } else if (!ValidationUtils.isEmailValid(email)) {
            toast(getString(R.string.alert_valid_email));
        }  else if (proof_num.isEmpty()) {
            toast(getString(R.string.alert_registration_num));
        } else if (proof_num.length()<3) {
            toast(getString(R.string.alert_valid_regst_num));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("owner_name", name);
            map.put("owner_permanent_address", perAddress);
            map.put("owner_pincode", pinCode);
            map.put("owner_dob", dob);
            map.put("owner_nationality", nationality);
            map.put("owner_email", email);
            map.put("gender", genderType);
            map.put("father_or_spouse_name", father);
            map.put("owner_communication_address", resiAddress);
            map.put("owner_mobile", mobile);
            // Always sends the aadhaar key; an empty field is sent as an empty string.
            map.put("owner_aadhar_card_number", adhaar.equals("") ? "" : adhaar);
            map.put("owner_communication_pincode", pinCode2);
            map.put("owner_address_proof_type", type_proof);
            // Sent as text, so with no upload this is "0".
            map.put("owner_id_proof_file_id", ""+proof_id);
            map.put("owner_id_proof_number", proof_num);

            if (Constants.isConnected(mContext)) {
                apiCall(map, true);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Posts the step fields, dismisses the shared progress dialog in every callback, and on
     * success either stores the server's current step and moves to step 4 (submit) or shows a
     * draft toast.
     */
    private void apiCall(Map<String, String> params, Boolean isSubmit) {
        progressDialog.show();
        try {

            RestClient.webServices()
                    .step4post(params)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                try {
                                    // A null body becomes "", which the JSONObject constructor
                                    // rejects; the silent catch below then swallows that and
                                    // nothing is shown.
                                    final String res = response.body() != null ? response.body().string() : "";
                                    JSONObject jsonObject = new JSONObject(res);
                                    // When success is false no message is shown.
                                    if (jsonObject.getBoolean("success")) {
                                        if (isSubmit) {
                                            JSONObject dataObject = jsonObject.getJSONObject("data");
                                            // Constants.current_step is updated from the response
                                            // before moving on, so later steps read the server's
                                            // value.
                                            Constants.current_step = dataObject.getInt("current_step");
                                            mContext.onNext(4);
                                        } else {
                                            toast(mContext.getResources().getString(R.string.save_as_draft));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                // Builds the toast text from the error body: "message" first, then
                                // each field error in turn, so the last one present decides the
                                // text. For errors {owner_name:["A"], owner_dob:["B"]} it becomes
                                // "A : B", because dob appends while name replaces.
                                String errMessage = null;
                                try {
                                    errMessage = response.errorBody() != null ? response.errorBody().string() : "";
                                    JSONObject jsonObject = new JSONObject(errMessage);

                                    if (jsonObject.has("message"))
                                        errMessage = jsonObject.getString("message");

                                    // Field errors that have an input on this screen also set that
                                    // EditText's error and focus it; later fields take focus from
                                    // earlier ones.
                                    if (jsonObject.has("errors")) {
                                        JSONObject object = jsonObject.getJSONObject("errors");

                                        if (object.has("form_error")) {
                                            JSONArray messageArray = object.getJSONArray("form_error");
                                            errMessage = messageArray.getString(0);
                                        }

                                        if (object.has("owner_name")) {
                                            JSONArray messageArray = object.getJSONArray("owner_name");
                                            errMessage = messageArray.getString(0);
                                            edt_promoter_name.setError(errMessage);
                                            edt_promoter_name.requestFocus();
                                        }
                                        if (object.has("owner_permanent_address")) {
                                            JSONArray messageArray = object.getJSONArray("owner_permanent_address");
                                            errMessage = messageArray.getString(0);

                                            edit_permanent_address.setError(errMessage);
                                            edit_permanent_address.requestFocus();
                                        }
                                        if (object.has("owner_pincode")) {
                                            JSONArray messageArray = object.getJSONArray("owner_pincode");
                                            errMessage = messageArray.getString(0);
                                            edit_piccode.setError(errMessage);
                                            edit_piccode.requestFocus();
                                        }
                                        // Date-of-birth, gender, communication address, proof type
                                        // and proof file errors are appended to the text built so
                                        // far rather than replacing it.
                                        if (object.has("owner_dob")) {
                                            JSONArray messageArray = object.getJSONArray("owner_dob");
                                            errMessage += " : " + messageArray.getString(0);
                                        }
                                        if (object.has("owner_nationality")) {
                                            JSONArray messageArray = object.getJSONArray("owner_nationality");
                                            errMessage = messageArray.getString(0);

                                            edit_nationality.setError(errMessage);
                                            edit_nationality.requestFocus();
                                        }
                                        if (object.has("gender")) {
                                            JSONArray messageArray = object.getJSONArray("gender");
                                            errMessage += " : " + messageArray.getString(0);
                                        }
                                        if (object.has("father_or_spouse_name")) {
                                            JSONArray messageArray = object.getJSONArray("father_or_spouse_name");
                                            errMessage = messageArray.getString(0);

                                            edit_father.setError(errMessage);
                                            edit_father.requestFocus();
                                        }
                                        if (object.has("owner_communication_address")) {
                                            JSONArray messageArray = object.getJSONArray("owner_communication_address");
                                            errMessage += " : " + messageArray.getString(0);

                                            edit_communication_address.setError(errMessage);
                                            edit_communication_address.requestFocus();
                                        }
                                        if (object.has("owner_communication_pincode")) {
                                            JSONArray messageArray = object.getJSONArray("owner_communication_pincode");
                                            errMessage = messageArray.getString(0);

                                            edit_piccode1.setError(errMessage);
                                            edit_piccode1.requestFocus();
                                        }
                                        if (object.has("owner_mobile")) {
                                            JSONArray messageArray = object.getJSONArray("owner_mobile");
                                            errMessage = messageArray.getString(0);

                                            edit_mobile.setError(errMessage);
                                            edit_mobile.requestFocus();
                                        }
                                        if (object.has("owner_email")) {
                                            JSONArray messageArray = object.getJSONArray("owner_email");
                                            errMessage = messageArray.getString(0);

                                            edit_email_id.setError(errMessage);
                                            edit_email_id.requestFocus();
                                        }
                                        if (object.has("owner_aadhar_card_number")) {
                                            JSONArray messageArray = object.getJSONArray("owner_aadhar_card_number");
                                            errMessage = messageArray.getString(0);

                                            edit_adhaarCard.setError(errMessage);
                                            edit_adhaarCard.requestFocus();
                                        }
                                        if (object.has("owner_address_proof_type")) {
                                            JSONArray messageArray = object.getJSONArray("owner_address_proof_type");
                                            errMessage += " : " + messageArray.getString(0);
                                        }
                                        if (object.has("owner_id_proof_file_id")) {
                                            JSONArray messageArray = object.getJSONArray("owner_id_proof_file_id");
                                            errMessage += " : " + messageArray.getString(0);
                                        }

                                        if (object.has("owner_id_proof_number")) {
                                            JSONArray messageArray = object.getJSONArray("owner_id_proof_number");
                                            errMessage = messageArray.getString(0);

                                            edit_mobile1.setError(errMessage);
                                            edit_mobile1.requestFocus();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // If reading or parsing the error body fails, errMessage may still
                                // be null or raw body text when it is shown.
                                toast(errMessage);
                            }
                        }

                        // Network failure only dismisses the dialog and shows a generic message;
                        // the form keeps its values.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            toast(getString(R.string.something_went_wrong_msg));

                        }
                    });
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Timber.e("ERROR: %s", e.getMessage());
            }
        }

    }


    private void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers camera or gallery as the identity-proof source; each path checks its own permission
     * and otherwise calls requestPermission, whose result reopens this dialog once everything is
     * granted.
     */
    private void selectImage() {

        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mContext.getResources().getString(R.string.upload_documents));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {

                    // Camera needs CAMERA; the gallery path checks READ_EXTERNAL_STORAGE instead.
                    if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                        startTakePicture();
                    } else {
                        requestPermission();
                    }

                } else if (options[item].equals("Choose from Gallery")) {
                    if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        startGalleryWithUri();
                    } else {
                        requestPermission();
                    }
                } else if (options[item].equals("PDF")) {

                    Intent photoPickerIntent = new Intent();
                    photoPickerIntent.setType("application/pdf");
                    photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    photoPickerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select PDF"), 4);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Handles the PDF chooser result with request code 4: it resolves the picked Uri to a file
     * path, sends it with the content resolver's MIME type, and uploads it as an identity proof.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode ==4) {

                Uri selectedMediaUri =data.getData();
                if (selectedMediaUri != null) {
                    if(requestCode ==4) {
                        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                            selectedMediaUri = data.getData();
                        }
                    }

                    // FileUtils.getPath turns the content Uri into a filesystem path, which File
                    // and RequestBody need here.
                    String path = FileUtils.getPath(getActivity(), selectedMediaUri);
                    file_pdf = new File(path);

                    // The media type comes from the content resolver, so it reflects the picked
                    // document rather than a fixed type.
                    RequestBody requestBody = RequestBody.create(MediaType.parse(getActivity().getContentResolver().getType(selectedMediaUri)), file_pdf);
                    sel_file_pdf = MultipartBody.Part.createFormData("file", file_pdf.getName(), requestBody);


                    fileUpload("identity_proof", sel_file_pdf);

                } else {

                    Toast.makeText(getActivity(), "Please move your .pdf file to internal storage and retry", Toast.LENGTH_LONG).show();
                }

            }

        }


    }

    /**
     * Runtime permissions exist only from API 23, so older versions request nothing; the order
     * here (read storage, camera, write storage) fixes the indices of grantResults.
     */
    private void requestPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Reopens the source chooser only when all three permissions are granted; otherwise it
     * explains the first denied one, checking index 0 before index 1 from the order in
     * requestPermission.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The length check covers an interrupted request, which returns an empty array.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showRationaleForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showRationaleForPermission(Manifest.permission.CAMERA);
            }
        } else {
            // Results for other request codes are also inspected at indices 0 and 1.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showRationaleForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showRationaleForPermission(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * If Android still allows a rationale, it shows an explanation whose OK asks again; otherwise,
     * for example after "don't ask again", OK sends the user to the app settings screen.
     */
    private void showRationaleForPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(permission)) {
                showMessageOKCancel(getString(R.string.permissiontext),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }
                        });
            } else {
                showMessageOKCancel(getString(R.string.permissiontextsetting),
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
     * Opens this app's system details page, where permissions can be granted by hand.
     */
    private void openAppSettingsScreen() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Not cancelable, and has only an OK button, so the user must go through okListener to close
     * it.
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
     * The show action needs a URL from an upload or from loaded data; without one, tapping does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_choose_identity_proof) {
            selectImage();
        } else if (id == R.id.img_del_identity_proof) {
            ReplaceImage();
        } else if (id == R.id.img_show_identity_proof) {
            if(proof_url!=null)
                imageShow(proof_url);
        }

    }



    /**
     * Asks for confirmation before choosing a new proof; only "yes" goes on to selectImage, and
     * the previous proof id stays until a new upload succeeds.
     */
    void ReplaceImage(){
        // Create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.msg_replace_img));
        builder.setTitle(getString(R.string.title_replace_img));
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.yes),
                (dialog, which) -> {
                    selectImage();
                });

        builder.setNegativeButton(
                getString(R.string.cancel),
                (dialog, which) -> {
                    dialog.cancel();
                });

        AlertDialog alertDialog = builder.create();
        // Show the alert dialog
        alertDialog.show();
    }

    /**
     * Uploads one document under doc_type; a successful response's data.id and data.url become
     * proof_id and proof_url, and the upload view is swapped for the uploaded-proof view.
     */
    public void fileUpload(String doc_type, MultipartBody.Part file) {
        try {
            progressDialog.show();
            Map<String, String> params = new HashMap();
            params.put("type", doc_type);

            // Both the image and PDF paths call this with "identity_proof".
            RestClient.webServices().fileUpload(doc_type, file)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                progressDialog.dismiss();
                                try {
                                    // the body can only be read once
                                    String body = response.body().string();
                                    JSONObject jsonObject = new JSONObject(body);
                                    Log.e("File uploda ", body);

                                    JSONObject object = jsonObject.getJSONObject("data");
                                    // These values are what the form requests later send as
                                    // owner_id_proof_file_id and what the show icon opens.
                                    proof_id = object.getInt("id");
                                    proof_url = object.getString("url");
                                    Log.e("articles_id ", proof_id + "");
                                    Log.e("articles_url ", proof_url);

                                    // Hides the choose area and shows the uploaded-proof row, the
                                    // same swap getStep4Api makes when saved data already has a
                                    // file.
                                    rl_proof.setVisibility(View.GONE);
                                    ll_proof.setVisibility(View.VISIBLE);

                                } catch (Exception ex) {
                                    Log.e("Excaption ", ex.getMessage());
                                }

                            } else {
                                progressDialog.dismiss();
                                // The toast shows the "message" value when present, otherwise the
                                // raw error body text.
                                String errMessage = null;
                                try {
                                    errMessage = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errMessage);

                                    if (jsonObject.has("message"))
                                        errMessage = jsonObject.getString("message");

                                    if (jsonObject.has("errors")) {
                                        JSONObject object = jsonObject.getJSONObject("errors");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                toast(errMessage);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure only logs; the user sees the progress dialog close
                            // with no message.
                            progressDialog.dismiss();
                            Log.e("ERROR", " " + t);

                        }
                    });
        } catch (Exception e) {
            if (e.getMessage() != null) {
                progressDialog.dismiss();
                Log.e("ERROR ", e.getMessage());
            }
        }
    }

    /**
     * Returns the cache path of a JPEG version of filePath that is sampled down towards 800x800
     * and then re-encoded at falling quality until it is under 700 KB.
     */
    public String resizeAndCompressImageBeforeSend(Context context, String filePath, String fileName) {
        // 700 * 1024 = 716800 bytes; the loop below stops at the first quality whose encoded size
        // is smaller.
        final int MAX_IMAGE_SIZE = 700 * 1024; // max final file size in bytes
        // First decode with inJustDecodeBounds=true to check dimensions of image
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, which
        // calculateInSampleSize needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize(First we are going to resize the image to 800x800 image, in order to not have a big but very low quality image.
        //resizing the image will already reduce the file size, but after resizing we will check the file size and start to compress image
        options.inSampleSize = calculateInSampleSize(options, 800, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decodes with the chosen sample size, so a 4000x3000 photo with sample size 2 loads at
        // 2000x1500.
        Bitmap bmpPic = BitmapFactory.decodeFile(filePath, options);
        // Starts at 100 and drops by 5 after each measured pass.
        int compressQuality = 100; // quality decreasing by 5 every loop.
        int streamLength;
        // Each pass encodes into memory only to measure its size; if 100 gives 900 KB and 95 gives
        // 650 KB, the loop ends with compressQuality already lowered to 90.
        do {
            ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
            Log.d("compressBitmap", "Quality: " + compressQuality);
            bmpPic.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpStream);
            byte[] bmpPicByteArray = bmpStream.toByteArray();
            streamLength = bmpPicByteArray.length;
            compressQuality -= 5;
            Log.d("compressBitmap", "Size: " + streamLength / 1024 + " kb");
        } while (streamLength >= MAX_IMAGE_SIZE);
        try {
            //save the resized and compressed file to disk cache
            Log.d("compressBitmap", "cacheDir: " + context.getCacheDir());
            // The file on disk is written at the current compressQuality, which is 5 below the
            // last quality measured in the loop.
            FileOutputStream bmpFile = new FileOutputStream(context.getCacheDir() + File.separator + fileName);
            bmpPic.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpFile);
            bmpFile.flush();
            bmpFile.close();
        } catch (Exception e) {
            Log.e("compressBitmap", "Error on saving file");
        }
        // The path is returned even if writing failed, in which case the caller gets a path to a
        // file that may be missing or incomplete.
        return context.getCacheDir() + File.separator + fileName;
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the requested size;
     * it stays 1 when the image already fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        Log.d("MemoryInformation", "image height: " + height + "---image width: " + width);
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            // For 4000x3000 and 800x800: halves are 2000 and 1500; 2000/1 and 1500/1 exceed 800,
            // so the size becomes 2; 2000/2=1000 passes but 1500/2=750 does not, so 2 is returned.
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        Log.d("MemoryInformation", "inSampleSize: " + inSampleSize);
        return inSampleSize;
    }

    /**
     * Fetches the saved step data, parses data into a Step4 model, fills every input from it,
     * rebuilds the change watchers, and applies the lock state; load failures still apply the
     * lock.
     */
    private void getStep4Api() {
        try {
            RestClient.webServices()
                    .getStep4()
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {

                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    JSONObject mainjsobject = jsonObject.getJSONObject("data");

                                    Gson gson = new Gson();
                                    // Model is replaced before the views are filled, because the
                                    // radio listeners fired by setChecked below compare against
                                    // it.
                                    model = gson.fromJson(mainjsobject.toString(), Step4.class);

                                    if (model != null) {
                                        // Old watchers and the changed set are dropped first, so a
                                        // reload after discard starts clean and does not keep
                                        // watchers tied to old values.
                                        disposables.clear();
                                        changedFields.clear();
                                        // A saved file id restores proof_id and proof_url and
                                        // shows the uploaded-proof view; otherwise proof_id is
                                        // reset to 0.
                                        if (model.getOwnerIdProofFileId() != null){
                                            proof_id = model.getOwnerIdProofFileId();
                                            proof_url = model.getOwnerIdProofFile();
                                            rl_proof.setVisibility(View.GONE);
                                            ll_proof.setVisibility(View.VISIBLE);
                                        }else {
                                            proof_id = 0;
                                        }

                                       if (model.getOwnerAddressProofType() != null) {
                                            // Only these five exact labels (after trim) select a
                                            // radio; any other saved value leaves the group and
                                            // type_proof unchanged.
                                            switch (model.getOwnerAddressProofType().trim()) {
                                                case "Passport": {
                                                    ll_proof_main.setVisibility(View.VISIBLE);
                                                    radioPassport.setChecked(true);
                                                    type_proof = "Passport";
                                                    break;
                                                }
                                                case "Voter ID":
                                                    ll_proof_main.setVisibility(View.VISIBLE);
                                                    type_proof = "Voter ID";
                                                    radioVoterID.setChecked(true);
                                                    break;
                                                case "Electricity Bill":
                                                    ll_proof_main.setVisibility(View.VISIBLE);
                                                    type_proof = "Electricity Bill";
                                                    radioElectricityBill.setChecked(true);
                                                    break;
                                                case "Telephone Bill":
                                                    ll_proof_main.setVisibility(View.VISIBLE);
                                                    type_proof = "Telephone Bill";
                                                    radioTelephoneBill.setChecked(true);
                                                    break;
                                               case "Driving License":
                                                    ll_proof_main.setVisibility(View.VISIBLE);
                                                    type_proof = "Driving License";
                                                    radioDrivingLicense.setChecked(true);
                                                    break;
                                            }
                                        }  else {
                                            // No saved proof type unchecks every option and hides
                                            // the proof section.
                                            clearRadioButton();
                                        }

                                        // Each text field is set first and then watched; because
                                        // setText runs before the subscription, the watcher's
                                        // first emission matches the saved value and leaves the
                                        // field out of changedFields.
                                        if (model.getOwnerName() != null) {
                                            edt_promoter_name.setText(model.getOwnerName());
                                            isCheckVisablee(model.getOwnerName(), edt_promoter_name);
                                        } else {
                                            edt_promoter_name.setText("");
                                        }
                                        if (model.getOwnerPermanentAddress() != null) {
                                            edit_permanent_address.setText(model.getOwnerPermanentAddress());
                                            isCheckVisablee(model.getOwnerPermanentAddress(), edit_permanent_address);
                                        } else {
                                            edit_permanent_address.setText("");
                                        }
                                        if (model.getOwnerPincode() != null) {
                                            edit_piccode.setText(model.getOwnerPincode());
                                            isCheckVisablee(model.getOwnerPincode(), edit_piccode);
                                        } else {
                                            edit_piccode.setText("");
                                        }
                                        if (model.getOwnerCommunicationPincode() != null) {
                                            edit_piccode1.setText(model.getOwnerCommunicationPincode());
                                            isCheckVisablee(model.getOwnerCommunicationPincode(), edit_piccode1);
                                        } else {
                                            edit_piccode1.setText("");
                                        }
                                        if (model.getFatherOrSpouseName() != null) {
                                            edit_father.setText(model.getFatherOrSpouseName());
                                            isCheckVisablee(model.getFatherOrSpouseName(), edit_father);
                                        } else {
                                            edit_father.setText("");
                                        }
                                        if (model.getOwnerCommunicationAddress() != null) {
                                            edit_communication_address.setText(model.getOwnerCommunicationAddress());
                                            isCheckVisablee(model.getOwnerCommunicationAddress(), edit_communication_address);
                                        } else {
                                            edit_communication_address.setText("");
                                        }
                                        if (model.getOwnerAadharCardNumber() != null) {
                                            edit_adhaarCard.setText(model.getOwnerAadharCardNumber());
                                            isCheckVisablee(model.getOwnerAadharCardNumber(), edit_adhaarCard);
                                        } else {
                                            edit_adhaarCard.setText("");
                                        }

                                        if (model.getOwnerMobile() != null) {
                                            edit_mobile.setText(model.getOwnerMobile());
                                            isCheckVisablee(model.getOwnerMobile(), edit_mobile);
                                        } else {
                                            edit_mobile.setText("");
                                        }
                                        if (model.getOwnerEmail() != null) {
                                            edit_email_id.setText(model.getOwnerEmail());
                                            isCheckVisablee(model.getOwnerEmail(), edit_email_id);
                                        } else {
                                            edit_email_id.setText("");
                                        }
                                        if (model.getOwnerIdProofNumber() != null) {
                                            edit_mobile1.setText(model.getOwnerIdProofNumber());
                                            isCheckVisablee(model.getOwnerIdProofNumber(), edit_mobile1);
                                        } else {
                                            edit_mobile1.setText("");
                                        }
                                        if (model.getOwnerDob() != null) {
                                            edit_dob.setText(model.getOwnerDob());
                                            // The date of birth is compared trimmed, while the
                                            // field shows the untrimmed value.
                                            isCheckVisablee(model.getOwnerDob().trim(), edit_dob);
                                        } else {
                                            edit_dob.setText("");
                                        }
                                        if (model.getOwnerNationality() != null) {
                                            edit_nationality.setText(model.getOwnerNationality());
                                            isCheckVisablee(model.getOwnerNationality(), edit_nationality);
                                        } else {
                                            edit_nationality.setText("");
                                        }
                                        // Any saved gender other than "m" checks female.
                                        if (model.getGender()!=null){
                                            if (model.getGender().equals("m"))
                                                radio_male.setChecked(true);
                                            else
                                                radio_female.setChecked(true);
                                        }

                                        // Lock state is applied after filling, and only when a
                                        // model was parsed.
                                        isViewFrgment4();
                                    }
                                } catch (Exception ex) {
                                    Log.e("Excaption ", ex.getMessage());
                                }

                            } else {
                                // An error response still applies the lock state before showing
                                // the server's message.
                                isViewFrgment4();
                                String errMessage = null;
                                try {
                                    errMessage = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errMessage);

                                    if (jsonObject.has("message"))
                                        errMessage = jsonObject.getString("message");

                                    if (jsonObject.has("errors")) {
                                        JSONObject object = jsonObject.getJSONObject("errors");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                toast(errMessage);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On network failure only the lock state is applied; the fields stay
                            // as they were.
                            isViewFrgment4();
                            Log.e("", "ERROR: " + call.request().body());

                        }
                    });
        } catch (Exception e) {
            isViewFrgment4();
            if (e.getMessage() != null) {
                Log.e("ERROR ", e.getMessage());
            }
        }
    }

    /**
     * Unchecks each proof option and hides the proof section; type_proof is not reset here.
     */
    private void clearRadioButton(){

        radioPassport.setChecked(false);
        radioVoterID.setChecked(false);
        radioElectricityBill.setChecked(false);
        radioTelephoneBill.setChecked(false);
        radioDrivingLicense.setChecked(false);
        ll_proof_main.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Disposing the watchers here stops them from holding on to EditTexts of a destroyed view;
     * changedFields also holds those views and is emptied.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        changedFields.clear();
        super.onDestroyView();
    }

    /**
     * Enables or disables every input according to Constants.step_4_locked; the show-proof icon is
     * left alone, so a locked form can still open its proof.
     */
    void isViewFrgment4(){
        edit_dob.setEnabled(!Constants.step_4_locked);
        edt_promoter_name.setEnabled(!Constants.step_4_locked);
        edit_permanent_address.setEnabled(!Constants.step_4_locked);
        edit_piccode.setEnabled(!Constants.step_4_locked);
        edit_piccode1.setEnabled(!Constants.step_4_locked);
        edit_nationality.setEnabled(!Constants.step_4_locked);
        edit_father.setEnabled(!Constants.step_4_locked);
        edit_communication_address.setEnabled(!Constants.step_4_locked);
        edit_adhaarCard.setEnabled(!Constants.step_4_locked);
        edit_mobile.setEnabled(!Constants.step_4_locked);
        edit_email_id.setEnabled(!Constants.step_4_locked);
        edit_mobile1.setEnabled(!Constants.step_4_locked);
        btn_choose.setEnabled(!Constants.step_4_locked);
        img_del_identity_proof.setEnabled(!Constants.step_4_locked);

        // Every child of both radio groups is cast to RadioButton, so the layout must contain only
        // RadioButtons inside them.
        for (int i = 0; i < radio_group_gender.getChildCount(); i++) {
            ((RadioButton) radio_group_gender.getChildAt(i)).setEnabled(!Constants.step_4_locked);
        }

        for (int i = 0; i < radioGroupAttached.getChildCount(); i++) {
            ((RadioButton) radioGroupAttached.getChildAt(i)).setEnabled(!Constants.step_4_locked);
        }
    }

    private void log(String message) {
        Timber.d("Step 4 data", message);
    }

    /**
     * URLs ending in ".pdf" open in a browser through Util; anything else is loaded by Glide into
     * a transparent-background dialog with a close label.
     */
    public void imageShow(String imgurl) {
        if (imgurl.endsWith(".pdf")) {
            Util.openUrlInBrowser(imgurl, getActivity());
        } else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_image_show);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView ivPlaylistCover = (ImageView) dialog.findViewById(R.id.iv_show_proof);
            TextView tv_close = dialog.findViewById(R.id.tv_close);
            dialog.show();

            if (imgurl != null)
                Glide.with(getActivity())
                        .load(imgurl)
                        .into(ivPlaylistCover);

            tv_close.setOnClickListener(view -> {
                dialog.dismiss();
            });
        }
    }


    /**
     * Watches edt_fname and updates the changed-fields set by comparing its text, ignoring case,
     * with value; for saved "Ravi", typing "RAVI" counts as unchanged while "Ravi K" counts as
     * changed.
     */
    void isCheckVisablee(String value, EditText edt_fname) {
        disposables.add(RxTextView.textChanges(edt_fname)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // isFlag is set while any text field differs from its saved value. A radio
                    // group change still overwrites it.
                    if(!value.toLowerCase().equals(v.toLowerCase())){
                        // The set is keyed by the EditText, so repeated edits to one field keep
                        // only one entry.
                        changedFields.add(edt_fname);
                    }else{
                        changedFields.remove(edt_fname);
                    }
                    isVisable(!changedFields.isEmpty());
                }));
    }

    /**
     * Only setter for isFlag besides the discard dialog.
     */
    private void isVisable(Boolean flag) {
        isFlag = flag;
    }

    /**
     * Leaves for step index directly when nothing has changed, otherwise asks whether to discard
     * the changes first.
     */
    void disgardParse(int index){
        if (isFlag)
            disgard(index);
        else
            mContext.onNext(index);
    }

    /**
     * Discarding clears the flag, moves to the requested step and reloads the saved data so the
     * edited fields are reset; cancel leaves the user on this step with the edits in place.
     */
    private void disgard(int index) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    isFlag = false;
                    mContext.onNext(index);
                    getStep4Api();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.discard_title));
        builder.setMessage(mContext.getResources().getString(R.string.discard_message))
                .setPositiveButton(mContext.getResources().getString(R.string.yes),dialogClickListener)
                .setNegativeButton(mContext.getResources().getString(R.string.cancel), dialogClickListener).show();
    }
}
