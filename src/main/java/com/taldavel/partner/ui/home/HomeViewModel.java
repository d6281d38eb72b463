/*
 * Uploads one file with three text parts through the REST client and publishes each stage of the
 * request as a Resource in imageUploadResponseData. The loading value is set at once, then one of
 * success, error, failure or no-connection is set when the asynchronous callback fires. A screen
 * should observe the field before calling uploadImage so it sees both the loading state and the
 * outcome.
 */
package com.taldavel.partner.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel
{
    static final String TAG = "HomeVmTag";
    /**
     * Holds the latest upload state. Every write uses setValue, including the first one in
     * uploadImage, so each write must happen on the main thread.
     */
    final MutableLiveData<Resource<Files>> imageUploadResponseData = new MutableLiveData<>();
    /**
     * Must be called on the main thread because it sets the loading value directly; the request
     * itself runs asynchronously through enqueue.
     */
    void uploadImage(MultipartBody.Part file,RequestBody type,RequestBody secure,RequestBody documentId)
    {
        // Only exceptions thrown while setting the loading state, building the call or enqueuing
        // it reach the catch below; exceptions inside the callbacks do not.
        try {
            imageUploadResponseData.setValue(Resource.loading(new Files()));
            {


                Call<ApiResponse<Files>> call = RestClient.webServices().uploadImage(file,
                        type,secure,documentId);

                call.enqueue(new Callback<ApiResponse<Files>>()
                {
                    @Override
                    public void onResponse(Call<ApiResponse<Files>> call, Response<ApiResponse<Files>> response)
                    {
                        // 503 is tested before isSuccessful, so it always gets the fixed
                        // maintenance message instead of the server's error body.
                        if (response.code() == 503) {
                            imageUploadResponseData.setValue(Resource.error("Server under maintenance!", new Files()));
                        }
                        else if (response.isSuccessful() && response.body() == null) {
                            // A successful response with an empty body is reported as a plain
                            // failure, not as success.
                            imageUploadResponseData.setValue(Resource.failure( new Files()));
                        } else {
                            if (response.isSuccessful()) {
                                // Passes the payload and the server's message along; body is
                                // non-null here because the null-body case was handled above.
                                imageUploadResponseData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                            } else {
                                // stays empty when the error body is not valid JSON
                                JSONObject json = new JSONObject();
                                try {
                                    // An OkHttp response body can be read only once, so it is
                                    // parsed here a single time and the result is shared by every
                                    // branch below.
                                    json = new JSONObject(response.errorBody().string());
                                    Log.d(TAG, "onResponse: "+json.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Every status reaches Resource.error with the body's message
                                // field. optString returns a default instead of throwing when the
                                // field is absent, so a 404 with body {} still produces an error
                                // state.
                                switch (response.code()) {
                                    case 400:
                                        imageUploadResponseData.setValue(Resource.error(json.optString("message"), new Files()));

                                        break;
                                    case 500:
                                        imageUploadResponseData.setValue(Resource.error(json.optString("message"), new Files()));
                                        break;
                                    default:
                                        imageUploadResponseData.setValue(Resource.error(json.optString("message"),  new Files()));
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Files>> call, Throwable t)
                    {
                        // Splits transport failures so the UI can tell a missing connection apart
                        // from any other thrown error.
                        if (t instanceof NoConnectivityException) {
                            imageUploadResponseData.setValue(Resource.noInternetConnection(new Files()));
                        } else {
                            imageUploadResponseData.setValue(Resource.failure(new Files()));
                        }
                    }
                });
            }
        }catch (Exception e)
        {
            // Falls back to a fixed text because some exceptions carry no message.
            if(e.getMessage()!=null)
            {
                Log.e(TAG,"ERROR: "+e.getMessage());
            }
            else
            {
                Log.e(TAG,"ERROR: "+"Exception in Upload image call");
            }
        }
    }

}
