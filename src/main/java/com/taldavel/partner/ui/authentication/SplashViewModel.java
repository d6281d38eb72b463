/*
 * Asks a version-check service whether the installed version needs an update and publishes each
 * stage of that request on forceUpdateData_new. updateRequired posts a loading state, then
 * enqueues the call with the platform fixed to "android" and the given version. The callback then
 * posts a success, a server or fallback error, a no-connection or a failure state. Each getter
 * returns the LiveData itself, so observers see every later value.
 */
package com.taldavel.partner.ui.authentication;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.UpdateResponseData;
import com.taldavel.partner.model.VersonCheckModel;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends ViewModel {

    static final String TAG = "SplashVmTag";
    final MutableLiveData<Resource<UpdateResponseData>> forceUpdateData = new MutableLiveData<>();
    /**
     * Loading, success, error and failure of updateRequired are posted here.
     */
    final MutableLiveData<Resource<VersonCheckModel>> forceUpdateData_new = new MutableLiveData<>();

    public MutableLiveData<Resource<UpdateResponseData>> getForceUpdateData() {
        return forceUpdateData;
    }

    public MutableLiveData<Resource<VersonCheckModel>> getForceUpdateData_new() {
        return forceUpdateData_new;
    }

    public void updateRequired(String deviceVersion) {
        // This try covers only building and enqueuing the call; exceptions thrown later inside the
        // callbacks run outside it and are not caught here.
        try {
            forceUpdateData_new.setValue(Resource.loading(new VersonCheckModel()));
            RestClient.webServices_Version_check().getversionCheck("android", deviceVersion).enqueue(new Callback<ApiResponse<VersonCheckModel>>() {
                @Override
                public void onResponse(Call<ApiResponse<VersonCheckModel>> call, Response<ApiResponse<VersonCheckModel>> response) {
                    if (response.isSuccessful()) {
                        // On a 2xx reply, the data and the message are both taken from the parsed
                        // body.
                        forceUpdateData_new.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                    } else {

                        try {
                            // If the error body is not JSON or lacks "message", the catch posts
                            // the fixed text.
                            JSONObject errorObj = new JSONObject(response.errorBody().string());
                            // Every branch posts the same server message; the status code only
                            // decides which log line is written.
                            switch (response.code()) {
                                case 400:
                                    sendErrorData(errorObj.getString("message"));
                                    Log.e(TAG, "Update Required Response Error 404");
                                    break;

                                case 401:
                                    sendErrorData(errorObj.getString("message"));
                                    Log.e(TAG, "Update Required Response Error 401");
                                    break;
                                case 500:
                                    sendErrorData(errorObj.getString("message"));
                                    Log.e(TAG, "Update Required Response Error 500");
                                    break;
                                default:
                                    sendErrorData(errorObj.getString("message"));
                                    Log.e(TAG, "Update Required Response Error default");
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Null makes sendErrorData fall back to the fixed text.
                            sendErrorData(null);
                        }

                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<VersonCheckModel>> call, Throwable t) {
                    // A missing connection gets its own state, so the splash screen can tell it
                    // apart from other network failures.
                    if (t instanceof NoConnectivityException) {
                        forceUpdateData_new.setValue(Resource.noInternetConnection(new VersonCheckModel()));
                    } else {
                        forceUpdateData_new.setValue(Resource.failure(new VersonCheckModel()));
                    }
                }
            });

        } catch (Exception e) {
            // This only logs. If building or enqueuing the call throws, nothing more is posted, so
            // observers are left on the loading state.
            if (e.getMessage() != null) {
                Log.e(TAG, "ERROR: " + e.getMessage());
            } else
                Log.e(TAG, "Exception in force update api call");
        }

    }


    /**
     * Example: a server message "Please update" is posted as an error with that text, and null is
     * posted as "Something went wrong". Both carry an empty VersonCheckModel.
     */
    private void sendErrorData(String s) {
        if (s != null) {
            forceUpdateData_new.setValue(Resource.error(s, new VersonCheckModel()));
        } else {
            forceUpdateData_new.setValue(Resource.error("Something went wrong", new VersonCheckModel()));
        }
    }
}
