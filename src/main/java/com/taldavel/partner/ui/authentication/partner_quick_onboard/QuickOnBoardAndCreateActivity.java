/*
 * Collects the store form, checks it, and posts it together with the server id of an uploaded
 * photograph and a pair of coordinates. The photograph goes through a chooser (camera after the
 * permission check, or gallery), is shrunk by ImageUtil, then uploaded. That upload sets photoId
 * and shows the preview, and deleting the photograph clears it again. The coordinates arrive as a
 * result from the store-location picker. photoId, latitude and longitude are the shared state that
 * btnStart requires before it sends anything, and the progress dialog is shown before each request
 * and dismissed in every callback.
 */
package com.taldavel.partner.ui.authentication.partner_quick_onboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.ImageUtil;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Quick onboarding form for the number verified on the previous screen: owner and store name, a
 * photograph and the store location. A saved form marks onboarding done and opens the welcome
 * screen.
 */
public class QuickOnBoardAndCreateActivity extends AppCompatActivity {

    /**
     * Request code for the location picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int REQUEST_STORE_LOCATION = 402;
    /**
     * Camera permission request code; onRequestPermissionsResult resumes the camera only for this
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 313;
    /**
     * The same type value goes to both the upload and the delete call.
     */
    private static final String PHOTO_TYPE = "user_photograph";

    private TextInputEditText edt_mobile_number, edt_names, edt_store_name;
    private TextView alreadyLogin, tv_store_location;
    private Button btn_choose_user_photo, btn_choose_store_location;
    private LinearLayout ll_user_photo;
    private ImageView img_view_user_photo, img_del_user_photo;
    private CustomProgressDialog progressDialog;

    /**
     * Defaults to empty so init() has a value when no extras arrive.
     */
    private String mobile = "";
    /**
     * Null until a photograph is uploaded; the upload reply's data.id.
     */
    private String photoId;
    /**
     * Boxed so null can mean "no location picked yet", which btnStart rejects.
     */
    private Double latitude, longitude;

