/*
 * Runs a bank-details form whose submit depends on three pieces of state. Two are flags, for the
 * IFSC and for the account number; each is set only by a successful server check and cleared by
 * its Change button. The third is the cheque file id, set by an upload and cleared by delete.
 * setIfscValidated and setAccountValidated are the only writers of the flags after their false
 * start, and they keep each field's lock, tick icon and button text matched to the flag. Every
 * server call shows the shared progress dialog and dismisses it first in both callbacks. Error
 * replies are read as JSON with a top-level message and an errors object of per-field arrays.
 */
package com.taldavel.partner.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.databinding.ActivityEditBankDetailBinding;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BnkDetail;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.ImageUtil;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.ValidationUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the profile's bank account. Prefilled from the BnkDetail extra "getData". The IFSC is
 * checked first (which fills the bank name and branch), then the account number against it, and
 * a cancelled cheque is uploaded; only then is the update sent. On success the new values go back
 * to the caller as extras with RESULT_OK.
 */
public class EditBankDetailActivity extends BaseActivity {
    private static final String TAG = "EditBankTag";
    /**
     * Request code for picking the cheque image from the gallery.
     */
    private static final int REQUEST_CHEQUE_GALLERY = 313;

    /**
     * Created in onCreate; every handler and callback uses it, so none may run before onCreate.
     */
    private ActivityEditBankDetailBinding binding;
    private CustomProgressDialog progressDialog;
    private ImageUtil imageUtil;

    /**
     * True while the IFSC field holds a code the server accepted. The field is locked then, and
     * "Change" unlocks it.
     */
    boolean isIfscValidated = false;
    /**
     * True while both account number fields hold a number the server accepted for the IFSC.
     */
    boolean isAccountValidated = false;
    /**
     * The uploaded cheque's file id, null until a cheque is uploaded.
     */
    Integer chequeFileId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout and sets it as content; the toolbar title and back
        // button are then found by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_bank_detail);
        progressDialog = new CustomProgressDialog(this, false);
        imageUtil = new ImageUtil(this);

        TextView title = findViewById(R.id.tv_toolbar_title);
        title.setText(getResources().getString(R.string.edit_bank_details));
        ImageView backBtn = findViewById(R.id.iv_toolbar_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This starting state matches both flags being false: Validate labels, no ticks and no
        // cheque preview. Savings is the default account type.
        binding.textValidateIfscCode.setText(getString(R.string.validate));
        binding.textValidateAccountCode.setText(getString(R.string.validate));
        binding.ivIfscCheck.setVisibility(View.GONE);
        binding.ivAccountnumberCheck.setVisibility(View.GONE);
        binding.llCheque.setVisibility(View.GONE);
        binding.radioSaving.setChecked(true);

        // The choose and delete buttons switch between the cheque preview row and the choose row.
        binding.textValidateIfscCode.setOnClickListener(v -> onIfscValidateClicked());
        binding.textValidateAccountCode.setOnClickListener(v -> onAccountValidateClicked());
        binding.btnChooseCheque.setOnClickListener(v -> galleryIntent());
        binding.imgDelCheque.setOnClickListener(v -> removeCheque());
        binding.btnSubmitDetails.setOnClickListener(v -> btnSubmit());

        // Prefill runs after the starting state and marks nothing as validated. A prefilled IFSC
        // and account number must still pass their checks before submit.
        setData();
    }

    /**
     * Fills the form from the current bank account, when there is one. Both account number
     * fields get the stored number.
     */
    void setData() {
        BnkDetail bnkDetail = getIntent().getParcelableExtra("getData");
        if (bnkDetail != null) {
            binding.edtAccountHolderNames.setText(bnkDetail.getAccount_holder());
            binding.editIfsCode.setText(bnkDetail.getIfsc_code());
            binding.edtBankName.setText(bnkDetail.getBank_name());
            binding.edtBranchAddress.setText(bnkDetail.getBank_branch());
            binding.editAccountNo.setText(bnkDetail.getAccount_number());
            binding.editConfirmAccountNo.setText(bnkDetail.getAccount_number());
        }
    }

