/*
 * Runs the bank-details step of self-registration. It loads the saved data, edits it, saves it as
 * a draft or submits it, and warns before leaving with unsaved edits. When the view is created,
 * getStep2Api fetches the saved record, stores it in model and hands it to bindView. bindView
 * fills the inputs, attaches change watchers and applies the lock state. The draft save (lenient
 * checks) and the full submit (strict checks) both post through apiCall. The static isFlag is set
 * by the watchers and the account-type listener, and disgardParse reads it to decide whether to
 * ask before moving to another screen.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.self_model.Step2;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * bank_details
 *
 */
public class Fragment2 extends Fragment {

    /**
     * Form inputs: read by both save paths, filled by bindView, marked with server field errors by
     * apiCall, and enabled or disabled together by isViewFrgment2.
     */
    private EditText edt_AccountHolderNames, edt_bank_name, edt_address, edit_account_no, edit_mobile, edit_ifs_code, edit_upi, edit_dd_cheque;
    private Main mContext;
    private RadioGroup radio_group_ac_type;
    private RadioButton radio_saving, radio_current;
    /**
     * Starts as "saving" and is only ever set to "saving" or "current" by the radio listener, so
     * it is never empty; both save paths send it as bank_account_type.
     */
    private String select_account_type = "saving";
    private ClaverTap claverTap;
    /**
     * Set by getInstance and overwritten in onCreate, so it refers to whichever instance was
     * created or attached most recently.
     */
    private static Fragment2 instance;
    private CustomProgressDialog progressDialog;
    /**
     * Last record parsed from getStep2Api; stays null until a load succeeds, and the radio
     * listener and disgardParses compare the user's input against it.
     */
    private Step2 model;
    /**
     * Static and public, so it is shared by every instance; true means the form differs from the
     * loaded record, and disgardParse reads it before navigating.
     */
    public static boolean isFlag = false;

