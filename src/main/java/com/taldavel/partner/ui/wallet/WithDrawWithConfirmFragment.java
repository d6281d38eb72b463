/*
 * Shows a confirmation screen for a withdrawal and, when the user proceeds, requests an OTP from
 * the wallet service. onViewCreated reads the amount and one set of bank details from the
 * arguments and copies them into the text views. The withdrawal type comes from settype or from
 * saved state, and it decides which set is read: "0" reads a saved account from "save_bank_info",
 * and any other value reads a new account from "new_bank_info". A successful OTP request passes
 * the type, both account objects (one of them null) and the amount to the listener. Failures are
 * shown as toasts, using messages parsed from a JSON error body where one can be found.
 */
package com.taldavel.partner.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.NewAccountModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class WithDrawWithConfirmFragment extends WalletBaseFragment {


    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.text_operator)
    CustomTextView textOperator;
    @BindView(R.id.text_account_holder)
    CustomTextView textAccountHolder;
    @BindView(R.id.text_number)
    CustomTextView textNumber;
    @BindView(R.id.text_account_number)
    CustomTextView textAccountNumber;
    @BindView(R.id.text_Ifsc_code)
    CustomTextView textIfscCode;
    @BindView(R.id.text_bank_name)
    CustomTextView textBankName;
    @BindView(R.id.text_bank_branch)
    CustomTextView textBankBranch;
    @BindView(R.id.text_amount)
    CustomTextView textAmount;
    @BindView(R.id.text_pan_title)
    CustomTextView text_pan_title;
    @BindView(R.id.text_pan)
    CustomTextView text_pan;
    @BindView(R.id.button_proceed)
    Button buttonProceed;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_toolbar_back)
    ImageView imgBack;

    /**
     * type is "0" for a saved account and anything else for a new one; amount is kept exactly as
     * it arrived in the arguments and later forwarded unchanged.
     */
    String type, amount;
    CustomProgressDialog progressDialog;
    /**
     * Only one of this field and newAccountModel is filled, chosen by type; the other stays null,
     * and both are passed to the listener together.
     */
    private BankAccountListResponse select_account_info;

   private NewAccountModel newAccountModel;
    private String bank_id;

    /**
     * Must be called before onViewCreated on a new instance, because type is only restored from
     * the bundle when savedInstanceState exists.
     */
    public void settype(String type){
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.bank_list_withdraw_fragment,null);
        // Not cancelable, so the user cannot dismiss it while the OTP request is in flight; the
        // callbacks in getOTP dismiss it.
        progressDialog = new CustomProgressDialog(getActivity(),false);
        progressDialog.setCancelable(false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception here, such as a missing arguments bundle, is swallowed and leaves amount
        // null.
        try{
            amount =getArguments().getString("amount");
        }catch (Exception w){

        }
        // A value set through settype is lost when the fragment is recreated, so it is read back
        // from the key written in onSaveInstanceState.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString("withdraw_type");
        }
        if (type.equals("0")){

            select_account_info = getArguments().getParcelable("save_bank_info");

            if (select_account_info != null) {
                textAccountHolder.setText(select_account_info.getAccountName());
                textAccountNumber.setText(select_account_info.getAccountNumber());
                textIfscCode.setText(select_account_info.getIfsc());
                textBankName.setText(select_account_info.getBank());
                textBankBranch.setText(select_account_info.getBranch());
                text_pan.setText(select_account_info.getPan());
                Log.e("AMOUNT",amount);
                // Only the presence of a dot is checked: "500" shows as "500.00", while "500.5" is
                // shown unchanged and is not padded to two decimals.
                if (amount.contains(".")){
                    textAmount.setText(amount);
                }
                else{
                    textAmount.setText(amount+".00");
                }


            }



        }else {

            newAccountModel = getArguments().getParcelable("new_bank_info");

            if (newAccountModel != null) {
                textAccountHolder.setText(newAccountModel.getAccountName());
                textAccountNumber.setText(newAccountModel.getAcoountNumber());
                textIfscCode.setText(newAccountModel.getAccountIfsc());
                textBankName.setText(newAccountModel.getBankName());
                textBankBranch.setText(newAccountModel.getBankBranch());
                text_pan.setText(newAccountModel.getPan());
                if (amount.contains(".")){
                    textAmount.setText(amount);

                }
                else{
                    textAmount.setText(amount+".00");
                }

            }


        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText(getResources().getString(R.string.with_draw_money));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onViewCreated recover the type after recreation when settype has not been called
        // again.
        outState.putString("withdraw_type", type);
    }

    @OnClick({R.id.button_proceed, R.id.iv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_proceed:

               getOTP();
                break;
            case R.id.iv_toolbar_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Both callbacks dismiss the dialog first and then stop if the fragment is no longer attached,
     * so no toast or navigation runs against a missing activity.
     */
    private void getOTP() {
        progressDialog.show();

        RestClient.webServicesWallet().getWalletOTP().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {

                        // The response body is not read; a successful status alone moves on to the
                        // OTP verification step.
                        listener.onVerifyOtpScreen(type,select_account_info,newAccountModel, amount);


                } else {

                    String errorBody = "";
                    String err = null;
                    try {
                        if (response.errorBody()!=null)
                            errorBody = response.errorBody().string();
                        else errorBody= "";
                        // the raw body is shown unless a message can be parsed from it
                        err = errorBody;
                        JSONObject jObjError = new JSONObject(errorBody);

                        if (jObjError.has("message"))
                            err = jObjError.getString("message");

                        if (jObjError.has("errors"))
                        {
                            JSONObject errors = jObjError.getJSONObject("errors");
                            if (errors.has("otp"))
                                err = errors.getJSONArray("otp").getString(0);
                            if (errors.has("mobile"))
                                err = errors.getJSONArray("mobile").getString(0);
                        }

                    } catch (Exception e) {
                        // If the body is not JSON, err keeps the raw body text; it stays null only
                        // if reading the body itself threw.
                        Log.d("zxcv", "successs");

                    }
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                progressDialog.dismiss();
                if (getActivity() == null) return;
                // Only HTTP errors are parsed, and only the "errors" object is checked, not
                // "message"; any other throwable shows its own message.
                if (t instanceof HttpException) {
                    ((HttpException) t).message();

                    try {
                        if (t instanceof HttpException) {
                            String error = ((HttpException) t ).response().errorBody().string();
                            JSONObject jsonError = null;
                            // A body that is not JSON is still shown as raw text, because error
                            // keeps the string that was read.
                            try {
                                jsonError = new JSONObject(error);

                                if (jsonError.has("errors"))
                                {
                                    JSONObject errors = jsonError.getJSONObject("errors");
                                    if (errors.has("otp"))
                                        error = errors.getJSONArray("otp").getString(0);
                                    if (errors.has("mobile"))
                                        error = errors.getJSONArray("mobile").getString(0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

        });
    }


}
