/*
 * Drives login and device token registration and publishes their outcomes as Resource values on
 * two LiveData streams. doLogin() and registerToken() each post loading, enqueue a RestClient
 * request, and then post one of four results: success with the body's data and message, an error
 * carrying the server's message text or a fixed fallback, a no-internet state, or a general
 * failure. The two private helpers choose between the server text and the fallback.
 * registerNoLoggedInFcmToken() sends a token through NoLoggedInclient and posts nothing. Only the
 * login stream has a getter here.
 */
package com.taldavel.partner.ui.authentication;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.DeviceRegistretionResponseData;
import com.taldavel.partner.model.LoginResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.NoLoggedInclient;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {
    /**
     * Tag for every log line in this class, including the lines written on the register paths.
     */
    static final String TAG = "LoginVmTag";
    final MutableLiveData<Resource<LoginResponseData>> requestLoginData;
    /**
     * Has no getter in this class; it is package-private, so only code in the same package can
     * read it directly.
     */
    final MutableLiveData<Resource<DeviceRegistretionResponseData>> deviceRegResponseData;

    public LoginViewModel() {
        requestLoginData = new MutableLiveData<>();
        deviceRegResponseData = new MutableLiveData<>();
    }

    public MutableLiveData<Resource<LoginResponseData>> getRequestLoginData() {
        return requestLoginData;
    }

    @SuppressWarnings("unchecked")
    public void doLogin(HashMap<String, String> param) {
        try {
            // Posted before enqueueing so observers can show progress while the request is in
            // flight.
            requestLoginData.setValue(Resource.loading(new LoginResponseData()));
            Call<ApiResponse<LoginResponseData>> call = RestClient.webServices().login(param);
            call.enqueue(new Callback<ApiResponse<LoginResponseData>>() {
                @Override
                public void onResponse(Call<ApiResponse<LoginResponseData>> call, Response<ApiResponse<LoginResponseData>> response) {
                    try {
                        String errorMessage;
                        if (response.isSuccessful()) {
                            // A null body or null data throws here and is caught by the outer
                            // catch, which posts an error instead of success.
                            Log.e(TAG, "Login response: " + "message: " + response.body().getMessage() + "email: " + response.body().getData().getEmail() + " password updated: " + response.body().getData().getPasswordUpdated());
                            requestLoginData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                        } else {
                            try {
                                // The error body must be JSON with a "message" string; otherwise
                                // getString throws and the fixed error text is posted.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                errorMessage = jsonObject.getString("message");
                                // Each status code posts the same server message. The cases differ
                                // only in what they log, and the default case logs nothing.
                                switch (response.code()) {
                                    case 400:
                                        sendErrorData(errorMessage);
                                        Log.e(TAG, "Login Error code 400");
                                        break;
                                    case 500:
                                        sendErrorData(errorMessage);
                                        Log.e(TAG, "Login Error code 500");
                                        break;
                                    case 401:
                                        sendErrorData(errorMessage);
                                        Log.e(TAG, "Login Error code 401");
                                        break;
                                    default:
                                        sendErrorData(errorMessage);
                                        break;
                                }
                            } catch (Exception e) {
                                // Reached when the error body is missing, unreadable, not JSON or
                                // has no message string; the fallback text is posted instead.
                                Log.e(TAG, "Login exception: " + e.toString());
                                sendErrorData(null);
                            }
                        }
                    } catch (Exception ex) {
                        // Catches what the success branch throws, such as a null body or null
                        // data, so the observer gets an error rather than staying on loading.
                        Log.e(TAG, ex.toString());
                        sendErrorData(null);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<LoginResponseData>> call, Throwable t) {
                    // Connectivity loss is reported separately from other transport failures so
                    // the screen can tell the user to reconnect.
                    if (t instanceof NoConnectivityException) {
                        requestLoginData.setValue(Resource.noInternetConnection(new LoginResponseData()));
                    } else {
                        requestLoginData.setValue(Resource.failure(new LoginResponseData()));
                    }
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while creating or enqueueing the call are only logged, and only
            // when they carry a message; no further Resource is posted.
            if (ex.getMessage() != null)
                Log.e(TAG, "ERROR: " + ex.getMessage());
        }
    }

    /**
     * Turns a null message, which the catch blocks pass, into the fixed text "Something went
     * wrong", so the error always carries a non-null message.
     */
    private void sendErrorData(String message) {
        if (message != null) {
            requestLoginData.setValue(Resource.error(message, new LoginResponseData()));
        } else {
            requestLoginData.setValue(Resource.error("Something went wrong", new LoginResponseData()));
        }
    }

    @SuppressWarnings("unchecked")
    public void registerToken(HashMap<String, String> param) {
        // Follows the same sequence as doLogin but posts to deviceRegResponseData, and the success
        // branch posts the body's data without logging it.
        deviceRegResponseData.setValue(Resource.loading(new DeviceRegistretionResponseData()));
        Call<ApiResponse<DeviceRegistretionResponseData>> call = RestClient.webServices().registerToken(param);
        call.enqueue(new Callback<ApiResponse<DeviceRegistretionResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<DeviceRegistretionResponseData>> call, Response<ApiResponse<DeviceRegistretionResponseData>> response) {
                try {
                    String errorMessage;
                    if (response.isSuccessful()) {
                        deviceRegResponseData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                    } else {
                        try {
                            // Same rule as login: without a JSON "message" string the fixed
                            // error text is posted.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            errorMessage = jsonObject.getString("message");
                            // As with login, every code posts the server message and only the log
                            // differs; those log lines still read Login.
                            switch (response.code()) {
                                case 400:
                                    sendRegisterErrorData(errorMessage);
                                    Log.e(TAG, "Login Error code 400");
                                    break;
                                case 500:
                                    sendRegisterErrorData(errorMessage);
                                    Log.e(TAG, "Login Error code 500");
                                    break;
                                case 401:
                                    sendRegisterErrorData(errorMessage);
                                    Log.e(TAG, "Login Error code 401");
                                    break;
                                default:
                                    sendRegisterErrorData(errorMessage);
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Login exception: " + e.toString());
                            sendRegisterErrorData(null);
                        }
                    }
                } catch (Exception ex) {
                    // Unlike doLogin, an exception here, such as a null success body, is only
                    // logged, so deviceRegResponseData keeps its loading value.
                    Log.e(TAG, ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DeviceRegistretionResponseData>> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    deviceRegResponseData.setValue(Resource.noInternetConnection(new DeviceRegistretionResponseData()));
                } else {
                    deviceRegResponseData.setValue(Resource.failure(new DeviceRegistretionResponseData()));
                }
            }
        });
    }

    /**
     * The register counterpart of sendErrorData: it posts to deviceRegResponseData and uses the
     * same fallback text for a null message.
     */
    private void sendRegisterErrorData(String message) {
        if (message != null) {
            deviceRegResponseData.setValue(Resource.error(message, new DeviceRegistretionResponseData()));
        } else {
            deviceRegResponseData.setValue(Resource.error("Something went wrong", new DeviceRegistretionResponseData()));
        }
    }

    /**
     * Subscribing user for notifications
     *
     * @param param HashMap
     */
    void registerNoLoggedInFcmToken(HashMap<String, Object> param) {
        // Uses NoLoggedInclient rather than RestClient and takes an Object map. Both callbacks are
        // empty, so the outcome is neither posted nor logged.
        retrofit2.Call<ApiResponse> call = NoLoggedInclient.webServices().registerFcmToken(param);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }
}