    /**
     * Creates the instance lazily on first call and returns the same object afterwards, until
     * onCreate replaces it.
     */
    public static Fragment2 getInstance() {
        if (instance == null) {
            instance = new Fragment2();
        }
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be Main, otherwise it throws ClassCastException;
        // mContext is later used for toasts, dialogs, connectivity checks and onNext navigation.
        instance = this;
        mContext = (Main) getActivity();
        // Created here, so onCreate must run before apiCall, which shows and dismisses this
        // dialog.
        progressDialog = new CustomProgressDialog(mContext, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_layout2, container, false);
        // initView has to run before getStep2Api, because the load callback writes straight into
        // the views bound here.
        initView(view);


        // The saved record is fetched again every time the view is created; when offline only a
        // toast is shown and the fields stay as the layout defines them.
        if (Constants.isConnected(mContext)) {
            try {
                getStep2Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
        return view;
    }

    private void initView(View view) {
        TextView mTextView = view.findViewById(R.id.label1);
        // Joins the two string resources into one label, with the second part rendered in grey
        // through an HTML font tag.
        mTextView.setText(Html.fromHtml(getResources().getString(R.string.upi_text) + "<font size=5 color=#A9A9A9>" +
                getResources().getString(R.string.mobile_banking_text) + "</font>"));

        edt_AccountHolderNames = view.findViewById(R.id.edt_AccountHolderNames);
        edt_bank_name = view.findViewById(R.id.edt_bank_name);
        edt_address = view.findViewById(R.id.edt_address);
        edit_account_no = view.findViewById(R.id.edit_account_no);
        radio_group_ac_type = view.findViewById(R.id.radio_group_ac_type);
        radio_saving = view.findViewById(R.id.radio_saving);
        radio_current = view.findViewById(R.id.radio_current);
        edit_ifs_code = view.findViewById(R.id.edit_ifs_code);
        edit_mobile = view.findViewById(R.id.edit_mobile);
        edit_upi = view.findViewById(R.id.edit_upi);
        edit_dd_cheque = view.findViewById(R.id.edit_dd_cheque);


        //state change
        radio_group_ac_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                // Changes are ignored until model is loaded. After that, the picked type is
                // compared with the saved one. For example, saved "current" and tapping saving
                // sets isFlag true, and tapping current again sets it false. When the saved type
                // is null, only select_account_type changes.
                if (model != null) {
                    if (selectedId == R.id.radio_saving) {
                        select_account_type = "saving";
                        if (model.getBankAccountType() != null) {
                            if (!model.getBankAccountType().equals(select_account_type)) {
                                isVisable(true);
                            } else {
                                isVisable(false);
                            }
                        }

                    } else if (selectedId == R.id.radio_current) {
                        select_account_type = "current";
                        if (model.getBankAccountType() != null) {
                            if (!model.getBankAccountType().equals(select_account_type)) {
                                isVisable(true);
                            } else {
                                isVisable(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Draft save. Empty fields are allowed, and only fields that were filled in must meet the
     * minimum lengths. Every failing field shows its own toast and clears flag, so several toasts
     * can appear at once. For example, an account number "12345" has length 5, which is under 9,
     * so the draft is not sent.
     */
    public void bankDetailsSaveDarf() {
        String account_holder_name = edt_AccountHolderNames.getText().toString();
        String bank_name = edt_bank_name.getText().toString();
        String branch_address = edt_address.getText().toString();
        String account_No = edit_account_no.getText().toString();
        String regitered_number = edit_mobile.getText().toString();
        String msfc_code = edit_ifs_code.getText().toString();
        String upi = edit_upi.getText().toString();
        String dd_cheque = edit_dd_cheque.getText().toString();
        // Stays true only if every filled field passes its length check; a single failure stops
        // the request.
        boolean flag = true;
        //validation
        if (!account_holder_name.isEmpty()) {
            if (account_holder_name.length() < 3) {
                toast(getString(R.string.alert_valid_account_holder_name));
                flag = false;
            }
        }
        if (!bank_name.isEmpty()) {
            if (bank_name.length() < 3) {
                toast(getString(R.string.alert_valid_bank_name));
                flag = false;
            }
        }
        if (!branch_address.isEmpty()) {
            if (branch_address.length() < 9) {
                toast(getString(R.string.alert_valid_branch_address));
                flag = false;
            }
        }
        if (!account_No.isEmpty()) {
            if (account_No.length() < 9) {
                toast(getString(R.string.alert_valid_account_name));
                flag = false;
            }
        }
        if (!msfc_code.isEmpty()) {
            if (msfc_code.length() < 10) {
                toast(getString(R.string.alert_valid_ifs_code));
                flag = false;
            }
        }
        if (!regitered_number.isEmpty()) {
            if (regitered_number.length() != 10) {
                toast(getString(R.string.alert_valid_registerd_number));
                flag = false;
            }
        }
        if (!dd_cheque.isEmpty()) {
            if (dd_cheque.length() < 3) {
                toast(getString(R.string.alert_dd_cheque));
                flag = false;
            }
        }

        // Only non-empty fields are sent, plus save_as_draft "1", so a draft can carry any subset
        // of fields.
        if (flag) {
            Map<String, Object> params = new HashMap<>();
            //draft param
            params.put("save_as_draft", "1");

            if (!account_holder_name.isEmpty()) {
                params.put("bank_account_holder_name", account_holder_name);
            }
            if (!bank_name.isEmpty()) {
                params.put("bank_name", bank_name);
            }
            if (!branch_address.isEmpty()) {
                params.put("bank_branch_address", branch_address);
            }
            if (!account_No.isEmpty()) {
                params.put("bank_account_number", account_No);
            }
            if (!select_account_type.isEmpty()) {
                params.put("bank_account_type", select_account_type);
            }
            if (!regitered_number.isEmpty()) {
                params.put("bank_registered_mobile", regitered_number);
            }
            if (!msfc_code.isEmpty()) {
                params.put("bank_ifsc_code", msfc_code);
            }
            if (!dd_cheque.isEmpty()) {
                params.put("bank_dd_cheque_name", dd_cheque);
            }
            if (!upi.isEmpty()) {
                params.put("bank_mmid_upi", upi);
            }

            // isSubmit false makes a successful response show the draft toast instead of moving to
            // the next screen.
            if (Constants.isConnected(mContext)) {
                //api call
                apiCall(params, false);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Full submit. It asks the host to show screen 1 before any check runs. The else-if chain
     * stops at the first failing rule and shows a single toast. Holder name, bank name, branch
     * address, account number, registered mobile and DD/cheque name are required. IFSC and UPI may
     * be blank.
     */
    public void bankDetailsSave() {
        mContext.onNext(1);
        String account_holder_name = edt_AccountHolderNames.getText().toString();
        String bank_name = edt_bank_name.getText().toString();
        String branch_address = edt_address.getText().toString();
        String account_No = edit_account_no.getText().toString();
        String regitered_number = edit_mobile.getText().toString();
        String msfc_code = edit_ifs_code.getText().toString();
        String upi = edit_upi.getText().toString();
        String dd_cheque = edit_dd_cheque.getText().toString();
        //validation
        if (account_holder_name.isEmpty()) {
            toast(getString(R.string.alert_account_holder_name));
        } else if (account_holder_name.length() < 3) {
            toast(getString(R.string.alert_valid_account_holder_name));
        } else if (bank_name.isEmpty()) {
            toast(getString(R.string.alert_bank_name));
        } else if (bank_name.length() < 3) {
            toast(getString(R.string.alert_valid_bank_name));
        } else if (branch_address.isEmpty()) {
            toast(getString(R.string.alert_bankbranch_addres));
        } else if (branch_address.length() < 9) {
            toast(getString(R.string.alert_valid_branch_address));
        } else if (account_No.isEmpty()) {
            toast(getString(R.string.alert_account_number));
        } else if (account_No.length() < 9) {
            toast(getString(R.string.alert_valid_account_name));
        } else if (!msfc_code.isEmpty() && (msfc_code.length() < 10 || !ValidationUtils.isIfscCodeValid(msfc_code))) {
            toast(getString(R.string.alert_valid_ifs_code));
        } else if (regitered_number.isEmpty()) {
            toast(getString(R.string.alert_Registered_num));
        } else if (regitered_number.length() != 10) {
            toast(getString(R.string.alert_valid_registerd_number));
        } else if (dd_cheque.isEmpty()) {
            toast(getString(R.string.alert_dd_cheque));
        } else if (dd_cheque.length() < 3) {
            toast(getString(R.string.alert_dd_cheque));
        } else {

            // Unlike the draft, this map has no save_as_draft key; every required field is always
            // present and bank_ifsc_code is added only when typed.
            Map<String, Object> params = new HashMap<>();
            params.put("bank_account_holder_name", account_holder_name);
            params.put("bank_name", bank_name);
            params.put("bank_branch_address", branch_address);
            params.put("bank_account_number", account_No);
            params.put("bank_account_type", select_account_type);
            params.put("bank_registered_mobile", regitered_number);
            if (!msfc_code.isEmpty()) {
                params.put("bank_ifsc_code", msfc_code);
            }
            params.put("bank_dd_cheque_name", dd_cheque);
            // Both branches of the conditional yield the same string, so bank_mmid_upi is always
            // sent, as an empty string when the field is blank.
            params.put("bank_mmid_upi", upi.equals("") ? "" : upi);
            // Shown before the connectivity check, so the offline branch has to dismiss it itself.
            progressDialog.show();
            if (Constants.isConnected(mContext)) {
                //api call
                apiCall(params, true);
            } else {
                progressDialog.dismiss();
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /* update bank details api */
    private void apiCall(final Map<String, Object> params, Boolean isSubmit) {

        // Posts the map through step2post asynchronously. On success the body is parsed as JSON
        // and used only when "success" is true. A submit copies data.current_step into
        // Constants.current_step and moves the host to screen 2. A draft only shows a toast.
        progressDialog.show();
        try {
            RestClient.webServices().step2post(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            String responseString = "";
                            if (response.body() != null) {
                                responseString = response.body().string();
                            }
                            // A missing body leaves the string empty; JSONObject then throws, and
                            // the silent catch below means no message is shown.
                            JSONObject jObj = new JSONObject(responseString);

                            if (jObj.getBoolean("success")) {
                                if (isSubmit) {
                                    JSONObject jObjData = jObj.getJSONObject("data");
                                    Constants.current_step = jObjData.getInt("current_step");
                                    mContext.onNext(2);
                                } else {
                                    toast(mContext.getResources().getString(R.string.save_as_draft));
                                }

                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // falls back to the raw error body when it cannot be parsed
                        String errorMessage = "";
                        // The message starts as the raw error body and is replaced by "message",
                        // then by the first form_error entry, then by each field error in a fixed
                        // order. Every listed field gets setError, but the last one found decides
                        // the toast and the focus. For example, errors for both bank_name and
                        // bank_ifsc_code mark both fields, leave focus on IFSC and toast the IFSC
                        // text.
                        try {
                            if (response.errorBody() != null)
                                errorMessage = response.errorBody().string();

                            JSONObject jObjError = new JSONObject(errorMessage);

                            if (jObjError.has("message")) {
                                errorMessage = jObjError.getString("message");
                            }
                            if (jObjError.has("errors")) {
                                JSONObject jObjErErrors = jObjError.getJSONObject("errors");

                                if (jObjErErrors.has("form_error")) {
                                    errorMessage = jObjErErrors.getJSONArray("form_error").getString(0);
                                }
                                if (jObjErErrors.has("bank_account_holder_name")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_account_holder_name").getString(0);
                                    edt_AccountHolderNames.setError(errorMessage);
                                    edt_AccountHolderNames.requestFocus();
                                }

                                if (jObjErErrors.has("bank_name")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_name").getString(0);
                                    edt_bank_name.setError(errorMessage);
                                    edt_bank_name.requestFocus();
                                }
                                if (jObjErErrors.has("bank_branch_address")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_branch_address").getString(0);
                                    edt_address.setError(errorMessage);
                                    edt_address.requestFocus();
                                }
                                if (jObjErErrors.has("bank_account_number")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_account_number").getString(0);
                                    edit_account_no.setError(errorMessage);
                                    edit_account_no.requestFocus();
                                }
                                if (jObjErErrors.has("bank_account_type")) {
                                    // There is no text input for account type, so its error is
                                    // appended to the current message after " : " instead of
                                    // replacing it.
                                    errorMessage += " : " + jObjErErrors.getJSONArray("bank_account_type").getString(0);
                                }

                                if (jObjErErrors.has("bank_registered_mobile")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_registered_mobile").getString(0);
                                    edit_mobile.setError(errorMessage);
                                    edit_mobile.requestFocus();
                                }

                                if (jObjErErrors.has("bank_ifsc_code")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_ifsc_code").getString(0);
                                    edit_ifs_code.setError(errorMessage);
                                    edit_ifs_code.requestFocus();
                                }

                                if (jObjErErrors.has("bank_dd_cheque_name")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_dd_cheque_name").getString(0);
                                    edit_dd_cheque.setError(errorMessage);
                                    edit_dd_cheque.requestFocus();
                                }
                                if (jObjErErrors.has("bank_mmid_upi")) {
                                    errorMessage = jObjErErrors.getJSONArray("bank_mmid_upi").getString(0);
                                    edit_upi.setError(errorMessage);
                                    edit_upi.requestFocus();
                                }

                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }

                        // Runs whether or not parsing worked, so the toast may show the raw error
                        // body, or an empty string when the body could not be read.
                        toast(errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network or conversion failures only close the dialog and show the generic
                    // message; nothing is retried.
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

    /* get Bank account details */
    public void getStep2Api() {
        // Fetches the saved record. On success the "data" object is mapped by Gson into Step2,
        // stored in model and bound to the form. Every failure path still calls isViewFrgment2, so
        // the lock state applies even when nothing loaded. Discard confirmation calls this again
        // to restore the saved values.
        try {
            RestClient.webServices().getStep2().enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {

                        try {
                            // A null body throws here; the generic catch then applies the lock
                            // state and logs the message.
                            JSONObject jObj = new JSONObject(response.body().string());
                            JSONObject jObjData = jObj.getJSONObject("data");

                            model = new Gson().fromJson(jObjData.toString(), Step2.class);
                            bindView(model);

                        } catch (Exception e) {
                            isViewFrgment2();
                            log("error: " + e.getMessage());
                        }
                    } else {
                        // Unlike apiCall, this chain uses else-if, so only the first key found in
                        // the fixed order is shown and no input is marked.
                        isViewFrgment2();
                        String strErrorMessage = null;
                        try {
                            strErrorMessage = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(strErrorMessage);
                            if (jObjError.has("message")) {
                                strErrorMessage = jObjError.getString("message");
                            }
                            if (jObjError.has("errors")) {
                                JSONObject jObjErErrors = jObjError.getJSONObject("errors");

                                if (jObjErErrors.has("form_error")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("form_error").getString(0);
                                } else if (jObjErErrors.has("bank_account_holder_name")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_account_holder_name").getString(0);
                                } else if (jObjErErrors.has("bank_name")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_name").getString(0);
                                } else if (jObjErErrors.has("bank_branch_address")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_branch_address").getString(0);
                                } else if (jObjErErrors.has("bank_account_number")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_account_number").getString(0);
                                } else if (jObjErErrors.has("bank_account_type")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_account_type").getString(0);
                                } else if (jObjErErrors.has("bank_registered_mobile")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_registered_mobile").getString(0);
                                } else if (jObjErErrors.has("bank_ifsc_code")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_ifsc_code").getString(0);
                                } else if (jObjErErrors.has("bank_dd_cheque_name")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_dd_cheque_name").getString(0);
                                } else if (jObjErErrors.has("bank_mmid_upi")) {
                                    strErrorMessage = jObjErErrors.getJSONArray("bank_mmid_upi").getString(0);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(strErrorMessage);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    isViewFrgment2();

                    // Only logs the request body; the user is not told that the load failed.
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception e) {
            isViewFrgment2();
            if (e.getMessage() != null) {
                Log.e("ERROR ", e.getMessage());
            }
        }
    }

    /* shows data on view */
    private void bindView(Step2 model) {
        // Watchers are attached before the texts are set. RxTextView.textChanges emits the current
        // text on subscribe, which may differ from the saved value and set isFlag true. The
        // setText calls below then emit the saved value itself, so each watcher ends with isFlag
        // false. Null values become empty text.
        if (model != null) {
            try {
                disgardParses();
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (model.getBankAccountHolderName() != null) {
                edt_AccountHolderNames.setText(model.getBankAccountHolderName());
            } else {
                edt_AccountHolderNames.setText("");
            }
            if (model.getBankName() != null) {
                edt_bank_name.setText(model.getBankName());
            } else {
                edt_bank_name.setText("");
            }
            if (model.getBankBranchAddress() != null) {
                edt_address.setText(model.getBankBranchAddress());
            } else {
                edt_address.setText("");
            }
            if (model.getBankAccountNumber() != null) {
                edit_account_no.setText(model.getBankAccountNumber());
            } else {
                edit_account_no.setText("");
            }
            if (model.getBankIfscCode() != null) {
                edit_ifs_code.setText(model.getBankIfscCode());
            } else {
                edit_ifs_code.setText("");
            }
            if (model.getBankRegisteredMobile() != null) {
                edit_mobile.setText(model.getBankRegisteredMobile());
            } else {
                edit_mobile.setText("");
            }
            if (model.getBankMmidUpi() != null) {
                edit_upi.setText(model.getBankMmidUpi());
            } else {
                edit_upi.setText("");
            }
            if (model.getBankDdChequeName() != null) {
                edit_dd_cheque.setText(model.getBankDdChequeName());
            } else {
                edit_dd_cheque.setText("");
            }
            // "saving" checks the saving button and any other non-null value checks current.
            // Through the group listener this also updates select_account_type, because model is
            // already assigned. Null leaves the radios as they were.
            if (model.getBankAccountType() != null) {
                if (model.getBankAccountType().equals("saving")) {
                    radio_saving.setChecked(true);
                } else {
                    radio_current.setChecked(true);
                }
            }
        }
        // Called even when model is null, so the lock state is always applied after a load
        // attempt.
        isViewFrgment2();
    }

    /**
     * Enables or disables all eight inputs and the account-type radios together, based on
     * Constants.step_2_locked.
     */
    void isViewFrgment2() {
        edt_AccountHolderNames.setEnabled(!Constants.step_2_locked);
        edt_bank_name.setEnabled(!Constants.step_2_locked);
        edt_address.setEnabled(!Constants.step_2_locked);
        edit_account_no.setEnabled(!Constants.step_2_locked);
        edit_mobile.setEnabled(!Constants.step_2_locked);
        edit_ifs_code.setEnabled(!Constants.step_2_locked);
        edit_upi.setEnabled(!Constants.step_2_locked);
        edit_dd_cheque.setEnabled(!Constants.step_2_locked);

        // The cast assumes every child of the group is a RadioButton; any other child would throw
        // ClassCastException.
        for (int i = 0; i < radio_group_ac_type.getChildCount(); i++) {
            ((RadioButton) radio_group_ac_type.getChildAt(i)).setEnabled(!Constants.step_2_locked);
        }

    }


    /*** Util methods ***/
    private void toast(String message) {
        // Uses mContext, so it only works after onCreate has run.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    private void log(String message) {
        Timber.d("Step 2 data", message);
    }


    //check disgardation
    private void disgardParses() {
        // Expects model to be non-null. A watcher is attached only for fields whose saved value is
        // non-null, so editing a field that was null on the server never changes isFlag.
        if (model.getBankAccountHolderName() != null) {
            isCheckVisablee(model.getBankAccountHolderName(), edt_AccountHolderNames);
        }
        if (model.getBankName() != null) {
            isCheckVisablee(model.getBankName(), edt_bank_name);
        }
        if (model.getBankBranchAddress() != null) {
            isCheckVisablee(model.getBankBranchAddress(), edt_address);
        }
        if (model.getBankAccountNumber() != null) {
            isCheckVisablee(model.getBankAccountNumber(), edit_account_no);
        }
        if (model.getBankIfscCode() != null) {
            isCheckVisablee(model.getBankIfscCode(), edit_ifs_code);
        }
        if (model.getBankRegisteredMobile() != null) {
            isCheckVisablee(model.getBankRegisteredMobile(), edit_mobile);
        }
        if (model.getBankMmidUpi() != null) {
            isCheckVisablee(model.getBankMmidUpi(), edit_upi);
        }
        if (model.getBankDdChequeName() != null) {
            isCheckVisablee(model.getBankDdChequeName(), edit_dd_cheque);
        }
    }

    //check disgard
    void isCheckVisablee(String editText_string, EditText editText_id) {
        // Each emission compares the field text with the saved value, ignoring case. For example,
        // saved "abc" and typed "ABC" count as equal and set isFlag false, while "abcd" sets it
        // true. Every watcher writes the shared isFlag, so it holds the result for whichever field
        // changed most recently.
        RxTextView.textChanges(editText_id)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (!editText_string.toLowerCase().equals(s.toLowerCase())) {
                        isFlag = true;
                        isVisable(true);
                        Log.e("isFlag ", "" + isFlag);
                    } else {
                        isFlag = false;
                        isVisable(false);
                        Log.e("isFlag 2", "" + isFlag);
                    }
                });
    }

    /**
     * Only stores the value in isFlag; no view is shown or hidden.
     */
    private void isVisable(Boolean flag) {
        isFlag = flag;

    }

    //asks before discarding unsaved changes, otherwise moves to the given screen
    void disgardParse(int screeNo) {
        // With pending edits the user is asked first; otherwise the host moves to the requested
        // screen at once.
        if (isFlag) {
            disgard(screeNo);
        } else {
            mContext.onNext(screeNo);
        }
    }

    private void disgard(int screeNo) {
        // Only the positive button acts: it navigates, clears isFlag and reloads the saved record,
        // which resets the fields to saved values. The negative button just closes the dialog and
        // keeps the edits on screen.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    mContext.onNext(screeNo);
                    isFlag = false;
                    getStep2Api();
                    break;
            }
        };
        // Built on mContext, so the host activity must still be attached when this dialog is
        // shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.discard_title));
        builder.setMessage(mContext.getResources().getString(R.string.discard_message))
                .setPositiveButton(mContext.getResources().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(mContext.getResources().getString(R.string.cancel), dialogClickListener)
                .show();
    }
}
