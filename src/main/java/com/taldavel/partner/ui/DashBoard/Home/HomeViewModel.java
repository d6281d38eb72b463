/*
 * Fetches dashboard home data over Retrofit and publishes each outcome to homeLiveData as a
 * Resource, which observers read through getHomeLiveData. getDashboardData enqueues the call. A
 * successful response posts the body's data and message. A non-success response has its error body
 * parsed for a message, which is routed through sendProfileErrorData. A transport failure posts a
 * no-internet or failure resource with an empty DashboardHomeResponseData. registerToken sends a
 * device-token body but ignores both its result and any failure.
 */
package com.taldavel.partner.ui.DashBoard.Home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.DashboardHomeResponseData;
import com.taldavel.partner.model.DeviceRegistretionResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {

    /**
     * Single channel for every outcome of getDashboardData; success, error, offline and failure
     * states each replace the previous value.
     */
    MutableLiveData<Resource<DashboardHomeResponseData>> homeLiveData = new MutableLiveData<>();
    static final String TAG = "HomeVmTag";
    public MutableLiveData<Resource<DashboardHomeResponseData>> getHomeLiveData() {
        return homeLiveData;
    }

    void getDashboardData(){

        // The call is asynchronous and results arrive later in the callback, so callers must
        // observe homeLiveData rather than expect a return value.
        RestClient.webServices().getDashboardData().enqueue(new Callback<ApiResponse<DashboardHomeResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<DashboardHomeResponseData>> call, Response<ApiResponse<DashboardHomeResponseData>> response) {
                if (response.isSuccessful()) {
                    // isSuccessful means an HTTP 2xx code here, so the body is the parsed
                    // ApiResponse, and both its data and its message are forwarded.
                    homeLiveData.postValue(Resource.success(response.body().getData(),response.body().getMessage()));

                } else {
                    try {
                        // The error body must be JSON with a "message" key. If it is not, the
                        // parse throws, and the catch logs it and posts a generic error.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String message = jObjError.getString("message");
                        // Every branch posts the same server message; the 401, 400 and 500 cases
                        // differ only in the log line they add.
                        switch (response.code()) {
                            case 401:
                                sendProfileErrorData(message);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 400:
                                sendProfileErrorData(message);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 500:
                                sendProfileErrorData(message);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendProfileErrorData(message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        // Passing null makes sendProfileErrorData fall back to its fixed generic
                        // text.
                        sendProfileErrorData(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DashboardHomeResponseData>> call, Throwable t) {

                // Network failures are logged and posted to homeLiveData, offline apart from the rest.
                Log.e("HomeTag",t.toString());
                // NoConnectivityException is checked first so the observer can show an offline
                // state rather than the generic failure.
                if (t instanceof NoConnectivityException) {
                    homeLiveData.setValue(Resource.noInternetConnection(new DashboardHomeResponseData()));
                } else {
                    homeLiveData.setValue(Resource.failure(new DashboardHomeResponseData()));
                }
            }
        });
    }

    /**
     * Posts an error resource with an empty data object, so observers get a non-null data value. A
     * null message becomes the fixed fallback, so a parse failure shows "Something went wrong".
     */
    void sendProfileErrorData(String errorMessage) {
        if (errorMessage != null) {
            homeLiveData.setValue(Resource.error(errorMessage, new DashboardHomeResponseData()));
        } else {
            homeLiveData.setValue(Resource.error("Something went wrong", new DashboardHomeResponseData()));
        }
    }

    /**
     * Sends the given key-value body to the token endpoint; both callbacks are empty, so nothing
     * is published or logged on success or failure.
     */
    void registerToken(HashMap<String,String> body){

        RestClient.webServices().registerToken(body).enqueue(new Callback<ApiResponse<DeviceRegistretionResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<DeviceRegistretionResponseData>> call, Response<ApiResponse<DeviceRegistretionResponseData>> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse<DeviceRegistretionResponseData>> call, Throwable t) {

            }
        });

    }

}
