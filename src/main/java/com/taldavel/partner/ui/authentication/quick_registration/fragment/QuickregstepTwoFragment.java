/*
 * Runs the second step of quick registration inside QuickRegisterActivity. After the view is
 * created it builds one DocumentRow per required document, fetches the saved step from the server
 * and binds each file id and URL into its row, plus any saved location. Picking a document records
 * the row in pendingRow and opens the camera or the gallery; the image is shrunk, uploaded, and
 * the returned id and URL are bound back into that same row. Submit sends the five ids and the
 * location held in latitude and longitude. The shared flag Constants.quick_orm_locked disables
 * editing and turns submit into plain navigation.
 */
package com.taldavel.partner.ui.authentication.quick_registration.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.quick_model.QuickStep2;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.ui.authentication.quick_registration.QuickRegisterActivity;
import com.taldavel.partner.ui.authentication.quick_registration.QuickViewActivityForm;
import com.taldavel.partner.ui.authentication.quick_registration.onClickquickReg;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.ImageUtil;
import com.taldavel.partner.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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
 * Second step of quick registration. It uploads the five documents, takes the store location from
 * LocateYourStoreActivity and posts the file ids with the location. A submitted step opens the
 * status screen. When the form is locked it only moves on to that screen.
 */
public class QuickregstepTwoFragment extends Fragment {

    /**
     * Request code for the map screen; onActivityResult reads the location only when this code
     * comes back.
     */
    private static final int REQUEST_STORE_LOCATION = 401;
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult starts the camera
     * only for this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 312;

    onClickquickReg lisner;
    /**
     * Set in onCreate and used for intents, dialogs, Glide and for finishing the host when the
     * status screen opens.
     */
    private QuickRegisterActivity mContext;
    /**
     * One dialog shared by every server call: each call shows it before enqueueing and dismisses
     * it in both callbacks and in the catch.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Replaced as a whole by the Gson parse in getQuickStep2Api and handed to bindView.
     */
    private QuickStep2 model = new QuickStep2();

    private Button btn_quick_step_two, btn_choose_store_location;
    private TextView tv_store_location;
    /**
     * Null until onViewCreated builds them, so rowOfType, bindView and formlock must only run
     * after that.
     */
    private DocumentRow panRow, photoRow, idProofRow, storeRow, chequeRow;
    /**
     * The row whose chooser was opened last; the picker results are uploaded for it.
     */
    private DocumentRow pendingRow;
    /**
     * Boxed so that "no location yet" is null. Filled from the saved step or from the map screen.
     */
    private Double latitude, longitude;

    /**
     * compressAndResizeImageFile is given no file, so it works on the photo file this object
     * already holds from createPhotoFile or writeBitmapIntoFile.
     */
    private ImageUtil imageUtil;
    /**
     * Receives the URI of the file the camera should write; the callback gets a Boolean that tells
     * whether it did.
     */
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<String> pickImage;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public QuickregstepTwoFragment() {
    }

    public void setLisner(onClickquickReg lisner) {
        this.lisner = lisner;
    }

