/*
 * Runs the logout request and publishes its progress and outcome through a single LiveData of
 * Resource values: loading first, then success, error, no connection or failure. Every error
 * response is reduced to one text through sendErrorData, which uses a fixed generic text when no
 * server message is available.
 */
package com.taldavel.partner.ui.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.DeviceRegistretionResponseData;
import com.taldavel.partner.model.LoginResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutViewModel extends ViewModel {
    static final String TAG = "LogoutVmTag";
    /**
     * Every state change here uses setValue, so doLogout and the callbacks that write this field
     * are expected to run on the main thread.
     */
    final MutableLiveData<Resource> requestLogoutData = new MutableLiveData<>();

    public MutableLiveData<Resource> getRequestLogoutData() {
        return requestLogoutData;
    }

    public void doLogout() {
        // Loading is posted before the request is enqueued, so observers see it before any result.
        requestLogoutData.setValue(Resource.loading(null));

        RestClient.webServices().logout().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // If the body is null, the exception goes to the outer catch, which only
                        // logs it; no further value is posted, and observers stay on loading.
                        requestLogoutData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                    } else {
                        try {
                            // The error body should be JSON with a "message" key. Otherwise the
                            // exception is logged and a generic error value is posted.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorResult = jObjError.getString("message");
                            // Every branch posts the same error text. Codes 400, 401 and 500 also
                            // write a log line, and the default branch only posts.
                            switch (response.code()) {
                                case 400:
                                    //bad request
                                    sendErrorData(errorResult);
                                    Log.e(TAG, "Login Error code 400");
                                    break;
                                case 401:
                                    sendErrorData(errorResult);
                                    Log.e(TAG, "Login Error code 401");
                                    break;
                                case 500:
                                    sendErrorData(errorResult);
                                    Log.e(TAG, "Login Error code 500");
                                    break;
                                default:
                                    sendErrorData(errorResult);
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "Login exception: " + e.toString());
                            sendErrorData(null);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A NoConnectivityException gets its own state so the screen can tell an offline
                // device from other failures. Both states carry an empty LoginResponseData.
                if (t instanceof NoConnectivityException) {
                    requestLogoutData.setValue(Resource.noInternetConnection(new LoginResponseData()));
                } else {
                    requestLogoutData.setValue(Resource.failure(new LoginResponseData()));

                }
            }
        });
    }

    /**
     * A null message, which comes from the catch path above, becomes "Something went wrong".
     */
    void sendErrorData(String er) {
        if (er != null)
            requestLogoutData.setValue(Resource.error(er, new DeviceRegistretionResponseData()));
        else
            requestLogoutData.setValue(Resource.error("Something went wrong", new DeviceRegistretionResponseData()));
    }
}
