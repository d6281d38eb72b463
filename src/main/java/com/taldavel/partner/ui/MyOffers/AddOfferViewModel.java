/*
 * Wraps three offer requests (create an offer, fetch one offer for editing, save an edited offer)
 * and turns each outcome into a Resource posted on that request's own MutableLiveData. Each method
 * enqueues an asynchronous Retrofit call and returns at once. The callback posts success with the
 * body's data, an error carrying the server's "message" text through sendError, or a no-internet
 * or failure resource when the call itself fails. AddOffersActivity observes the three getters and
 * reacts to the posted status. Values are posted with setValue, so these callbacks must arrive on
 * the main thread.
 */
package com.taldavel.partner.ui.MyOffers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.AddOfferResponseData;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.EditOfferResponse;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOfferViewModel extends ViewModel {

    /**
     * Result of addOffer. LiveData keeps the last value, so an observer that attaches later still
     * receives it.
     */
    MutableLiveData<Resource<AddOfferResponseData>> addOfferLiveData = new MutableLiveData<>();
    MutableLiveData<Resource<EditOfferResponse>> editLiveData = new MutableLiveData<>();
    /**
     * Raw Resource because saveEditOffer's response type is the raw ApiResponse. The data posted
     * here can be an EditOfferResponse (onFailure) or an AddOfferResponseData (sendError).
     */
    MutableLiveData<Resource> saveEditOffer = new MutableLiveData<>();
    static final String TAG = "AddofferVmTag";

    public MutableLiveData<Resource<AddOfferResponseData>> getAddOfferLiveData() {
        return addOfferLiveData;
    }

    public MutableLiveData<Resource<EditOfferResponse>> getEditLiveData() {
        return editLiveData;
    }

    public MutableLiveData<Resource> getSaveEditOffer() {
        return saveEditOffer;
    }

    /**
     * Sends hm unchanged as the new offer's fields. The outcome only reaches addOfferLiveData once
     * the callback runs.
     */
    void addOffer(HashMap<String, Object> hm){

       RestClient.webServices().addOffer(hm).enqueue(new Callback<ApiResponse<AddOfferResponseData>>() {
           @Override
           public void onResponse(Call<ApiResponse<AddOfferResponseData>> call, Response<ApiResponse<AddOfferResponseData>> response) {
               if(response.isSuccessful()){
                   // isSuccessful means a 2xx code. The success message is an empty string, so
                   // observers should not show it.
                   addOfferLiveData.setValue(Resource.success(response.body().getData(),""));

               }else{

                   try {
                       // The error body can only be read once. It must be JSON with a "message"
                       // key. If it is not JSON or lacks that key, the exception is logged and a
                       // generic error is posted.
                       JSONObject jsonObject = new JSONObject(response.errorBody().string());
                       String errorMessage = jsonObject.getString("message");
                       // Every branch posts the same server message. The 400, 401 and 500 cases
                       // differ only by adding a log line.
                       switch (response.code()) {
                           case 400:
                               sendError(addOfferLiveData,errorMessage);
                               Log.e(TAG, "Login Error code 400");
                               break;
                           case 401:
                               sendError(addOfferLiveData,errorMessage);
                               Log.e(TAG, "Login Error code 401");
                               break;
                           case 500:
                               sendError(addOfferLiveData,errorMessage);
                               Log.e(TAG, "Login Error code 500");
                               break;
                           default:
                               sendError(addOfferLiveData,errorMessage);
                       }

                   }catch (Exception e){
                       Log.e(TAG,"Login exception: "+e.toString());
                       // Passing null makes sendError post the generic "Something went wrong"
                       // text.
                       sendError(addOfferLiveData,null);
                   }

               }
           }

           @Override
           public void onFailure(Call<ApiResponse<AddOfferResponseData>> call, Throwable t) {
               // NoConnectivityException separates the offline case from other transport errors. A
               // fresh empty data object is posted so observers never get null data.
               if (t instanceof NoConnectivityException) {
                   addOfferLiveData.setValue(Resource.noInternetConnection(new AddOfferResponseData()));
               } else
                   addOfferLiveData.setValue(Resource.failure(new AddOfferResponseData()));
           }
       });

    }



    /**
     * Loads the offer with this id for editing. It posts to editLiveData using the same success,
     * error and failure handling as addOffer.
     */
    void getOfferDetails(long id){
        RestClient.webServices().getEditDetails(id).enqueue(new Callback<ApiResponse<EditOfferResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<EditOfferResponse>> call, Response<ApiResponse<EditOfferResponse>> response) {
                if(response.isSuccessful()){
                    editLiveData.setValue(Resource.success(response.body().getData(),""));
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.getString("message");
                        switch (response.code()) {
                            case 400:
                                sendError(editLiveData,errorMessage);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendError(editLiveData,errorMessage);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendError(editLiveData,errorMessage);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendError(editLiveData,errorMessage);
                        }

                    }catch (Exception e){
                        Log.e(TAG,"Login exception: "+e.toString());
                        sendError(editLiveData,null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<EditOfferResponse>> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    editLiveData.setValue(Resource.noInternetConnection(new EditOfferResponse()));
                } else
                    editLiveData.setValue(Resource.failure(new EditOfferResponse()));
            }
        });
    }

    /**
     * Sends the edited fields in hm for the offer with this id. Results land on saveEditOffer in
     * the same three shapes as the other calls.
     */
    void saveEditOffer(long id, HashMap<String,Object> hm){
        RestClient.webServices().saveEditOffer(id,hm).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if(response.isSuccessful()){
                    saveEditOffer.setValue(Resource.success(response.body().getData(),""));
                }else{

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.getString("message");
                        switch (response.code()) {
                            case 400:
                                sendError(saveEditOffer,errorMessage);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendError(saveEditOffer,errorMessage);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendError(saveEditOffer,errorMessage);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendError(saveEditOffer,errorMessage);
                        }

                    }catch (Exception e){
                        Log.e(TAG,"Login exception: "+e.toString());
                        sendError(saveEditOffer,null);
                    }

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    saveEditOffer.setValue(Resource.noInternetConnection(new EditOfferResponse()));
                } else
                    saveEditOffer.setValue(Resource.failure(new EditOfferResponse()));
            }
        });
    }

    /**
     * Takes a raw MutableLiveData so one helper serves all three streams. The data is always an
     * empty AddOfferResponseData, whatever the stream's declared type, so observers should read
     * only message on ERROR. For example, sendError(x, "Invalid title") posts that text, while
     * sendError(x, null) posts "Something went wrong".
     */
    void sendError(MutableLiveData liveData, String msg){
        if(msg!=null)
           liveData.setValue(Resource.error(msg, new AddOfferResponseData()));
        else
            liveData.setValue(Resource.error("Something went wrong", new AddOfferResponseData()));
    }
}
