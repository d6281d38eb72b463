/*
 * Runs the self-registration form as one fragment reached through a shared static instance, so the
 * host activity's save and submit buttons call saveDraff or submitForm on it. onCreateView builds
 * the view, wires every listener in initView, then starts three independent loads: categories,
 * states and the saved form; whichever of them finishes later selects the saved spinner entry, and
 * a chosen state starts the city load. Each server check goes through verify, whose success calls
 * a set*Validated method that locks the field and turns its button into Change. A picked or
 * captured image goes through compressAndUpload, uploadFile and showFile, which records the file
 * id that formValues later sends. Edits that differ from the loaded values, uploads, deletes and a
 * new store location all write the static isFlag through isVisable.
 */
package com.taldavel.partner.ui.authentication.registration.new_self_registration;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.databinding.NewRegisterFragmentBinding;
import com.taldavel.partner.model.self_model.NewRegister;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.PermissionUtils;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.ImageUtil;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
 * The single-page self-registration form: establishment, promoter, address and store location,
 * branches, captain, bank account and nominee. GST, PAN, Aadhaar, IFSC, the account number and the
 * captain code are checked with the server, and the PAN proof and a cancelled cheque are uploaded.
 * The form is saved as a draft or submitted; a submitted form opens the congratulations screen.
 */
public class NewRegisterFragment extends Fragment {

    /**
     * Matched in onActivityResult, so only the result of the store picker started with this code
     * sets the location.
     */
    private static final int REQUEST_STORE_LOCATION = 403;
    /**
     * Matched in onRequestPermissionsResult, where a granted camera permission goes straight on to
     * startTakePicture.
     */
    private static final int PERMISSION_REQUEST_CODE = 314;
    /**
     * Upload type names, sent to the server as the file type. showFile and deleteFile compare only
     * against TYPE_PAN_PROOF, so any other type string is treated as the cheque slot.
     */
    private static final String TYPE_PAN_PROOF = "business_pan_proof";
    private static final String TYPE_CHEQUE = "cancelled_cheque";

    /**
     * Shared instance, so the pager and the activity's save buttons talk to the same fragment.
     */
    private static NewRegisterFragment instance;
    /**
     * True when an input differs from the value loaded from the server.
     */
    public static boolean isFlag;

    /**
     * Assigned in onCreateView. The set*Validated helpers, listeners and network callbacks all
     * write through it, so they need the view to exist.
     */
    private NewRegisterFragmentBinding binding;
    /**
     * The host cast in onCreate; serves as context for dialogs, adapters and toasts, and is
     * finished after a successful submit.
     */
    private NewMainRegisterActivity mContext;
    /**
     * One dialog shared by verify, apiCall, uploadFile and deleteFile; each dismisses it on a
     * reply, on a failure and when enqueue throws. The list loaders and the form load do not show
     * it.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Holds the camera's photo file and the compress step; the camera and gallery paths both end
     * in its compressAndResizeImageFile.
     */
    private ImageUtil imageUtil;
    /**
     * The saved form from getNewRegisterApi. It stays null until that reply is parsed, and the
     * spinner listeners skip their change check while it is null.
     */
    private NewRegister model;

    /**
     * The name lists and id lists hold a placeholder with id 0 at index 0. The commission and
     * description lists do not, so their indexes run one behind the spinner position.
     */
    private ArrayList<String> category_array, category_arrayCommission, category_arrayDesc, state_array, city_array;
    /**
     * Ids parallel to the name lists. Index 0 holds id 0 for the placeholder, so indexOf(id) > 0
     * means a real entry was found, while 0 or -1 means none.
     */
    private ArrayList<Integer> categoryId_array, stateId_array, cityId_array;
    /**
     * Zero means nothing chosen: formValues leaves the key out and submitForm stops on it.
     */
    private int category_id = 0, state_id = 0, city_id = 0;
    /**
     * Read from resources in initView. Its last index is the Other entry, which getBusinessType
     * and bindView both rely on.
     */
    private String[] establishmentTypes;

    /**
     * Each flag is written only through its set*Validated method, which also locks the field;
     * submitForm reads them to decide whether a submit may go ahead.
     */
    private boolean isGstValidated, isPanValidated, isAadharValidated, isIfscValidated, isAccountValidated;
    /**
     * The captain code the server last accepted; a different typed code must be checked again.
     */
    private String validatedCaptainCode = "";
    /**
     * Uploaded file ids and urls, null until a file is uploaded or loaded.
     */
    private Integer panProofFileId, chequeFileId;
    /**
     * Read by the preview buttons; a null url makes a tap on the preview do nothing.
     */
    private String panProofUrl, chequeUrl;
    /**
     * Boxed so that null means no location yet. submitForm requires both, and formValues sends
     * them only as a pair.
     */
    private Double latitude, longitude;
    /**
     * The upload type whose chooser was opened last; the picker results are uploaded as it.
     */
    private String pendingType;

    /**
     * Launched with a content uri from startTakePicture; its callback receives true only when the
     * camera wrote the photo.
     */
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<String> pickImage;

    /**
     * Lazily creates the shared fragment. onCreate replaces it with whichever instance the system
     * actually created, and onDestroy clears it.
     */
    public static NewRegisterFragment getInstance() {
        if (instance == null) {
            instance = new NewRegisterFragment();
        }
        return instance;
    }

