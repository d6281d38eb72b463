/*
 * Sends password requests through the app's REST client and publishes each outcome into one
 * LiveData of Resource that the screen observes. changePassword and setPassword both enqueue
 * asynchronous Retrofit calls. On success they pass on the body's data and message. An HTTP error
 * status becomes an error Resource built from the body's "message" field. A transport failure
 * becomes a no-internet or a failure Resource, depending on the exception type. Only setPassword
 * publishes a loading state, and every update uses setValue, so it relies on Retrofit delivering
 * callbacks on the Android main thread.
 */
package com.taldavel.partner.ui.changepassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.DeRegister;
import com.taldavel.partner.model.LoginResponseData;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordViewModel extends ViewModel {

    String TAG = "ChangePwTag";
    /**
     * Shared by changePassword and setPassword; whichever callback fires last leaves its Resource
     * as the current value seen by observers.
     */
    private MutableLiveData<Resource> changePwData = new MutableLiveData<>();
    MutableLiveData<ApiResponse> apiResponseMutableLiveData = new MutableLiveData<>();
    MutableLiveData<Resource<DeRegister>> deRegisterMutableLiveData= new MutableLiveData<>();


    public MutableLiveData<Resource> getPasswordResponseData() {
        return changePwData;
    }

    public MutableLiveData<ApiResponse> getApiResponseMutableLiveData() {
        return apiResponseMutableLiveData;
    }

    public MutableLiveData<Resource<DeRegister>> getDeRegisterMutableLiveData() {
        return deRegisterMutableLiveData;
    }

    /**
     * param is sent as the request's field map. No loading state is emitted here, so an observer
     * keeps its previous state until the response arrives.
     */
    public void changePassword(final HashMap<String, String> param) {

        RestClient.webServices().changePassword(param).enqueue(new Callback<ApiResponse>() {


            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // isSuccessful covers 2xx codes; the body's data and message both go into one
                // success Resource.
                if (response.isSuccessful()) {

                    changePwData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                    Log.e(TAG, "response succesful 200");
                } else {

                    String errMsg = null;
                    try {
                        // The error body is parsed as JSON and only its "message" field is kept.
                        // If the body is not JSON or has no "message", the catch below logs and
                        // publishes the generic error text.
                        errMsg = new JSONObject(response.errorBody().string()).getString("message");

                        // Every branch publishes the same message through sendErrorData; the
                        // status code only changes which line is logged.
                        switch (response.code()) {
                            case 400:
                                sendErrorData(errMsg);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendErrorData(errMsg);
                                Log.e(TAG, "Login Error code 401");
                                break;

                            case 500:
                                sendErrorData(errMsg);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendErrorData(errMsg);
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendErrorData(errMsg);
                    }


                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // NoConnectivityException marks the no-network case. Any other throwable Retrofit
                // reports, such as a timeout or a body that cannot be converted, is published as a
                // general failure.
                if (t instanceof NoConnectivityException)
                    changePwData.setValue(Resource.noInternetConnection(new ProfileResponseData()));
                else
                    changePwData.setValue(Resource.failure(new ProfileResponseData()));
            }
        });
    }


    /**
     * Publishes an ERROR Resource, using "Something went wrong" when no server message could be
     * extracted, for example when errMsg stayed null.
     */
    private void sendErrorData(String errMsg) {

        if (errMsg != null) {
            changePwData.setValue(Resource.error(errMsg, new LoginResponseData()));
        } else {
            changePwData.setValue(Resource.error("Something went wrong", new LoginResponseData()));
        }
    }

    /**
     * Same callback shape as changePassword, but the error text is read with optString, so a JSON
     * body without "message" still yields an ERROR value instead of going through an exception
     * path.
     */
    public void setPassword(HashMap<String, String> param) {
        RestClient.webServices().setPassword(param).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response.isSuccessful()) {
                    changePwData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                } else {

                    JSONObject jObjError = null;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Log.d(TAG, "onResponse: " + jObjError.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Error body was missing or not JSON
                    if (jObjError == null) {
                        jObjError = new JSONObject();
                    }

                    // All three branches publish the same error Resource; naming 400 and 500 does
                    // not change the outcome.
                    switch (response.code()) {
                        case 400:
                            changePwData.setValue(Resource.error(jObjError.optString("message"), new ProfileResponseData()));

                            break;

                        case 500:
                            changePwData.setValue(Resource.error(jObjError.optString("message"), new ProfileResponseData()));
                            break;
                        default:
                            changePwData.setValue(Resource.error(jObjError.optString("message"), new ProfileResponseData()));

                    }
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (t instanceof NoConnectivityException)
                    changePwData.setValue(Resource.noInternetConnection(new ProfileResponseData()));
                else
                    changePwData.setValue(Resource.failure(new ProfileResponseData()));

            }
        });

        // Set right after enqueue. The response callback runs later on the main thread, so
        // observers see LOADING before the result.
        changePwData.setValue(Resource.loading(new ProfileResponseData()));
    }

}