    /**
     * Owns the photo file that the camera, gallery copy and compression steps all work on.
     */
    private ImageUtil imageUtil;
    /**
     * The launch Uri is where the camera writes; the result is only a success flag.
     */
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<String> pickImage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_onboard_create);
        progressDialog = new CustomProgressDialog(this, false);
        alreadyLogin = findViewById(R.id.tv_move_login);
        // Two font spans colour the two words separately; the login word is upper-cased in the
        // default locale.
        String strAlreadyLoginText = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        alreadyLogin.setText(Html.fromHtml(strAlreadyLoginText));

        imageUtil = new ImageUtil(this);
        // Launchers are registered before the activity is started, as the result API requires.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            // true means the camera wrote into ImageUtil's photo file.
            if (result) {
                compressAndUpload();
            } else {
                toast("Error while taking photo.");
            }
        });
        // GetContent hands back null when the user leaves the picker without choosing, and then
        // nothing happens.
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // The picked image is copied into the photo file before it is shrunk and sent.
            if (uri != null) {
                try {
                    // compressAndUpload is passed as the callback, so shrinking and upload start
                    // only after the copy is written.
                    imageUtil.writeBitmapIntoFile(uri, this::compressAndUpload);
                } catch (IOException e) {
                    toast(getString(R.string.unknown_error_occurred));
                }
            }
        });

        // initParse() must run before init(), because init() copies mobile into the number field.
        initParse();
        init();
    }

    private void initParse() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The verify step puts the number under "mob"; without extras the empty default stays.
            mobile = extras.getString("mob");
        }
    }

    private void init() {
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_names = findViewById(R.id.edt_names);
        edt_store_name = findViewById(R.id.edt_store_name);
        btn_choose_user_photo = findViewById(R.id.btn_choose_user_photo);
        ll_user_photo = findViewById(R.id.ll_user_photo);
        img_view_user_photo = findViewById(R.id.img_view_user_photo);
        img_del_user_photo = findViewById(R.id.img_del_user_photo);
        btn_choose_store_location = findViewById(R.id.btn_choose_store_location);
        tv_store_location = findViewById(R.id.tv_store_location);

        // Only a prefill: btnStart reads the field again, so an edited number is what gets sent.
        edt_mobile_number.setText(mobile);

        btn_choose_user_photo.setOnClickListener(v -> selectImage());
        img_del_user_photo.setOnClickListener(v -> deleteFile());
        btn_choose_store_location.setOnClickListener(v -> {
            Intent intent = new Intent(this, LocateYourStoreActivity.class);
            // Tells the picker which screen opened it; its answer returns through
            // onActivityResult.
            intent.putExtra("fromWhere", "quick_on_create");
            startActivityForResult(intent, REQUEST_STORE_LOCATION);
        });
    }

    /**
     * Going back to change the number ends this onboarding, so the splash no longer reopens the
     * form for the old number.
     */
    public void editBack(View view) {
        // Clearing this flag before leaving means a restart no longer lands back on this form.
        SharedPrefUtils.setIsquickOnBoad(this, false);
        Intent i = new Intent(QuickOnBoardAndCreateActivity.this, QuickOnBoardSendOtpActivity.class);
        i.putExtra("mobile", mobile);
        // CLEAR_TASK with NEW_TASK leaves the send-OTP screen as the only activity in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * The first failing rule shows a toast and nothing is sent.
     */
    public void btnStart(View view) {
        // Each field is trimmed before it is checked, so " 9876543210 " passes the ten-character
        // rule.
        String mobileNumber = edt_mobile_number.getText().toString().trim();
        String name = edt_names.getText().toString().trim();
        String storeName = edt_store_name.getText().toString().trim();

        if (mobileNumber.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        } else if (mobileNumber.length() != 10) {
            toast(getString(R.string.alert_valid_mobile_number));
        } else if (name.isEmpty()) {
            toast(getString(R.string.alert_name));
        } else if (name.length() < 3) {
            toast(getString(R.string.alert_valid_name));
        } else if (storeName.isEmpty()) {
            toast(getString(R.string.alert_establishment_name));
        } else if (storeName.length() < 3) {
            toast(getString(R.string.alert_valid_establishment_name));
        } else if (photoId == null) {
            toast(getString(R.string.reg_alert_upload_document, getString(R.string.reg_doc_user_photograph)));
        } else if (latitude == null || longitude == null) {
            toast(getString(R.string.reg_alert_store_location));
        } else if (Constants.isConnected(this)) {
            // Shown here and dismissed in each callback of register, including the failure path.
            progressDialog.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mobileNumber);
            map.put("name", name);
            map.put("business_name", storeName);
            map.put("user_photograph_file_id", photoId);
            // Sent as decimal text, for example 12.9716 becomes "12.9716".
            map.put("latitude", String.valueOf(latitude));
            map.put("longitude", String.valueOf(longitude));
            // Each key in the map is a form field of the register request.
            register(map);
        } else {
            // The offline message is shown against the tapped view, and nothing is queued.
            UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT);
        }
    }

    /**
     * A saved form moves the stored state from "onboarding" to "onboarding done", which the
     * splash routes to the welcome screen.
     */
    public void register(HashMap<String, String> params) {
        try {
            // enqueue returns at once; Retrofit on Android delivers the callbacks on the main
            // thread, so they can touch views.
            RestClient.webServices().quickOnboardRegister(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // The body can be read only once, so it is read a single time and
                            // parsed.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("success")) {
                                // The name comes from the values sent, not from the reply.
                                SharedPrefUtils.setUserName(QuickOnBoardAndCreateActivity.this, params.get("name"));
                                SharedPrefUtils.setIsquickOnBoad(QuickOnBoardAndCreateActivity.this, false);
                                SharedPrefUtils.setIsquickOnBoadDone(QuickOnBoardAndCreateActivity.this, true);
                                Intent i = new Intent(QuickOnBoardAndCreateActivity.this, QuickOnBoardWelcomeActivity.class);
                                // Clearing the task keeps back from returning into the form.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                finish();
                            } else {
                                toast(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A reply without "success" ends here, after the dialog is already
                            // dismissed, so only the log records it.
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // The first error among mobile, name, business_name, the photograph and
                        // the location wins over "message", which wins over the raw body.
                        String errorString = null;
                        try {
                            // If reading the error body fails, errorString stays null and the
                            // toast gets no text.
                            errorString = response.errorBody().string();
                            JSONObject object = new JSONObject(errorString);
                            if (object.has("message"))
                                errorString = object.getString("message");
                            if (object.has("errors")) {
                                JSONObject errorObject = object.getJSONObject("errors");
                                // The array order sets priority and only the first message of the
                                // first matching key is used. For example, errors
                                // {"name":["A"],"mobile":["B"]} gives "B".
                                for (String key : new String[]{"mobile", "name", "business_name", "user_photograph_file_id", "latitude", "longitude"}) {
                                    if (errorObject.has(key)) {
                                        errorString = errorObject.getJSONArray(key).getString(0);
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(errorString);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            // Covers failures while building or queueing the call, so the dialog is not left on
            // screen.
            progressDialog.dismiss();
            if (e.getMessage() != null) {
                Timber.e("ERROR: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LocateYourStoreActivity hands back the last fix as "latitude" and "longitude".
        if (requestCode == REQUEST_STORE_LOCATION && resultCode == RESULT_OK && data != null) {
            // A missing extra gives 0.0 rather than null, so the pair counts as set once any OK
            // result with data arrives.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            // Both values go into the location line as text.
            tv_store_location.setText(getString(R.string.reg_store_location_value, String.valueOf(latitude), String.valueOf(longitude)));
        }
    }

    private void selectImage() {
        // Items are matched by this literal text below, so a label and its comparison must change
        // together.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.upload_documents));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {
                // Without the permission the request is made, and the camera starts later from
                // onRequestPermissionsResult.
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                    startTakePicture();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                }
            } else if (options[item].equals("Choose from Gallery")) {
                // The MIME filter limits the picker to images.
                pickImage.launch("image/*");
            } else {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An interrupted request delivers an empty results array, which is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTakePicture();
            } else {
                toast(getString(R.string.permissiontext));
            }
        }
    }

    /**
     * The camera writes into ImageUtil's new photo file, shared through the app's FileProvider.
     */
    private void startTakePicture() {
        File photoFile = imageUtil.createPhotoFile();
        // When no file could be made, the tap does nothing and no message is shown.
        if (photoFile != null) {
            // FileProvider resolves this authority to a content Uri the camera app can write to;
            // it must match the provider the app declares.
            Uri uri = FileProvider.getUriForFile(this, "com.taldavel.partner.provider", photoFile);
            takePicture.launch(uri);
        }
    }

    /**
     * Shrinks the current photo file and uploads the smaller copy.
     */
    private void compressAndUpload() {
        // The callback receives the path of the compressed copy, and that copy is what gets
        // uploaded.
        imageUtil.compressAndResizeImageFile(path -> uploadFile(new File(path)));
    }

    private void uploadFile(File file) {
        // The part is sent under the form field "file" and keeps the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        progressDialog.show();
        try {
            RestClient.webServices().quickOnBoardFileUpload(PHOTO_TYPE, part).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // The reply must carry data.id and data.url; any parsing failure is
                            // only logged.
                            JSONObject object = new JSONObject(response.body().string()).getJSONObject("data");
                            photoId = object.getString("id");
                            showPhoto(object.getString("url"));
                        } catch (Exception ex) {
                            Log.e("Excaption ", ex.getMessage());
                        }
                    } else {
                        // Error text comes from errorText: the JSON "message", else the raw body.
                        toast(errorText(response));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e("ERROR", " " + t);
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    private void deleteFile() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_replace_img));
        builder.setMessage(getString(R.string.msg_replace_img));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            progressDialog.show();
            try {
                // photoId must hold a number, since parseInt turns "42" into 42 and a non-numeric
                // id throws into the catch below, which closes the dialog.
                RestClient.webServices().quickOnBoardFileDelete(PHOTO_TYPE, Integer.parseInt(photoId)).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // With photoId null again, btnStart asks for a photograph until a new
                            // one is uploaded.
                            photoId = null;
                            showPhoto(null);
                        } else {
                            toast(errorText(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        toast(getString(R.string.something_went_wrong_msg));
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
            }
        });
        // Cancelling keeps the uploaded photograph and its id.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * A null url brings the choose button back.
     */
    private void showPhoto(String url) {
        // The choose button and the preview row always show opposite visibility.
        btn_choose_user_photo.setVisibility(url == null ? View.VISIBLE : View.GONE);
        ll_user_photo.setVisibility(url == null ? View.GONE : View.VISIBLE);
        if (url != null) {
            Glide.with(this).load(url).into(img_view_user_photo);
        }
    }

    /**
     * Returns the JSON "message" when present, else the raw error body, or null when the body
     * cannot be read.
     */
    private String errorText(Response<ResponseBody> response) {
        String message = null;
        try {
            message = response.errorBody().string();
            JSONObject object = new JSONObject(message);
            if (object.has("message"))
                message = object.getString("message");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return message;
    }

    private void toast(String s) {
        // Every message on this screen uses a short toast.
        Toast.makeText(QuickOnBoardAndCreateActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    public void alreadyLogin(View view) {
        // Login opens on top without finishing this screen, so back returns here.
        startActivity(new Intent(QuickOnBoardAndCreateActivity.this, LoginActivity.class));
    }
}
