/*
 * Sends a device de-registration request built from a map the caller supplies, and posts the
 * outcome to deRegisterMutableLiveData. On success it posts the DeRegister data with the server's
 * message. An error status posts the message read from the JSON error body. A transport failure or
 * an unreadable error body posts a fixed message through sendErrorData. Observers must attach
 * before deRegisterDevice is called, because the reply arrives asynchronously.
 */
package com.taldavel.partner.ui.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.DeRegister;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingViewModel extends ViewModel {

    final String TAG = "AppSettingTag";

    MutableLiveData<Resource<DeRegister>> deRegisterMutableLiveData = new MutableLiveData<>();
    MutableLiveData<ApiResponse<DeRegister>> apiResponseMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<Resource<DeRegister>> getDeRegisterMutableLiveData() {
        return deRegisterMutableLiveData;
    }

    public MutableLiveData<ApiResponse<DeRegister>> getApiResponseMutableLiveData() {
        return apiResponseMutableLiveData;
    }


    /**
     * body is passed to the request unchanged; its keys are not checked here.
     */
    public void deRegisterDevice(Map<String, Object> body) {
        Log.e(TAG, "de register device called");
        RestClient.webServices().deRegisterDevice2(body).enqueue(new Callback<ApiResponse<DeRegister>>() {
            @Override
            public void onResponse(Call<ApiResponse<DeRegister>> call, Response<ApiResponse<DeRegister>> response) {
                try {
                    if (response.isSuccessful()) {
                        // The data object, whatever its value, is posted together with the body's
                        // message.
                        DeRegister deRegister = response.body().getData();

                        deRegisterMutableLiveData.setValue(Resource.success(deRegister, response.body().getMessage()));

                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String message = jsonObject.getString("message");
                            // Every branch posts the same server message; the status code only
                            // selects which log line is written.
                            switch (response.code()) {
                                case 400: {
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 400");
                                    break;
                                }
                                case 401: {
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 401");
                                    break;
                                }
                                case 500: {
                                    sendErrorData(message);
                                    Log.e(TAG, "Login Error code 500");
                                    break;
                                }
                                default: {
                                    sendErrorData(message);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Login exception: " + e.toString());
                            sendErrorData(null);
                        }
                    }
                } catch (Exception e) {
                    // This outer catch only logs. Unlike the inner catch, it posts no value, so an
                    // exception here, such as a null body on a 2xx reply, reaches no observer.
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DeRegister>> call, Throwable t) {
                sendErrorData(null);
            }
        });


    }

    /**
     * A null message falls back to "Something went wrong". An empty DeRegister is always attached,
     * so the error value carries non-null data.
     */
    private void sendErrorData(String message) {
        if (message != null) {
            deRegisterMutableLiveData.setValue(Resource.error(message, new DeRegister()));
        } else {
            deRegisterMutableLiveData.setValue(Resource.error("Something went wrong", new DeRegister()));
        }
    }
}