    /**
     * "Validate" checks the code with the server; "Change" unlocks it again, which also drops the
     * account check made against it.
     */
    void onIfscValidateClicked() {
        // Change path: the account check was made against the old code, so both flags drop
        // together. This also unlocks the IFSC field and both account fields.
        if (isIfscValidated) {
            setIfscValidated(false);
            setAccountValidated(false);
            return;
        }
        // Trimmed and upper-cased before the format check, so " abc123 " is checked and sent as
        // "ABC123". The same form is written back into the field on success.
        String ifsc = binding.editIfsCode.getText().toString().trim().toUpperCase();
        // Empty input gets its own message before the format check runs.
        if (ifsc.equals("")) {
            toast(getString(R.string.alert_bank_ifsc_code));
        } else if (!ValidationUtils.isIfscCodeValid(ifsc)) {
            toast(getString(R.string.alert_valid_ifs_code));
        } else {
            verifyIfsc(ifsc);
        }
    }

    /**
     * The account number is checked against the validated IFSC, after the two entries match.
     */
    void onAccountValidateClicked() {
        // Change path: only the two account fields are unlocked; the IFSC stays validated.
        if (isAccountValidated) {
            setAccountValidated(false);
            return;
        }
        String accountNo = binding.editAccountNo.getText().toString().trim();
        String confirmAccountNo = binding.editConfirmAccountNo.getText().toString().trim();
        // The IFSC must be validated first, because the account number is verified against that
        // code.
        if (!isIfscValidated) {
            toast(getString(R.string.please_validate_ifsc));
        } else if (accountNo.equals("")) {
            toast(getString(R.string.alert_account_number));
        } else if (accountNo.length() < 9) {
            // Reached when the trimmed number has fewer than 9 characters: "12345678" stops here,
            // while "123456789" goes on to the match check.
            toast(getString(R.string.alert_valid_account_name));
        } else if (!accountNo.equals(confirmAccountNo)) {
            toast(getString(R.string.alert_account_number_mismatch));
        } else {
            // The IFSC is read from the locked field and normalized the same way as in
            // onIfscValidateClicked.
            verifyAccountNumber(accountNo, binding.editIfsCode.getText().toString().trim().toUpperCase());
        }
    }

    /**
     * Locking the field while validated keeps the code from changing after the check. The button
     * label follows the flag, showing Change when set and Validate when clear.
     */
    void setIfscValidated(boolean validated) {
        isIfscValidated = validated;
        binding.editIfsCode.setEnabled(!validated);
        binding.ivIfscCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.textValidateIfscCode.setText(getString(validated ? R.string.change : R.string.validate));
    }

    void setAccountValidated(boolean validated) {
        isAccountValidated = validated;
        binding.editAccountNo.setEnabled(!validated);
        binding.editConfirmAccountNo.setEnabled(!validated);
        binding.ivAccountnumberCheck.setVisibility(validated ? View.VISIBLE : View.GONE);
        binding.textValidateAccountCode.setText(getString(validated ? R.string.change : R.string.validate));
    }