    /**
     * Both launchers are registered here because registerForActivityResult must run before the
     * fragment is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On success pendingType decides whether the photo becomes the PAN proof or the cheque.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            // true means the camera wrote into ImageUtil's photo file.
            if (result) {
                compressAndUpload(pendingType);
            } else {
                toast("Error while taking photo.");
            }
        });
        // The picked uri goes to writeBitmapIntoFile, whose callback runs the same
        // compress-and-upload step as the camera path.
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                // An IOException here shows the generic error and nothing is uploaded.
                try {
                    imageUtil.writeBitmapIntoFile(uri, () -> compressAndUpload(pendingType));
                } catch (IOException e) {
                    toast(getString(R.string.unknown_error_occurred));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored after a recreation is the one the activity's buttons reach.
        instance = this;
        // The host must be NewMainRegisterActivity, otherwise this cast throws.
        mContext = (NewMainRegisterActivity) getActivity();
        // Built only after mContext is set, because it takes the host as its context.
        progressDialog = new CustomProgressDialog(mContext, false);
        imageUtil = new ImageUtil(mContext);
    }

    @Override
    public void onDestroy() {
        // Clears the shared instance only if it still points here, so a newer fragment that
        // registered itself in its own onCreate is kept.
        super.onDestroy();
        if (instance == this)
            instance = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh binding each time the view is built. initView runs before the loaders start, so
        // the spinner listeners are in place when the adapters arrive.
        binding = NewRegisterFragmentBinding.inflate(inflater, container, false);
        initView();

        // Each loader has its own try, so an exception in one does not skip the rest.
        if (Constants.isConnected(mContext)) {
            try {
                getCategory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getState();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getNewRegisterApi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, the view is still returned, with empty spinners and no saved data.
            toast(getString(R.string.no_internet_connection_msg));
        }
        return binding.getRoot();
    }

    /**
     * Puts the form in its starting state: optional parts hidden, the saving account checked and
     * every check unvalidated, then wires each listener. bindView later reapplies the saved states
     * on top of this.
     */
    private void initView() {
        binding.editName1.setVisibility(View.GONE);
        binding.llPanBusiness.setVisibility(View.GONE);
        binding.includeBankDetails.llCheque.setVisibility(View.GONE);
        binding.includeCaptainDetails.llCaptionDetail.setVisibility(View.GONE);
        binding.includeBankDetails.radioSaving.setChecked(true);
        binding.agreeText.setText(getString(R.string.reg_agree_service_charge));
        // Called with false so each checked field starts enabled and each check button reads
        // Validate.
        setGstValidated(false);
        setPanValidated(false);
        setAadharValidated(false);
        setIfscValidated(false);
        setAccountValidated(false);
        setCaptainValidated(false);

        // The last type is "Other", which asks for the type in edt_other_names.
        establishmentTypes = getResources().getStringArray(R.array.reg_establishment_types);
        // Position 0 is taken as the placeholder, since getBusinessType treats it as nothing
        // chosen.
        binding.spEstablishment.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, establishmentTypes));
        binding.spEstablishment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For N types only position N-1 shows the free-text field; for example with 6
                // types, position 5 shows it and positions 0 to 4 hide it.
                binding.editName1.setVisibility(position == establishmentTypes.length - 1 ? View.VISIBLE : View.GONE);
                // isVisable runs with the result either way, so selecting back to the saved type
                // clears isFlag again.
                if (model != null && model.getBusinessType() != null)
                    isVisable(!model.getBusinessType().equals(getBusinessType()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.spBusinessCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report a selection before the categories arrive.
                if (categoryId_array == null)
                    return;
                // Example: position 3 takes categoryId_array[3], while its commission and
                // description are read at index 2.
                category_id = categoryId_array.get(position);
                // Position 0 is the placeholder, which has no commission or description entry to
                // read.
                if (position > 0) {
                    String description = category_arrayDesc.get(position - 1);
                    binding.tvCategoryComm.setText(getString(R.string.service_charge_percentage) + ":" + category_arrayCommission.get(position - 1) + "%");
                    // A JSON null description arrives as the text "null".
                    if (!description.equals("null")) {
                        binding.tvCategoryDescription.setVisibility(View.VISIBLE);
                        binding.tvCategoryDescription.setText(description);
                    } else {
                        binding.tvCategoryDescription.setVisibility(View.GONE);
                    }
                } else {
                    // The placeholder shows a blank percentage and no description.
                    binding.tvCategoryComm.setText(getString(R.string.service_charge_percentage) + ":__%");
                    binding.tvCategoryDescription.setVisibility(View.GONE);
                }
                // The boxed saved id is unboxed for the comparison, so the same id clears isFlag
                // and a different one sets it.
                if (model != null && model.getBusinessCategoryId() != null)
                    isVisable(model.getBusinessCategoryId() != category_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.includeLocationAddress.spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (stateId_array == null)
                    return;
                // bindView sets state_id before it selects the saved state, so that selection
                // matches state_id here and does not start a second city load; bindView calls
                // getCity itself.
                int selected = stateId_array.get(position);
                // Id 0 marks the placeholder. A real state reloads the cities when it changes.
                if (selected != 0 && selected != state_id) {
                    state_id = selected;
                    // The old city cannot belong to the new state, so it is reset before the list
                    // reloads; getCity then selects the placeholder.
                    city_id = 0;
                    getCity(state_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.includeLocationAddress.spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Before the first city list arrives the selection is ignored, so a city_id set by
                // bindView is kept.
                if (cityId_array != null)
                    city_id = cityId_array.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each check button reads "Validate"; once accepted it reads "Change" and unlocks the
        // field again.
        binding.textValidateGstNumber.setOnClickListener(v -> {
            // A tap while validated only unlocks the field; no request is sent.
            if (isGstValidated) {
                setGstValidated(false);
                return;
            }
            // Upper-cased before the length check and the request, so lower-case input is
            // accepted. A 15-character entry goes to the server; a 14-character one stops at the
            // length toast.
            String gst = text(binding.edtGstNum).toUpperCase();
            if (gst.isEmpty()) {
                toast(getString(R.string.reg_alert_gst));
            } else if (gst.length() != 15) {
                toast(getString(R.string.gst_alert));
            } else {
                // The success callback ignores the data object; a non-2xx reply shows the server's
                // first error under gst_number.
                verify(RestClient.webServices().validateGSTNumber(gst), "gst_number", data -> setGstValidated(true));
            }
        });
        binding.textValidatePanNumber.setOnClickListener(v -> {
            if (isPanValidated) {
                setPanValidated(false);
                return;
            }
            String pan = text(binding.edtPanEstablish).toUpperCase();
            if (pan.isEmpty()) {
                toast(getString(R.string.alert_establishment_pancard));
            } else if (pan.length() != 10) {
                toast(getString(R.string.alert_valid_pan_card));
            } else {
                verify(RestClient.webServices().validatePANNumber(pan), "pan_number", data -> setPanValidated(true));
            }
        });
        binding.includePromoter.textValidateAddharNumber.setOnClickListener(v -> {
            if (isAadharValidated) {
                setAadharValidated(false);
                return;
            }
            // Unlike GST and PAN it is not upper-cased, and only its length of 12 is checked here.
            String aadhar = text(binding.includePromoter.edtPromoter1Aadharnumber);
            if (aadhar.isEmpty()) {
                toast(getString(R.string.reg_alert_aadhaar));
            } else if (aadhar.length() != 12) {
                toast(getString(R.string.reg_alert_valid_aadhaar));
            } else {
                verify(RestClient.webServices().validateAddharNumber(aadhar), "aadhar_no", data -> setAadharValidated(true));
            }
        });
        binding.includeBankDetails.textValidateIfscCode.setOnClickListener(v -> {
            // Unlocking the IFSC also unlocks the account, because the account was checked
            // together with that code.
            if (isIfscValidated) {
                setIfscValidated(false);
                setAccountValidated(false);
                return;
            }
            String ifsc = text(binding.includeBankDetails.editIfsCode).toUpperCase();
            if (ifsc.isEmpty()) {
                toast(getString(R.string.alert_bank_ifsc_code));
            } else if (!ValidationUtils.isIfscCodeValid(ifsc)) {
                toast(getString(R.string.alert_valid_ifs_code));
            } else {
                verify(RestClient.webServices().VerifyIfscCode(ifsc), "ifsc_code", data -> {
                    // Writes back the upper-cased code so the locked field shows exactly what was
                    // checked.
                    binding.includeBankDetails.editIfsCode.setText(ifsc);
                    setIfscValidated(true);
                    // The reply names the bank and branch of the code, where it has them.
                    if (data != null) {
                        if (data.has("bank"))
                            binding.includeBankDetails.edtBankName.setText(data.optString("bank"));
                        if (data.has("branch"))
                            binding.includeBankDetails.edtBranchAddress.setText(data.optString("branch"));
                    }
                });
            }
        });
        binding.includeBankDetails.textValidateAccountCode.setOnClickListener(v -> {
            if (isAccountValidated) {
                setAccountValidated(false);
                return;
            }
            String accountNo = text(binding.includeBankDetails.editAccountNo);
            String confirmAccountNo = text(binding.includeBankDetails.editConfirmAccountNo);
            // A validated IFSC comes first because the request sends the IFSC field along with the
            // number.
            if (!isIfscValidated) {
                toast(getString(R.string.please_validate_ifsc));
            } else if (accountNo.isEmpty()) {
                toast(getString(R.string.alert_account_number));
            } else if (accountNo.length() < 9) {
                toast(getString(R.string.alert_valid_account_name));
            } else if (!accountNo.equals(confirmAccountNo)) {
                toast(getString(R.string.reg_alert_account_mismatch));
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("account_number", accountNo);
                // Read from the field again; at this point it is locked and holds the validated
                // code.
                params.put("ifsc_code", text(binding.includeBankDetails.editIfsCode).toUpperCase());
                verify(RestClient.webServices().VerifyAccountNumberRegister(params), "account_number", data -> setAccountValidated(true));
            }
        });
        binding.includeCaptainDetails.textValidateCode.setOnClickListener(v -> {
            // The captain button keys on validatedCaptainCode instead of a boolean: non-empty
            // means the Change state.
            if (!validatedCaptainCode.isEmpty()) {
                setCaptainValidated(false);
                return;
            }
            String captainCode = text(binding.includeCaptainDetails.edtCaptionCode);
            if (captainCode.isEmpty()) {
                toast(getString(R.string.reg_alert_captain_code));
            } else {
                verify(RestClient.webServices().validateCaptainDetail(captainCode), "captain_code", data -> {
                    // Stored before setCaptainValidated(true), which clears the code only when
                    // called with false.
                    validatedCaptainCode = captainCode;
                    setCaptainValidated(true);
                    if (data != null) {
                        // optString gives empty text for a missing key, so a partial reply still
                        // fills the rows it has.
                        binding.includeCaptainDetails.edtCaptionName.setText(data.optString("name"));
                        binding.includeCaptainDetails.edtBranchName.setText(data.optString("branch_name"));
                        binding.includeCaptainDetails.edtBranchCode.setText(data.optString("branch_code"));
                    }
                });
            }
        });

        // Each choose button goes through selectImage, which records the type the picked or
        // captured image will be uploaded as.
        binding.btnChoosePanBusiness.setOnClickListener(v -> selectImage(TYPE_PAN_PROOF));
        binding.imgDelPanBusiness.setOnClickListener(v -> deleteFile(TYPE_PAN_PROOF));
        binding.imgViewPanBusiness.setOnClickListener(v -> {
            if (panProofUrl != null)
                imageShow(panProofUrl);
        });
        binding.includeBankDetails.btnChooseCheque.setOnClickListener(v -> selectImage(TYPE_CHEQUE));
        binding.includeBankDetails.imgDelCheque.setOnClickListener(v -> deleteFile(TYPE_CHEQUE));
        binding.includeBankDetails.imgViewCheque.setOnClickListener(v -> {
            if (chequeUrl != null)
                imageShow(chequeUrl);
        });

        // The chosen location comes back in onActivityResult under REQUEST_STORE_LOCATION.
        binding.includeLocationAddress.btnChooseStoreLocation.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LocateYourStoreActivity.class);
            intent.putExtra("fromWhere", "self_on_create");
            startActivityForResult(intent, REQUEST_STORE_LOCATION);
        });
    }

    /**
     * Each set*Validated method keeps three views in step with its flag: the field is locked while
     * validated, the tick shows, and the button reads Change instead of Validate.
     */
    private void setGstValidated(boolean validated) {
        isGstValidated = validated;
        binding.edtGstNum.setEnabled(!validated);
        binding.ivGstCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.textValidateGstNumber.setText(getString(validated ? R.string.change : R.string.validate));
    }

    private void setPanValidated(boolean validated) {
        isPanValidated = validated;
        binding.edtPanEstablish.setEnabled(!validated);
        binding.ivPanCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.textValidatePanNumber.setText(getString(validated ? R.string.change : R.string.validate));
    }

    private void setAadharValidated(boolean validated) {
        isAadharValidated = validated;
        binding.includePromoter.edtPromoter1Aadharnumber.setEnabled(!validated);
        binding.includePromoter.ivAadharCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.includePromoter.textValidateAddharNumber.setText(getString(validated ? R.string.change : R.string.validate));
    }

    private void setIfscValidated(boolean validated) {
        isIfscValidated = validated;
        binding.includeBankDetails.editIfsCode.setEnabled(!validated);
        binding.includeBankDetails.ivIfscCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.includeBankDetails.textValidateIfscCode.setText(getString(validated ? R.string.change : R.string.validate));
    }

    /**
     * Both account fields are locked so the confirmation cannot drift from the checked number.
     */
    private void setAccountValidated(boolean validated) {
        isAccountValidated = validated;
        binding.includeBankDetails.editAccountNo.setEnabled(!validated);
        binding.includeBankDetails.editConfirmAccountNo.setEnabled(!validated);
        binding.includeBankDetails.ivAccountnumberCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.includeBankDetails.textValidateAccountCode.setText(getString(validated ? R.string.change : R.string.validate));
    }

    /**
     * Unvalidating forgets the accepted code and hides the captain's details.
     */
    private void setCaptainValidated(boolean validated) {
        if (!validated)
            validatedCaptainCode = "";
        binding.includeCaptainDetails.edtCaptionCode.setEnabled(!validated);
        binding.includeCaptainDetails.ivCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        // The captain's name and branch rows show only while a code is accepted.
        binding.includeCaptainDetails.llCaptionDetail.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.includeCaptainDetails.textValidateCode.setText(getString(validated ? R.string.change : R.string.validate));
    }

    /**
     * Told the reply's data object (null when it has none) when a check succeeds.
     */
    private interface OnVerified {
        void onVerified(JSONObject data);
    }

    /**
     * Runs one server check. A 2xx reply calls onVerified; an error reply shows its first error
     * for key, else its message.
     */
    private void verify(Call<ResponseBody> call, String key, OnVerified onVerified) {
        // Offline, no dialog opens and the callback never runs.
        if (!Constants.isConnected(mContext)) {
            toast(getString(R.string.no_internet_connection_msg));
            return;
        }
        progressDialog.show();
        try {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    // A 2xx whose body is not JSON still counts as success: data stays null and
                    // onVerified runs anyway, which is why the IFSC and captain callbacks check
                    // for null.
                    if (response.isSuccessful()) {
                        JSONObject data = null;
                        try {
                            // optJSONObject gives null when data is missing or is not an object.
                            data = new JSONObject(response.body().string()).optJSONObject("data");
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                        onVerified.onVerified(data);
                    } else {
                        // Example: a PAN reply carrying errors.pan_number shows the first entry of
                        // that array.
                        toast(errorText(response, key));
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
    }

    /**
     * Trimmed, so surrounding spaces never count toward a length check and are never sent.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The picked type, or the typed one when "Other" is picked. Empty while the placeholder is
     * selected.
     */
    private String getBusinessType() {
        // Example with 6 types: position 0 gives empty text, position 5 gives the typed other
        // name, and positions 1 to 4 give the list entry.
        int position = binding.spEstablishment.getSelectedItemPosition();
        if (position <= 0)
            return "";
        if (position == establishmentTypes.length - 1)
            return text(binding.edtOtherNames);
        return establishmentTypes[position];
    }

    /**
     * Each text input under the request key it is sent as, which is also the key of its server
     * error.
     */
    private Map<String, EditText> fields() {
        // Insertion order is form order; apiCall walks this map when marking errors, so the last
        // failing field in this order keeps focus.
        Map<String, EditText> fields = new LinkedHashMap<>();
        fields.put("business_name", binding.edtEstablisName);
        fields.put("business_gst", binding.edtGstNum);
        fields.put("business_pan", binding.edtPanEstablish);
        fields.put("promoter1_name", binding.includePromoter.edtPromotersName);
        fields.put("promoter1_aadhar", binding.includePromoter.edtPromoter1Aadharnumber);
        fields.put("business_email", binding.includePromoter.edtEmailId);
        fields.put("registered_office_address", binding.includeLocationAddress.edtAddressRegdOffice);
        fields.put("registered_office_pincode", binding.includeLocationAddress.edtPincode);
        fields.put("registered_office_landmark", binding.includeLocationAddress.edtLandmark);
        fields.put("business_branch_count", binding.includeBranchDetails.edtBrnachNo);
        fields.put("captain_code", binding.includeCaptainDetails.edtCaptionCode);
        fields.put("bank_account_holder_name", binding.includeBankDetails.edtAccountHolderNames);
        fields.put("bank_ifsc_code", binding.includeBankDetails.editIfsCode);
        fields.put("bank_name", binding.includeBankDetails.edtBankName);
        fields.put("bank_branch_address", binding.includeBankDetails.edtBranchAddress);
        fields.put("bank_account_number", binding.includeBankDetails.editAccountNo);
        fields.put("nominee_1_name", binding.includeNomineeDetail.edtNomineeNames1);
        fields.put("nominee_1_relation", binding.includeNomineeDetail.editRelation);
        fields.put("nominee_1_age", binding.includeNomineeDetail.editAge);
        return fields;
    }

    /**
     * Every value of the form under its request key, empty strings included.
     */
    private Map<String, Object> formValues() {
        // Linked so the keys stay in form order as the loop fills them.
        Map<String, Object> params = new LinkedHashMap<>();
        for (Map.Entry<String, EditText> entry : fields().entrySet()) {
            params.put(entry.getKey(), text(entry.getValue()));
        }
        // Replaces the trimmed loop values with upper-cased ones; replacing a key keeps its first
        // position in a LinkedHashMap.
        params.put("business_gst", text(binding.edtGstNum).toUpperCase());
        params.put("business_pan", text(binding.edtPanEstablish).toUpperCase());
        params.put("bank_ifsc_code", text(binding.includeBankDetails.editIfsCode).toUpperCase());
        // Not part of fields(), so added here; it is empty while the placeholder is selected.
        params.put("business_type", getBusinessType());
        // Any checked id other than radio_current, including none, is sent as saving.
        params.put("bank_account_type", binding.includeBankDetails.radioGroupAcType.getCheckedRadioButtonId() == R.id.radio_current ? "current" : "saving");
        // Ids of 0 are left out rather than sent as the text 0.
        if (category_id != 0)
            params.put("business_category_id", String.valueOf(category_id));
        if (state_id != 0)
            params.put("registered_office_state_id", String.valueOf(state_id));
        if (city_id != 0)
            params.put("registered_office_city_id", String.valueOf(city_id));
        if (latitude != null && longitude != null) {
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
        }
        if (panProofFileId != null)
            params.put("business_pan_proof_file_id", String.valueOf(panProofFileId));
        if (chequeFileId != null)
            params.put("cancelled_cheque_file_id", String.valueOf(chequeFileId));
        // Checkboxes always go as 1 or 0, never empty, so they survive the empty-value filter in
        // both draft and submit.
        params.put("agreed_to_service_charge", binding.checkboxOne.isChecked() ? "1" : "0");
        params.put("accepted_terms", binding.includeRegisterDeclaration.checkbox.isChecked() ? "1" : "0");
        return params;
    }

    /**
     * Draft save: whatever is filled in is sent with save_as_draft=1, without the checks the
     * submit needs.
     */
    public void saveDraff() {
        // A plain HashMap, so the request does not keep the order from formValues.
        Map<String, Object> params = new HashMap<>();
        params.put("save_as_draft", "1");
        for (Map.Entry<String, Object> entry : formValues().entrySet()) {
            // Empty strings are dropped; for example a blank GST sends no business_gst key at all.
            if (!entry.getValue().toString().isEmpty())
                params.put(entry.getKey(), entry.getValue());
        }
        if (Constants.isConnected(mContext)) {
            // false keeps apiCall on this screen and shows the draft-saved message on success.
            apiCall(params, false);
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Submit. Checks run in form order and stop at the first failure, so one toast shows. GST,
     * landmark, branch count, email and the captain code are optional; a typed GST or captain
     * code must have been validated.
     */
    public void submitForm() {
        String name = text(binding.edtEstablisName);
        String gst = text(binding.edtGstNum);
        String promoter = text(binding.includePromoter.edtPromotersName);
        String email = text(binding.includePromoter.edtEmailId);
        String address = text(binding.includeLocationAddress.edtAddressRegdOffice);
        String pincode = text(binding.includeLocationAddress.edtPincode);
        String captainCode = text(binding.includeCaptainDetails.edtCaptionCode);
        String holderName = text(binding.includeBankDetails.edtAccountHolderNames);
        String bankName = text(binding.includeBankDetails.edtBankName);
        String branchAddress = text(binding.includeBankDetails.edtBranchAddress);
        String nominee = text(binding.includeNomineeDetail.edtNomineeNames1);
        String relation = text(binding.includeNomineeDetail.editRelation);
        String age = text(binding.includeNomineeDetail.editAge);

        if (name.isEmpty()) {
            toast(getString(R.string.alert_establishment_name));
        } else if (name.length() < 3) {
            toast(getString(R.string.alert_valid_establishment_name));
        } else if (getBusinessType().isEmpty()) {
            toast(getString(R.string.reg_alert_establishment_type));
        } else if (category_id == 0) {
            toast(getString(R.string.alert_category));
        } else if (!binding.checkboxOne.isChecked()) {
            toast(getString(R.string.reg_alert_service_charge));
        } else if (!gst.isEmpty() && !isGstValidated) {
            toast(getString(R.string.reg_alert_validate_gst));
        } else if (!isPanValidated) {
            toast(getString(R.string.reg_alert_validate_pan));
        } else if (panProofFileId == null) {
            toast(getString(R.string.reg_alert_upload_document, getString(R.string.reg_doc_business_pan)));
        } else if (promoter.isEmpty()) {
            toast(getString(R.string.alert_Promoter_name));
        } else if (promoter.length() < 2) {
            toast(getString(R.string.alert_valid_primary_name));
        } else if (!isAadharValidated) {
            toast(getString(R.string.reg_alert_validate_aadhaar));
        } else if (!email.isEmpty() && !ValidationUtils.isEmailValid(email)) {
            toast(getString(R.string.alert_valid_email));
        } else if (address.isEmpty()) {
            toast(getString(R.string.alert_address_regd));
        } else if (address.length() < 10) {
            toast(getString(R.string.alert_valid_address_regd));
        } else if (state_id == 0) {
            toast(getString(R.string.alert_state));
        } else if (city_id == 0) {
            toast(getString(R.string.alert_city));
        } else if (pincode.isEmpty()) {
            toast(getString(R.string.alert_establishment_pin));
        } else if (pincode.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
        } else if (latitude == null || longitude == null) {
            toast(getString(R.string.reg_alert_store_location));
        } else if (!captainCode.isEmpty() && !captainCode.equals(validatedCaptainCode)) {
            toast(getString(R.string.reg_alert_validate_captain_code));
        } else if (holderName.isEmpty()) {
            toast(getString(R.string.alert_account_holder_name));
        } else if (holderName.length() < 3) {
            toast(getString(R.string.alert_valid_account_holder_name));
        } else if (!isIfscValidated) {
            toast(getString(R.string.please_validate_ifsc));
        } else if (bankName.isEmpty()) {
            toast(getString(R.string.alert_bank_name));
        } else if (branchAddress.isEmpty()) {
            toast(getString(R.string.alert_bankbranch_addres));
        } else if (!isAccountValidated) {
            toast(getString(R.string.reg_alert_validate_account));
        } else if (chequeFileId == null) {
            toast(getString(R.string.reg_alert_upload_document, getString(R.string.reg_doc_cancelled_cheque)));
        } else if (nominee.length() < 3) {
            toast(getString(R.string.alert_valid_nomine));
        } else if (relation.length() < 3) {
            toast(getString(R.string.alert_valid_nomine_relationn));
        } else if (age.isEmpty()) {
            toast(getString(R.string.alert_valid_age));
        } else if (!binding.includeRegisterDeclaration.checkbox.isChecked()) {
            toast(getString(R.string.please_select_terms_of_service_checkbox));
        } else {
            Map<String, Object> params = new HashMap<>();
            // Optional fields that are empty are left out rather than sent blank.
            for (Map.Entry<String, Object> entry : formValues().entrySet()) {
                if (!entry.getValue().toString().isEmpty())
                    params.put(entry.getKey(), entry.getValue());
            }
            if (Constants.isConnected(mContext)) {
                // true sends the user on to the congratulations screen when the server confirms.
                apiCall(params, true);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * A submitted form (isSubmit) opens the congratulations screen in a fresh task; a draft only
     * shows the draft-saved message.
     */
    private void apiCall(Map<String, Object> params, boolean isSubmit) {
        // Draft and submit post to the same endpoint; only the save_as_draft key and the isSubmit
        // flag tell them apart.
        progressDialog.show();
        try {
            RestClient.webServices().step1post(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // An empty body becomes empty text, which JSONObject rejects, so it
                            // lands in the catch below.
                            JSONObject jsonObject = new JSONObject(response.body() != null ? response.body().string() : "");
                            // A 2xx with success false shows the generic error and leaves isFlag
                            // as it was.
                            if (jsonObject.getBoolean("success")) {
                                // The unsaved-changes flag is cleared only once the server
                                // confirms the save.
                                isFlag = false;
                                if (isSubmit) {
                                    // NEW_TASK with CLEAR_TASK removes the form from the back
                                    // stack, and finishing the host ends this fragment too.
                                    startActivity(new Intent(mContext, NewCongratulationsActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    mContext.finish();
                                } else {
                                    toast(getString(R.string.save_as_draft));
                                }
                            } else {
                                toast(getString(R.string.something_went_wrong_msg));
                            }
                        } catch (Exception e) {
                            // an unreadable success response is reported as a failure
                            toast(getString(R.string.something_went_wrong_msg));
                        }
                    } else {
                        // Starts empty, so a missing error body with unparsable content toasts
                        // empty text.
                        String message = "";
                        try {
                            if (response.errorBody() != null)
                                message = response.errorBody().string();
                            // Error text that is not JSON makes this throw, and the raw body
                            // already in message is then shown.
                            JSONObject jObjError = new JSONObject(message);
                            if (jObjError.has("message"))
                                message = jObjError.getString("message");
                            // form_error replaces the message. Each text field with an error is
                            // marked and its message replaces the text, so the last one in form
                            // order is shown and keeps focus. Other errors are appended with
                            // " : ".
                            if (jObjError.has("errors")) {
                                JSONObject errors = jObjError.getJSONObject("errors");
                                if (errors.has("form_error"))
                                    message = errors.getJSONArray("form_error").getString(0);
                                for (Map.Entry<String, EditText> entry : fields().entrySet()) {
                                    if (errors.has(entry.getKey())) {
                                        message = errors.getJSONArray(entry.getKey()).getString(0);
                                        entry.getValue().setError(message);
                                        entry.getValue().requestFocus();
                                    }
                                }
                                // Non-text keys have no field to mark, so their messages are
                                // appended. Example: a field error Too short plus latitude
                                // Required gives Too short : Required.
                                for (String key : Arrays.asList("business_type", "business_category_id", "agreed_to_service_charge",
                                        "registered_office_state_id", "registered_office_city_id", "latitude", "longitude",
                                        "business_pan_proof_file_id", "bank_account_type", "cancelled_cheque_file_id", "accepted_terms")) {
                                    if (errors.has(key))
                                        message += " : " + errors.getJSONArray(key).getString(0);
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
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            // A throw from enqueue only closes the dialog and logs; no toast is shown.
            progressDialog.dismiss();
            if (e.getMessage() != null)
                Timber.e("ERROR: %s", e.getMessage());
        }
    }

    /**
     * Loads the saved form. Every failure path still applies the lock state; on success bindView
     * does it.
     */
    private void getNewRegisterApi() {
        try {
            RestClient.webServices().getStep1().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Gson maps the data object onto NewRegister; a missing data key
                            // throws before model is assigned and is only logged.
                            model = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), NewRegister.class);
                            bindView(model);
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // The lock still applies when the load fails, so a locked step stays
                        // read-only.
                        isViewFragment();
                        toast(errorText(response, "form_error"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    isViewFragment();
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception e) {
            isViewFragment();
            if (e.getMessage() != null)
                Log.e("ERROR ", e.getMessage());
        }
    }

    /**
     * Fills the form from the saved data. Spinners are matched once their lists are loaded; the
     * list loaders select the saved entry too when they finish later.
     */
    private void bindView(NewRegister model) {
        // With a null model only the lock state is applied.
        if (model != null) {
            setText(binding.edtEstablisName, model.getBusinessName());
            setText(binding.edtGstNum, model.getBusinessGst());
            setText(binding.edtPanEstablish, model.getBusinessPan());
            setText(binding.includePromoter.edtPromotersName, model.getPromoter1Name());
            setText(binding.includePromoter.edtPromoter1Aadharnumber, model.getPromoter1aadhar());
            setText(binding.includePromoter.edtEmailId, model.getBusinessEmail());
            setText(binding.includeLocationAddress.edtAddressRegdOffice, model.getRegisteredOfficeAddress());
            setText(binding.includeLocationAddress.edtPincode, model.getRegisteredOfficePincode());
            setText(binding.includeLocationAddress.edtLandmark, model.getRegisteredOfficeLandmark());
            setText(binding.includeBranchDetails.edtBrnachNo, model.getBusinessBranchCount());
            setText(binding.includeCaptainDetails.edtCaptionCode, model.getCaptainCode());
            setText(binding.includeBankDetails.edtAccountHolderNames, model.getBankAccountHolderName());
            setText(binding.includeBankDetails.editIfsCode, model.getBankIfscCode());
            setText(binding.includeBankDetails.edtBankName, model.getBankName());
            setText(binding.includeBankDetails.edtBranchAddress, model.getBankBranchAddress());
            setText(binding.includeBankDetails.editAccountNo, model.getBankAccountNumber());
            // The confirmation field gets the same saved number, so a loaded account already
            // matches its confirmation.
            setText(binding.includeBankDetails.editConfirmAccountNo, model.getBankAccountNumber());
            setText(binding.includeNomineeDetail.edtNomineeNames1, model.getNominee1Name());
            setText(binding.includeNomineeDetail.editRelation, model.getNominee1Relation());
            setText(binding.includeNomineeDetail.editAge, model.getNominee1Age());

            // The saved checks stand, so validated fields stay locked.
            setGstValidated(Boolean.TRUE.equals(model.getGSTValidated()));
            setPanValidated(Boolean.TRUE.equals(model.getPanValidated()));
            setAadharValidated(Boolean.TRUE.equals(model.getADHAARValidated()));
            setIfscValidated(Boolean.TRUE.equals(model.getIFSCValidated()));
            setAccountValidated(Boolean.TRUE.equals(model.getBANKACCOUNTValidated()));
            // A saved captain code was accepted when the form was saved.
            if (model.getCaptainCode() != null && !model.getCaptainCode().isEmpty()) {
                validatedCaptainCode = model.getCaptainCode();
                setCaptainValidated(true);
            }

            if (model.getBusinessType() != null) {
                // An index of 0 is the placeholder and -1 means not found, so only a real list
                // entry is selected directly; any other non-empty type is put under Other.
                int index = Arrays.asList(establishmentTypes).indexOf(model.getBusinessType());
                if (index > 0) {
                    binding.spEstablishment.setSelection(index);
                } else if (!model.getBusinessType().isEmpty()) {
                    // A type outside the list was typed under "Other".
                    binding.spEstablishment.setSelection(establishmentTypes.length - 1);
                    binding.edtOtherNames.setText(model.getBusinessType());
                }
            }
            if (model.getBusinessCategoryId() != null) {
                category_id = model.getBusinessCategoryId();
                // If the categories have not loaded yet only category_id is kept, and getCategory
                // selects it once its list arrives.
                if (categoryId_array != null && categoryId_array.indexOf(category_id) > 0)
                    binding.spBusinessCategory.setSelection(categoryId_array.indexOf(category_id));
            }
            // Shows the saved commission before the categories load; a later category selection
            // rewrites this text.
            if (model.getBusinessCategoryCommission() != null) {
                binding.tvCategoryComm.setText(getString(R.string.service_charge_percentage) + ":" + model.getBusinessCategoryCommission() + "%");
            }
            if (model.getAgreedToServiceCharge() != null)
                binding.checkboxOne.setChecked(model.getAgreedToServiceCharge());
            if (model.getRegisteredOfficeStateId() != null) {
                state_id = model.getRegisteredOfficeStateId();
                // The saved state is selected only if the state list is already loaded; otherwise
                // getState selects it later from state_id.
                if (stateId_array != null && stateId_array.indexOf(state_id) > 0)
                    binding.includeLocationAddress.spState.setSelection(stateId_array.indexOf(state_id));
                // The saved city is set before getCity, so the city loader can reselect it from
                // the new list.
                if (model.getRegisteredOfficeCityId() != null)
                    city_id = model.getRegisteredOfficeCityId();
                getCity(state_id);
            }
            if (model.getLatitude() != null && model.getLongitude() != null)
                setLocation(model.getLatitude(), model.getLongitude());
            // Any other value leaves saving checked from initView.
            if ("current".equals(model.getBankAccountType()))
                binding.includeBankDetails.radioCurrent.setChecked(true);
            // showFile records the loaded ids, so formValues sends the saved files again on the
            // next save.
            if (model.getBusinessPanProofFileId() != null)
                showFile(TYPE_PAN_PROOF, model.getBusinessPanProofFileId(), model.getBusinessPanProofFile());
            if (model.getCancelledChequeFileId() != null)
                showFile(TYPE_CHEQUE, model.getCancelledChequeFileId(), model.getCancelledChequeFile());
            if (model.getAcceptedTerms() != null)
                binding.includeRegisterDeclaration.checkbox.setChecked(model.getAcceptedTerms());
            // The loaded values are the baseline, so the form starts unchanged.
            isFlag = false;
        }
        // Runs for a null model too, so a locked step is disabled either way.
        isViewFragment();
    }

    /**
     * Writes a non-null value and watches the field against it, so editing the field sets isFlag.
     */
    private void setText(EditText editText, String value) {
        // A null value clears the field and adds no watcher.
        if (value != null) {
            editText.setText(value);
            // The comparison ignores case: saved abc and typed ABC leave isFlag false, while any
            // other text sets it to true.
            RxTextView.textChanges(editText)
                    .map(CharSequence::toString)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> isVisable(!value.toLowerCase().equals(s.toLowerCase())));
        } else {
            editText.setText("");
        }
    }

    private void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        // Shows the raw coordinates as text; no address lookup happens here.
        binding.includeLocationAddress.tvAddressfromlocation.setText(getString(R.string.reg_store_location_value, String.valueOf(lat), String.valueOf(lng)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LocateYourStoreActivity hands back the last fix as "latitude" and "longitude".
        if (requestCode == REQUEST_STORE_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // The defaults of 0 apply only when an extra is absent.
            setLocation(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
            // A newly picked location counts as an unsaved change.
            isVisable(true);
        }
    }

    /**
     * When the step is locked, nothing can be typed, picked, uploaded or checked.
     */
    void isViewFragment() {
        // Only Constants.step_1_locked decides. When it is false this returns at once and
        // re-enables nothing, so fields keep the state initView and the validators gave them.
        if (!Constants.step_1_locked)
            return;
        // Starts from every text field in fields(), then adds the non-text controls and every
        // check button.
        List<View> views = new ArrayList<>(fields().values());
        views.addAll(Arrays.asList(binding.edtOtherNames, binding.includeBankDetails.editConfirmAccountNo,
                binding.spEstablishment, binding.spBusinessCategory, binding.checkboxOne,
                binding.includeLocationAddress.spState, binding.includeLocationAddress.spCity,
                binding.includeLocationAddress.btnChooseStoreLocation, binding.btnChoosePanBusiness,
                binding.imgDelPanBusiness, binding.includeBankDetails.btnChooseCheque, binding.includeBankDetails.imgDelCheque,
                binding.includeBankDetails.radioSaving, binding.includeBankDetails.radioCurrent,
                binding.includeRegisterDeclaration.checkbox, binding.textValidateGstNumber, binding.textValidatePanNumber,
                binding.includePromoter.textValidateAddharNumber, binding.includeBankDetails.textValidateIfscCode,
                binding.includeBankDetails.textValidateAccountCode, binding.includeCaptainDetails.textValidateCode));
        for (View view : views) {
            view.setEnabled(false);
        }
    }

    /**
     * Take Photo needs the camera permission; the gallery picker needs none.
     */
    private void selectImage(String type) {
        // Recorded before the dialog shows, so a later camera or gallery result is uploaded as
        // this type.
        pendingType = type;
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.upload_documents));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {
                if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                    startTakePicture();
                } else {
                    // The answer arrives in onRequestPermissionsResult, which starts the camera if
                    // the permission is granted.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                }
            } else if (options[item].equals("Choose from Gallery")) {
                // The gallery result arrives in the pickImage callback registered in onAttach.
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
            // Only the first result is read, because only the camera permission was requested.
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
        // A null file means nothing launches and no message is shown.
        if (photoFile != null) {
            // The authority must match the FileProvider the app declares, otherwise getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(requireContext(), "com.taldavel.partner.provider", photoFile);
            takePicture.launch(uri);
        }
    }

    private void compressAndUpload(String type) {
        // The compressed file's path comes back through the callback and is uploaded under the
        // same type.
        imageUtil.compressAndResizeImageFile(path -> uploadFile(type, new File(path)));
    }

    /**
     * The part is named "file" and the type travels in the query string. On success data.id and
     * data.url become the type's file.
     */
    private void uploadFile(String type, File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        progressDialog.show();
        try {
            RestClient.webServices().fileUpload(type, part).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(response.body().string()).getJSONObject("data");
                            // Records the new file for its type, which makes formValues send its
                            // id and shows the preview row.
                            showFile(type, object.getInt("id"), object.getString("url"));
                            isVisable(true);
                        } catch (Exception ex) {
                            Log.e("Excaption ", ex.getMessage());
                        }
                    } else {
                        // Server errors for an upload are read under the file key.
                        toast(errorText(response, "file"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e("ERROR", " " + t);
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks first; Yes deletes the file on the server and brings its choose button back.
     */
    private void deleteFile(String type) {
        // Read when the dialog opens, so the id current at that moment is the one deleted.
        Integer fileId = TYPE_PAN_PROOF.equals(type) ? panProofFileId : chequeFileId;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_replace_img));
        builder.setMessage(getString(R.string.msg_replace_img));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            progressDialog.show();
            try {
                RestClient.webServices().fileDelete(type, fileId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // Clearing the id drops the key from formValues, so a submit then asks
                            // for the document again.
                            showFile(type, null, null);
                            isVisable(true);
                        } else {
                            // Server errors for a delete are read under the id key.
                            toast(errorText(response, "id"));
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
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Records the type's file and shows its preview, or its choose button when id is null.
     */
    private void showFile(String type, Integer id, String url) {
        // Example: showFile(TYPE_CHEQUE, 12, url) shows the cheque preview row and hides its
        // choose row; a null id reverses both.
        boolean has = id != null;
        ImageView preview;
        if (TYPE_PAN_PROOF.equals(type)) {
            panProofFileId = id;
            panProofUrl = url;
            preview = binding.imgViewPanBusiness;
            binding.llPanBusiness.setVisibility(has ? View.VISIBLE : View.GONE);
            binding.rlPanBusiness.setVisibility(has ? View.GONE : View.VISIBLE);
        } else {
            chequeFileId = id;
            chequeUrl = url;
            preview = binding.includeBankDetails.imgViewCheque;
            binding.includeBankDetails.llCheque.setVisibility(has ? View.VISIBLE : View.GONE);
            binding.includeBankDetails.rlCheque.setVisibility(has ? View.GONE : View.VISIBLE);
        }
        // A PDF url is not loaded into the preview; tapping the preview opens it in the browser
        // through imageShow.
        if (has && url != null && !url.endsWith(".pdf")) {
            Glide.with(mContext).load(url).into(preview);
        }
    }

    /**
     * A URL ending in ".pdf" opens in the browser, and anything else is shown in a dialog.
     */
    private void imageShow(String imgurl) {
        if (imgurl.endsWith(".pdf")) {
            Util.openUrlInBrowser(imgurl, getActivity());
        } else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_image_show);
            // A transparent window background, so only the dialog layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView ivShowProof = dialog.findViewById(R.id.iv_show_proof);
            TextView tv_close = dialog.findViewById(R.id.tv_close);
            dialog.show();
            Glide.with(getActivity()).load(imgurl).into(ivShowProof);
            tv_close.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * Rebuilds all four category lists on each success; the names and ids gain the placeholder,
     * the commissions and descriptions do not.
     */
    public void getCategory() {
        try {
            RestClient.webServices().getCategory().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            category_array = new ArrayList<>();
                            categoryId_array = new ArrayList<>();
                            category_arrayCommission = new ArrayList<>();
                            category_arrayDesc = new ArrayList<>();
                            category_array.add("--select category--");
                            categoryId_array.add(0);
                            JSONArray array = new JSONObject(response.body().string()).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                category_array.add(item.getString("name"));
                                categoryId_array.add(item.getInt("id"));
                                category_arrayCommission.add(item.getString("commission"));
                                // getString on a JSON null gives the text null, which the category
                                // listener treats as no description.
                                category_arrayDesc.add(item.getString("description"));
                            }
                            binding.spBusinessCategory.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, category_array));
                            // The saved category may have arrived first.
                            if (categoryId_array.indexOf(category_id) > 0)
                                binding.spBusinessCategory.setSelection(categoryId_array.indexOf(category_id));
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorText(response, "form_error"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception ex) {
            if (ex.getMessage() != null) Log.e("ERROR ", ex.getMessage());
        }
    }

    /**
     * Same shape as getCategory: the placeholder id 0 at index 0, then the saved state_id is
     * selected if the list holds it.
     */
    public void getState() {
        try {
            RestClient.webServices().getState().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            state_array = new ArrayList<>();
                            stateId_array = new ArrayList<>();
                            state_array.add("--select state--");
                            stateId_array.add(0);
                            JSONArray array = new JSONObject(response.body().string()).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                state_array.add(item.getString("name"));
                                stateId_array.add(item.getInt("id"));
                            }
                            binding.includeLocationAddress.spState.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, state_array));
                            if (stateId_array.indexOf(state_id) > 0)
                                binding.includeLocationAddress.spState.setSelection(stateId_array.indexOf(state_id));
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorText(response, "form_error"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception ex) {
            if (ex.getMessage() != null) Log.e("ERROR ", ex.getMessage());
        }
    }

    /**
     * Reloads the cities of a state and reselects city_id when the new list holds it.
     */
    public void getCity(int stateId) {
        try {
            RestClient.webServices().getCityAsPerState(stateId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            city_array = new ArrayList<>();
                            cityId_array = new ArrayList<>();
                            city_array.add("--select city--");
                            cityId_array.add(0);
                            JSONArray array = new JSONObject(response.body().string()).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                city_array.add(item.getString("name"));
                                cityId_array.add(item.getInt("id"));
                            }
                            // Saved before the adapter changes, because the city listener
                            // overwrites city_id whenever the spinner reports a selection.
                            int keep = city_id;
                            Spinner spCity = binding.includeLocationAddress.spCity;
                            spCity.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, city_array));
                            int index = cityId_array.indexOf(keep);
                            // Example: city_id 57 found at index 4 selects row 4; a city missing
                            // from the new list resets city_id to 0 and selects the placeholder.
                            city_id = index < 0 ? 0 : keep;
                            spCity.setSelection(index < 0 ? 0 : index);
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorText(response, "form_error"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception ex) {
            if (ex.getMessage() != null) Log.e("ERROR ", ex.getMessage());
        }
    }

    /**
     * The first error for key wins, else the top-level "message", else the raw body text.
     */
    private String errorText(Response<ResponseBody> response, String key) {
        // Example: a body with message Bad and errors.pan_number [Invalid], read with key
        // pan_number, gives Invalid; without that key it gives Bad; a body that is not JSON is
        // returned as read.
        String message = null;
        try {
            message = response.errorBody().string();
            JSONObject object = new JSONObject(message);
            if (object.has("message"))
                message = object.getString("message");
            if (object.has("errors")) {
                JSONObject errors = object.getJSONObject("errors");
                if (errors.has(key))
                    message = errors.getJSONArray(key).getString(0);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return message;
    }

    private void toast(String message) {
        // Uses the host as context, so it needs onCreate to have run.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Despite its name it only writes the static isFlag; true marks unsaved changes, false marks a
     * match with the loaded values.
     */
    private void isVisable(Boolean visibility) {
        isFlag = visibility;
    }
}
