/*
 * Requests one outlet's detail through RestClient.webServices().getOutletDetails and turns every
 * outcome into a Resource on outletDetailLiveData. A successful HTTP response emits success, with
 * the body's data and message. An unsuccessful one emits error, with the message parsed from the
 * error body. A network failure emits no-internet or failure. Values are set with setValue, which
 * must run on the main thread; Retrofit delivers callbacks there on Android.
 */
package com.taldavel.partner.ui.MyOutlets;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.MyOutletDetailResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one outlet's detail and publishes it as a Resource on a single LiveData.
 */
public class MyOutletDetailViewModel extends ViewModel {
    static final String TAG = "OutletDetailVmTag";
    /**
     * Created once per view model. Each request replaces the previous value for the observers
     * already attached.
     */
    MutableLiveData<Resource<MyOutletDetailResponseData>> outletDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<MyOutletDetailResponseData>> getOutletDetailLiveData() {
        return outletDetailLiveData;
    }

    void getOutletDetails(long id) {
        RestClient.webServices().getOutletDetails(id).enqueue(new Callback<ApiResponse<MyOutletDetailResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<MyOutletDetailResponseData>> call, Response<ApiResponse<MyOutletDetailResponseData>> response) {
                // isSuccessful covers any 2xx code, for example 201 as well as 200.
                if (response.isSuccessful()) {
                    outletDetailLiveData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                } else {
                    try {
                        // The error body must be JSON with a "message" field; otherwise the
                        // exception is logged and a generic error is emitted.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String message = jObjError.getString("message");
                        // Every branch emits the same message. Codes 400, 401 and 500 only add a
                        // log line.
                        switch (response.code()) {
                            case 400:
                                sendError(message);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendError(message);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendError(message);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendError(message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        // Passing null makes sendError use its fallback text.
                        sendError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<MyOutletDetailResponseData>> call, Throwable t) {
                // NoConnectivityException marks a missing connection and is kept apart from any
                // other Throwable.
                if (t instanceof NoConnectivityException) {
                    // Empty detail objects are passed as data. The activity ignores the data for
                    // these statuses.
                    outletDetailLiveData.setValue(Resource.noInternetConnection(new MyOutletDetailResponseData()));
                } else
                    outletDetailLiveData.setValue(Resource.failure(new MyOutletDetailResponseData()));
            }
        });
    }

    /**
     * Emits an ERROR resource with the given message, or with a fixed English text when the
     * message is null.
     */
    void sendError(String msg) {
        if (msg != null) {
            outletDetailLiveData.setValue(Resource.error(msg, new MyOutletDetailResponseData()));
        } else {
            outletDetailLiveData.setValue(Resource.error("Something went wrong", new MyOutletDetailResponseData()));
        }
    }
}
