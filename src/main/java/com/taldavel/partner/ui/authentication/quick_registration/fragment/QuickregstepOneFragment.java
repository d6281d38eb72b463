/*
 * A fragment for the first registration step: it shows a business form with name, PAN, address,
 * pincode, optional email and category, state and city dropdowns, fills it from saved server data,
 * checks it locally and posts it. onViewCreated starts three Retrofit loads (states, categories
 * and the saved step-1 data) and installs the spinner listeners; each load finishes later on its
 * own callback. The saved data goes into model, and the state, city and category loaders read
 * names from it to reselect entries, whichever finishes first. Picking a state starts a city load,
 * and the listeners write category_id, state_id and city_id, which the submit handler sends. When
 * Constants.quick_orm_locked is set, the form is read-only and the button only advances through
 * lisner.
 */
package com.taldavel.partner.ui.authentication.quick_registration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.self_model.Step1;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.quick_registration.QuickRegisterActivity;
import com.taldavel.partner.ui.authentication.quick_registration.onClickquickReg;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class QuickregstepOneFragment extends Fragment {
    /**
     * Gets onclickSteptwo when the button is pressed on a locked form, or after a successful post.
     * It is used without a null check, so setLisner must be called before either can happen.
     */
    onClickquickReg lisner;
    /**
     * The host activity, cast in onCreate; hosting this fragment in any other activity type throws
     * ClassCastException there.
     */
    private QuickRegisterActivity mContext;
    private EditText edt_pincode, edt_address, edt_emailid, edt_establis_name, edt_establis_pancard;
    private Button btn_quick_step_one;
    private TextView tv_categoryDescription, agree_text, tv_categoryComm;
    private Spinner sp_business_category, sp_state, sp_city;
    /**
     * category_id, state_id and city_id hold the server id of the chosen entry and are sent as
     * strings. 0 is the id given to each list's placeholder, so 0 means nothing has been chosen
     * yet.
     */
    private int seletStateCheckSize = 0, seletCityCheckSize = 0, category_id = 0, seletCategoryCheckSize = 0, state_id = 0, city_id = 0;
    /**
     * Each id list lines up by position with its name list in the next field group, placeholder
     * included, so a spinner position indexes both directly.
     */
    private ArrayList<Integer> categoryId_array, stateId_array, cityId_array;
    /**
     * Description and commission of the category chosen last, kept between selections.
     */
    private String cate_desc, commission;
    /**
     * Starts as a fresh Step1 rather than null, so the loaders can call its getters before
     * getQuickStep1Api replaces it with the saved data.
     */
    private Step1 model = new Step1();
    /**
     * category_arrayDesc and category_arrayCommission have no placeholder, so entry i belongs to
     * spinner position i + 1, while the name lists have the placeholder at index 0.
     */
    private ArrayList<String> category_arrayDesc, category_array, state_array, city_array, category_arrayCommission;
    /**
     * One dialog shared by the category load, the saved-data load and the post.
     */
    private CustomProgressDialog progressDialog;
    private ClaverTap claverTap;

    /**
     * Must be called before the button can be pressed or a post can succeed, because both paths
     * call lisner directly.
     */
    public void setLisner(onClickquickReg lisner) {
        this.lisner = lisner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the dialog exists before any load or post tries
        // to show it.
        mContext = (QuickRegisterActivity) getActivity();
        progressDialog = new CustomProgressDialog(mContext, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quickregstepone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sp_state = view.findViewById(R.id.sp_state);
        sp_city = view.findViewById(R.id.sp_city);
        sp_business_category = view.findViewById(R.id.sp_business_category);
        edt_emailid = view.findViewById(R.id.edt_emailid);
        tv_categoryDescription = view.findViewById(R.id.tv_categoryDescription);
        agree_text = view.findViewById(R.id.agree_text);
        tv_categoryComm = view.findViewById(R.id.tv_categoryComm);
        edt_establis_pancard = view.findViewById(R.id.edt_establis_pancard);
        edt_pincode = view.findViewById(R.id.edt_pincode);
        edt_address = view.findViewById(R.id.edt_address);
        edt_establis_name = view.findViewById(R.id.edt_establis_name);
        btn_quick_step_one = view.findViewById(R.id.btn_quick_step_one);

        // When offline, no list loads and the lists stay null; the submit checks treat a null list
        // as nothing chosen, so the first press shows the category alert.
        if (Constants.isConnected(mContext)) {
            // Each start is wrapped on its own so that an exception in one does not skip the
            // others. The listeners installed by initSeanner are always in place before any
            // response is handled, because Retrofit delivers callbacks later on the main thread,
            // after this method has returned.
            try {
                getState();


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                initSeanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getCategory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getQuickStep1Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            toast(getString(R.string.no_internet_connection_msg));


        btn_quick_step_one.setOnClickListener(v -> {

            // A locked form is neither checked nor posted; the press only moves on to the next
            // step.
            if (Constants.quick_orm_locked) {
                lisner.onclickSteptwo();
            } else {
                // All inputs are trimmed, so a field holding only spaces counts as empty.
                String establisName = edt_establis_name.getText().toString().trim();
                String establisPancard = edt_establis_pancard.getText().toString().trim();
                String pincode = edt_pincode.getText().toString().trim();
                String address = edt_address.getText().toString().trim();
                String emailId = edt_emailid.getText().toString().trim();

                // The check sizes are 0 while the placeholder entry is selected and 1 otherwise; a
                // list that has not loaded counts as nothing chosen
                if (category_array == null || category_array.get(seletCategoryCheckSize).equals("--select category--")) {
                    toast(getString(R.string.alert_category));
                } else if (establisName.isEmpty()) {
                    toast(getString(R.string.alert_establishment_name));
                } else if (establisName.length() < 3) {
                    toast(getString(R.string.alert_valid_establishment_name));
                } else if (establisPancard.isEmpty()) {
                    toast(getString(R.string.alert_establishment_pancard));
                } else if (establisPancard.length() != 10) {
                    toast(getString(R.string.alert_valid_pan_card));
                } else if (address.isEmpty()) {
                    toast(getString(R.string.alert_address_regd));
                } else if (address.length() < 10) {
                    toast(getString(R.string.alert_valid_address_regd));
                } else if (pincode.isEmpty()) {
                    toast(getString(R.string.alert_establishment_pin));
                } else if (pincode.length() != 6) {
                    toast(getString(R.string.alert_valid_pin_code));
                } else if (state_array == null || state_array.get(seletStateCheckSize).equals("--select state--")) {
                    toast(getString(R.string.alert_state));
                } else if (city_array == null || city_array.get(seletCityCheckSize).equals("--select city--")) {
                    toast(getString(R.string.alert_city));
                } else {
                    // The ids go out as strings. The email key is added only when the field is
                    // non-empty, so the server never receives an empty email.
                    Map<String, Object> signUpData = new HashMap<>();
                    signUpData.put("business_name", establisName);
                    signUpData.put("business_pan", establisPancard);
                    signUpData.put("registered_office_address", address);
                    signUpData.put("registered_office_pincode", pincode);
                    signUpData.put("registered_office_city_id", String.valueOf(city_id));
                    signUpData.put("registered_office_state_id", String.valueOf(state_id));
                    if (!emailId.isEmpty()) {
                        signUpData.put("business_email", emailId);
                    }
                    signUpData.put("business_category_id", String.valueOf(category_id));
                    if (Constants.isConnected(mContext)) {
                        apiCall(signUpData);
                    } else {
                        toast(getString(R.string.no_internet_connection_msg));
                    }
                }
            }
        });
    }

    private void apiCall(Map<String, Object> params) {
        // The dialog is dismissed in both callbacks. If enqueue itself throws, the dialog stays
        // shown and the exception is only logged.
        progressDialog.show();
        try {
            RestClient.webServices().quickStep1post(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // An empty or missing body becomes "", which makes JSONObject throw.
                            // The exception is caught and logged, and the step does not advance.
                            JSONObject jsonObj = new JSONObject(response.body() != null ? response.body().string() : "");
                            // With success false nothing visible happens: no toast and no step
                            // change.
                            boolean status = jsonObj.getBoolean("success");
                            if (status) {
                                // The server's current_step is stored in the shared Constants
                                // before the listener is told to move on, so the next step can
                                // read it.
                                Constants.current_step = jsonObj.getJSONObject("data").getInt("current_step");
                                lisner.onclickSteptwo();
                            }

                        } catch (Exception e) {
                            Log.e("Exception ", e.getMessage());
                        }
                    } else {
                        // The message starts as the raw error body, is replaced by "message", and
                        // then by field errors checked in a fixed order. Name, pincode, PAN and
                        // email errors replace it and mark their field, so the last of those
                        // present gets focus. State, city and category errors are appended with "
                        // : ". For example, a name error plus a state error gives "<name error> :
                        // <state error>".
                        String message = null;
                        try {
                            String errorBody = response.errorBody() != null ? response.errorBody().string() : "";
                            message = errorBody;
                            // A body that is not JSON throws here, so the toast shows the raw
                            // error text.
                            JSONObject response_obj = new JSONObject(errorBody);

                            if (response_obj.has("message"))
                                message = response_obj.getString("message");
                            if (response_obj.has("errors")) {
                                JSONObject errorObj = response_obj.getJSONObject("errors");
                                if (errorObj.has("form_error"))
                                    message = errorObj.getJSONArray("form_error").getString(0);
                                if (errorObj.has("business_name")) {
                                    message = errorObj.getJSONArray("business_name").getString(0);
                                    edt_establis_name.setError(message);
                                    edt_establis_name.requestFocus();
                                }
                                if (errorObj.has("business_type"))
                                    message = errorObj.getJSONArray("business_type").getString(0);
                                if (errorObj.has("registered_office_pincode")) {
                                    message = errorObj.getJSONArray("registered_office_pincode")
                                            .getString(0);
                                    edt_pincode.setError(message);
                                    edt_pincode.requestFocus();
                                }
                                if (errorObj.has("business_pan")) {
                                    message = errorObj.getJSONArray("business_pan").getString(0);
                                    edt_establis_pancard.setError(message);
                                    edt_establis_pancard.requestFocus();
                                }
                                if (errorObj.has("registered_office_state_id")) {
                                    message += " : " + errorObj.getJSONArray("registered_office_state_id").getString(0);
                                }

                                if (errorObj.has("registered_office_city_id")) {
                                    message += " : " + errorObj.getJSONArray("registered_office_city_id").getString(0);
                                }

                                if (errorObj.has("business_email")) {
                                    message = errorObj.getJSONArray("business_email").getString(0);
                                    edt_emailid.setError(message);
                                    edt_emailid.requestFocus();
                                }

                                if (errorObj.has("business_category_id")) {
                                    message += " : " + errorObj.getJSONArray("business_category_id").getString(0);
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
                    // Fragment.getString needs an attached context, so a failure arriving after
                    // the fragment has left returns early instead of throwing.
                    if (getActivity() == null) return;
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception ex) {
            if (ex.getMessage() != null) Timber.e("ERROR: %s", ex.getMessage());
        }
    }

    private void toast(String message) {
        // Callbacks can arrive after the fragment is detached; returning here lets every caller
        // toast without checking first.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This replaces the state lists from the server and then reselects the saved state if there is
     * one. The placeholder at index 0 with id 0 keeps state_array and stateId_array aligned by
     * position.
     */
    public void getState() {


        try {
            RestClient.webServices().getState().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The lists are rebuilt on every successful response, so a repeat call
                            // replaces the states instead of appending to them.
                            state_array = new ArrayList<>();
                            stateId_array = new ArrayList<>();
                            state_array.add(0, "--select state--");
                            stateId_array.add(0, 0);
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject innerobject = array.getJSONObject(i);
                                int id = innerobject.getInt("id");
                                String name = innerobject.getString("name");
                                state_array.add(name);
                                stateId_array.add(id);
                                // A new adapter over the same growing list is set on each pass, so
                                // the spinner ends up backed by the full list. With an empty data
                                // array no adapter is set at all, and state_array holds only the
                                // placeholder.
                                ArrayAdapter<String> arrayAdapterType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, state_array);
                                sp_state.setAdapter(arrayAdapterType);
                            }
                            // If the saved data arrived first, bindView selected on a still-empty
                            // spinner; selecting again by name here puts the saved state in place
                            // once the names exist.
                            if (model.getRegisteredOfficeStateName() != null)
                                sp_state.setSelection(getIndex(sp_state, model.getRegisteredOfficeStateName()));

                        } catch (Exception e) {
                            // A parse error part-way leaves the lists holding the entries read so
                            // far.
                            Log.e("Excaption ", "");
                        }


                    } else {
                        String message = null;
                        try {
                            // The error path turns the body into a toast, preferring the server's
                            // "message" field when the body is JSON.
                            message = response.errorBody().string();
                            JSONObject response_obj = new JSONObject(message);
                            if (response_obj.has("message"))
                                message = response_obj.getString("message");
                            if (response_obj.has("errors"))
                                response_obj.getJSONObject("errors");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are only logged, and the user sees no toast.
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception ex) {
            if (ex.getMessage() != null) Log.e("ERROR ", ex.getMessage());
        }
    }

    /**
     * Called by the state listener for each real state choice and by bindView for the saved state.
     * Each successful response replaces both city lists, so the choices always belong to the last
     * state requested.
     */
    public void getCity(int State_id) {

        try {
            RestClient.webServices().getCityAsPerState(State_id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            city_array = new ArrayList<>();
                            cityId_array = new ArrayList<>();
                            city_array.add(0, "--select city--");
                            cityId_array.add(0, 0);
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject innerobject = array.getJSONObject(i);
                                int id = innerobject.getInt("id");
                                String name = innerobject.getString("name");
                                city_array.add(name);
                                cityId_array.add(id);

                                try {
                                    ArrayAdapter<String> arrayAdapterType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, city_array);
                                    // As with states, the adapter is set inside the loop; the last
                                    // one covers every city.
                                    sp_city.setAdapter(arrayAdapterType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            try {
                                if (model.getRegisteredOfficeCityName() != null) {
                                    // If the saved city name is not in this state's list, getIndex
                                    // returns 0, which selects the placeholder.
                                    sp_city.setSelection(getIndex(sp_city, model.getRegisteredOfficeCityName()));
                                    // city_id is taken from the model, not from the spinner. If
                                    // the model's city id is null, unboxing it throws
                                    // NullPointerException, which the surrounding catch absorbs.
                                    city_id = model.getRegisteredOfficeCityId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }


                    } else {
                        String message = null;
                        try {
                            message = response.errorBody().string();
                            JSONObject response_obj = new JSONObject(message);
                            if (response_obj.has("message"))
                                message = response_obj.getString("message");
                            if (response_obj.has("errors"))
                                response_obj.getJSONObject("errors");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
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
     * This fills four lists from one response and then reselects the saved category if there is
     * one. Only the name and id lists get a placeholder, which is why the listener reads commission
     * and description at position - 1.
     */
    public void getCategory() {
        progressDialog.show();
        try {
            RestClient.webServices().getCategory().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            progressDialog.dismiss();
                            // All four lists are replaced together so that their positions match
                            // for this response.
                            category_array = new ArrayList<>();
                            categoryId_array = new ArrayList<>();
                            category_arrayCommission = new ArrayList<>();
                            category_arrayDesc = new ArrayList<>();
                            category_array.add(0, "--select category--");
                            categoryId_array.add(0, 0);
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject innerobject = array.getJSONObject(i);
                                int id = innerobject.getInt("id");
                                String name = innerobject.getString("name");
                                // These getString calls throw on a missing key, which ends the
                                // loop with the lists part-filled. A JSON null comes back from
                                // org.json as the text "null", which the listener tests for.
                                String commission = innerobject.getString("commission");
                                String description = innerobject.getString("description");
                                category_array.add(name);
                                category_arrayCommission.add(commission);
                                if (description != null) {
                                    category_arrayDesc.add(description);
                                }
                                categoryId_array.add(id);
                                ArrayAdapter<String> arrayAdapterType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, category_array);
                                sp_business_category.setAdapter(arrayAdapterType);
                            }
                            // Reselects the saved category by name in case the saved data arrived
                            // before this list.
                            if (model.getBusinessCategoryName() != null)
                                sp_business_category.setSelection(getIndex(sp_business_category, model.getBusinessCategoryName()));

                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }


                    } else {
                        String message = null;
                        try {
                            message = response.errorBody().string();
                            JSONObject response_obj = new JSONObject(message);
                            if (response_obj.has("message"))
                                message = response_obj.getString("message");
                            if (response_obj.has("errors"))
                                response_obj.getJSONObject("errors");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception ex) {
            if (ex.getMessage() != null) Log.e("ERROR ", ex.getMessage());
        }
        progressDialog.dismiss();

    }

    private void initSeanner() {

        // Each listener reads the lists the loaders fill and writes the id field that the submit
        // handler sends. A selection event comes only after an adapter is set, but the null checks
        // also cover a parse that failed before the lists were built.
        sp_business_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (model != null) {
                        if (model.getBusinessCategoryId() != null)
                            if (model.getBusinessCategoryId() == category_id) {
                            }
                    }
                    if (categoryId_array != null) {
                        // The placeholder is recognised by its text, so category_id keeps its
                        // previous value when the placeholder is picked.
                        if ((category_array.get(position)).equals("--select category--")) {
                            seletCategoryCheckSize = 0;
                        } else {
                            seletCategoryCheckSize = 1;
                            // Position indexes the id list directly. For example, position 2 gives
                            // the second server category's id, while its commission and
                            // description sit at index 1.
                            category_id = categoryId_array.get(position);
                            String commissionText;
                            if (position > 0) {
                                commission = category_arrayCommission.get(position - 1);
                                cate_desc = category_arrayDesc.get(position - 1);

                                // Produces "<label>:<commission>%"; for a commission of "15" the
                                // text ends ":15%".
                                commissionText = getActivity().getString(R.string.service_charge_percentage) + ":" + commission + "%";


                            } else {

                                commissionText = getActivity().getString(R.string.service_charge_percentage) + ":__%";
                            }

                            // The description view is hidden when the server sent JSON null, which
                            // arrives as the text "null".
                            if (!cate_desc.equals("null")) {
                                tv_categoryDescription.setVisibility(View.VISIBLE);
                                tv_categoryDescription.setText(cate_desc);
                            } else {
                                tv_categoryDescription.setVisibility(View.GONE);
                            }

                            tv_categoryComm.setText(commissionText);

                        }
                    }
                } catch (Exception e) {
                    // Errors such as an index past the end of a shorter list are logged, and the
                    // labels keep their previous text.
                    Log.e(" Exception ", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_state.getItemAtPosition(sp_state.getSelectedItemPosition()).toString();

                if (model != null) {
                    if (model.getRegisteredOfficeStateId() != null) {
                        if (model.getRegisteredOfficeStateId() == state_id) {
                        }
                    }
                }

                if (stateId_array != null) {
                    // Id 0 is the placeholder. Any other id starts a city load, which replaces the
                    // city list and the city spinner's adapter.
                    if ((stateId_array.get(position)) == 0) {
                        seletStateCheckSize = 0;
                    } else {
                        seletStateCheckSize = 1;
                        state_id = stateId_array.get(position);
                        getCity(state_id);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (model != null) {
                    if (model.getRegisteredOfficeCityId() != null) {
                        if (model.getRegisteredOfficeCityId() == city_id) {
                        }
                    }
                }

                if (cityId_array != null) {
                    // As with states, id 0 marks the placeholder. city_id changes only on a real
                    // choice, so it keeps its earlier value when the placeholder is picked.
                    if ((cityId_array.get(position)) == 0) {
                        seletCityCheckSize = 0;
                    } else {
                        seletCityCheckSize = 1;
                        city_id = cityId_array.get(position);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Returns the first position whose text matches, ignoring case, so a saved "delhi" matches an
     * entry "Delhi". When nothing matches or the spinner is empty it returns 0, the placeholder.
     */
    private int getIndex(Spinner spinner, String myString) {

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
     * Loads the saved step-1 record and binds it. The dialog is hidden on every outcome, including
     * an exception thrown while starting the request.
     */
    public void getQuickStep1Api() {
        try {
            progressDialog.show();
            RestClient.webServices().getQuickStep1().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        progressDialog.hide();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONObject obj = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            // Replacing model here matters beyond bindView: state, city and
                            // category responses that arrive later read names from it to reselect
                            // their entries.
                            model = gson.fromJson(obj.toString(), Step1.class);
                            bindView(model);
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }


                    } else {
                        progressDialog.hide();
                        String message = null;
                        try {
                            message = response.errorBody().string();
                            JSONObject response_obj = new JSONObject(message);
                            if (response_obj.has("message"))
                                message = response_obj.getString("message");
                            if (response_obj.has("errors"))
                                response_obj.getJSONObject("errors");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.hide();
                }
            });
        } catch (Exception ex) {
            progressDialog.hide();
        }
    }


    /**
     * Only non-null fields are written. Spinners are matched by name, so a list that has not
     * loaded yet falls back to position 0 until the list arrives and reselects the saved name. The
     * ids come straight from the model, not from the spinner.
     */
    private void bindView(Step1 model) {
        // A null model skips all binding but still reaches formlock below.
        if (model != null) {

            if (model.getBusinessName() != null) {
                edt_establis_name.setText(model.getBusinessName());
            }
            if (model.getBusinessPan() != null) {
                edt_establis_pancard.setText(model.getBusinessPan());
            }
            if (model.getRegisteredOfficePincode() != null) {
                edt_pincode.setText(model.getRegisteredOfficePincode());
            }
            if (model.getRegisteredOfficeAddress() != null) {
                edt_address.setText(model.getRegisteredOfficeAddress());
            }
            if (model.getBusinessEmail() != null) {
                edt_emailid.setText(model.getBusinessEmail());
            }
            // The city list is requested directly for the saved state id, so the city spinner can
            // be filled and reselected even before the state list loads or the state listener
            // fires.
            if (model.getRegisteredOfficeStateName() != null) {
                sp_state.setSelection(getIndex(sp_state, model.getRegisteredOfficeStateName()));
                state_id = model.getRegisteredOfficeStateId();
                try {
                    getCity(state_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (model.getBusinessCategoryName() != null) {
                sp_business_category.setSelection(getIndex(sp_business_category, model.getBusinessCategoryName()));
                category_id = model.getBusinessCategoryId();
            }

            if (model.getBusinessCategoryCommission() != null) {
                // Uses a literal label, and the category listener overwrites this text whenever a
                // real category is selected.
                String commissionText = "Service Charge Percentage:" + model.getBusinessCategoryCommission() + "%";
                tv_categoryComm.setText(commissionText);
            }


        }
        // formlock runs only from here, so the inputs are disabled only after saved data has been
        // bound; the click handler reads the flag on each press as well.
        formlock();
    }

    /**
     * Disables every input and relabels the button, but leaves the button enabled so that pressing
     * it takes the locked path in the click handler. Nothing here enables the inputs again.
     */
    void formlock() {
        if (Constants.quick_orm_locked) {
            btn_quick_step_one.setText("Next");
            edt_pincode.setEnabled(false);
            edt_address.setEnabled(false);
            edt_emailid.setEnabled(false);
            edt_establis_name.setEnabled(false);
            edt_establis_pancard.setEnabled(false);
            sp_business_category.setEnabled(false);
            sp_city.setEnabled(false);
            sp_state.setEnabled(false);
        }
    }
}
