/*
 * Step three of self registration asks for an offline and an online payment method through two
 * radio groups, each with an "Other" option that shows a text field. On view creation it fetches
 * the saved choices, checks the matching buttons, then enables or disables every input per
 * Constants.step_3_locked. The selection listeners update txt_offline and txt_online and compare
 * them with the fetched values to set the static isFlag, which disgardParse reads to decide
 * whether to ask before leaving. Submit and draft both post through apiCall. A successful submit
 * stores current_step and moves the host Main activity forward.
 */
package com.taldavel.partner.ui.authentication.registration.self_registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;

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

public class Fragment3 extends Fragment {

    /**
     * Offline choice as it will be sent; empty means nothing selected. For "Other" it holds the
     * marker "OtherOffline" until a valid submit replaces it with the typed text.
     */
    private String txt_online = "";
    private String txt_offline = "";

    private Main mContext;
    private EditText edit_other_offline, edit_other_online;
    private RadioGroup radio_group_offline, radio_group_online;
    private RadioButton reradioOtherOnline, radioNetBanking, radioMobileBanking,
            radioCash,radioCheque,radioDemandDraft,radioOtherOffline;
    private TextInputLayout offlineHide, onlineHide;
    private CustomProgressDialog progressDialog ;

    /**
     * onCreate overwrites this, so getInstance returns the most recently created fragment, or a
     * new unattached one if none exists yet.
     */
    private static Fragment3 instance;
    /**
     * Filled only by a successful getStep3Api. While null, the selection listeners leave isFlag
     * unchanged.
     */
    private String offline_payment_method,online_payment_method;
    /**
     * True when the current selection differs from the fetched one. It is static, so it is shared
     * by every instance and outlives the view.
     */
    public static boolean isFlag;
    private ClaverTap claverTap;
    public static Fragment3 getInstance() {
        if (instance == null)
            instance = new Fragment3();
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The host must be Main, or this cast throws. mContext is set here so onCreateView, the
        // network callbacks and the dialogs can use it.
        mContext = (Main) getActivity();
        progressDialog = new CustomProgressDialog(mContext,false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_layout3, container, false);
        initView(view);
        // Saved values load only when online. Otherwise the view is returned unpopulated, and
        // isViewFrgment3 never runs for it.
        if (Constants.isConnected(mContext)) {
            try {
                getStep3Api();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }

        return view;
    }

    private void initView(View view) {
        onlineHide = view.findViewById(R.id.onlineHide);
        offlineHide = view.findViewById(R.id.offlineHide);
        radio_group_offline = view.findViewById(R.id.radio_group_offline);
        radioCash = view.findViewById(R.id.radioCash);
        radioCheque = view.findViewById(R.id.radioCheque);
        radioDemandDraft = view.findViewById(R.id.radioDemandDraft);
        radioOtherOffline = view.findViewById(R.id.radioOtherOffline);

        edit_other_offline = view.findViewById(R.id.edit_other_offline);
        radio_group_online = view.findViewById(R.id.radio_group_online);
        radioNetBanking = view.findViewById(R.id.radioNetBanking);
        radioMobileBanking = view.findViewById(R.id.radioMobileBanking);
        reradioOtherOnline = view.findViewById(R.id.reradioOtherOnline);
        edit_other_online = view.findViewById(R.id.edit_other_online);

        radio_group_offline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: fetched "Cheque", user taps Cash, so txt_offline is "Cash", which
                // differs, and isFlag becomes true. Tapping Cheque again sets it back to false.
                // bindView's setChecked calls also pass through here.
                if (i == R.id.radioCash) {
                    txt_offline = "Cash";
                    offlineHide.setVisibility(View.GONE);
                    if(offline_payment_method != null)
                        if(!offline_payment_method.equals(txt_offline)) isVisable(true);
                        else isVisable(false);

                } else if (i == R.id.radioCheque) {
                    txt_offline = "Cheque";
                    offlineHide.setVisibility(View.GONE);
                    if(offline_payment_method != null)
                        if(!offline_payment_method.equals(txt_offline)) isVisable(true);
                        else isVisable(false);

                } else if (i == R.id.radioDemandDraft) {
                    txt_offline = "Demand Draft";
                    offlineHide.setVisibility(View.GONE);
                    if(offline_payment_method != null)
                        if(!offline_payment_method.equals(txt_offline)) isVisable(true);
                        else isVisable(false);

                } else if (i == R.id.radioOtherOffline) {
                    // The comparison uses the marker "OtherOffline", not the field text, against
                    // the fetched value.
                    txt_offline = "OtherOffline";
                    offlineHide.setVisibility(View.VISIBLE);
                    if(offline_payment_method != null)
                        if(!offline_payment_method.equals(txt_offline)) isVisable(true);
                        else isVisable(false);

                    // Focus moves to the now-visible field so the user can type the custom method.
                    edit_other_offline.requestFocus();
                }
            }
        });

        radio_group_online.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioNetBanking) {
                    txt_online = "NetBanking";
                    onlineHide.setVisibility(View.GONE);
                    if(online_payment_method != null)
                        if(!online_payment_method.equals(txt_online)) isVisable(true);
                        else isVisable(false);

                } else if (i == R.id.radioMobileBanking) {
                    txt_online = "MobileBanking";
                    onlineHide.setVisibility(View.GONE);
                    if(online_payment_method != null)
                        if(!online_payment_method.equals(txt_online)) isVisable(true);
                        else isVisable(false);

                } else if (i == R.id.reradioOtherOnline) {
                    // Same pattern as the offline group, with its own marker "OtherOnline".
                    txt_online = "OtherOnline";
                    onlineHide.setVisibility(View.VISIBLE);
                    if(online_payment_method != null)
                        if(!online_payment_method.equals(txt_online)) isVisable(true);
                        else isVisable(false);

                    edit_other_online.requestFocus();
                    // txt_online is overwritten with whatever the field holds at the moment Other
                    // is picked, often an empty string. The save methods reread the field later.
                    txt_online = edit_other_online.getText().toString().trim();
                }
            }
        });
    }

    /**
     * Draft save sends save_as_draft=1 with only the non-empty methods. An "Other" choice sends
     * the text currently typed in its field and keeps the selection state as it is.
     */
    public void remitanceDetailsSaveDarf() {
        boolean isNext = true;
        String offline = txt_offline;
        String online = txt_online;
        // Offline detects "Other" by its marker. Online uses the button's checked state instead,
        // because txt_online holds field text rather than a marker.
        if (txt_offline.equals("OtherOffline")) {
            offline = edit_other_offline.getText().toString().trim();
        }
        if (reradioOtherOnline.isChecked()) {
            online = edit_other_online.getText().toString().trim();
        }

        if (isNext) {
            Map<String, Object> parmas = new HashMap<>();
            parmas.put("save_as_draft", "1");
            // Empty values are left out, so a draft with nothing chosen posts only save_as_draft.
            if(!offline.isEmpty())
                parmas.put("offline_payment_method", offline);
            if(!online.isEmpty())
                parmas.put("online_payment_method", online);

            if (Constants.isConnected(mContext)) {
                // false selects apiCall's draft branch, which only shows a toast on success.
                apiCall(parmas,false);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        }
    }

    public void remitanceDetailsSave() {

        // The host gets onNext(2) before any check below, so it runs even when validation stops
        // the save.
        mContext.onNext(2);
        // An "Other" online choice sends the method typed in its field.
        if (reradioOtherOnline.isChecked()) {
            txt_online = edit_other_online.getText().toString().trim();
        }
        // At least one side must be chosen. Neither side needs both.
        if (txt_offline.equals("") && txt_online.equals("")) {
            toast(getString(R.string.one_option_select));

        } else {
            // A typed offline method must be at least two characters after trimming. For example,
            // "Q" is rejected, while "UPI" replaces the marker and is sent.
            if (txt_offline.equals("OtherOffline")) {
                String otherOffline = edit_other_offline.getText().toString().trim();
                if (otherOffline.isEmpty()) {
                    toast(getString(R.string.alert_payment_mode));
                } else if (otherOffline.length() < 2) {
                    toast(getString(R.string.alert_valid_payment_mode));
                } else {
                    txt_offline = otherOffline;
                    gotToStep();
                }
            } else {
                gotToStep();
            }
        }
    }

    private void gotToStep() {
        Map<String, Object> parmas = new HashMap<>();
        // Both keys are always sent. The online value may be an empty string.
        parmas.put("offline_payment_method", txt_offline);
        parmas.put("online_payment_method", (!txt_online.equals("")) ? txt_online : "");

        if (Constants.isConnected(mContext)) {
            apiCall(parmas,true);
        } else {
            toast(getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * When isSubmit is true, a successful response stores the server's current_step and advances to
     * step 3. When false, it only shows the draft-saved message.
     */
    private void apiCall(final Map<String, Object> params, Boolean isSubmit) {

        // The dialog is dismissed in both callbacks. If building or enqueueing the call throws,
        // the catch only logs the message, and only when it is not null.
        progressDialog.show();
        try {
            RestClient.webServices()
                    .step3post(params)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            Timber.d("Step 3: %s", response.body());
                            String message = null;
                            if (response.isSuccessful()) {
                                try {
                                    // The body can be read only once, so it is read here. A null
                                    // body becomes "", which makes JSONObject throw into the catch
                                    // below.
                                    JSONObject jsonObject = new JSONObject(response.body() != null ? response.body().string() : "");
                                    // A response with success false does nothing: no toast and no
                                    // navigation.
                                    if(jsonObject.getBoolean("success")){
                                        if(isSubmit){
                                            // current_step is stored globally before the host
                                            // advances, so the next step sees the updated value.
                                            Constants.current_step = jsonObject.getJSONObject("data").getInt("current_step");
                                            mContext.onNext(3);
                                        }else{
                                            toast(mContext.getResources().getString(R.string.save_as_draft));
                                        }
                                    }
                                } catch (Exception e) {
                                    // an unreadable success response is ignored
                                }
                            } else {
                                // The message starts as the raw error body, or "" if there is
                                // none. A "message" field replaces it, form_error's first entry
                                // replaces it entirely, and otherwise the first present of
                                // offline_payment_method, nominee_1_age and online_payment_method
                                // is appended. Example:
                                // {"message":"Invalid","errors":{"online_payment_method":["Required"]}}
                                // gives "Invalid : Required". If parsing fails, the raw body is
                                // shown.
                                try {
                                    JSONObject error;
                                    String body = "";
                                    if(response.errorBody() != null)
                                        body = response.errorBody().string();
                                    message = body;
                                    JSONObject jObjError = new JSONObject(message);
                                    if(jObjError.has("message"))
                                        message = jObjError.getString("message");

                                    if (jObjError.has("errors")) {
                                        error = jObjError.getJSONObject("errors");
                                        if(error.has("form_error"))
                                            message = error.getJSONArray("form_error").getString(0);
                                        else if (error.has("offline_payment_method")) {
                                            message += " : " + error.getJSONArray("offline_payment_method").getString(0);
                                        }else if (error.has("nominee_1_age")) {
                                            message += " : " + error.getJSONArray("nominee_1_age").getString(0);
                                        }else if (error.has("online_payment_method")) {
                                            message += " : " + error.getJSONArray("online_payment_method").getString(0);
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

                            // Network or transport failures show only a generic message, with no
                            // server detail.
                            toast(getString(R.string.something_went_wrong_msg));
                        }
                    });

        } catch (Exception e) {
            if(e.getMessage() != null)
                Timber.e("ERROR: %s", e.getMessage());
        }

    }

    /**
     * Every path inside this method ends in isViewFrgment3, directly or through bindView, so the
     * lock state is applied whatever the outcome. No progress dialog is shown during this fetch.
     */
    private void getStep3Api() {
        try {
            RestClient.webServices()
                    .getStep3()
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            if (response.isSuccessful()) {
                                try {
                                    // A null body throws here, and the generic catch below applies
                                    // the lock and logs the error.
                                    JSONObject jsonObjectApi = new JSONObject(response.body().string());
                                    JSONObject jsonObject = jsonObjectApi.getJSONObject("data");
                                    // getString throws if a key is missing. If offline is found
                                    // but online is not, offline_payment_method stays set while
                                    // online_payment_method stays null.
                                    offline_payment_method = jsonObject.getString("offline_payment_method");
                                    online_payment_method = jsonObject.getString("online_payment_method");
                                    bindView();

                                } catch (Exception e) {
                                    isViewFrgment3();
                                    String message = e.getMessage();
                                    Log.e("Excaption ", message);
                                }
                            } else {
                                // The lock is applied before the error is shown, so inputs reflect
                                // step_3_locked even without data.
                                isViewFrgment3();
                                String message = null;
                                try {
                                    message = response.errorBody().string();
                                    JSONObject jObjError = new JSONObject(message);
                                    if(jObjError.has("message"))
                                        message = jObjError.getString("message");

                                    if (jObjError.has("errors")) {
                                        JSONObject error = jObjError.getJSONObject("errors");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Shows the server's "message" field if one was parsed, otherwise
                                // the raw error body.
                                toast(message);
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                            isViewFrgment3();
                            // Logs the body of the request that failed. The user sees nothing.
                            Log.e("", "ERROR: " + call.request().body());
                        }
                    });

        } catch (Exception e) {
            isViewFrgment3();

            if(e.getMessage() != null)
                Log.e("ERROR ", e.getMessage());
        }
    }

    /**
     * Assumes both fetched fields are non-null, as getStep3Api sets them just before calling this.
     * Each setChecked here fires the group listener, which updates txt_offline or txt_online and
     * isFlag.
     */
    private void bindView() {

        switch (offline_payment_method){
            case "Cash":
                radioCash.setChecked(true);
                offlineHide.setVisibility(View.GONE);
                break;
            case "Cheque":
                radioCheque.setChecked(true);
                offlineHide.setVisibility(View.GONE);
                break;
            case "Demand Draft":
                radioDemandDraft.setChecked(true);
                offlineHide.setVisibility(View.GONE);
                break;
        }


        // A null on either side unchecks only that side's group and clears its choice.
        if(!offline_payment_method.equals("null")){
            if (!offline_payment_method.equals("") && !offline_payment_method.equalsIgnoreCase("Cash")
                    && !offline_payment_method.equalsIgnoreCase("Cheque")
                    && !offline_payment_method.equalsIgnoreCase("Demand Draft")) {// custom payment method
                radioOtherOffline.setChecked(true);
                offlineHide.setVisibility(View.VISIBLE);
                // Example: a fetched "UPI" checks Other offline and shows "UPI" in the field.
                // Through the listener, txt_offline becomes "OtherOffline".
                edit_other_offline.setText(""+offline_payment_method);
            }
        }else {
            radio_group_offline.clearCheck();
            txt_offline = "";
        }

        switch (online_payment_method){
            case "MobileBanking":
                radioMobileBanking.setChecked(true);
                onlineHide.setVisibility(View.GONE);
                break;
            case "NetBanking":
                radioNetBanking.setChecked(true);
                onlineHide.setVisibility(View.GONE);
                break;
        }

        // Same handling for the online side, with presets NetBanking and MobileBanking.
        if(!online_payment_method.equals("null")){
            if (!online_payment_method.equals("") && !online_payment_method.equalsIgnoreCase("NetBanking")
                    && !online_payment_method.equalsIgnoreCase("MobileBanking")) {// custom payment method
                // Checking the button fires the listener before setText below, so txt_online takes
                // the field's earlier content. remitanceDetailsSave rereads the field before
                // sending.
                reradioOtherOnline.setChecked(true);
                onlineHide.setVisibility(View.VISIBLE);
                edit_other_online.setText(""+online_payment_method);
            }
        }else {
            radio_group_online.clearCheck();
            txt_online = "";
        }
        // The lock runs after binding, so loaded selections stay visible even when inputs are
        // disabled.
        isViewFrgment3();
    }

    private void clearRadioButton(){
        reradioOtherOnline.setChecked(false);
        radioMobileBanking.setChecked(false);
        radioNetBanking.setChecked(false);
        radioCash.setChecked(false);
        radioCheque.setChecked(false);
        radioDemandDraft.setChecked(false);
        radioOtherOffline.setChecked(false);

    }
    void isViewFrgment3(){

        // With step_3_locked set, both text fields and every radio button become read-only.
        // Clearing the flag and calling this again re-enables them.
        edit_other_offline.setEnabled(!Constants.step_3_locked);
        edit_other_online.setEnabled(!Constants.step_3_locked);

        for (int i = 0; i < radio_group_offline.getChildCount(); i++) {
            // Each child is cast to RadioButton, so the groups must contain only radio buttons or
            // this throws.
            RadioButton radioButton = (RadioButton) radio_group_offline.getChildAt(i);
            radioButton.setEnabled(!Constants.step_3_locked);
        }
        for (int i = 0; i < radio_group_online.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radio_group_online.getChildAt(i);
            radioButton.setEnabled(!Constants.step_3_locked);
        }


    }

    private void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only stores the flag that disgardParse reads. It does not change any view's visibility.
     */
    private void isVisable(Boolean visibility){
        isFlag = visibility;
    }

    /**
     * With an unsaved change, this asks for confirmation before going to position. Otherwise it
     * navigates at once.
     */
    void disgardParse(int position) {

        if(isFlag) {
            disgard(position);
        }else {
            mContext.onNext(position);
        }
    }
    private void disgard(int position) {
        // One listener serves both buttons, and only the positive button acts. Cancel just closes
        // the dialog, leaving isFlag and the current selection as they are.
        DialogInterface.OnClickListener dialog = (dialog1, which) -> {

            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    isFlag = false;
                    mContext.onNext(position);
                    // After confirming, the flag is cleared and the saved values are fetched
                    // again, so the edited selection is replaced by the stored one.
                    getStep3Api();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.discard_title));
        builder.setMessage(mContext.getResources().getString(R.string.discard_message)).setPositiveButton(mContext.getResources().getString(R.string.yes), dialog)
                .setNegativeButton(mContext.getResources().getString(R.string.cancel), dialog).show();
    }
}
