/*
 * Lets the user pick one of two withdrawal options and confirm the amount before continuing. The
 * amount comes from the arguments and can be edited only when partial withdrawal is enabled.
 * Continue checks that an option is chosen and the amount is not empty, strips commas, and passes
 * the option index (0 or 1), the amount and the partial flag to the listener. The list of saved
 * accounts is fetched on every resume and whenever a local "data_refresh" broadcast arrives. If
 * that list is empty, option 0 is hidden and option 1 is shown. The receiver is registered in
 * onCreateView and unregistered in onDestroyView, so each view holds one registration.
 */
package com.taldavel.partner.ui.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.model.wallet.BankAccountListWrapper;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawOptionFragment extends WalletBaseFragment {
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.radio0)
    RadioButton mRadio0;
    @BindView(R.id.radio1)
    RadioButton mRadio1;
    @BindView(R.id.select_amount)
    CustomTextView selectAmount;
    @BindView(R.id.il_amount)
    TextInputLayout ilAmount;
    @BindView(R.id.edt_amount)
    CustomEditText edtAmount;

    /**
     * Initial amount from the arguments; the click handler reads the text field instead, so edits
     * are what gets sent.
     */
    private String amount = "";
    /**
     * Forwarded to the listener as-is and controls whether the amount field accepts edits.
     */
    private boolean partial_amount_enable = false;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdraw_option_fragment, null);

        ButterKnife.bind(this, view);
        // getArguments must not be null here, unlike in the confirmation screen, where that case
        // is caught.
        amount = getArguments().getString("amount");
        partial_amount_enable = getArguments().getBoolean("partial_amount_enable",false);
        edtAmount.setText(amount);
        // When partial withdrawal is off, the amount is fixed to the value passed in.
        if(partial_amount_enable)
            edtAmount.setEnabled(true);
        else
            edtAmount.setEnabled(false);
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any "enter amount" error as soon as the user starts typing.
                ilAmount.setError("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The fallback uses requireActivity, which throws a clear IllegalStateException if the
        // fragment is detached.
        try {

            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver_account,
                    new IntentFilter("data_refresh"));
        } catch (Exception r) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mMessageReceiver_account,
                    new IntentFilter("data_refresh"));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Must pair with the registration in onCreateView; otherwise a destroyed view's receiver
        // would keep calling callsaveaccount.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver_account);
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume picks up accounts added on another screen, in addition to the
        // broadcast path.
        callsaveaccount();

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText(getString(R.string.select_acount));
    }
    @OnClick({R.id.iv_toolbar_back, R.id.button_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                try{
                    getActivity().onBackPressed();
                }catch (Exception r){
                    requireActivity().onBackPressed();
                }

                break;
            case R.id.button_continue:
                // An option check comes first, then the amount check; with no option chosen only
                // the toast shows, even if the amount is empty.
                if (mRadio0.isChecked()||mRadio1.isChecked()) {
                   if(!TextUtils.isEmpty(edtAmount.getText())){
                       String amount = edtAmount.getText().toString().trim();
                       // Removes thousands separators: "1,500.00" becomes "1500.00". Other
                       // characters are not validated here.
                       if (amount.contains(",")){
                           amount = amount.replace(",","");
                       }
                       if (mRadio0.isChecked()) {
                           listener.onOptionContinueButtonClick(0,amount,partial_amount_enable);
                       } else {
                           listener.onOptionContinueButtonClick(1,amount,partial_amount_enable);
                       }
                   }else {
                       ilAmount.setError(getString(R.string.enter_amount));
                   }
                }
                else{
                    try {
                        Toast.makeText(getActivity(), getString(R.string.select_option), Toast.LENGTH_SHORT).show();

                    }catch (Exception g){
                        Toast.makeText(requireActivity(), getString(R.string.select_option), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * Any "data_refresh" local broadcast while the view exists triggers a fresh fetch of the saved
     * accounts.
     */
    public BroadcastReceiver mMessageReceiver_account = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callsaveaccount();

        }
    };
    private void callsaveaccount() {

        RestClient.webServicesWallet().getWalletSaveAccount().enqueue(new Callback<BankAccountListWrapper>() {
            @Override
            public void onResponse(Call<BankAccountListWrapper> call, Response<BankAccountListWrapper> response) {

                if (response.isSuccessful()) {
                    BankAccountListWrapper  list = response.body();
                   //Bank List
                    if (list.getData().isEmpty()){
                        mRadio0.setVisibility(View.GONE);
                        mRadio1.setVisibility(View.VISIBLE);

                    }


                } else {
                    String errorBody = "";
                    String err = "";
                    try {
                        if (response.errorBody()!=null)
                            errorBody = response.errorBody().string();
                        else errorBody= "";
                        JSONObject jObjError = new JSONObject(errorBody);

                        if (jObjError.has("message"))
                            err = jObjError.getString("message");

                    } catch (Exception e) {
                        Log.d("zxcv", "successs");

                    }
                }
            }

            // A network failure leaves the radio buttons' visibility as it was.
            @Override
            public void onFailure(Call<BankAccountListWrapper> call, Throwable t) {


            }

        });
    }
}
