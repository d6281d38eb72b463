/*
 * Sends the store's location to the server and reports progress through one LiveData.
 * sendLocation() posts a loading Resource and enqueues putLocation with the caller's map. The
 * callback then posts one of four results: success with the body's data and message, an error
 * carrying the error body's message, a no-internet state, or a general failure. Observers read the
 * stream through getResponseLocationData(). Every call posts into the same LiveData, so each new
 * state replaces the previous one.
 */
package com.taldavel.partner.ui.authentication;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.LoginResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocateYourStoreViewModel extends ViewModel {
  /**
   * Holds only the latest state. setValue is called from the Retrofit callbacks, which Retrofit
   * delivers on the Android main thread by default.
   */
  final MutableLiveData<Resource> responseLocationData;

  public LocateYourStoreViewModel() {
      responseLocationData = new MutableLiveData<>();
    }

    public MutableLiveData<Resource> getResponseLocationData() {
        return responseLocationData;
    }

    public void sendLocation(HashMap<String, Object> param) {
        // Loading is posted before the request is enqueued so observers can show progress right
        // away.
        responseLocationData.setValue(Resource.loading(new ApiResponse<Object>()));
        retrofit2.Call<ApiResponse> call = RestClient.webServices().putLocation(param);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    responseLocationData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                } else {
                    // Starts as an empty object so that a missing or non-JSON error body still
                    // leaves a usable object, and optString then yields an empty message instead
                    // of throwing.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject= new JSONObject(response.errorBody().string());
                        Log.d("TAG", "onResponse: "+jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Every status code, whether 400, 500 or any other, posts the same error built
                    // from the message.
                    switch (response.code()) {
                        case 400:
                            responseLocationData.setValue(Resource.error(jsonObject.optString("message"), new LoginResponseData()));
                            break;
                        case 500:
                            responseLocationData.setValue(Resource.error(jsonObject.optString("message"), new LoginResponseData()));
                            break;
                        default:
                            responseLocationData.setValue(Resource.error(jsonObject.optString("message"), new LoginResponseData()));
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // NoConnectivityException is told apart so observers can show a no-internet state
                // rather than a generic failure.
                if (t instanceof NoConnectivityException) {
                    responseLocationData.setValue(Resource.noInternetConnection(new LoginResponseData()));
                } else {
                    responseLocationData.setValue(Resource.failure(new LoginResponseData()));
                }
            }
        });

    }
}