    /**
     * A success locks the code and fills the bank name and branch from the reply's data, where
     * it has them.
     */
    private void verifyIfsc(String ifsc) {
        progressDialog.show();
        // Retrofit on Android delivers these callbacks on the main thread, so they can update the
        // views directly.
        RestClient.webServices().VerifyIfscCode(ifsc).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The field and flag are set before the body is parsed. A reply with no
                        // readable JSON therefore still counts as validated; only the bank name
                        // and branch fill is skipped.
                        binding.editIfsCode.setText(ifsc);
                        setIfscValidated(true);
                        JSONObject jsonResults = new JSONObject(response.body().string());
                        JSONObject data = jsonResults.optJSONObject("data");
                        if (data != null) {
                            if (data.has("bank")) {
                                // Overwrites any prefilled bank name and branch with the server's
                                // values.
                                binding.edtBankName.setText(data.getString("bank"));
                            }
                            if (data.has("branch")) {
                                binding.edtBranchAddress.setText(data.getString("branch"));
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "verify ifsc: " + e.getMessage());
                    }
                } else {
                    // The message comes from errors.ifsc_code, else the top-level message, else
                    // the generic text.
                    toast(getErrorMessage(response, "ifsc_code"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                toast(getString(R.string.something_went_wrong_msg));
            }
        });
    }

    private void verifyAccountNumber(String accountNo, String ifsc) {
        // Both values are already trimmed, and the IFSC is upper-cased.
        Map<String, Object> params = new HashMap<>();
        params.put("account_number", accountNo);
        params.put("ifsc_code", ifsc);
        progressDialog.show();
        RestClient.webServices().VerifyAccountNumber(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A success needs no body; the flag alone lets submit get past this check.
                    setAccountValidated(true);
                } else {
                    // Uses errors.account_number for the message when the server sends it.
                    toast(getErrorMessage(response, "account_number"));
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
     * The gallery pick needs no storage permission, since the image arrives as a content URI.
     */
    private void galleryIntent() {
        Intent pictureActionIntent = new Intent();
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(pictureActionIntent, getString(R.string.select_picture)),
                REQUEST_CHEQUE_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel and an empty result are ignored, and any cheque already
        // uploaded stays in place.
        if (requestCode == REQUEST_CHEQUE_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            // The picked image is copied into a file, shrunk, and the shrunk copy uploaded.
            try {
                // The two image steps are chained by callbacks, so the upload starts only once the
                // compressed file's path is known.
                imageUtil.writeBitmapIntoFile(data.getData(), () ->
                        imageUtil.compressAndResizeImageFile(path -> uploadCheque(new File(path))));
            } catch (Exception e) {
                Log.e(TAG, "cheque image: " + e.getMessage());
                toast(getString(R.string.something_went_wrong_msg));
            }
        }
    }

    /**
     * Uploads the cheque as a secure file. A success keeps its id for the update and shows the
     * image with its delete icon in place of the choose button.
     */
    private void uploadCheque(File imageFile) {
        // Sent as multipart: the image in the part named file, plus the type, secure and document
        // id values as plain-text parts.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "cancelled_cheque");
        RequestBody secure = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody documentId = RequestBody.create(MediaType.parse("text/plain"), "");
        progressDialog.show();
        RestClient.webServices().uploadFile(filePart, type, secure, documentId).enqueue(new Callback<ApiResponse<Files>>() {
            @Override
            public void onResponse(Call<ApiResponse<Files>> call, Response<ApiResponse<Files>> response) {
                progressDialog.dismiss();
                // All three must hold: a 2xx status, a parsed body and its data. Otherwise the
                // previous chequeFileId is kept and an error is shown.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    chequeFileId = response.body().getData().getId();
                    // The preview shows the local compressed file, not the copy on the server.
                    binding.imgViewCheque.setImageURI(Uri.fromFile(imageFile));
                    binding.llCheque.setVisibility(View.VISIBLE);
                    binding.rlCheque.setVisibility(View.GONE);
                } else {
                    toast(getErrorMessage(response, "file"));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Files>> call, Throwable t) {
                progressDialog.dismiss();
                toast(getString(R.string.something_went_wrong_msg));
            }
        });
    }

    private void removeCheque() {
        // Clearing the id is what makes submit ask for a cheque again. No request is made here.
        chequeFileId = null;
        binding.imgViewCheque.setImageDrawable(null);
        binding.llCheque.setVisibility(View.GONE);
        binding.rlCheque.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in form order and stop at the first failure, so each tap shows at most one
     * toast.
     */
    public void btnSubmit() {
        String holderName = binding.edtAccountHolderNames.getText().toString().trim();
        String bankName = binding.edtBankName.getText().toString().trim();
        String branchAddress = binding.edtBranchAddress.getText().toString().trim();
        if (holderName.equals("")) {
            toast(getString(R.string.alert_account_holder_name));
        } else if (holderName.length() < 3) {
            // Reached when the trimmed name has fewer than 3 characters: "Al" stops here, while
            // "Ali" goes on.
            toast(getString(R.string.alert_valid_account_holder_name));
        } else if (!isIfscValidated) {
            toast(getString(R.string.please_validate_ifsc));
        } else if (bankName.equals("")) {
            toast(getString(R.string.alert_bank_name));
        } else if (branchAddress.equals("")) {
            toast(getString(R.string.alert_bankbranch_addres));
        } else if (!isAccountValidated) {
            toast(getString(R.string.please_validate_account_number));
        } else if (chequeFileId == null) {
            toast(getString(R.string.alert_upload_cheque));
        } else {
            // Values are read from the fields at submit time. The IFSC and account fields are
            // locked after their checks, so they still hold the checked values.
            Map<String, String> map = new HashMap<>();
            map.put("account_holder", holderName);
            map.put("ifsc", binding.editIfsCode.getText().toString().trim().toUpperCase());
            map.put("bank_name", bankName);
            map.put("bank_branch", branchAddress);
            map.put("account_number", binding.editAccountNo.getText().toString().trim());
            map.put("account_type", getAccountType());
            // The Integer id is sent as decimal text, for example 42 becomes "42".
            map.put("cancelled_cheque_file_id", String.valueOf(chequeFileId));
            apiCall(map);
        }
    }

    String getAccountType() {
        // Any button other than the current-account one, or none checked, maps to "saving".
        return binding.radioGroupAcType.getCheckedRadioButtonId() == R.id.radio_current ? "current" : "saving";
    }

    private void apiCall(final Map<String, String> map) {
        progressDialog.show();
        RestClient.webServices().updateBankDetail(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // With no body the string stays empty, and the JSONObject constructor
                        // throws on it. The catch then skips the toast and the success path goes
                        // on.
                        String jsonString = "";
                        if (response.body() != null)
                            jsonString = response.body().string();
                        JSONObject jsonResults = new JSONObject(jsonString);
                        if (jsonResults.has("message")) {
                            toast(jsonResults.getString("message"));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "update bank: " + e.getMessage());
                    }
                    // The launching intent goes back, with the saved values added.
                    Intent mIntent = getIntent();
                    // The keys are spelled as written here, including accountnuber and
                    // acoountholdername, and a receiver must match them exactly.
                    mIntent.putExtra("bankname", map.get("bank_name"));
                    mIntent.putExtra("branchaddress", map.get("bank_branch"));
                    mIntent.putExtra("accountnuber", map.get("account_number"));
                    mIntent.putExtra("ifsccode", map.get("ifsc"));
                    mIntent.putExtra("acoountholdername", map.get("account_holder"));
                    mIntent.putExtra("accounttype", map.get("account_type"));
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                } else {
                    showUpdateError(response);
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
     * Marks each field the server names in "errors"; the toast shows the last message found,
     * else the top-level message.
     */
    private void showUpdateError(Response<ResponseBody> response) {
        // errorMsg starts as the raw body text, is replaced by message, then by each listed
        // field's first error in the fixed order below. For example, with both ifsc and
        // account_number present, both fields are marked and the toast shows the account_number
        // text.
        String errorMsg = null;
        try {
            // Without an error body the text is empty. Parsing it then throws, and the toast shows
            // that empty text.
            String jsonString = response.errorBody() != null ? response.errorBody().string() : "";
            errorMsg = jsonString;
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("message")) {
                errorMsg = jsonObject.getString("message");
            }
            if (jsonObject.has("errors")) {
                JSONObject errors = jsonObject.getJSONObject("errors");
                // form_error belongs to no field, so it only changes the toast text.
                if (errors.has("form_error")) {
                    errorMsg = errors.getJSONArray("form_error").getString(0);
                }
                if (errors.has("account_holder")) {
                    errorMsg = errors.getJSONArray("account_holder").getString(0);
                    binding.edtAccountHolderNames.setError(errorMsg);
                }
                if (errors.has("ifsc")) {
                    errorMsg = errors.getJSONArray("ifsc").getString(0);
                    binding.editIfsCode.setError(errorMsg);
                }
                if (errors.has("bank_name")) {
                    errorMsg = errors.getJSONArray("bank_name").getString(0);
                    binding.edtBankName.setError(errorMsg);
                }
                if (errors.has("bank_branch")) {
                    errorMsg = errors.getJSONArray("bank_branch").getString(0);
                    binding.edtBranchAddress.setError(errorMsg);
                }
                if (errors.has("account_number")) {
                    errorMsg = errors.getJSONArray("account_number").getString(0);
                    binding.editAccountNo.setError(errorMsg);
                }
                // account_type and the cheque id have no text field to mark, so they only change
                // the toast text.
                if (errors.has("account_type")) {
                    errorMsg = errors.getJSONArray("account_type").getString(0);
                }
                if (errors.has("cancelled_cheque_file_id")) {
                    errorMsg = errors.getJSONArray("cancelled_cheque_file_id").getString(0);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "update bank error: " + e.getMessage());
        }
        toast(errorMsg);
    }

    /**
     * The first entry of errors.&lt;field&gt; when present, else the top-level message, else a
     * generic text.
     */
    private String getErrorMessage(Response<?> response, String field) {
        // Starting from the generic text means a missing or unreadable body still yields a
        // message.
        String error = getString(R.string.something_went_wrong_msg);
        try {
            if (response.errorBody() != null) {
                // An OkHttp response body can be read only once, so each helper reads the error
                // body a single time.
                JSONObject jObject = new JSONObject(response.errorBody().string());
                if (jObject.has("message"))
                    error = jObject.getString("message");
                if (jObject.has("errors")) {
                    JSONObject ob = jObject.getJSONObject("errors");
                    // For example, {"message":"Invalid","errors":{"ifsc_code":["Not found"]}}
                    // gives "Not found" for field ifsc_code, and "Invalid" for field file.
                    if (ob.has(field))
                        error = ob.getJSONArray(field).getString(0);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error body: " + e.getMessage());
        }
        return error;
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
