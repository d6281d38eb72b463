/*
 * Runs the fifth self-registration step: it loads the saved nominee details from the server, fills
 * nine text inputs and the terms checkbox, and sends them back either as a draft or as the final
 * submission. Loading goes through getStep5Api into bindView, which attaches a watcher to each
 * filled input. The watchers and the checkbox listener feed markChanged, which keeps a set of
 * inputs that differ from the loaded values and copies whether that set is non-empty into the
 * static isFlag. Both save methods read the inputs through fields() and readValues(), validate
 * them, and pass a parameter map to apiCall, whose success clears that change state. disgardParse
 * uses isFlag to decide whether leaving the step needs confirmation, and isViewFrgment5 enables or
 * disables every input from the step-5 lock after each load attempt.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.self_model.Step5;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.registration.ViewActivityForm;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Step 5 of self-registration: up to two nominees, additional information and the acceptance of
 * the terms. The full save submits the form and opens the status screen.
 */
public class Fragment5 extends Fragment {

    /**
     * Filled from the layout in initView; until onCreateView has run they are null, so fields(),
     * readValues() and both save methods need the view to exist first.
     */
    private EditText edt_nominee1_name, edt_nominee1_relation, edt_nominee1_age, edt_nominee1_proportion,
            edt_nominee2_name, edt_nominee2_relation, edt_nominee2_age, edt_nominee2_proportion, edt_additional_info;
    private CheckBox checkbox_terms;

    private Main mContext;
    private CustomProgressDialog progressDialog;
    private Step5 model;
    /**
     * Holds one text-change subscription per watched input; bindView clears it before adding new
     * ones, and onDestroyView clears it so no subscription outlives its views.
     */
    private final CompositeDisposable watchers = new CompositeDisposable();
    /**
     * Inputs whose current value differs from the loaded one; markChanged sets isFlag from whether
     * this set is empty after each add or remove.
     */
    private final Set<View> changedInputs = new HashSet<>();

    /**
     * Shared instance, so Main's pager and its save buttons talk to the same fragment.
     */
    private static Fragment5 instance;
    /**
     * True when an input differs from the value loaded from the server.
     */
    public static boolean isFlag;

