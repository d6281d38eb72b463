/*
 * Fetches branch and karyakarta details over Retrofit and publishes each stage of the request as a
 * Resource in one LiveData that the screen observes. A call first posts a loading value. Unless
 * reading a successful body throws, one outcome follows: success with the body's data and message,
 * an error carrying the server's message or a fallback, or a failure or no-internet state when the
 * request never completes.
 */
package com.taldavel.partner.ui.branchkaryakartainfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BranchKaryakartaResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchKaryakartaInfoViewModel extends ViewModel {

    String TAG = "BranchVmTag";

    /**
     * Non-success states carry a fresh empty BranchKaryakartaResponseData rather than null.
     */
    final MutableLiveData<Resource<BranchKaryakartaResponseData>>
            branchKaryakartaData = new MutableLiveData<>();

    public MutableLiveData<Resource<BranchKaryakartaResponseData>>
        getBranchKaryakartaData() {
        return branchKaryakartaData;
    }

    public void getBranchKaryakartaDetail(){
        // Posted before the request so observers can react at once; the value holds an empty data
        // object.
        branchKaryakartaData.setValue(Resource.loading(new BranchKaryakartaResponseData()));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers callbacks
        // on the main thread, which setValue requires.
        RestClient.webServices().getBranchKaryakartaDetail().enqueue(new Callback<ApiResponse<BranchKaryakartaResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<BranchKaryakartaResponseData>> call, Response<ApiResponse<BranchKaryakartaResponseData>> response) {
                try {
                    // isSuccessful is true for a 2xx status code.
                    if (response.isSuccessful()){
                        branchKaryakartaData.setValue(Resource.success(
                                response.body().getData(),response.body().getMessage()));
                    }else {
                        try {
                            JSONObject errorJSON = null;
                            // The error body must be JSON with a "message" key. Otherwise the
                            // inner catch logs and publishes the fallback error.
                            errorJSON = new JSONObject(response.errorBody().string());
                            String strErrormsg = errorJSON.getString("message");
                            // Every branch publishes the same server message; the cases differ
                            // only in which log line is written, and other codes log nothing.
                            switch (response.code()) {
                                case 400:
                                    sendErrorData(strErrormsg);
                                    Log.e(TAG, "Login Error code 400");
                                    break;
                                case 401:
                                    sendErrorData(strErrormsg);
                                    Log.e(TAG, "Login Error code 401");
                                    break;
                                case 500:
                                    sendErrorData(strErrormsg);
                                    Log.e(TAG, "Login Error code 500");
                                    break;
                                default:
                                    sendErrorData(strErrormsg);
                                    break;
                            }
                        }catch (Exception e){
                            Log.e(TAG,"Login exception: "+e.toString());
                            sendErrorData(null);
                        }
                    }
                }catch (Exception e){
                    // If reading the successful body throws, this catch only logs, so observers
                    // keep the loading value.
                    Log.e(TAG,e.toString());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BranchKaryakartaResponseData>> call, Throwable t) {
                // NoConnectivityException is told apart from other transport failures so the
                // screen can show a no-internet state.
                if (t instanceof NoConnectivityException) {
                    branchKaryakartaData.setValue(Resource.noInternetConnection(new BranchKaryakartaResponseData()));
                } else {
                    branchKaryakartaData.setValue(Resource.failure(new BranchKaryakartaResponseData()));
                }
            }
        });
    }

    /**
     * A null message, as passed from the parse-failure catch above, becomes the fixed text
     * "Something went wrong".
     */
    private void sendErrorData(String errorMsg){
        if(errorMsg!=null){
            branchKaryakartaData.setValue(Resource.error(errorMsg,new BranchKaryakartaResponseData()));
        }else {
            branchKaryakartaData.setValue(Resource.error("Something went wrong",new BranchKaryakartaResponseData()));
        }
    }
}
