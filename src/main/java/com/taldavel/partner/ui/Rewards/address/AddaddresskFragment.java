/*
 * Collects a new address in nine text fields and sends it to the server with the fixed address
 * type. The save button is recomputed from the trimmed field values on every edit and once when
 * the view is created. A save shows a non-cancellable progress dialog until the call ends. On
 * success the screen broadcasts and goes back; on an error response or a network failure it stays
 * and shows a toast. setID must run before anything reads the fields or the button.
 */
package com.taldavel.partner.ui.Rewards.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.reward_model.address.UserAddressModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for a new delivery address. Save is enabled once every field but the landmark is filled;
 * a saved address is announced on "custom-message", so the address list reloads, and the screen
 * goes back.
 */
public class AddaddresskFragment extends AddressBaseFragment implements View.OnClickListener {

    /**
     * Sent as the address type; the app keeps its chosen address as the billing address.
     */
    private static final String ADDRESS_TYPE = "billing";

    private ImageView iv_Back;
    private TextView tv_toolbar_title;
    /**
     * All nine fields are looked up in setID and all are sent on save, but the landmark is the
     * only one the save button does not require.
     */
    private EditText edtFullName, edtMobileNumber, edtHouse, edtStreet, edtLandmark, edtArea, edtCity, edtState, edtPincode;
    private Button btnSaveAddress;
    private CustomProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is built before the view exists and cannot be cancelled by the user, so it
        // stays up until one of the call's callbacks dismisses it.
        progressDialog = new CustomProgressDialog(getActivity(), false);
        progressDialog.setCancelable(false);
        return inflater.inflate(R.layout.fragment_addaddress, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come first: the text watchers added by the binding, and the call below, both
        // read the fields and the button that setID assigns.
        setID(view);
        // The binding only adds the text watchers that call changedTextOnEditChange; the fields
        // themselves are looked up in setID.
        ButterKnife.bind(this, view);
        // Called once with null, since the argument is unused, so the button starts disabled on an
        // empty form instead of at its layout default.
        changedTextOnEditChange(null);
    }

    private void setID(View v) {
        iv_Back = v.findViewById(R.id.iv_toolbar_back);
        tv_toolbar_title = v.findViewById(R.id.tv_toolbar_title);
        edtFullName = v.findViewById(R.id.edt_full_name);
        edtMobileNumber = v.findViewById(R.id.edt_mobile_number);
        edtHouse = v.findViewById(R.id.edt_house);
        edtStreet = v.findViewById(R.id.edt_street);
        edtLandmark = v.findViewById(R.id.edt_landmark);
        edtArea = v.findViewById(R.id.edt_area);
        edtCity = v.findViewById(R.id.edt_city);
        edtState = v.findViewById(R.id.edt_state);
        edtPincode = v.findViewById(R.id.edt_pincode);
        btnSaveAddress = v.findViewById(R.id.button_save_address);
        tv_toolbar_title.setText(getResources().getString(R.string.title_add_address));
        iv_Back.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);
    }

    /**
     * Runs on every edit of any of the nine fields. The edited text itself is not needed: the
     * save button follows whether all required fields hold text.
     */
    void changedTextOnEditChange(Editable editable) {
        // Each check uses the trimmed text, so a field holding only spaces counts as empty. For
        // example, if every field is filled but the city is "  ", the button stays disabled.
        btnSaveAddress.setEnabled(!TextUtils.isEmpty(text(edtFullName))
                && !TextUtils.isEmpty(text(edtMobileNumber))
                && !TextUtils.isEmpty(text(edtHouse))
                && !TextUtils.isEmpty(text(edtStreet))
                && !TextUtils.isEmpty(text(edtArea))
                && !TextUtils.isEmpty(text(edtCity))
                && !TextUtils.isEmpty(text(edtState))
                && !TextUtils.isEmpty(text(edtPincode)));
    }

    /**
     * Also used when sending, so the server gets the values without surrounding whitespace.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Only these two ids have listeners set in setID, so no other click reaches this switch.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                getActivity().onBackPressed();
                break;

            case R.id.button_save_address:
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // Shown before enqueue. Both callbacks dismiss it before anything else, so it closes
        // whether the call succeeds or fails.
        progressDialog.show();
        RestClient.webServicesScratchwin().getWindsSaveAddress(text(edtFullName), text(edtMobileNumber),
                text(edtHouse), text(edtStreet), text(edtLandmark), text(edtArea), text(edtCity),
                text(edtState), text(edtPincode), ADDRESS_TYPE).enqueue(new Callback<UserAddressModel>() {
            @Override
            public void onResponse(Call<UserAddressModel> call, Response<UserAddressModel> response) {
                progressDialog.dismiss();
                // After the dismiss, a fragment no longer attached to an activity stops here,
                // because the broadcast, the back call and the toast all need getActivity().
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    // SaveAddressFragment, underneath, reloads its list when this arrives.
                    Intent intent = new Intent("custom-message");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    // The broadcast is sent before going back, so the list beneath already has the
                    // reload request when it shows again.
                    getActivity().onBackPressed();
                } else {
                    // The server's "message" is shown when there is one; otherwise the raw body.
                    String message = "";
                    try {
                        if (response.errorBody() != null) {
                            message = response.errorBody().string();
                        }
                        // Example: the body {"message":"Invalid pincode"} is shown as "Invalid
                        // pincode". A body such as "Bad Gateway" makes this constructor throw, so
                        // the raw text stays in message. With no error body at all, message stays
                        // "".
                        JSONObject jb = new JSONObject(message);
                        if (jb.has("message")) {
                            message = jb.getString("message");
                        }
                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserAddressModel> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                // For a network or conversion failure, the throwable's own message is shown.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