    /**
     * Creates the shared fragment lazily on first use; later calls return whatever instance
     * onCreate last stored, which may be one the system created rather than the one built here.
     */
    public static Fragment5 getInstance() {
        if (instance == null) {
            instance = new Fragment5();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the shared instance with this one, so getInstance returns the fragment that is
        // actually attached, including after the system recreates it.
        instance = this;
        // The hosting activity must be Main, otherwise this cast throws.
        mContext = (Main) getActivity();
        progressDialog = new CustomProgressDialog(mContext, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_layout5, container, false);
        initView(view);
        // The saved step is fetched only when a connection is available; offline, the inputs stay
        // empty and a toast explains why.
        if (Constants.isConnected(mContext)) {
            try {
                getStep5Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposes the text watchers along with the views they observe; clear() leaves the
        // container usable for the next onCreateView and bindView.
        watchers.clear();
        super.onDestroyView();
    }

    private void initView(View view) {
        edt_nominee1_name = view.findViewById(R.id.edt_nominee1_name);
        edt_nominee1_relation = view.findViewById(R.id.edt_nominee1_relation);
        edt_nominee1_age = view.findViewById(R.id.edt_nominee1_age);
        edt_nominee1_proportion = view.findViewById(R.id.edt_nominee1_proportion);
        edt_nominee2_name = view.findViewById(R.id.edt_nominee2_name);
        edt_nominee2_relation = view.findViewById(R.id.edt_nominee2_relation);
        edt_nominee2_age = view.findViewById(R.id.edt_nominee2_age);
        edt_nominee2_proportion = view.findViewById(R.id.edt_nominee2_proportion);
        edt_additional_info = view.findViewById(R.id.edt_additional_info);
        checkbox_terms = view.findViewById(R.id.checkbox_terms);

        // A toggle counts as a change only once a model with a non-null acceptedTerms has loaded;
        // ticking the box back to the loaded value removes it from the changed set again.
        checkbox_terms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (model != null && model.getAcceptedTerms() != null)
                markChanged(buttonView, model.getAcceptedTerms() != isChecked);
        });
    }

    /**
     * Each text input under the request key it is sent as, which is also the key of its server
     * error.
     */
    private Map<String, EditText> fields() {
        // A LinkedHashMap keeps insertion order, which fixes the order of readValues and decides
        // which server field error apiCall shows last. A new map is built on each call from the
        // current view references.
        Map<String, EditText> fields = new LinkedHashMap<>();
        fields.put("nominee_1_name", edt_nominee1_name);
        fields.put("nominee_1_relation", edt_nominee1_relation);
        fields.put("nominee_1_age", edt_nominee1_age);
        fields.put("nominee_1_proportion", edt_nominee1_proportion);
        fields.put("nominee_2_name", edt_nominee2_name);
        fields.put("nominee_2_relation", edt_nominee2_relation);
        fields.put("nominee_2_age", edt_nominee2_age);
        fields.put("nominee_2_proportion", edt_nominee2_proportion);
        fields.put("additional_info", edt_additional_info);
        return fields;
    }

    private Map<String, String> readValues() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, EditText> entry : fields().entrySet()) {
            // Values are trimmed and never null, so callers can call isEmpty and length on any of
            // the nine keys without checks; an input holding only spaces reads as empty.
            values.put(entry.getKey(), entry.getValue().getText().toString().trim());
        }
        return values;
    }

    /**
     * Draft save: only non-empty fields are sent, with save_as_draft=1 and the terms box as it is.
     */
    public void nomineeDetailsSaveDarf() {
        Map<String, String> values = readValues();
        boolean flag = true;
        // Draft rules only reject a name that is present but shorter than three characters: "Al"
        // fails, an empty name passes. Both names are checked, so one tap can show two toasts.
        if (!values.get("nominee_1_name").isEmpty() && values.get("nominee_1_name").length() < 3) {
            toast(getString(R.string.alert_valid_nomine));
            flag = false;
        }
        if (!values.get("nominee_2_name").isEmpty() && values.get("nominee_2_name").length() < 3) {
            toast(getString(R.string.alert_valid_nomine));
            flag = false;
        }
        if (flag) {
            Map<String, Object> params = new HashMap<>();
            params.put("save_as_draft", "1");
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // Empty inputs are left out of the request rather than sent as empty strings.
                if (!entry.getValue().isEmpty())
                    params.put(entry.getKey(), entry.getValue());
            }
            // Unlike the full save, the draft sends the checkbox as it stands, so an unticked box
            // goes as "0".
            params.put("accepted_terms", checkbox_terms.isChecked() ? "1" : "0");
            if (Constants.isConnected(mContext)) {
                apiCall(params, false);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Full save. The first nominee is required; the second is optional but, once named, needs
     * every field. The terms must be accepted. Only the first failing check is shown.
     */
    public void nomineeDetailsSave() {
        // Keeps the pager on this step until the save succeeds.
        mContext.onNext(4);
        Map<String, String> values = readValues();
        String name1 = values.get("nominee_1_name");
        String relation1 = values.get("nominee_1_relation");
        String age1 = values.get("nominee_1_age");
        String proportion1 = values.get("nominee_1_proportion");
        String name2 = values.get("nominee_2_name");
        String relation2 = values.get("nominee_2_relation");
        String age2 = values.get("nominee_2_age");
        String proportion2 = values.get("nominee_2_proportion");

        // Example: with the first nominee complete and a second nominee named "Ravi" but no
        // relation, the relation toast appears and nothing is sent. Ages and proportions are only
        // checked for being non-empty, not for being numbers or for any range.
        if (name1.isEmpty() || name1.length() < 3) {
            toast(getString(R.string.alert_valid_nomine));
        } else if (relation1.isEmpty() || relation1.length() < 3) {
            toast(getString(R.string.alert_valid_nomine_relationn));
        } else if (age1.isEmpty()) {
            toast(getString(R.string.alert_valid_age));
        } else if (proportion1.isEmpty()) {
            toast(getString(R.string.reg_alert_nominee_proportion));
        } else if (!name2.isEmpty() && name2.length() < 3) {
            toast(getString(R.string.alert_valid_nomine));
        } else if (!name2.isEmpty() && (relation2.isEmpty() || relation2.length() < 3)) {
            toast(getString(R.string.alert_valid_nomine_relationn));
        } else if (!name2.isEmpty() && age2.isEmpty()) {
            toast(getString(R.string.alert_valid_age));
        } else if (!name2.isEmpty() && proportion2.isEmpty()) {
            toast(getString(R.string.reg_alert_nominee_proportion));
        } else if (!checkbox_terms.isChecked()) {
            toast(getString(R.string.please_select_terms_of_service_checkbox));
        } else {
            Map<String, Object> params = new HashMap<>();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (!entry.getValue().isEmpty())
                    params.put(entry.getKey(), entry.getValue());
            }
            // Unlike the draft, no save_as_draft key is sent, and accepted_terms is fixed to 1
            // because the checkbox check above has passed.
            params.put("accepted_terms", "1");
            if (Constants.isConnected(mContext)) {
                apiCall(params, true);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * When isSubmit is true, a successful response submits the form: the status screen replaces
     * the task. When false, it only shows the draft-saved message.
     */
    private void apiCall(final Map<String, Object> params, Boolean isSubmit) {
        // The dialog is shown before the request and dismissed in both callbacks and in the outer
        // catch, so whichever way the call ends it closes.
        progressDialog.show();
        try {
            RestClient.webServices().step5post(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body() != null ? response.body().string() : "");
                            // Both the HTTP status and the body's "success" flag must pass; when
                            // the flag is false nothing is shown and only the dialog disappears.
                            if (jsonObject.getBoolean("success")) {
                                // Clearing both the flag and the changed set makes the just-saved
                                // inputs count as unchanged for disgardParse.
                                isFlag = false;
                                changedInputs.clear();
                                if (isSubmit) {
                                    Intent intent = new Intent(mContext, ViewActivityForm.class);
                                    // NEW_TASK with CLEAR_TASK drops the registration screens from
                                    // the back stack, so back from the status screen cannot return
                                    // to this form.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    mContext.finish();
                                } else {
                                    toast(mContext.getResources().getString(R.string.save_as_draft));
                                }
                            }
                        } catch (Exception e) {
                            // an unreadable success response is ignored
                        }
                    } else {
                        // The message starts as the raw error body and is replaced in turn by its
                        // "message", form_error and field errors. Example: with errors for
                        // nominee_1_age and additional_info, both inputs get an error mark, focus
                        // ends on additional_info since it is requested last, and the toast shows
                        // its text. If the body is not JSON the parse throws and the raw body
                        // itself is toasted.
                        String message = "";
                        try {
                            if (response.errorBody() != null)
                                message = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(message);
                            if (jObjError.has("message"))
                                message = jObjError.getString("message");
                            // form_error replaces the message; each field error marks its input,
                            // and the last one in form order is shown. accepted_terms is appended.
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
                                if (errors.has("accepted_terms"))
                                    message += " : " + errors.getJSONArray("accepted_terms").getString(0);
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
                    // Reached when no HTTP response exists, such as a lost connection or a
                    // timeout, so no server text is available and a generic message is shown.
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request, before any
            // callback can run.
            progressDialog.dismiss();
            if (e.getMessage() != null)
                Timber.e("ERROR: %s", e.getMessage());
        }
    }

    /**
     * Loads the saved step. Every failure path still applies the lock state; on success bindView
     * does it.
     */
    private void getStep5Api() {
        try {
            RestClient.webServices().getStep5().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Only the "data" object is mapped into Step5 by Gson; a missing
                            // "data" or a parse error lands in the catch and leaves model and the
                            // inputs as they were.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // The model field is assigned before bindView, so the checkbox
                            // listener already sees the new acceptedTerms when setChecked fires
                            // it.
                            model = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Step5.class);
                            bindView(model);
                        } catch (Exception e) {
                            isViewFrgment5();
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        isViewFrgment5();
                        String message = null;
                        try {
                            message = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(message);
                            if (jObjError.has("message"))
                                message = jObjError.getString("message");
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    isViewFrgment5();
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception e) {
            isViewFrgment5();
            if (e.getMessage() != null)
                Log.e("ERROR ", e.getMessage());
        }
    }

    private void bindView(Step5 model) {
        if (model != null) {
            // Old watchers are dropped first; otherwise a reload would leave subscriptions
            // comparing against earlier values alongside the new ones.
            watchers.clear();
            changedInputs.clear();
            // Each setText with a value subscribes a watcher whose immediate first emission equals
            // that value, so loading itself marks nothing as changed.
            setText(edt_nominee1_name, model.getNominee1Name());
            setText(edt_nominee1_relation, model.getNominee1Relation());
            setText(edt_nominee1_age, model.getNominee1Age());
            setText(edt_nominee1_proportion, model.getNominee1Proportion());
            setText(edt_nominee2_name, model.getNominee2Name());
            setText(edt_nominee2_relation, model.getNominee2Relation());
            setText(edt_nominee2_age, model.getNominee2Age());
            setText(edt_nominee2_proportion, model.getNominee2Proportion());
            setText(edt_additional_info, model.getAdditional_info());
            // A null acceptedTerms leaves the box as it was, and the listener then ignores toggles
            // because it needs a non-null value.
            if (model.getAcceptedTerms() != null)
                checkbox_terms.setChecked(model.getAcceptedTerms());
            // isFlag ends false after a load even though the watchers and the checkbox listener
            // have already run during binding.
            isFlag = false;
        }
        isViewFrgment5();
    }

    /**
     * Writes a non-null value and watches the field against it, so editing the field sets isFlag.
     */
    private void setText(EditText editText, String value) {
        // A null value leaves the input empty and unwatched, so text typed into it never adds it
        // to the changed set.
        if (value != null) {
            editText.setText(value);
            isCheckVisablee(value, editText);
        } else {
            editText.setText("");
        }
    }

    /**
     * RxTextView emits the current text at once, then every edit. The comparison ignores case.
     */
    void isCheckVisablee(String value, EditText editText) {
        // Example: loaded "Ravi" with typed "RAVI" counts as unchanged, while "Ravi " with a
        // trailing space counts as changed, since nothing is trimmed here. Both schedulers are the
        // main thread because view listeners are attached and read there.
        watchers.add(RxTextView.textChanges(editText)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> markChanged(editText, !value.toLowerCase().equals(s.toLowerCase())),
                        t -> Timber.e(t)));
    }

    private void markChanged(View input, boolean changed) {
        // Example: editing the first name marks it, restoring its loaded text removes it, and
        // isFlag falls back to false only if no other input is still marked.
        if (changed) {
            changedInputs.add(input);
        } else {
            changedInputs.remove(input);
        }
        isVisable(!changedInputs.isEmpty());
    }

    /**
     * Enables or disables every input from Constants.step_5_locked.
     */
    void isViewFrgment5() {
        // Read at call time from the static Constants.step_5_locked, so the result follows
        // whatever that flag holds when a load finishes or fails.
        boolean enabled = !Constants.step_5_locked;
        for (EditText editText : fields().values()) {
            editText.setEnabled(enabled);
        }
        checkbox_terms.setEnabled(enabled);
    }

    private void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    private void isVisable(Boolean visibility) {
        isFlag = visibility;
    }

    /**
     * Moves to another step directly, unless there are unsaved changes, in which case the user
     * confirms first.
     */
    void disgardParse(int position) {
        // With no unsaved edits the step changes at once; otherwise disgard shows a Yes/Cancel
        // dialog and the move waits for Yes.
        if (isFlag) {
            disgard(position);
        } else {
            mContext.onNext(position);
        }
    }

    private void disgard(int position) {
        // Only Yes acts: it clears the flag, moves on and reloads the saved step over the edits.
        DialogInterface.OnClickListener dialog = (dialog1, which) -> {
            // Cancel matches no case, so it only closes the dialog and leaves the edits and isFlag
            // as they were.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    isFlag = false;
                    mContext.onNext(position);
                    // The reload ends in bindView, which clears the changed set and rebuilds the
                    // watchers from the server values.
                    getStep5Api();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.discard_title));
        builder.setMessage(mContext.getResources().getString(R.string.discard_message))
                .setPositiveButton(mContext.getResources().getString(R.string.yes), dialog)
                .setNegativeButton(mContext.getResources().getString(R.string.cancel), dialog).show();
    }
}
