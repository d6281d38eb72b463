/*
 * Sends notification requests through RestClient and turns each asynchronous result into a
 * Resource on one of three LiveData fields, which a screen reads through the getters and observes.
 * getPersonalNotifications fills personalLiveData, while markAsRead and markAllRead each post to
 * their own LiveData, so the results of the two mark calls never land on the same field. Every
 * callback maps its outcome the same way: a 2xx response becomes success, an error response
 * becomes an error carrying the server's "message" text through sendError, and a transport failure
 * becomes either noInternetConnection or failure.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.PersonalNotificationData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalViewModel extends ViewModel {

    static final String TAG = "PersonalVmTag";

    /**
     * Holds only the latest fetch result; each reply replaces the value, so an observer that
     * attaches late sees the most recent outcome and nothing earlier.
     */
    MutableLiveData<Resource<PersonalNotificationData>> personalLiveData = new MutableLiveData<>();
    /**
     * Shared by every markAsRead call, so two calls in flight post two values and the one that
     * arrives last becomes the current value.
     */
    MutableLiveData<Resource> markAsReadLiveData = new MutableLiveData<>();
    MutableLiveData<Resource> markAllReadLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<PersonalNotificationData>> getPersonalLiveData() {
        return personalLiveData;
    }

    public MutableLiveData<Resource> getMarkAsReadLiveData() {
        return markAsReadLiveData;
    }

    public MutableLiveData<Resource> getMarkAllReadLiveData() {
        return markAllReadLiveData;
    }

    /**
     * Callbacks post to whatever object this field holds when they run, so after a replacement,
     * observers attached to the previous object receive no further results.
     */
    public void setMarkAllReadLiveData(MutableLiveData<Resource> markAllReadLiveData) {
        this.markAllReadLiveData = markAllReadLiveData;
    }

    /**
     * Starts an asynchronous fetch and returns at once; the result arrives later on
     * personalLiveData. Calling it again before the first reply sends a second request, and both
     * replies post to the same LiveData.
     */
    void getPersonalNotifications() {
        Log.e("call viewmodel ", "true");

        RestClient.webServices().getPersonalNotifications().enqueue(new Callback<ApiResponse<PersonalNotificationData>>() {
            @Override
            public void onResponse(Call<ApiResponse<PersonalNotificationData>> call, Response<ApiResponse<PersonalNotificationData>> response) {
                Log.e("getresponce ", "true");
                // setValue rather than postValue is used in every callback here, which requires
                // these callbacks to run on the main thread.
                if (response.isSuccessful()) {
                    personalLiveData.setValue(Resource.success(response.body().getData(), ""));

                } else {
                    try {
                        // The error body can be read only once, and this parse consumes it. If it
                        // is not JSON or has no "message" key, the catch below logs and posts a
                        // generic error.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");
                        // Every branch posts the same server message; the status code only chooses
                        // the log line. For example, a 401 whose body is {"message":"Token
                        // expired"} posts Resource.error("Token expired", …) and logs the 401
                        // line, while a 404 takes default and posts without logging.
                        switch (response.code()) {
                            case 400:
                                sendError(personalLiveData, message);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 500:
                                sendError(personalLiveData, message);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            case 401:
                                sendError(personalLiveData, message);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            default:
                                sendError(personalLiveData, message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "exception: " + e.toString());
                        // Passing null makes sendError fall back to its generic text, so the
                        // observer still gets an error value when the body cannot be read or
                        // parsed.
                        sendError(personalLiveData, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PersonalNotificationData>> call, Throwable t) {
                // Any exception raised while posting is caught and discarded, so a failed post
                // here leaves the LiveData holding its previous value.
                try {
                    // A NoConnectivityException is reported apart from every other failure so the
                    // screen can show an offline state; both branches carry an empty
                    // PersonalNotificationData instead of null.
                    if (t instanceof NoConnectivityException) {
                        personalLiveData.setValue(Resource.noInternetConnection(new PersonalNotificationData()));
                    } else {
                        personalLiveData.setValue(Resource.failure(new PersonalNotificationData()));
                    }
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * hm is handed unchanged to markNotificationRead; this class adds no keys and does not check
     * its contents.
     */
    void markAsRead(HashMap<String, Object> hm) {
        RestClient.webServices().markNotificationRead(hm).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // A success carries a fresh Object as its data; nothing from the response body
                    // is read.
                    markAsReadLiveData.setValue(Resource.success(new Object(), ""));

                } else {
                    try {
                        // Parsed as in the fetch callback: a body like {"message":"Invalid id"}
                        // with code 400 posts Resource.error("Invalid id", …), and a body that is
                        // not JSON or lacks "message" falls into the catch.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");
                        switch (response.code()) {
                            case 400:
                                sendError(markAsReadLiveData, message);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 500:
                                sendError(markAsReadLiveData, message);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            case 401:
                                sendError(markAsReadLiveData, message);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            default:
                                sendError(markAsReadLiveData, message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendError(markAsReadLiveData, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Unlike the fetch callback, these posts have no surrounding try/catch.
                if (t instanceof NoConnectivityException) {
                    markAsReadLiveData.setValue(Resource.noInternetConnection(new Object()));
                } else {
                    markAsReadLiveData.setValue(Resource.failure(new Object()));
                }
            }
        });

    }

    /**
     * The raw MutableLiveData type lets this one helper serve all three fields. The error always
     * carries a new PersonalNotificationData, whichever field receives it; a null message becomes
     * "Something went wrong".
     */
    void sendError(MutableLiveData ld, String message) {
        if (message != null)
            ld.setValue(Resource.error(message, new PersonalNotificationData()));
        else {
            ld.setValue(Resource.error("Something went wrong", new PersonalNotificationData()));
        }
    }


    /**
     * Sends the same markNotificationRead request as markAsRead with hm passed unchanged, but
     * reports on markAllReadLiveData, so an observer can tell the results of the two actions
     * apart.
     */
    void markAllRead(HashMap<String, Object> hm) {
        RestClient.webServices().markNotificationRead(hm).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    markAllReadLiveData.setValue(Resource.success(new Object(), ""));

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");
                        switch (response.code()) {
                            case 400:
                                sendError(markAllReadLiveData, message);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 500:
                                sendError(markAllReadLiveData, message);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            case 401:
                                sendError(markAllReadLiveData, message);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            default:
                                sendError(markAllReadLiveData, message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendError(markAllReadLiveData, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Same mapping as in markAsRead: offline gives noInternetConnection, any other
                // throwable gives failure, both with a fresh Object as data.
                if (t instanceof NoConnectivityException) {
                    markAllReadLiveData.setValue(Resource.noInternetConnection(new Object()));
                } else {
                    markAllReadLiveData.setValue(Resource.failure(new Object()));
                }
            }
        });

    }

}
