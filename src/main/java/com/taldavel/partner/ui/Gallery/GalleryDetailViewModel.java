/*
 * Fetches one gallery item's detail by id and publishes each outcome as a Resource on one LiveData
 * that GalleryDetailActivity observes. A successful response carries the body's data and message.
 * An HTTP error becomes ERROR holding the server's "message" or a generic text. A transport
 * failure becomes NO_INTERNET or FAILURE. The non-success paths attach an empty GalleryDetailData,
 * so their data is never null.
 */
package com.taldavel.partner.ui.Gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.GalleryDetailData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryDetailViewModel extends ViewModel {
    static final String TAG = "GallerydetailVmTag";
    MutableLiveData<Resource<GalleryDetailData>> galleryDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<GalleryDetailData>> getGalleryDetailLiveData() {
        return galleryDetailLiveData;
    }

    /**
     * Replacing the LiveData after an observer is attached leaves that observer on the old
     * instance, so any replacement must happen before observing.
     */
    public void setGalleryDetailLiveData(MutableLiveData<Resource<GalleryDetailData>> galleryDetailLiveData) {
        this.galleryDetailLiveData = galleryDetailLiveData;
    }

    void getDetail(long id) {
        RestClient.webServices().getGalleryDetail(id).enqueue(new Callback<ApiResponse<GalleryDetailData>>() {
            @Override
            public void onResponse(Call<ApiResponse<GalleryDetailData>> call, Response<ApiResponse<GalleryDetailData>> response) {
                try {
                    if (response.isSuccessful()) {

                        // setValue needs the main thread; Retrofit on Android delivers enqueue
                        // callbacks there.
                        galleryDetailLiveData.setValue(Resource.success(response.body().getData(), response.body().getMessage()));

                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getString("message");
                            // All branches send the same message; the code only selects the log
                            // line.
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
                            sendError(null);


                        }
                    }
                } catch (Exception e){
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<GalleryDetailData>> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    galleryDetailLiveData.setValue(Resource.noInternetConnection(new GalleryDetailData()));
                } else
                    galleryDetailLiveData.setValue(Resource.failure(new GalleryDetailData()));
            }
        });
    }

    /**
     * A null message becomes "Something went wrong", so an ERROR always carries text.
     */
    void sendError(String msg) {
        if (msg != null) {
            galleryDetailLiveData.setValue(Resource.error(msg, new GalleryDetailData()));
        } else {
            galleryDetailLiveData.setValue(Resource.error("Something went wrong", new GalleryDetailData()));
        }
    }
}
