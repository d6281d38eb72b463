/*
 * Sends the account deletion request and reports the outcome through deleteAccountMutableLiveData.
 * deleteAccount enqueues the call. The callback then posts a success Resource carrying the body's
 * data and message, or an error Resource built by sendErrorData. It posts with setValue, which
 * relies on Retrofit delivering Android callbacks on the main thread. Callers observe the getter's
 * LiveData before calling deleteAccount, because the reply arrives later.
 */
package com.taldavel.partner.ui.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingDeleteAccountModel extends ViewModel {

     final String TAG = "AppSettingTag";

    /**
     * Carries the outcome of each deleteAccount reply handled below.
     */
    MutableLiveData<Resource<ApiResponse>> deleteAccountMutableLiveData = new MutableLiveData<>();
    MutableLiveData<ApiResponse<ApiResponse>> apiResponseMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<ApiResponse>> getDeleteAccountMutableLiveData() {
        return deleteAccountMutableLiveData;
    }

    public MutableLiveData<ApiResponse<ApiResponse>> getApiResponseMutableLiveData() {
        return apiResponseMutableLiveData;
    }


    /**
     * Returns at once; the result appears later on deleteAccountMutableLiveData.
     */
    public void deleteAccount() {
        Log.e(TAG, "delete called");
        RestClient.webServices().deleteAccount().enqueue(new Callback<ApiResponse<ApiResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ApiResponse>> call, Response<ApiResponse<ApiResponse>> response) {
                try {
                    // For a 2xx status, the body's data and message become a success value. A null
                    // body throws here and reaches the outer catch, which posts the generic error.
                    if (response.isSuccessful()) {
                        ApiResponse apiResponse = response.body().getData();

                        deleteAccountMutableLiveData.setValue(Resource.success(apiResponse, response.body().getMessage()));

                    } else {
                        try {
                            // The error body must be JSON with a "message" string. If it is not,
                            // the exception is caught and logged, and a generic error is posted.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String message = jsonObject.getString("message");
                            // Every case, default included, posts the server's message; the status
                            // code only picks the log line. For example, a 401 carrying message M
                            // posts error M and logs the 401 line.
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
                    Log.e(TAG, e.toString());
                    sendErrorData(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ApiResponse>> call, Throwable t) {

            }
        });


    }

    /**
     * A null message becomes the fixed text "Something went wrong". In both cases an empty
     * ApiResponse is attached as the data.
     */
    private void sendErrorData(String message) {
        if (message != null) {
            deleteAccountMutableLiveData.setValue(Resource.error(message, new ApiResponse()));
        } else {
            deleteAccountMutableLiveData.setValue(Resource.error("Something went wrong", new ApiResponse()));
        }
    }

}
