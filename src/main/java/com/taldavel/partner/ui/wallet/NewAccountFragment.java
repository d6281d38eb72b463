/*
 * Collects a withdrawal amount and new bank account details, checks them locally, and passes them
 * on as a NewAccountModel through the inherited listener. The amount and a partial-amount flag
 * come from the fragment arguments: the amount is prefilled and also kept as the upper limit, and
 * the field is editable only when the flag is set. The PAN is prefilled from cached profile JSON
 * when that cache is present. The IFSC must be validated through the wallet REST service before
 * submission. A successful lookup fills bank, branch, city and state, locks the IFSC field and
 * turns the link into a "change" action that undoes all of that.
 */
package com.taldavel.partner.ui.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.IfscResponse;
import com.taldavel.partner.model.wallet.NewAccountModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.CachePref;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomButton;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAccountFragment extends WalletBaseFragment {


    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_send_otp)
    CustomTextView tvSendOtp;
    @BindView(R.id.edt_amount)
    CustomEditText edtAmount;
    @BindView(R.id.btn_with_draw_money)
    CustomButton btnWithDrawMoney;
    @BindView(R.id.input_layout_amount)
    TextInputLayout inputLayoutAccount;

    @BindView(R.id.iv_toolbar_back)
    ImageView imgBack;
    @BindView(R.id.edt_ifsc)
    CustomEditText edtIfsc;
    @BindView(R.id.edt_state)
    CustomEditText edtState;
    @BindView(R.id.edt_city)
    CustomEditText edtCity;
    @BindView(R.id.edt_branch)
    CustomEditText edtBranch;
    @BindView(R.id.edt_bank_name)
    CustomEditText edtBankName;
    @BindView(R.id.edt_pan)
    CustomEditText edtPan;
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_layout_acc_number)
    TextInputLayout inputLayoutAccNumber;
    @BindView(R.id.input_layout_ifsc)
    TextInputLayout inputLayoutIfsc;
    @BindView(R.id.input_layout_pan)
    TextInputLayout inputLayoutPan;

    @BindView(R.id.text_validate)
    CustomTextView textValidate;
    @BindView(R.id.edt_account_name)
    CustomEditText edtAccountName;
    @BindView(R.id.ll_validate_data)
    LinearLayout llValidateData;
    @BindView(R.id.edt_acc_number)
    CustomEditText edtAccNumber;

    CustomProgressDialog progressDialog;
    private String accountName,accountNumber,ifsc,pan,bankName,bankBranch,city,state,amount;
    BankAccountListResponse bankAccountListResponse;

    /**
     * Set only by a successful IFSC lookup and cleared by the change action; validateForm refuses
     * to submit while it is false.
     */
    boolean is_validate = false;

    Gson gson = new Gson();

    /**
     * When false the amount field is disabled, so the withdrawal is the full amount from the
     * arguments.
     */
    private boolean partial_amount_enable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present. The "amount" given here is the upper limit for the withdrawal.
        amount = getArguments().getString("amount","");
        partial_amount_enable = getArguments().getBoolean("partial_amount_enable",false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.withdraw_money_fragment, null);
        // ButterKnife fills the @BindView fields and wires onViewClicked, so none of those fields
        // can be used before this call.
        ButterKnife.bind(this, v);
       String profileCacheData = CachePref.getProfileCacheData(getActivity());

         progressDialog = new CustomProgressDialog(getActivity(),false);
        progressDialog.setCancelable(false);
         // A missing or empty cache leaves the PAN field blank for manual entry.
         if(profileCacheData!=null && !profileCacheData.equals("")){

             ProfileResponseData profileResponseData = gson.fromJson(profileCacheData, ProfileResponseData.class);
             edtPan.setText(profileResponseData.getVendor().getPan_number());
         }
         imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

         return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so the limit from the arguments is already set; an empty argument
        // leaves the field empty.
        edtAmount.setText(amount);
        edtPan.setEnabled(true);
        if (partial_amount_enable)
            edtAmount.setEnabled(true);
        else
            edtAmount.setEnabled(false);


        // Each watcher clears its layout's error as soon as the user edits, so a message from the
        // last validateForm run disappears on the next keystroke.
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                inputLayoutAccount.setError("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edtAccountName.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                inputLayoutName.setError("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtAccNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                inputLayoutAccNumber.setError("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                inputLayoutPan.setError("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {

                String pan = editable.toString();
                // The setText below fires this watcher again, but on that second pass the text is
                // already upper case, so the comparison ends the loop. For example, typing
                // "abcde1234f" becomes "ABCDE1234F". The cursor is then moved to the end so typing
                // continues there.
                if (!pan.equals(pan.toUpperCase())) {
                    String upperPan = pan.toUpperCase();
                    edtPan.setText(upperPan);
                    edtPan.setSelection(edtPan.getText().length()); // Set cursor position at the end
                }
            }
        });


         // The validate link appears only while the IFSC field has text. The click handler also
         // checks the trimmed text, so an empty or blank code is never sent.
         edtIfsc.addTextChangedListener(new TextWatcher() {
              public void afterTextChanged(Editable s) {

                  if(!TextUtils.isEmpty(s)){
                      textValidate.setVisibility(View.VISIBLE);
                  }else{
                      textValidate.setVisibility(View.GONE);
                  }
              }

              public void beforeTextChanged(CharSequence s, int start,
                                            int count, int after) {
                  inputLayoutIfsc.setError("");

              }

              public void onTextChanged(CharSequence s, int start,
                                        int before, int count) {
              }
          });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText(getResources().getString(R.string.with_draw_money));
    }


    @OnClick({R.id.btn_with_draw_money,R.id.text_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.btn_with_draw_money:

                // validateForm shows every field error at once rather than stopping at the first,
                // and returns false if any check failed.
                if (validateForm()) {
                    // The field keeps the limit passed in arguments for later runs of validateForm.
                    String amount = edtAmount.getText().toString();
                    pan = edtPan.getText().toString();
                    accountName = edtAccountName.getText().toString();
                    accountNumber = edtAccNumber.getText().toString();
                    ifsc = edtIfsc.getText().toString();
                    bankName = edtBankName.getText().toString();
                    bankBranch = edtBranch.getText().toString();
                    city = edtCity.getText().toString();
                    state = edtState.getText().toString();



                    NewAccountModel newAccountModel = new NewAccountModel();
                    newAccountModel.setPan(pan);
                    newAccountModel.setAmount(amount);
                    newAccountModel.setAccountName(accountName);
                    newAccountModel.setAcoountNumber(accountNumber);
                    newAccountModel.setAccountIfsc(ifsc);
                    newAccountModel.setBankName(bankName);
                    newAccountModel.setBankBranch(bankBranch);
                    newAccountModel.setBankCity(city);
                    newAccountModel.setBankState(state);

                    // The first two arguments are passed as 1 and null here, and the amount string
                    // goes both inside the model and as a separate argument.
                    listener.onAccountWithdrawConfrmButtonClick(1,null,newAccountModel,amount);
                }

                break;

            case R.id.text_validate:
                // The link's label holds the state: "change" means an IFSC was validated. This
                // branch unlocks the field and clears the filled bank data, so another lookup is
                // needed before submission.
                if(textValidate.getText().toString().trim().equalsIgnoreCase(getString(R.string.change))){
                    is_validate= false;
                    textValidate.setText(getString(R.string.validate));
                    edtIfsc.setEnabled(true);
                    llValidateData.setVisibility(View.GONE);
                    edtBankName.setText("");
                    edtBranch.setText("");
                    edtCity.setText("");
                    edtState.setText("");
                }else{
                    // Emptiness is tested on the trimmed text, but the untrimmed text is what gets
                    // sent.
                    if(!TextUtils.isEmpty(edtIfsc.getText().toString().trim()))
                        callValidateApi(edtIfsc.getText().toString());
                }


                break;
        }
    }


    private boolean validate() {
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountNumber)
                || TextUtils.isEmpty(ifsc) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankBranch)|| TextUtils.isEmpty(city)|| TextUtils.isEmpty(state)|| TextUtils.isEmpty(pan)) {
            return false;
        } else {
            return true;
        }
    }

    private boolean validateForm() {

        boolean valid = true;
        // These locals shadow the fields of the same names, so this.amount below is still the
        // limit from the arguments.
        String accountName = edtAccountName.getText().toString().trim();
        String amount = edtAmount.getText().toString().trim();


        if (TextUtils.isEmpty(amount)) {
            inputLayoutAccount.setError(getString(R.string.alert_amount));
            valid = false;
        }
        // Both parses sit in one try block, so a non-numeric entry or an empty limit throws
        // NumberFormatException and shows the generic amount error. Worked example with a limit of
        // "500": "20" fails the minimum of 25, "600" exceeds the limit, and "250" passes both.
        // Because a later setError replaces an earlier one, the message of the last failing check
        // is the one shown.
        try {
        if(!TextUtils.isEmpty(amount) && Double.parseDouble(amount)<25){
            inputLayoutAccount.setError(getString(R.string.withdraw_amount_alert));
            valid = false;
        }

        if(!TextUtils.isEmpty(amount) && Double.parseDouble(amount)>Double.parseDouble(this.amount)){
            inputLayoutAccount.setError(getString(R.string.withdraw_amount_alert_two));
            valid = false;
        }
        } catch (NumberFormatException e) {
            inputLayoutAccount.setError(getString(R.string.alert_amount));
            valid = false;
        }
        if (TextUtils.isEmpty(accountName)) {
            inputLayoutName.setError(getString(R.string.alert_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(edtAccNumber.getText().toString().trim())) {
            inputLayoutAccNumber.setError(getString(R.string.alert_holder_number));
            valid = false;
        }
        if (TextUtils.isEmpty(edtIfsc.getText().toString().trim())) {
            inputLayoutIfsc.setError(getString(R.string.alert_holder_ifsc));
            valid = false;
        }

        if (TextUtils.isEmpty(edtPan.getText().toString().trim())) {
            inputLayoutPan.setError(getString(R.string.alert_holder_pan));
            valid = false;
        }

        // This check shows a toast rather than a field error. After validation the IFSC cannot be
        // edited, because the field stays disabled until the change action.
        if(!is_validate){
            Toast.makeText(getActivity(),getString(R.string.please_validate_ifsc),Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (TextUtils.isEmpty(edtPan.getText().toString().trim())) {
            inputLayoutPan.setError(getString(R.string.alert_holder_pan));
            valid = false;
        }

        // This check runs even when the PAN is empty, so an empty field ends with the format
        // message replacing the required-field message.
        String pan = edtPan.getText().toString().trim();
        PanValidator validator = new PanValidator();
        boolean isValid = validator.isValidPan(pan);

        if (!isValid) {
            inputLayoutPan.setError(getString(R.string.alert_holder_pan_valid));
            valid = false;
        }




       return valid;
    }

    private void callValidateApi(String ifsc) {

        progressDialog.show();

        // The lookup is asynchronous. The progress dialog was made non-cancelable in onCreateView,
        // so it covers the screen until the callback dismisses it.
        RestClient.webServicesWallet().getValidateIFSC(ifsc).enqueue(new Callback<IfscResponse>() {
            @Override
            public void onResponse(Call<IfscResponse> call, Response<IfscResponse> response) {

                progressDialog.dismiss();
                // The fragment may have been detached while the request ran; without an activity,
                // getString and the toast below would fail.
                if (getActivity() == null) return;

                if (response.isSuccessful()) {
                    try {

                        IfscResponse itemResponse = response.body();

                        // A successful response with no data object leaves the form unvalidated
                        // and shows nothing.
                        if (itemResponse.getData() != null) {
                            is_validate= true;
                            textValidate.setText(getString(R.string.change));
                            edtIfsc.setEnabled(false);

                            llValidateData.setVisibility(View.VISIBLE);
                            edtBankName.setText(itemResponse.getData().getBank());
                            edtBranch.setText(itemResponse.getData().getBranch());
                            edtCity.setText(itemResponse.getData().getCity());
                            edtState.setText(itemResponse.getData().getState());


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Order of precedence for the message: the raw error body, then its top-level
                    // "message", then the first entry of errors.ifsc, each replacing the one
                    // before. If the body is not JSON the raw text is shown, and if reading the
                    // body fails the message stays null.
                    String message = null;
                    try {

                        if (response.errorBody() != null) {
                            message = response.errorBody().string();
                        }else{
                            message = "";
                        }
                        JSONObject jobjError = new JSONObject(message);
                        if (jobjError.has("message")){
                            message = jobjError.getString("message");
                        }
                        if (jobjError.has("errors")){
                            JSONObject jobjValidationObjecct = jobjError.getJSONObject("errors");
                            if (jobjValidationObjecct.has("ifsc")){
                                message = jobjValidationObjecct.getJSONArray("ifsc").getString(0);
                            }
                        }

                    } catch (Exception e) {
                        Log.d("zxcv","successs");
                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<IfscResponse> call, Throwable t) {
                // A network failure only closes the dialog; is_validate and the fields keep their
                // previous state.
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Accepts exactly ten characters: five upper-case letters, four digits and one upper-case
     * letter, for example "ABCDE1234F". Lower case fails, which is why the PAN watcher upper-cases
     * input. The pattern is compiled again on every call.
     */
    public class PanValidator {

        public boolean isValidPan(String pan) {
            Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");

            Matcher matcher = pattern.matcher(pan);

            return matcher.matches();
        }
    }

}
