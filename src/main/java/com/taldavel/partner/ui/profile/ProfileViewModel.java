/*
 * Holds profile screen state in three LiveData fields: the fetched profile, the image upload
 * result, and a profile URL string that no method here writes. getUserProfile and uploadImage each
 * enqueue a request and turn the response into Resource states on their own LiveData. Error text
 * goes through sendProfileErrorData or sendErrorData, which replace a null message with a generic
 * text. Profile errors use the "message" field of the error body, while upload errors use the HTTP
 * reason phrase.
 */
package com.taldavel.partner.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.model.ProfileResponseData;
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

public class ProfileViewModel extends ViewModel {
    static final String TAG = "ProfileVmTag";
    /**
     * The field is public and mutable, so code outside this class can also write it; the getter
     * gives readers only the LiveData type.
     */
    public MutableLiveData<Resource<ProfileResponseData>> profileResponseData = new MutableLiveData<>();
    public MutableLiveData<String> getProfileUrl = new MutableLiveData<>();
    public final MutableLiveData<Resource<Files>> imageUploadResponseData = new MutableLiveData<>();

    public LiveData<Resource<ProfileResponseData>> getProfileResponseData() {
        return profileResponseData;
    }

    public MutableLiveData<Resource<Files>> getImageUploadResponseData() {
        return imageUploadResponseData;
    }

    public MutableLiveData<String> getGetProfileUrl() {
        return getProfileUrl;
    }

    /**
     * Unlike uploadImage, this method posts the loading state only after the request has been
     * enqueued; see the last line of the method.
     */
    public void getUserProfile() {
        RestClient.webServices().getUserProfile()
                .enqueue(new Callback<ApiResponse<ProfileResponseData>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<ProfileResponseData>> call, Response<ApiResponse<ProfileResponseData>> response) {
                        try {
                            if (response.isSuccessful()) {
                                // If the body is null, the exception is caught by the outer
                                // handler, which only logs it and posts no error state.
                                profileResponseData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                            } else {
                                try {
                                    // If the error body is not JSON with a "message" key, a log
                                    // line is written and a generic error is posted.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String errorResult = jObjError.getString("message");
                                    // Every branch posts the server message. Codes 400, 401 and
                                    // 500 also write a log line.
                                    switch (response.code()) {
                                        case 400:
                                            //bad request
                                            sendProfileErrorData(errorResult);
                                            Log.e(TAG, "Login Error code 400");
                                            break;
                                        case 401:
                                            sendProfileErrorData(errorResult);
                                            Log.e(TAG, "Login Error code 401");
                                            break;
                                        case 500:
                                            sendProfileErrorData(errorResult);
                                            Log.e(TAG, "Login Error code 500");
                                            break;
                                        default:
                                            sendProfileErrorData(errorResult);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Login exception: " + e.toString());
                                    sendProfileErrorData(null);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<ProfileResponseData>> call, Throwable t) {
                        if (t instanceof NoConnectivityException) {
                            profileResponseData.setValue(Resource.noInternetConnection(new ProfileResponseData()));
                        } else {
                            profileResponseData.setValue(Resource.failure(new ProfileResponseData()));

                        }
                    }
                });
        // Loading carries an empty ProfileResponseData, so observers get a non-null data object in
        // this state as well.
        profileResponseData.setValue(Resource.loading(new ProfileResponseData()));

    }

    /**
     * The four multipart parts are passed to the upload endpoint unchanged, and the result is
     * published on imageUploadResponseData.
     */
    public void uploadImage(
            MultipartBody.Part image_file,
            RequestBody purpose,
            RequestBody is_secure,
            RequestBody document_type_id) {
        imageUploadResponseData.setValue(Resource.loading(new Files()));
        RestClient.webServices().uploadImage(image_file, purpose, is_secure, document_type_id)
                .enqueue(new Callback<ApiResponse<Files>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Files>> call, Response<ApiResponse<Files>> response) {
                        try {
                            // A 503 is checked before any other case and always gets the fixed
                            // maintenance message, whatever the body contains.
                            if (response.code() == 503) {
                                imageUploadResponseData.setValue(Resource.error("Server under maintenance!", new Files()));
                            } else if (response.isSuccessful() && response.body() == null) {
                                imageUploadResponseData.setValue(Resource.failure(new Files()));
                            } else if (response.isSuccessful()) {
                                imageUploadResponseData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                            } else {
                                try {
                                    // The error body is parsed only to write a debug log line. Its
                                    // content never reaches the posted error, and a parse failure
                                    // is ignored.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Log.d(TAG, "onResponse: " + jObjError.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Every branch posts response.message(), the HTTP reason phrase.
                                // For example, a 404 falls to the default branch and posts the
                                // phrase without writing a log line.
                                switch (response.code()) {
                                    case 400: //bad request
                                        sendErrorData(response.message());
                                        Log.e(TAG, "Login Error code 400");
                                        break;
                                    case 401:
                                        sendErrorData(response.message());
                                        Log.e(TAG, "Login Error code 401");
                                        break;
                                    case 500:
                                        sendErrorData(response.message());
                                        Log.e(TAG, "Login Error code 500");
                                        break;
                                    default:
                                        sendErrorData(response.message());
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions are only logged here, so observers keep the loading state
                            // posted at the start of uploadImage.
                            if (e.getMessage() != null) {
                                Log.e(TAG, "Exception: " + e.getMessage());
                            } else {
                                Log.e(TAG, "Exception in AppSettingViewModel");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Files>> call, Throwable t) {
                        if (t instanceof NoConnectivityException) {
                            imageUploadResponseData.setValue(Resource.noInternetConnection(new Files()));
                        } else {
                            imageUploadResponseData.setValue(Resource.failure(new Files()));

                        }
                    }
                });
    }

    /**
     * Writes only to profileResponseData; a null message, which comes from the catch path in
     * getUserProfile, becomes "Something went wrong".
     */
    void sendProfileErrorData(String er) {
        if (er != null)
            profileResponseData.setValue(Resource.error(er, new ProfileResponseData()));
        else
            profileResponseData.setValue(Resource.error("Something went wrong", new ProfileResponseData()));
    }

    /**
     * Writes only to imageUploadResponseData, using the same null fallback as
     * sendProfileErrorData.
     */
    private void sendErrorData(String er) {
        if (er != null)
            imageUploadResponseData.setValue(Resource.error(er, new Files()));
        else
            imageUploadResponseData.setValue(Resource.error("Something went wrong", new Files()));
    }

}