    /**
     * Both launchers are registered here because registerForActivityResult must run before the
     * fragment is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // pendingRow is read when the result arrives, not when the camera opened, so it must still
        // name the row; after recreation onViewCreated restores it from the saved state.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            // true means the camera wrote into ImageUtil's photo file.
            if (result) {
                compressAndUpload(pendingRow);
            } else {
                toast("Error while taking photo.");
            }
        });
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // null when the user backs out of the picker. The picked image is copied into the
            // photo file before it is shrunk and sent.
            if (uri != null) {
                try {
                    // The upload runs in the callback, once the picked image has been written into
                    // the photo file.
                    imageUtil.writeBitmapIntoFile(uri, () -> compressAndUpload(pendingRow));
                } catch (IOException e) {
                    toast(getString(R.string.unknown_error_occurred));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be QuickRegisterActivity; any other activity throws
        // ClassCastException here.
        mContext = (QuickRegisterActivity) getActivity();
        // Built once and reused by every request in this fragment.
        progressDialog = new CustomProgressDialog(mContext, false);
        imageUtil = new ImageUtil(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quickregsteptwo, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the row's type string is saved; onViewCreated maps it back to a row object, because
        // the row objects are rebuilt with the new view.
        if (pendingRow != null) {
            outState.putString("pending_row", pendingRow.type);
        }
    }

    /**
     * Linear search over the five rows by type. A null or unknown type matches nothing, since
     * type.equals(null) is false, so it returns null.
     */
    private DocumentRow rowOfType(String type) {
        for (DocumentRow row : new DocumentRow[]{panRow, photoRow, idProofRow, storeRow, chequeRow}) {
            if (row.type.equals(type)) return row;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btn_quick_step_two = view.findViewById(R.id.btn_quick_step_two);
        btn_choose_store_location = view.findViewById(R.id.btn_choose_store_location);
        tv_store_location = view.findViewById(R.id.tv_store_location);

        // The type strings are the values sent as the document type to upload and delete calls and
        // saved in onSaveInstanceState.
        panRow = new DocumentRow(view, "business_pan_proof_document", R.string.reg_doc_business_pan,
                R.id.btn_choose_pan_proof, R.id.ll_pan_proof, R.id.img_view_pan_proof, R.id.img_del_pan_proof);
        photoRow = new DocumentRow(view, "user_photograph", R.string.reg_doc_user_photograph,
                R.id.btn_choose_user_photo, R.id.ll_user_photo, R.id.img_view_user_photo, R.id.img_del_user_photo);
        idProofRow = new DocumentRow(view, "owner_id_proof", R.string.reg_doc_owner_id_proof,
                R.id.btn_choose_id_proof, R.id.ll_id_proof, R.id.img_view_id_proof, R.id.img_del_id_proof);
        storeRow = new DocumentRow(view, "store_image", R.string.reg_doc_store_image,
                R.id.btn_choose_store_image, R.id.ll_store_image, R.id.img_view_store_image, R.id.img_del_store_image);
        chequeRow = new DocumentRow(view, "cancelled_cheque", R.string.reg_doc_cancelled_cheque,
                R.id.btn_choose_cheque, R.id.ll_cheque, R.id.img_view_cheque, R.id.img_del_cheque);
        // Runs after the rows exist, since rowOfType compares against their types.
        if (savedInstanceState != null) {
            pendingRow = rowOfType(savedInstanceState.getString("pending_row"));
        }

        // The map screen reports back through onActivityResult with REQUEST_STORE_LOCATION.
        btn_choose_store_location.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LocateYourStoreActivity.class);
            intent.putExtra("fromWhere", "quick_on_create");
            startActivityForResult(intent, REQUEST_STORE_LOCATION);
        });

        // Without a connection nothing is loaded: every row keeps its choose button and formlock
        // is not applied to the views.
        if (Constants.isConnected(mContext)) {
            try {
                getQuickStep2Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }

        // Checks run in order and stop at the first failure. The || chain short-circuits, so only
        // the first absent document, in the order pan, photo, id proof, store, cheque, gets a
        // toast.
        btn_quick_step_two.setOnClickListener(v -> {
            // A locked form skips validation and sends nothing; the button only moves on.
            if (Constants.quick_orm_locked) {
                openStatus();
            } else if (missing(panRow) || missing(photoRow) || missing(idProofRow) || missing(storeRow) || missing(chequeRow)) {
                // missing() has already shown which document is absent.
            } else if (latitude == null || longitude == null) {
                toast(getString(R.string.reg_alert_store_location));
            } else {
                // Ids go as the stored strings; the coordinates are turned into text, e.g. 12.9716
                // becomes "12.9716".
                Map<String, Object> params = new HashMap<>();
                params.put("business_pan_proof_document_file_id", panRow.id);
                params.put("user_photograph_file_id", photoRow.id);
                params.put("owner_id_proof_file_id", idProofRow.id);
                params.put("store_image_file_id", storeRow.id);
                params.put("cancelled_cheque_file_id", chequeRow.id);
                params.put("latitude", String.valueOf(latitude));
                params.put("longitude", String.valueOf(longitude));
                // Connectivity is checked again at submit time, since it can change after the step
                // was loaded.
                if (Constants.isConnected(mContext)) {
                    apiCall(params);
                } else {
                    toast(getString(R.string.no_internet_connection_msg));
                }
            }
        });
    }

    /**
     * Shows "please upload ..." for a row without a file id and returns true in that case.
     */
    private boolean missing(DocumentRow row) {
        // Three forms count as absent: null, empty, and the literal text "null". bind uses the
        // same test to choose which view to show.
        if (row.id == null || row.id.isEmpty() || row.id.equals("null")) {
            toast(getString(R.string.reg_alert_upload_document, getString(row.label)));
            return true;
        }
        return false;
    }

    /**
     * The status screen replaces the whole task, so back cannot return into the steps.
     */
    private void openStatus() {
        Intent intent = new Intent(mContext, QuickViewActivityForm.class);
        // Together with finish() below, the host activity and the rest of its task are gone once
        // the status screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        mContext.finish();
    }

    /**
     * Posts the finished step; success in both the HTTP code and the body's "success" flag opens
     * the status screen.
     */
    private void apiCall(Map<String, Object> params) {
        progressDialog.show();
        try {
            RestClient.webServices().quickStep2post(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // A missing body becomes "", which JSONObject rejects with an
                            // exception; it is only logged and the screen stays.
                            JSONObject jsonObj = new JSONObject(response.body() != null ? response.body().string() : "");
                            // When "success" is false, nothing is shown and the screen stays.
                            if (jsonObj.getBoolean("success")) {
                                openStatus();
                            }
                        } catch (Exception e) {
                            Log.e("Exception ", e.getMessage());
                        }
                    } else {
                        // The raw error body is the fallback message, so a non-JSON body is shown
                        // as it is. Keys are checked in a fixed order and only the first one with
                        // an error is appended.
                        String message = null;
                        try {
                            String errorBody = response.errorBody() != null ? response.errorBody().string() : "";
                            message = errorBody;
                            JSONObject response_obj = new JSONObject(errorBody);
                            if (response_obj.has("message"))
                                message = response_obj.getString("message");
                            // form_error wins over "message"; a field error is appended with
                            // " : ", e.g. "Invalid data : The store image is required".
                            if (response_obj.has("errors")) {
                                JSONObject errorObj = response_obj.getJSONObject("errors");
                                if (errorObj.has("form_error")) {
                                    message = errorObj.getJSONArray("form_error").getString(0);
                                } else {
                                    for (String key : new String[]{"business_pan_proof_document_file_id", "user_photograph_file_id",
                                            "owner_id_proof_file_id", "store_image_file_id", "cancelled_cheque_file_id", "latitude", "longitude"}) {
                                        if (errorObj.has(key)) {
                                            message += " : " + errorObj.getJSONArray(key).getString(0);
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    // Fragment.getString needs an attached context and throws when the fragment is
                    // detached, so the callback stops here.
                    if (getActivity() == null) return;
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            // Only a non-null message is logged; no toast is shown for this path.
            if (ex.getMessage() != null) Timber.e("ERROR: %s", ex.getMessage());
        }
    }

    /**
     * Loads the saved step-two data into model and shows the uploaded files and the location.
     */
    public void getQuickStep2Api() {
        try {
            // Both the error response and the failure path call formlock, so a locked form stays
            // locked even when loading fails.
            progressDialog.show();
            RestClient.webServices().getQuickStep2().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // Expects the saved step under "data"; a missing key or unreadable
                            // body lands in the catch and the rows stay empty.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONObject obj = jsonObject.getJSONObject("data");
                            model = new Gson().fromJson(obj.toString(), QuickStep2.class);
                            bindView(model);
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // The error text comes from errorText, i.e. the body's "message" or its
                        // raw text.
                        formlock();
                        toast(errorText(response));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    formlock();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each row gets the saved file id and URL; a null id leaves that row showing its choose
     * button.
     */
    private void bindView(QuickStep2 model) {
        if (model != null) {
            panRow.bind(model.getBusiness_pan_proof_document_file_id(), model.getBusiness_pan_proof_document_file());
            photoRow.bind(model.getUser_photograph_file_id(), model.getUser_photograph_file());
            idProofRow.bind(model.getOwner_id_proof_file_id(), model.getOwner_id_proof_file());
            storeRow.bind(model.getStore_image_file_id(), model.getStore_image_file());
            chequeRow.bind(model.getCancelled_cheque_file_id(), model.getCancelled_cheque_file());
            // The location is set only when both coordinates are present, so the submit check
            // still sees null when either is missing.
            if (model.getLatitude() != null && model.getLongitude() != null) {
                setLocation(model.getLatitude(), model.getLongitude());
            }
        }
        // formlock runs even when model is null, so the lock depends only on the flag.
        formlock();
    }

    /**
     * Updates the fields the submit check reads and the visible text together, so they cannot
     * disagree.
     */
    private void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        tv_store_location.setText(getString(R.string.reg_store_location_value, String.valueOf(lat), String.valueOf(lng)));
    }

    /**
     * When the flag is set, no document or location can be changed and the button only moves on.
     */
    void formlock() {
        // Only disables; nothing here turns the controls back on when the flag is false.
        if (Constants.quick_orm_locked) {
            // The submit button's handler checks the same flag, so "Next" skips validation and the
            // post.
            btn_quick_step_two.setText("Next");
            btn_choose_store_location.setEnabled(false);
            for (DocumentRow row : new DocumentRow[]{panRow, photoRow, idProofRow, storeRow, chequeRow}) {
                row.choose.setEnabled(false);
                row.delete.setEnabled(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LocateYourStoreActivity hands back the last fix as "latitude" and "longitude".
        if (requestCode == REQUEST_STORE_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra would fall back to 0, which passes the submit null check as a valid
            // coordinate.
            setLocation(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
        }
    }

    /**
     * Take Photo needs the camera permission; the gallery picker needs none.
     */
    private void selectImage(DocumentRow row) {
        // Set before the dialog opens so both the camera and gallery callbacks upload into this
        // row.
        pendingRow = row;
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.upload_documents));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {
                // When permission is missing the camera is not opened here; it starts from
                // onRequestPermissionsResult once the user grants it.
                if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                    startTakePicture();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                }
            } else if (options[item].equals("Choose from Gallery")) {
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
            // Only one permission is requested, so the first result decides. An empty array, as
            // when the prompt is interrupted, counts as denied.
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
        // A null file means the camera is not launched and no message is shown.
        File photoFile = imageUtil.createPhotoFile();
        if (photoFile != null) {
            // The authority must match the provider declared in the app manifest, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(requireContext(), "com.taldavel.partner.provider", photoFile);
            takePicture.launch(uri);
        }
    }

    /**
     * Shrinks the current photo file and uploads the smaller copy for the row.
     */
    private void compressAndUpload(DocumentRow row) {
        // The callback receives the path of the compressed copy, and that copy is what gets
        // uploaded.
        imageUtil.compressAndResizeImageFile(path -> uploadFile(row, new File(path)));
    }

    /**
     * The part is named "file"; the document type travels in the query string. On success data.id
     * and data.url become the row's file.
     */
    private void uploadFile(DocumentRow row, File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        progressDialog.show();
        try {
            RestClient.webServices().quickFileUpload(row.type, part).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // Expects {"data":{"id":...,"url":...}}. getString turns a numeric id
                            // into text, e.g. 57 becomes "57", which deleteFile later parses back.
                            JSONObject object = new JSONObject(response.body().string()).getJSONObject("data");
                            row.bind(object.getString("id"), object.getString("url"));
                        } catch (Exception ex) {
                            Log.e("Excaption ", ex.getMessage());
                        }
                    } else {
                        // The row is left as it was, so its choose button stays visible.
                        toast(errorText(response));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e("ERROR", " " + t);
                    if (getActivity() == null) return;
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks first; Yes deletes the file on the server and brings the chooser back.
     */
    private void deleteFile(DocumentRow row) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_replace_img));
        builder.setMessage(getString(R.string.msg_replace_img));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            progressDialog.show();
            try {
                // The stored id must be an integer string; otherwise parseInt throws, the catch
                // below dismisses the dialog, and no request or message follows.
                RestClient.webServices().quickFileDelete(row.type, Integer.parseInt(row.id)).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // Clearing the id shows the choose button again and makes missing()
                            // flag this row on submit.
                            row.bind(null, null);
                        } else {
                            toast(errorText(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        toast(getString(R.string.something_went_wrong_msg));
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
            }
        });
        // Cancelling leaves the server file and the row untouched.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * A URL ending in ".pdf" opens in the browser, and anything else is shown in a dialog.
     */
    private void imageShow(String imgurl) {
        // The test is case-sensitive, so a URL ending in ".PDF" goes to the image dialog.
        if (imgurl.endsWith(".pdf")) {
            Util.openUrlInBrowser(imgurl, getActivity());
        } else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_image_show);
            // A transparent window background lets only the layout's own content show around the
            // image.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView ivShowProof = dialog.findViewById(R.id.iv_show_proof);
            TextView tv_close = dialog.findViewById(R.id.tv_close);
            dialog.show();
            // Glide loads into the view after the dialog is showing, so the image fills in once
            // the download ends.
            Glide.with(getActivity()).load(imgurl).into(ivShowProof);
            tv_close.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * The error body's "message" when present, else the raw body text.
     */
    private String errorText(Response<ResponseBody> response) {
        String message = null;
        try {
            // The body is kept before parsing, so a body that is not JSON is returned as raw text.
            message = response.errorBody().string();
            JSONObject response_obj = new JSONObject(message);
            if (response_obj.has("message"))
                message = response_obj.getString("message");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return message;
    }

    private void toast(String message) {
        // Responses can arrive after the fragment is detached; without an activity no toast is
        // shown.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * One document: its upload type, the choose button, and the uploaded view with its preview
     * and delete icons. id and url are null until a file is uploaded or loaded.
     */
    private class DocumentRow {
        /**
         * Sent as the document type with upload and delete calls.
         */
        final String type;
        /**
         * String resource id inserted into the "please upload" message by missing().
         */
        final int label;
        final Button choose;
        final LinearLayout uploaded;
        final ImageView preview;
        final ImageView delete;
        /**
         * Set only through bind, from the saved step, an upload response, or cleared after a
         * delete.
         */
        String id;
        String url;

        DocumentRow(View root, String type, int label, int chooseId, int uploadedId, int previewId, int deleteId) {
            this.type = type;
            this.label = label;
            choose = root.findViewById(chooseId);
            uploaded = root.findViewById(uploadedId);
            preview = root.findViewById(previewId);
            delete = root.findViewById(deleteId);
            // The listeners capture this row, so each button acts on its own document.
            choose.setOnClickListener(v -> selectImage(this));
            delete.setOnClickListener(v -> deleteFile(this));
            // Tapping the preview does nothing until a URL is known.
            preview.setOnClickListener(v -> {
                if (url != null)
                    imageShow(url);
            });
        }

        /**
         * A null id shows the choose button; otherwise the preview shows the file at url.
         */
        void bind(String id, String url) {
            // The URL is stored even for a PDF, so the preview tap can still open it in the
            // browser.
            this.id = id;
            this.url = url;
            boolean has = id != null && !id.isEmpty() && !id.equals("null");
            choose.setVisibility(has ? View.GONE : View.VISIBLE);
            uploaded.setVisibility(has ? View.VISIBLE : View.GONE);
            if (has && url != null && !url.endsWith(".pdf")) {
                Glide.with(mContext).load(url).into(preview);
            }
        }
    }
}
