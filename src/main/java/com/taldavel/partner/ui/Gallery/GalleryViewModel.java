/*
 * Runs two independent server calls, each feeding its own LiveData: getGalleryImages fills
 * galleryData with the image list, and uploadGalleryImage fills addliveData with the upload
 * result. Both map outcomes the same way. A successful response gives SUCCESS. An HTTP error gives
 * ERROR with the error JSON's "message" or a generic text. A NoConnectivityException gives
 * NO_INTERNET, and any other failure gives FAILURE. Non-success values carry an empty list or a
 * new GalleryUpldResponeData instead of null. sendGalleryError writes only to galleryData and
 * sendError only to addliveData, so the two helpers cannot be swapped.
 */
package com.taldavel.partner.ui.Gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.GalleryModel;
import com.taldavel.partner.model.GalleryUpldResponeData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryViewModel extends ViewModel {
    static final String TAG = "GalleryVmTag";
    /**
     * Outcome of the most recent upload, exposed through getAddLiveData.
     */
    MutableLiveData<Resource<GalleryUpldResponeData>> addliveData = new MutableLiveData<>();
    /**
     * Outcome of the most recent gallery list request, exposed through getGalleryData.
     */
    MutableLiveData<Resource<ArrayList<GalleryModel.Datum>>> galleryData = new MutableLiveData<>();

    public MutableLiveData<Resource<GalleryUpldResponeData>> getAddLiveData() {
        return addliveData;
    }

    public MutableLiveData<Resource<ArrayList<GalleryModel.Datum>>> getGalleryData() {
        return galleryData;
    }


    void getGalleryImages() {

      RestClient.webServices().getGalleryImages().enqueue(new Callback<ApiResponse<ArrayList<GalleryModel.Datum>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<GalleryModel.Datum>>> call, Response<ApiResponse<ArrayList<GalleryModel.Datum>>> response) {
                if (response.isSuccessful()) {

                    // The list success passes the body's data with an empty message instead of the
                    // body's message.
                    galleryData.setValue(Resource.success(response.body().getData(), ""));

                } else {

                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Requires a "message" field in the error JSON; otherwise a generic error
                        // is emitted.
                        String message = jObjError.getString("message");
                        // Every status code ends in the same sendGalleryError call; the code only
                        // changes the log line.
                        switch (response.code()) {

                            case 400:
                                sendGalleryError(message);
                                Log.e(TAG, "Login Error code 400");

                                break;
                            case 401:
                                sendGalleryError(message);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendGalleryError(message);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendGalleryError(message);

                        }

                    } catch (Exception e) {
                        // Covers an unreadable body, text that is not JSON and a missing
                        // "message", all reported with the generic text.
                        sendGalleryError(null);

                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<GalleryModel.Datum>>> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    // An empty list rather than null lets observers iterate the data without a
                    // null check.
                    galleryData.setValue(Resource.noInternetConnection(new ArrayList<>()));
                } else
                    galleryData.setValue(Resource.failure(new ArrayList<>()));
            }
        });

    }

    void sendGalleryError(String msg) {
        if (msg != null) {
            galleryData.setValue(Resource.error(msg, new ArrayList<>()));
        } else {
            galleryData.setValue(Resource.error("Something went wrong", new ArrayList<>()));
        }
    }

    /**
     * The multipart photo part and the type body are built by the caller and passed to the service
     * unchanged.
     */
    void uploadGalleryImage(MultipartBody.Part photo, RequestBody type) {
        RestClient.webServices().uploadGalleryImage(photo, type).enqueue(new Callback<ApiResponse<GalleryUpldResponeData>>() {
            @Override
            public void onResponse(Call<ApiResponse<GalleryUpldResponeData>> call, Response<ApiResponse<GalleryUpldResponeData>> response) {
                {
                    if (response.isSuccessful()) {
                        // postValue queues the value for the main thread, unlike the setValue
                        // calls elsewhere. If several values are posted before the main thread
                        // runs, only the last one is delivered.
                        addliveData.postValue(Resource.success(response.body().getData(), response.body().getMessage()));
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getString("message");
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
                                    // As in the list call, every code sends the same server
                                    // message to the upload stream.
                                    sendError(message);
                            }
                        } catch (Exception e) {
                            // Parse failures are logged and then reported through addliveData with
                            // the generic text.
                            Log.e(TAG, "Login exception: " + e.toString());
                            sendError(null);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<GalleryUpldResponeData>> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    // Upload failures set addliveData only, so an observer of the gallery list
                    // does not see them.
                    addliveData.setValue(Resource.noInternetConnection(new GalleryUpldResponeData()));
                } else
                    addliveData.setValue(Resource.failure(new GalleryUpldResponeData()));
            }
        });
    }

    /**
     * A null message falls back to "Something went wrong", paired with an empty
     * GalleryUpldResponeData.
     */
    void sendError(String msg) {
        if (msg != null) {
            addliveData.setValue(Resource.error(msg, new GalleryUpldResponeData()));
        } else {
            addliveData.setValue(Resource.error("Something went wrong", new GalleryUpldResponeData()));
        }
    }
}
