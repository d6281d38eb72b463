/*
 * Collects a six-digit OTP and submits a wallet withdrawal with it, either to a saved bank account
 * or to newly entered account details, as chosen by the type string. ButterKnife binds the views,
 * and both the resend text and the verify button route to onViewClicked. That method either
 * requests a new OTP through getOTP, or validates the entry and calls one of the two withdrawal
 * requests. The SMS User Consent flow runs alongside: startSmsUserConsent arms it, the receiver
 * registered in onStart launches the consent intent for a result, and onActivityResult copies six
 * digits into the pin field if it is still empty. One progress dialog is shown before each request
 * and dismissed at the start of each of its callbacks.
 */
package com.taldavel.partner.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.NewAccountModel;
import com.taldavel.partner.model.wallet.WithdrawalResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.registration.otp.SMSBroadcastReceiver;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomButton;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class verifyOtpFragment extends WalletBaseFragment {

    @BindView(R.id.txt_resendOtp)
    CustomTextView resendOtp;
    @BindView(R.id.btn_otp_verify)
    CustomButton btnVerify;
    /**
     * Created in onCreateView and shared by getOTP and both withdrawal calls, each of which shows
     * it before enqueueing.
     */
    CustomProgressDialog progressDialog;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText txtPinEntry;
    String otpvalue;
    /**
     * Filled from the new_bank_info argument when type is anything other than "0";
     * getWithdrawalNew reads it field by field.
     */
    private NewAccountModel newAccountModel;
    /**
     * Filled from the save_bank_info argument when type is "0"; getWithdrawalOld sends only its
     * id.
     */
    private BankAccountListResponse select_account_info;
    /**
     * type picks the withdrawal path ("0" means a saved account), otp holds the digits accepted by
     * validate, and amount comes from the fragment arguments.
     */
    String type, otp, amount;
    SMSBroadcastReceiver smsBroadcastReceiver;
    /**
     * Set only after a successful SMS Retriever start has registered the receiver, and cleared in
     * onStop, so unregisterReceiver runs once per registration.
     */
    private boolean receiverRegistered;
    /**
     * True between onStart and onStop, so a retriever start that completes after onStop does not
     * register a receiver that nothing would later unregister.
     */
    private boolean started;
    /**
     * Request code for the consent activity; onActivityResult ignores results that carry any other
     * code.
     */
    private int REQ_USER_CONSENT = 200;
    /**
     * Must be called before the view is created unless the fragment is being restored, because
     * onViewCreated calls type.equals with no null check; onSaveInstanceState keeps the value
     * across recreation.
     */
    public void settype(String type) {
        this.type = type;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_verify_withdraw, null, false);
        // The dialog cannot be cancelled by the user, so it stays up until a network callback
        // dismisses it.
        progressDialog = new CustomProgressDialog(getActivity(), false);
        progressDialog.setCancelable(false);
        ButterKnife.bind(this, view);


        // Arms the consent listener as soon as the screen is built, so an OTP message that arrives
        // while this screen is open can be offered to the user.
        startSmsUserConsent();



        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {
            // A missing arguments bundle is swallowed here; amount then stays null, as it also
            // does when the key is absent.
            amount = getArguments().getString("amount");
        } catch (Exception e) {

        }

        // From here on type must be non-null, coming either from settype or from the saved state.
        if (type == null && savedInstanceState != null)
            type = savedInstanceState.getString("type");
        if (type.equals("0")) {
            select_account_info = getArguments().getParcelable("save_bank_info");
        } else {
            newAccountModel = getArguments().getParcelable("new_bank_info");

        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @OnClick({R.id.txt_resendOtp, R.id.btn_otp_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resend re-arms the consent listener before requesting a new OTP and clears the pin
            // field, because getOtpFromMessage fills only an empty field.
            case R.id.txt_resendOtp:
                startSmsUserConsent();
                getOTP();
                txtPinEntry.setText("");
                break;
            case R.id.btn_otp_verify:
                // Nothing is sent until validate has accepted the entry and stored it in otp; type
                // "0" selects the saved-account call.
                if (validate()) {
                    if (type.equals("0")) {
                        getWithdrawalOld( amount);

                    } else {
                        getWithdrawalNew();

                    }
                }
                break;
        }
    }

    /**
     * Returns false with a toast when the entry is empty or shorter than six characters (for
     * example, "12345" fails the length check); on success it copies the text into otp, which both
     * withdrawal calls send.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(txtPinEntry.getText())) {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.please_enter_otp), Toast.LENGTH_SHORT).show();

            return false;
        }
        if (txtPinEntry.getText().length() < 6) {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.please_enter_valid_otp), Toast.LENGTH_SHORT).show();
            return false;
        }

        otp = txtPinEntry.getText().toString();
        return true;
    }


    private void getWithdrawalNew() {


        progressDialog.show();

        // Sends the amount, the new account's name, number, IFSC, bank, branch, state, city and
        // PAN, plus the otp; newAccountModel is set only when type is not "0", and onViewClicked
        // checks that before calling here.
        RestClient.webServicesWallet().getWithdrawalNew(amount, newAccountModel.getAccountName(), newAccountModel.getAcoountNumber()
                , newAccountModel.getAccountIfsc(),
                newAccountModel.getBankName(),
                newAccountModel.getBankBranch(), newAccountModel.getBankState(), newAccountModel.getBankCity(), newAccountModel.getPan(), otp).enqueue(new Callback<WithdrawalResponse>() {
                    @Override
                    public void onResponse(Call<WithdrawalResponse> call, Response<WithdrawalResponse> response) {
                        progressDialog.dismiss();
                        // A detached fragment has no activity for toasts or navigation, so the
                        // callback stops once the dialog is closed.
                        if (getActivity() == null) return;

                        if (response.isSuccessful()) {
                            // A successful response hands control to listener, which shows the
                            // transfer success state.
                            listener.onTransferSuccessFullDisplay();


                        } else {
                            // Builds the toast text from the error body: first the raw body, then
                            // a top-level message, then the first entry of errors.amount,
                            // errors.bank_account_id and errors.otp in that order. The last key
                            // present wins, so a body with both amount and otp errors shows the
                            // otp error. If the body is not JSON, the raw text is shown.
                            String errorBodyMessage = null;
                            JSONObject jObjError = null;

                            try {
                                if(response.errorBody()!=null)
                                    errorBodyMessage = response.errorBody().string();
                                else
                                    errorBodyMessage = "";


                                jObjError = new JSONObject(errorBodyMessage);

                                if (jObjError.has("message"))
                                    errorBodyMessage = jObjError.getString("message");

                                if (jObjError.has("errors")) {
                                    JSONObject errorsObjects = jObjError.getJSONObject("errors");

                                    if (errorsObjects.has("amount"))
                                        errorBodyMessage = errorsObjects.getJSONArray("amount").getString(0);

                                    if (errorsObjects.has("bank_account_id"))
                                        errorBodyMessage = errorsObjects.getJSONArray("bank_account_id").getString(0);

                                    if (errorsObjects.has("otp"))
                                        errorBodyMessage = errorsObjects.getJSONArray("otp").getString(0);

                                }

                            } catch (Exception e) {
                                Log.d("zxcv", "successs");
                            }
                            Toast.makeText(getActivity(), errorBodyMessage, Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<WithdrawalResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getActivity() == null) return;

                        // For an HttpException, only the errors keys can replace the raw error
                        // body in the toast; any other failure shows the throwable's own message.
                        if (t instanceof HttpException) {
                            String message = ((HttpException) t).message();

                            try {
                                if (t instanceof HttpException) {

                                    String errorBodyMessage = ((HttpException) t).response().errorBody().string();

                                    try {
                                        JSONObject jObjError = new JSONObject(errorBodyMessage);

                                        jObjError.has("message");

                                        if (jObjError.has("errors")) {
                                            JSONObject errorsObjects = jObjError.getJSONObject("errors");

                                            if (errorsObjects.has("amount"))
                                                errorBodyMessage = errorsObjects.getJSONArray("amount").getString(0);


                                            if (errorsObjects.has("bank_account_id"))
                                                errorBodyMessage = errorsObjects.getJSONArray("bank_account_id").getString(0);


                                            if (errorsObjects.has("otp"))
                                                errorBodyMessage = errorsObjects.getJSONArray("otp").getString(0);


                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(getActivity(), errorBodyMessage, Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });


    }

    /**
     * Withdraws to a saved account identified only by its id; the parameter shadows the amount
     * field but receives the same value from onViewClicked.
     */
    private void getWithdrawalOld(String amount) {


        progressDialog.show();

        // The account id is turned into a string by concatenation, and select_account_info is set
        // only when type is "0".
        RestClient.webServicesWallet().getWithdrawalSave(amount, select_account_info.getId() + "", otp).enqueue(new Callback<WithdrawalResponse>() {
            @Override
            public void onResponse(Call<WithdrawalResponse> call, Response<WithdrawalResponse> response) {
                progressDialog.dismiss();
                if (getActivity() == null) return;

                if (response.isSuccessful()) {
                    listener.onTransferSuccessFullDisplay();


                } else {
                    String errorBodyMessage = null;
                    JSONObject jObjError = null;

                    try {
                        if(response.errorBody()!=null)
                            errorBodyMessage = response.errorBody().string();
                        else
                            errorBodyMessage = "";


                        jObjError = new JSONObject(errorBodyMessage);

                        if (jObjError.has("message"))
                            errorBodyMessage = jObjError.getString("message");

                        if (jObjError.has("errors")) {
                            JSONObject errorsObjects = jObjError.getJSONObject("errors");

                            if (errorsObjects.has("amount"))
                                errorBodyMessage = errorsObjects.getJSONArray("amount").getString(0);

                            if (errorsObjects.has("bank_account_id"))
                                errorBodyMessage = errorsObjects.getJSONArray("bank_account_id").getString(0);

                            if (errorsObjects.has("otp"))
                                errorBodyMessage = errorsObjects.getJSONArray("otp").getString(0);

                        }

                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }
                    Toast.makeText(getActivity(), errorBodyMessage, Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<WithdrawalResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Same detached-fragment guard as in getWithdrawalNew, applied after the dialog is
                // dismissed.
                if (getActivity() == null) return;

                if (t instanceof HttpException) {
                    String message = ((HttpException) t).message();

                    try {
                        if (t instanceof HttpException) {

                            String errorBodyMessage = ((HttpException) t).response().errorBody().string();

                            try {
                                JSONObject jObjError = new JSONObject(errorBodyMessage);

                                jObjError.has("message");

                                if (jObjError.has("errors")) {
                                    JSONObject errorsObjects = jObjError.getJSONObject("errors");

                                    if (errorsObjects.has("amount"))
                                        errorBodyMessage = errorsObjects.getJSONArray("amount").getString(0);


                                    if (errorsObjects.has("bank_account_id"))
                                        errorBodyMessage = errorsObjects.getJSONArray("bank_account_id").getString(0);


                                    if (errorsObjects.has("otp"))
                                        errorBodyMessage = errorsObjects.getJSONArray("otp").getString(0);


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(getActivity(), errorBodyMessage, Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    /**
     * Asks the server to send a new wallet OTP; success only shows a confirmation toast, and the
     * response body is not read.
     */
    private void getOTP() {


        progressDialog.show();

        RestClient.webServicesWallet().getWalletOTP().

                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (getActivity() == null) return;

                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.otp_sent_to_registered_mobile_no), Toast.LENGTH_SHORT).show();


                        } else {
                            String errorBodyMessage = null;
                            JSONObject jObjError = null;

                            try {
                                if(response.errorBody()!=null)
                                    errorBodyMessage = response.errorBody().string();
                                else
                                    errorBodyMessage = "";


                                jObjError = new JSONObject(errorBodyMessage);

                                if (jObjError.has("message"))
                                    errorBodyMessage = jObjError.getString("message");

                                // Here the error keys are otp and then mobile, so a mobile error
                                // replaces an otp error when both are present.
                                if (jObjError.has("errors")) {
                                    JSONObject errorsObjects = jObjError.getJSONObject("errors");

                                    if (errorsObjects.has("otp"))
                                        errorBodyMessage = errorsObjects.getJSONArray("otp").getString(0);


                                    if (errorsObjects.has("mobile"))
                                        errorBodyMessage = errorsObjects.getJSONArray("mobile").getString(0);
                                }

                            } catch (Exception e) {
                                Log.d("zxcv", "successs");
                            }
                            Toast.makeText(getActivity(), errorBodyMessage, Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getActivity() == null) return;

                        if (t instanceof HttpException) {
                            String message = ((HttpException) t).message();

                            try {
                                if (t instanceof HttpException) {

                                    String errorBodyMessage = ((HttpException) t).response().errorBody().string();

                                    try {
                                        JSONObject jObjError = new JSONObject(errorBodyMessage);

                                        jObjError.has("message");

                                        if (jObjError.has("errors")) {
                                            JSONObject errorsObjects = jObjError.getJSONObject("errors");

                                            if (errorsObjects.has("otp"))
                                                errorBodyMessage = errorsObjects.getJSONArray("otp").getString(0);


                                            if (errorsObjects.has("mobile"))
                                                errorBodyMessage = errorsObjects.getJSONArray("mobile").getString(0);


                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(getActivity(), errorBodyMessage, Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });


    }

    /**
     * Creates a new receiver on each onStart and starts the SMS Retriever; the receiver is
     * registered only inside the success callback, which may run after onStop, hence the started
     * check.
     */
    private void registerBroadcastReceiver() {

        smsBroadcastReceiver = new SMSBroadcastReceiver();

        //set google play service for verification of sender
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (!started) return;
                //API successfully started
                //set listener to SMS Broadcast Receiver
                SMSBroadcastReceiver.OTPListener o = new SMSBroadcastReceiver.OTPListener() {
                    @Override
                    public void onOTPReceived(Intent otpData) {
                        // The intent handed over by the receiver is launched for a result under
                        // REQ_USER_CONSENT, and that result carries the message text read in
                        // onActivityResult.
                        startActivityForResult(otpData, REQ_USER_CONSENT);
                    }

                    @Override
                    public void onOTPTimeOut() {

                    }
                };
                smsBroadcastReceiver.injectOTPListener(o);
                //start broadcast Receive
                getActivity().registerReceiver(smsBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
                receiverRegistered = true;
            }
        });

        // If the retriever fails to start, no receiver is registered and the OTP must be typed by
        // hand.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // start failed
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Registration happens on every start, matched by unregistration in onStop, so the
        // receiver is only live while the fragment is visible.
        registerBroadcastReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // The receiver is registered only once the SMS Retriever has started.
        if(receiverRegistered){
            getActivity().unregisterReceiver(smsBroadcastReceiver);
            receiverRegistered = false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_USER_CONSENT) {
            // A declined consent or missing data leaves the pin field untouched.
            if ((resultCode == Activity.RESULT_OK) && data != null) {
                String s = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // The full message text is shown in a long toast before the digits are extracted.
                Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();

                //Get OTP from Received Message
                getOtpFromMessage(s);
            }
        }
    }

    /**
     * Fills the pin field with the first run of six consecutive digits. For example, "Code
     * 4829137" yields "482913", because the empty alternative before ^ lets a match start
     * anywhere. The field is written only while it is still empty, so digits the user has already
     * typed are kept.
     */
    private void getOtpFromMessage(String message) {
        // This will match any 6 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{6}");

        Matcher matcher = pattern.matcher(message);

        System.out.println("SMS verification code::SMSBroadcastReceiver:1:  " + message);

        if (matcher.find() && TextUtils.isEmpty(txtPinEntry.getText().toString().trim())) {

            txtPinEntry.setText("");
            txtPinEntry.setText(matcher.group(0));
        }
    }

    /**
     * Starts the SMS User Consent API so an incoming OTP message can be read.
     */
    private void startSmsUserConsent() {
        // A null sender number lets the consent prompt appear for a message from any sender; both
        // result listeners are empty, so a failed start goes unnoticed.
        SmsRetriever.getClient(getActivity()).startSmsUserConsent(null)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {

                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
