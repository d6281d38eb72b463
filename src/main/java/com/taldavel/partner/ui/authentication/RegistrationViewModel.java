/*
 * Sends a lead-registration request and reports its progress through one LiveData of Resource
 * wrappers that the UI observes. leadRegistration first posts a loading state and enqueues the
 * request. The callback then posts a success, error, no-connection or failure state. Error replies
 * are parsed for a server message, and sendErrorData turns a missing message into a fixed fallback
 * text.
 */
package com.taldavel.partner.ui.authentication;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.LinkRegisterData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationViewModel extends ViewModel {

    final MutableLiveData<Resource<LinkRegisterData>> requestLinkRegistrationData = new MutableLiveData<>();
    static final String TAG = "RegisterVmTag";

    public MutableLiveData<Resource<LinkRegisterData>> getRequestLinkRegistrationData() {
        return requestLinkRegistrationData;
    }

    public void leadRegistration(HashMap<String, String> map) {
        // The loading state carries an empty LinkRegisterData rather than null. Retrofit on
        // Android delivers callbacks on the main thread, which is where setValue has to be called.
        requestLinkRegistrationData.setValue(Resource.loading(new LinkRegisterData()));
        RestClient.webServices().vendorLeadRegistration(map).enqueue(new Callback<ApiResponse<LinkRegisterData>>() {
            @Override
            public void onResponse(Call<ApiResponse<LinkRegisterData>> call, Response<ApiResponse<LinkRegisterData>> response) {
                if (response.isSuccessful()) {
                    // Success carries both the payload and the server's message from the response
                    // body.
                    requestLinkRegistrationData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                } else {
                    try {
                        // The error body must be JSON with a "message" key. Otherwise the
                        // exception is printed and a generic error state is posted.
                        JSONObject errorObj = new JSONObject(response.errorBody().string());
                        String s = errorObj.getString("message");
                        // Every status code posts the same server message; codes 400, 401 and 500
                        // only add a log line.
                        switch (response.code()) {
                            case 400:
                                sendErrorData(s);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendErrorData(s);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendErrorData(s);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendErrorData(s);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Passing null makes sendErrorData post the generic fallback text.
                        sendErrorData(null);
                    }

                }
            }

            @Override
            public void onFailure(Call<ApiResponse<LinkRegisterData>> call, Throwable t) {
                // A missing connection is told apart from other failures so the UI can show a
                // distinct no-internet state.
                if (t instanceof NoConnectivityException) {
                    requestLinkRegistrationData.setValue(Resource.noInternetConnection(new LinkRegisterData()));

                } else {
                    requestLinkRegistrationData.setValue(Resource.failure(new LinkRegisterData()));
                }
            }
        });
    }

    /**
     * Example: sendErrorData("Email exists") posts an error with that text, and
     * sendErrorData(null) posts "Something went wrong". In both cases the data slot holds an empty
     * LinkRegisterData.
     */
    private void sendErrorData(String s) {
        if (s != null) {
            requestLinkRegistrationData.setValue(Resource.error(s, new LinkRegisterData()));
        } else {
            requestLinkRegistrationData.setValue(Resource.error("Something went wrong", new LinkRegisterData()));
        }
    }
}
