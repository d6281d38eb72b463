/*
 * Drives step 1 of a self-registration form hosted by the Main activity's pager. onCreateView
 * finds the inputs, attaches change listeners and starts three independent server loads:
 * categories, states and the saved step. Their callbacks can arrive in any order, so bindView and
 * each list loader both select the saved entry. Edits are compared against the loaded values
 * through changedInputs, which feeds the static isFlag that Main and disgardParse read before
 * moving between steps. Both save paths read the inputs through readValues and post them with
 * apiCall, and only a full save moves the pager to step 2.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.self_model.Step1;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Step 1 of self-registration: the establishment. It loads the category, state and city lists and
 * the saved step, checks a captain code on request, and posts the step as a draft or in full. The
 * full save moves the pager on to step 2.
 */
public class Fragment1 extends Fragment {

    /**
     * Every text input here is also listed in fields(), which drives reading, server error marking
     * and locking, so a new input must be added there too.
     */
    private EditText edt_establis_name, edt_promoter1, edt_promoter2, edt_promoter3, edt_promoter4,
            edt_address, edt_pincode, edt_landline, edt_shop_area, edt_gst, edt_pan, edt_branch_count,
            edt_contact_name, edt_business_mobile, edt_business_email, edt_website, edt_captain_code;
    /**
     * Spinners are not in fields(); their choices live in business_type and the three id fields,
     * and their server errors are appended to the toast rather than shown on the view.
     */
    private Spinner sp_business_type, sp_business_category, sp_state, sp_city;
    private TextView tv_categoryDescription, tv_categoryComm, tv_captain_name;
    private CheckBox checkbox_service_charge;

    /**
     * Set in onCreate and used for toasts, adapters, the progress dialog and pager moves through
     * onNext.
     */
    private Main mContext;
    private CustomProgressDialog progressDialog;
    private Unbinder unbinder;
    /**
     * The saved step from getStep1Api. It stays null until that load succeeds, and while it is
     * null the selection listeners skip change tracking.
     */
    private Step1 model;

    /**
     * The name lists and id lists hold a placeholder with id 0 at index 0. The commission and
     * description lists do not, so their indexes run one behind the spinner position.
     */
    private ArrayList<String> category_array, category_arrayCommission, category_arrayDesc, state_array, city_array;
    /**
     * Each id list runs parallel to its name list, so a spinner position indexes its id list
     * directly.
     */
    private ArrayList<Integer> categoryId_array, stateId_array, cityId_array;
    /**
     * Zero means nothing is chosen: the draft save leaves a zero id out of the request, and the
     * full save rejects it.
     */
    private int category_id = 0, state_id = 0, city_id = 0;
    private String business_type = "";
    /**
     * The code that validateCaptainDetail last accepted. A typed code that differs from it blocks
     * the full save until it is checked.
     */
    private String validatedCaptainCode = "";

    /**
     * Shared instance, so Main's pager and its save buttons talk to the same fragment.
     */
    private static Fragment1 instance;
    /**
     * True when an input differs from the value loaded from the server. Main reads it before a
     * stepper move, and disgardParse asks before discarding.
     */
    public static boolean isFlag;
    /**
     * The text watchers of the loaded values, cleared on reload and when the view goes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Whether each watched input differs from its loaded value.
     */
    private final Map<Object, Boolean> changedInputs = new HashMap<>();

