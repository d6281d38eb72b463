/*
 * Sends a PAN verification request and publishes its outcome as a Resource on one LiveData that
 * VerifyPanActivity observes. A successful response carries the body's data, an HTTP error carries
 * the server's "message" or a generic text through sendError, and a transport failure becomes
 * noInternetConnection or failure with a placeholder Object.
 */
package com.taldavel.partner.ui.VerifyPan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyPanViewModel extends ViewModel {


    /**
     * Holds the latest outcome; a new observer receives that last value when it starts observing.
     */
    MutableLiveData<Resource> panVerificationLiveData = new MutableLiveData<>();


    final static String TAG="VerifypanVmTag";


    public MutableLiveData<Resource> getPanVerificationLiveData() {
        return panVerificationLiveData;
    }

    /**
     * Package-private, so it is reached from VerifyPanActivity in the same package. hashMap is
     * passed unchanged to the verifyPan endpoint, and the result arrives later through the
     * callback.
     */
    void verifyPan(HashMap<String, Object> hashMap){


        RestClient.webServices().verifyPan(hashMap).enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response.isSuccessful()){
                    panVerificationLiveData.setValue(Resource.success(response.body().getData(),""));
                }else {
                    try {
                        // If the error body cannot be parsed or has no "message", the exception is
                        // logged and a generic error is posted.
                        String errorMessage = new JSONObject(response.errorBody().string()).getString("message");
                        // Each code posts the same message; 400, 401 and 500 only add a log line.
                        switch (response.code()) {

                            case 400:
                                sendError(errorMessage);
                                Log.e(TAG, "Login Error code 400");

                                break;

                            case 401:
                                sendError(errorMessage);
                                Log.e(TAG, "Login Error code 401");

                                break;

                            case 500:
                                sendError(errorMessage);
                                Log.e(TAG, "Login Error code 500");

                                break;

                            default:
                                sendError(errorMessage);

                                break;
                        }

                    } catch (Exception catchException) {
                        Log.e(TAG, "Login exception: " + catchException.toString());
                        sendError(null);

                    }
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                // Both failure kinds carry a new Object rather than null, so observers never
                // receive a null payload from this path.
                if (t instanceof NoConnectivityException){
                    panVerificationLiveData.setValue(Resource.noInternetConnection(new Object()));
                }else {
                    panVerificationLiveData.setValue(Resource.failure(new Object()));
                }
            }
        });

    }

    /**
     * Null, which only the catch block passes, is replaced by "Something went wrong" so the toast
     * always has text.
     */
    void sendError(String errorMessage) {
        if (errorMessage != null) {

            panVerificationLiveData.setValue(Resource.error(errorMessage, new Object()));

        } else {
            panVerificationLiveData.setValue(Resource.error("Something went wrong", new Object()));

        }
    }




}