    /**
     * Creates a fragment lazily when none exists yet; onCreate later replaces the shared reference
     * with whichever fragment the framework actually creates.
     */
    public static Fragment1 getInstance() {
        if (instance == null) {
            instance = new Fragment1();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be Main, otherwise this cast throws.
        mContext = (Main) getActivity();
        // A fragment recreated by the framework replaces the one getInstance made, so callers
        // reach the live fragment.
        instance = this;
        progressDialog = new CustomProgressDialog(mContext, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_layout1, container, false);
        // Binds the captain code check on text_validate_code to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        // initView runs before the loaders, so the spinners and their listeners already exist when
        // the asynchronous callbacks fill them.
        initView(view);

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
                getStep1Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, nothing is loaded and isViewFrgment1 is not called, so the inputs keep
            // their layout's enabled state.
            toast(getString(R.string.no_internet_connection_msg));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the text watchers of this view's inputs, but unlike dispose it leaves the
        // CompositeDisposable usable for the next view.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * Finds every input and wires the spinner and checkbox listeners. Each listener both stores
     * the chosen value and reports to markChanged whether it differs from the saved step.
     */
    private void initView(View view) {
        edt_establis_name = view.findViewById(R.id.edt_establis_name);
        sp_business_type = view.findViewById(R.id.sp_business_type);
        sp_business_category = view.findViewById(R.id.sp_business_category);
        tv_categoryDescription = view.findViewById(R.id.tv_categoryDescription);
        tv_categoryComm = view.findViewById(R.id.tv_categoryComm);
        checkbox_service_charge = view.findViewById(R.id.checkbox_service_charge);
        edt_promoter1 = view.findViewById(R.id.edt_promoter1);
        edt_promoter2 = view.findViewById(R.id.edt_promoter2);
        edt_promoter3 = view.findViewById(R.id.edt_promoter3);
        edt_promoter4 = view.findViewById(R.id.edt_promoter4);
        edt_address = view.findViewById(R.id.edt_address);
        edt_pincode = view.findViewById(R.id.edt_pincode);
        sp_state = view.findViewById(R.id.sp_state);
        sp_city = view.findViewById(R.id.sp_city);
        edt_landline = view.findViewById(R.id.edt_landline);
        edt_shop_area = view.findViewById(R.id.edt_shop_area);
        edt_gst = view.findViewById(R.id.edt_gst);
        edt_pan = view.findViewById(R.id.edt_pan);
        edt_branch_count = view.findViewById(R.id.edt_branch_count);
        edt_contact_name = view.findViewById(R.id.edt_contact_name);
        edt_business_mobile = view.findViewById(R.id.edt_business_mobile);
        edt_business_email = view.findViewById(R.id.edt_business_email);
        edt_website = view.findViewById(R.id.edt_website);
        edt_captain_code = view.findViewById(R.id.edt_captain_code);
        tv_captain_name = view.findViewById(R.id.tv_captain_name);

        // Index 0 is the placeholder, so business_type stays empty until a real type is picked.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.reg_establishment_types));
        sp_business_type.setAdapter(typeAdapter);
        sp_business_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to an empty type, which the full save rejects and readValues
                // omits.
                business_type = position == 0 ? "" : parent.getItemAtPosition(position).toString();
                // A saved type compared with the placeholder compares against an empty string, so
                // picking the placeholder marks the spinner changed.
                if (model != null && model.getBusinessType() != null)
                    markChanged(sp_business_type, !model.getBusinessType().equals(business_type));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_business_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report a selection before the categories arrive.
                if (categoryId_array == null)
                    return;
                // The placeholder at position 0 gives id 0, which the full save rejects.
                category_id = categoryId_array.get(position);
                if (position > 0) {
                    // Example: position 3 reads the commission and description at index 2.
                    String description = category_arrayDesc.get(position - 1);
                    tv_categoryComm.setText(getString(R.string.service_charge_percentage) + ":" + category_arrayCommission.get(position - 1) + "%");
                    // A JSON null description arrives as the text "null".
                    if (!description.equals("null")) {
                        tv_categoryDescription.setVisibility(View.VISIBLE);
                        tv_categoryDescription.setText(description);
                    } else {
                        tv_categoryDescription.setVisibility(View.GONE);
                    }
                } else {
                    tv_categoryComm.setText(getString(R.string.service_charge_percentage) + ":__%");
                    tv_categoryDescription.setVisibility(View.GONE);
                }
                // The Integer is unboxed for the comparison, so the ids are compared by value.
                if (model != null && model.getBusinessCategoryId() != null)
                    markChanged(sp_business_category, model.getBusinessCategoryId() != category_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (stateId_array == null)
                    return;
                int selected = stateId_array.get(position);
                // Id 0 marks the placeholder. A real state reloads the cities when it changes.
                if (selected != 0 && selected != state_id) {
                    state_id = selected;
                    // Resetting city_id makes getCity's kept value 0, which matches the
                    // placeholder id, so the city spinner falls back to "--select city--".
                    city_id = 0;
                    getCity(state_id);
                }
                // Compared with the raw selection rather than state_id, so picking the placeholder
                // after a saved state still counts as a change.
                if (model != null && model.getRegisteredOfficeStateId() != null)
                    markChanged(sp_state, model.getRegisteredOfficeStateId() != selected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cityId_array == null)
                    return;
                // A city picked from a list that getCity has just replaced is read from the new id
                // list.
                city_id = cityId_array.get(position);
                if (model != null && model.getRegisteredOfficeCityId() != null)
                    markChanged(sp_city, model.getRegisteredOfficeCityId() != city_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Fires for the setChecked call in bindView too, but only when the checked state actually
        // changes.
        checkbox_service_charge.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (model != null && model.getAgreedToServiceCharge() != null)
                markChanged(checkbox_service_charge, model.getAgreedToServiceCharge() != isChecked);
        });
    }

    /**
     * Checks the typed captain code with the server. A known code shows the captain's name and
     * branch and is remembered as validated; an unknown one clears both.
     */
    @OnClick(R.id.text_validate_code)
    public void onViewClicked() {
        String captainCode = edt_captain_code.getText().toString().trim();
        if (captainCode.isEmpty()) {
            toast(getString(R.string.reg_alert_captain_code));
        } else if (Constants.isConnected(mContext)) {
            validateCaptain(captainCode);
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Shows the progress dialog for the call; every response path dismisses it before touching the
     * views.
     */
    private void validateCaptain(String captainCode) {
        progressDialog.show();
        try {
            RestClient.webServices().validateCaptainDetail(captainCode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // The code is remembered only after the "data" object and its name
                            // parse. If parsing throws, it is logged and validatedCaptainCode
                            // keeps its previous value.
                            JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                            validatedCaptainCode = captainCode;
                            tv_captain_name.setVisibility(View.VISIBLE);
                            // optString yields an empty string for a missing branch, so the label
                            // then ends in " ()".
                            tv_captain_name.setText(data.getString("name") + " (" + data.optString("branch_name") + ")");
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // An empty validated code makes any non-empty typed code fail the full
                        // save's captain check until a later check succeeds.
                        validatedCaptainCode = "";
                        tv_captain_name.setVisibility(View.GONE);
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
            // Covers exceptions thrown while building or enqueuing the call, so the dialog does
            // not stay on screen.
            progressDialog.dismiss();
        }
    }

    /**
     * Draft save. Every field is optional; only non-empty ones are checked and sent, and every
     * failing check shows its own toast.
     */
    public void establishmentDetailsSaveDarf() {
        Map<String, String> values = readValues();
        // The checks do not stop at the first failure: flag collects them, so several toasts can
        // queue up for one tap.
        boolean flag = true;
        String name = values.get("business_name");
        // Example: "ab" (length 2) fails, while an empty name passes because drafts allow blanks.
        if (!name.isEmpty() && name.length() < 3) {
            toast(getString(R.string.alert_valid_establishment_name));
            flag = false;
        }
        String address = values.get("registered_office_address");
        if (!address.isEmpty() && address.length() < 10) {
            toast(getString(R.string.alert_valid_address_regd));
            flag = false;
        }
        String pincode = values.get("registered_office_pincode");
        // Pincode, PAN and mobile need exact lengths of 6, 10 and 10 characters when given.
        if (!pincode.isEmpty() && pincode.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
            flag = false;
        }
        String pan = values.get("business_pan");
        if (!pan.isEmpty() && pan.length() != 10) {
            toast(getString(R.string.alert_valid_pan_card));
            flag = false;
        }
        String mobile = values.get("business_mobile");
        if (!mobile.isEmpty() && mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mob_num_10));
            flag = false;
        }
        String email = values.get("business_email");
        if (!email.isEmpty() && !ValidationUtils.isEmailValid(email)) {
            toast(getString(R.string.alert_valid_email));
            flag = false;
        }

        if (flag) {
            Map<String, Object> params = new HashMap<>();
            // Marks the request as a draft, which the server accepts with missing fields.
            params.put("save_as_draft", "1");
            // A typed captain code is sent here whether or not it was validated, since only the
            // full save checks it against validatedCaptainCode.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (!entry.getValue().isEmpty())
                    params.put(entry.getKey(), entry.getValue());
            }
            if (category_id != 0)
                params.put("business_category_id", String.valueOf(category_id));
            if (state_id != 0)
                params.put("registered_office_state_id", String.valueOf(state_id));
            if (city_id != 0)
                params.put("registered_office_city_id", String.valueOf(city_id));
            // Sent on every draft, as "0" when unchecked, unlike the ids, which are omitted at
            // zero.
            params.put("agreed_to_service_charge", checkbox_service_charge.isChecked() ? "1" : "0");

            if (Constants.isConnected(mContext)) {
                // false makes a success only show the draft message and keeps the pager on this
                // step.
                apiCall(params, false);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Full save. Checks run in order and stop at the first failure, so only one toast shows.
     * Promoters 2 to 4, landline, shop area, GST, branch count, website and the captain code are
     * optional; a typed captain code must have been validated.
     */
    public void establishmentDetailsSave() {
        // Keeps the pager on this step until the save succeeds.
        mContext.onNext(0);
        // All values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        Map<String, String> values = readValues();
        String name = values.get("business_name");
        String promoter = values.get("promoter1_name");
        String address = values.get("registered_office_address");
        String pincode = values.get("registered_office_pincode");
        String gst = values.get("business_gst");
        String pan = values.get("business_pan");
        String contact = values.get("business_contact_name");
        String mobile = values.get("business_mobile");
        String email = values.get("business_email");
        String captainCode = values.get("captain_code");

        // The order of this chain decides which single message the user sees. Spinner and checkbox
        // checks come first, then the text fields roughly in form order.
        if (category_id == 0) {
            toast(getString(R.string.alert_category));
        } else if (!checkbox_service_charge.isChecked()) {
            toast(getString(R.string.reg_alert_service_charge));
        } else if (name.isEmpty()) {
            toast(getString(R.string.alert_establishment_name));
        } else if (name.length() < 3) {
            toast(getString(R.string.alert_valid_establishment_name));
        } else if (business_type.isEmpty()) {
            toast(getString(R.string.reg_alert_establishment_type));
        } else if (promoter.isEmpty()) {
            toast(getString(R.string.alert_Promoter_name));
        } else if (promoter.length() < 2) {
            toast(getString(R.string.alert_valid_primary_name));
        } else if (address.isEmpty()) {
            toast(getString(R.string.alert_address_regd));
        } else if (address.length() < 10) {
            toast(getString(R.string.alert_valid_address_regd));
        } else if (pincode.isEmpty()) {
            toast(getString(R.string.alert_establishment_pin));
        } else if (pincode.length() != 6) {
            toast(getString(R.string.alert_valid_pin_code));
        } else if (state_id == 0) {
            toast(getString(R.string.alert_state));
        } else if (city_id == 0) {
            toast(getString(R.string.alert_city));
        } else if (!gst.isEmpty() && gst.length() != 15) {
            toast(getString(R.string.gst_alert));
        } else if (pan.isEmpty()) {
            toast(getString(R.string.alert_establishment_pancard));
        } else if (pan.length() != 10) {
            toast(getString(R.string.alert_valid_pan_card));
        } else if (contact.isEmpty()) {
            toast(getString(R.string.alert_name));
        } else if (contact.length() < 3) {
            toast(getString(R.string.alert_valid_name));
        } else if (mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        } else if (mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mob_num_10));
        } else if (!email.isEmpty() && !ValidationUtils.isEmailValid(email)) {
            toast(getString(R.string.alert_valid_email));
        } else if (!captainCode.isEmpty() && !captainCode.equals(validatedCaptainCode)) {
            toast(getString(R.string.reg_alert_validate_captain_code));
        } else {
            Map<String, Object> params = new HashMap<>();
            // Optional fields that are empty are left out rather than sent blank.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (!entry.getValue().isEmpty())
                    params.put(entry.getKey(), entry.getValue());
            }
            // The spinner values are put after the text values, so they are always present in a
            // full save.
            params.put("business_type", business_type);
            params.put("business_category_id", String.valueOf(category_id));
            params.put("registered_office_state_id", String.valueOf(state_id));
            params.put("registered_office_city_id", String.valueOf(city_id));
            // A constant "1" is correct here because the chain above already required the box to
            // be checked.
            params.put("agreed_to_service_charge", "1");
            if (Constants.isConnected(mContext)) {
                apiCall(params, true);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * The trimmed text inputs under their request keys, in form order.
     */
    private Map<String, String> readValues() {
        // LinkedHashMap keeps the order of fields(), and each value is trimmed once here so the
        // save paths need not trim again.
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, EditText> entry : fields().entrySet()) {
            values.put(entry.getKey(), entry.getValue().getText().toString().trim());
        }
        // An unchosen type is left out, so neither save sends an empty business_type from here.
        if (!business_type.isEmpty())
            values.put("business_type", business_type);
        return values;
    }

    /**
     * Each text input under the request key it is sent as, which is also the key of its server
     * error.
     */
    private Map<String, EditText> fields() {
        // Built fresh on each call from the current view fields. Its order decides which error
        // message apiCall shows last and which field keeps focus.
        Map<String, EditText> fields = new LinkedHashMap<>();
        fields.put("business_name", edt_establis_name);
        fields.put("promoter1_name", edt_promoter1);
        fields.put("promoter2_name", edt_promoter2);
        fields.put("promoter3_name", edt_promoter3);
        fields.put("promoter4_name", edt_promoter4);
        fields.put("registered_office_address", edt_address);
        fields.put("registered_office_pincode", edt_pincode);
        fields.put("business_landline", edt_landline);
        fields.put("shop_area", edt_shop_area);
        fields.put("business_gst", edt_gst);
        fields.put("business_pan", edt_pan);
        fields.put("business_branch_count", edt_branch_count);
        fields.put("business_contact_name", edt_contact_name);
        fields.put("business_mobile", edt_business_mobile);
        fields.put("business_email", edt_business_email);
        fields.put("business_website", edt_website);
        fields.put("captain_code", edt_captain_code);
        return fields;
    }

    /**
     * When isSubmit is true, a successful response stores the server's current_step and advances to
     * step 2. When false, it only shows the draft-saved message.
     */
    private void apiCall(final Map<String, Object> params, Boolean isSubmit) {
        // The same endpoint serves both saves; the draft flag travels inside params.
        progressDialog.show();
        try {
            RestClient.webServices().step1post(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // An empty body fails to parse and is silently ignored, as is a
                            // success flag of false.
                            JSONObject jsonObject = new JSONObject(response.body() != null ? response.body().string() : "");
                            // A missing "success" key throws and lands in the silent catch below,
                            // like an unparsable body.
                            if (jsonObject.getBoolean("success")) {
                                isFlag = false;
                                // Resetting the tracking after a save lets disgardParse move
                                // between steps without asking until the next edit.
                                changedInputs.clear();
                                if (isSubmit) {
                                    // Stored globally from the server's answer, and set before
                                    // onNext(1) so the next step can read it.
                                    Constants.current_step = jsonObject.getJSONObject("data").getInt("current_step");
                                    mContext.onNext(1);
                                } else {
                                    toast(mContext.getResources().getString(R.string.save_as_draft));
                                }
                            }
                        } catch (Exception e) {
                            // an unreadable success response is ignored
                        }
                    } else {
                        // Starts empty, so when there is no error body the JSON parse of "" throws
                        // and an empty toast is shown.
                        String message = "";
                        try {
                            if (response.errorBody() != null)
                                message = response.errorBody().string();
                            // Example: errors {"business_pan": ["a"],
                            // "registered_office_state_id": ["b"]} marks the PAN field with "a"
                            // and shows "a : b".
                            JSONObject jObjError = new JSONObject(message);
                            if (jObjError.has("message"))
                                message = jObjError.getString("message");
                            // form_error replaces the message. Each text field with an error is
                            // marked and its message replaces the text, so the last one in form
                            // order is shown and keeps focus. Spinner errors are appended with
                            // " : ".
                            if (jObjError.has("errors")) {
                                JSONObject errors = jObjError.getJSONObject("errors");
                                if (errors.has("form_error"))
                                    message = errors.getJSONArray("form_error").getString(0);
                                // Walks every text field in form order, replacing the message each
                                // time a field has an error.
                                for (Map.Entry<String, EditText> entry : fields().entrySet()) {
                                    if (errors.has(entry.getKey())) {
                                        message = errors.getJSONArray(entry.getKey()).getString(0);
                                        entry.getValue().setError(message);
                                        entry.getValue().requestFocus();
                                    }
                                }
                                // These keys have no EditText, so their messages can only be shown
                                // in the toast.
                                for (String key : Arrays.asList("business_type", "business_category_id", "agreed_to_service_charge",
                                        "registered_office_state_id", "registered_office_city_id")) {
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
            // Exceptions from building the call are logged only when they carry a message.
            progressDialog.dismiss();
            if (e.getMessage() != null)
                Timber.e("ERROR: %s", e.getMessage());
        }
    }

    /**
     * Loads the saved step. Every failure path still applies the lock state; on success bindView
     * does it.
     */
    private void getStep1Api() {
        // Does not show the progress dialog; the form fills in whenever the response arrives.
        try {
            RestClient.webServices().getStep1().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // model is assigned before bindView, so the listeners fired by
                            // bindView's selections compare against the new saved step.
                            model = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Step1.class);
                            bindView(model);
                        } catch (Exception e) {
                            // A parse failure leaves model as it was, but the lock state is still
                            // applied.
                            isViewFrgment1();
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        isViewFrgment1();
                        toast(errorText(response));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    isViewFrgment1();
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception e) {
            isViewFrgment1();
            if (e.getMessage() != null)
                Log.e("ERROR ", e.getMessage());
        }
    }

    /**
     * Fills the form from the saved step. Spinners are matched by name once their lists are
     * loaded; the list loaders select the saved entry too when they finish later.
     */
    private void bindView(Step1 model) {
        // Old watchers are dropped first, so a reload after a discard does not keep comparing
        // fields against stale values.
        disposables.clear();
        changedInputs.clear();
        if (model != null) {
            setText(edt_establis_name, model.getBusinessName());
            setText(edt_promoter1, model.getPromoter1Name());
            setText(edt_promoter2, model.getPromoter2Name());
            setText(edt_promoter3, model.getPromoter3Name());
            setText(edt_promoter4, model.getPromoter4Name());
            setText(edt_address, model.getRegisteredOfficeAddress());
            setText(edt_pincode, model.getRegisteredOfficePincode());
            setText(edt_landline, model.getBusinessLandline());
            setText(edt_shop_area, model.getShopArea());
            setText(edt_gst, model.getBusinessGst());
            setText(edt_pan, model.getBusinessPan());
            setText(edt_branch_count, model.getBusinessBranchCount());
            setText(edt_contact_name, model.getBusinessContactName());
            setText(edt_business_mobile, model.getBusinessMobile());
            setText(edt_business_email, model.getBusinessEmail());
            setText(edt_website, model.getBusinessWebsite());
            setText(edt_captain_code, model.getCaptain_code());
            // A saved captain code was accepted when the step was saved.
            if (model.getCaptain_code() != null)
                validatedCaptainCode = model.getCaptain_code();

            if (model.getBusinessType() != null) {
                business_type = model.getBusinessType();
                // The type list is a static resource already in the adapter, so matching by name
                // works at once.
                sp_business_type.setSelection(getIndex(sp_business_type, model.getBusinessType()));
            }
            if (model.getBusinessCategoryId() != null) {
                category_id = model.getBusinessCategoryId();
                // If the categories have not arrived yet, getIndex returns 0 and getCategory later
                // selects the saved id itself.
                sp_business_category.setSelection(getIndex(sp_business_category, model.getBusinessCategoryName()));
            }
            if (model.getBusinessCategoryCommission() != null) {
                tv_categoryComm.setText(getString(R.string.service_charge_percentage) + ":" + model.getBusinessCategoryCommission() + "%");
            }
            if (model.getRegisteredOfficeStateId() != null) {
                state_id = model.getRegisteredOfficeStateId();
                sp_state.setSelection(getIndex(sp_state, model.getRegisteredOfficeStateName()));
                // Retrofit delivers the callback after this method returns, so city_id is already
                // set below when getCity's callback reads it to reselect the saved city.
                getCity(state_id);
            }
            if (model.getRegisteredOfficeCityId() != null) {
                city_id = model.getRegisteredOfficeCityId();
            }
            if (model.getAgreedToServiceCharge() != null) {
                checkbox_service_charge.setChecked(model.getAgreedToServiceCharge());
            }
            // The loaded values are the baseline, so the form starts unchanged.
            isFlag = false;
        }
        // Runs even when model is null, so the lock state is always applied after a successful
        // load.
        isViewFrgment1();
    }

    /**
     * Writes a non-null value and watches the field against it, so editing the field sets isFlag.
     */
    private void setText(EditText editText, String value) {
        // A null value leaves the field empty and unwatched, so editing it never sets isFlag.
        if (value != null) {
            editText.setText(value);
            // One watcher is added per non-null field on each bind; bindView clears the previous
            // ones first.
            isCheckVisablee(value, editText);
        } else {
            editText.setText("");
        }
    }

    /**
     * RxTextView emits the current text at once, then every edit. The comparison ignores case.
     */
    void isCheckVisablee(String value, EditText editText) {
        // The first emission equals the loaded value, so each field starts as unchanged. Example:
        // loaded "Shop" and typed "shop" still count as unchanged.
        disposables.add(RxTextView.textChanges(editText)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> markChanged(editText, !value.toLowerCase().equals(s.toLowerCase()))));
    }

    /**
     * Matching ignores case and takes the first hit. It returns 0, the placeholder, when nothing
     * matches or the list is still empty.
     */
    private int getIndex(Spinner spinner, String myString) {
        // getCount is 0 before an adapter is set, so the loop does not run and the placeholder
        // index is returned.
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds four lists from the response "data" array. Only the names and ids get a placeholder
     * at index 0, so the commission and description entries for spinner position p sit at p - 1.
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
                                category_arrayDesc.add(item.getString("description"));
                            }
                            // Setting a new adapter resets the selection, so the category listener
                            // fires again and recomputes category_id from the list.
                            sp_business_category.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, category_array));
                            // The saved category may have arrived first.
                            if (category_id != 0)
                                sp_business_category.setSelection(categoryId_array.indexOf(category_id) < 0 ? 0 : categoryId_array.indexOf(category_id));
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorText(response));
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
     * Builds the state names and ids with the placeholder at index 0, like getCategory.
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
                            sp_state.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, state_array));
                            // The state listener then sees the selected id equal to state_id and
                            // does not load the cities a second time.
                            if (state_id != 0)
                                sp_state.setSelection(stateId_array.indexOf(state_id) < 0 ? 0 : stateId_array.indexOf(state_id));
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorText(response));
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
                            // Read before setAdapter, because the new adapter can fire the city
                            // listener, which overwrites city_id with the placeholder's 0.
                            int keep = city_id;
                            sp_city.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, city_array));
                            int index = cityId_array.indexOf(keep);
                            // Example: keep 12 with ids [0, 7, 12] gives index 2, so city_id stays
                            // 12; if 12 is absent, city_id becomes 0 and the placeholder is
                            // selected.
                            city_id = index < 0 ? 0 : keep;
                            sp_city.setSelection(index < 0 ? 0 : index);
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorText(response));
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
     * Enables or disables every input from Constants.step_1_locked.
     */
    void isViewFrgment1() {
        // Reads the global lock at call time, so it must run again after anything that changes
        // Constants.step_1_locked.
        boolean enabled = !Constants.step_1_locked;
        // Uses fields(), so every text input, including the captain code, follows the lock; the
        // validate button is not touched here.
        for (EditText editText : fields().values()) {
            editText.setEnabled(enabled);
        }
        sp_business_type.setEnabled(enabled);
        sp_business_category.setEnabled(enabled);
        sp_state.setEnabled(enabled);
        sp_city.setEnabled(enabled);
        checkbox_service_charge.setEnabled(enabled);
    }

    /**
     * The error body's "message" when present, else the raw body text.
     */
    private String errorText(Response<ResponseBody> response) {
        // Returns the raw body when it is not JSON, and null when the error body cannot be read.
        String message = null;
        try {
            message = response.errorBody().string();
            JSONObject jObjError = new JSONObject(message);
            if (jObjError.has("message"))
                message = jObjError.getString("message");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return message;
    }

    private void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the shared flag that Main and disgardParse read.
     */
    private void isVisable(Boolean visibility) {
        isFlag = visibility;
    }

    /**
     * isFlag is true while any tracked input differs. Example: edit the name, then undo it; its
     * entry turns false, and with no other true entry isFlag becomes false.
     */
    private void markChanged(Object input, boolean changed) {
        changedInputs.put(input, changed);
        isVisable(changedInputs.containsValue(true));
    }

    /**
     * Moves to another step directly, unless there are unsaved changes, in which case the user
     * confirms first.
     */
    void disgardParse(int position) {
        // Without unsaved changes, the pager moves at once and no dialog appears.
        if (isFlag) {
            disgard(position);
        } else {
            mContext.onNext(position);
        }
    }

    private void disgard(int position) {
        // Only Yes acts: it clears the flag, moves on and reloads the saved step over the edits.
        DialogInterface.OnClickListener dialog = (dialog1, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    isFlag = false;
                    mContext.onNext(position);
                    // Reloads the saved step so bindView writes the server values over the
                    // discarded edits and resets the tracking.
                    getStep1Api();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.discard_title));
        // Both buttons share one listener; the switch handles only BUTTON_POSITIVE, so Cancel just
        // closes the dialog and keeps the edits.
        builder.setMessage(mContext.getResources().getString(R.string.discard_message))
                .setPositiveButton(mContext.getResources().getString(R.string.yes), dialog)
                .setNegativeButton(mContext.getResources().getString(R.string.cancel), dialog).show();
    }
}
