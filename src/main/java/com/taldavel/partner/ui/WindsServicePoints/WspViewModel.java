/*
 * Fetches the partner's WSP coupon summary and monthly coupon history, and turns each reply into a
 * Resource on that stream's own LiveData for screens to observe. Both fetch methods follow the
 * same path: they enqueue a call on MockClientWsp's web services, then the callback maps a 2xx
 * reply to success, an HTTP error to error with the server's message, and a transport failure to
 * noInternetConnection or failure. Error and failure values carry an empty payload rather than
 * null. No loading state is emitted, and setValue may only be called on the main thread, so the
 * callbacks must run there.
 */
package com.taldavel.partner.ui.WindsServicePoints;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.CouponHistoryResponse;
import com.taldavel.partner.model.WspInfoResponse;
import com.taldavel.partner.network.MockClientWsp;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds two independent streams from the WSP service: liveDataWsp for the points and coupon
 * summary, and liveDataCouponHistory for the monthly coupon history.
 */
public class WspViewModel extends ViewModel {
    /**
     * Tag for every Log.e call in this class, on both streams.
     */
    static final String TAG = "WspVmTag";
    /**
     * Each reply replaces the previous value, so an observer sees only the latest outcome of the
     * most recent call.
     */
    MutableLiveData<Resource<WspInfoResponse>> liveDataWsp = new MutableLiveData<>();
    MutableLiveData<Resource<ArrayList<CouponHistoryResponse>>> liveDataCouponHistory = new MutableLiveData<>();

    /**
     * Returns the mutable instance itself, not a read-only LiveData, so a caller can also set
     * values on it.
     */
    public MutableLiveData<Resource<WspInfoResponse>> getLiveDataWsp() {
        return liveDataWsp;
    }

    public MutableLiveData<Resource<ArrayList<CouponHistoryResponse>>> getLiveDataCouponHistory() {
        return liveDataCouponHistory;
    }

    /**
     * Nothing is emitted until the reply or failure arrives, so a screen that wants a spinner has
     * to show it before calling this.
     */
    public void getWspCouponInfo() {
        MockClientWsp.webServices().getCouponInfo().enqueue(new Callback<ApiResponse<WspInfoResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<WspInfoResponse>> call, Response<ApiResponse<WspInfoResponse>> response) {
                // isSuccessful covers codes 200 to 299; the body's data and message go out
                // together as success.
                if (response.isSuccessful()) {
                    liveDataWsp.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                } else {
                    try {
                        // Requires a "message" field in the error JSON; otherwise the exception is
                        // logged and a generic error is emitted.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String message = jObjError.getString("message");
                        // Every branch emits the server message the same way; 400, 401 and 500
                        // also log their code. For example, a 401 whose body is {"message":"Token
                        // expired"} emits error "Token expired" and logs "Wsp info error code
                        // 401".
                        switch (response.code()) {
                            case 400:
                                sendWspError(message);
                                Log.e(TAG, "Wsp info error code 400");
                                break;
                            case 401:
                                sendWspError(message);
                                Log.e(TAG, "Wsp info error code 401");
                                break;
                            case 500:
                                sendWspError(message);
                                Log.e(TAG, "Wsp info error code 500");
                                break;
                            default:
                                sendWspError(message);
                        }
                    } catch (Exception e) {
                        // Covers an unreadable error body, invalid JSON or a missing message
                        // field; all of them end in the generic error text.
                        Log.e(TAG, "Wsp info exception: " + e.toString());
                        sendWspError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<WspInfoResponse>> call, Throwable t) {
                // A NoConnectivityException becomes noInternetConnection, and any other throwable
                // becomes failure, so screens can show different messages for the two.
                if (t instanceof NoConnectivityException) {
                    liveDataWsp.setValue(Resource.noInternetConnection(new WspInfoResponse()));
                } else
                    liveDataWsp.setValue(Resource.failure(new WspInfoResponse()));
            }
        });
    }

    /**
     * Feeds liveDataWsp only, substituting fixed text when msg is null.
     */
    void sendWspError(String msg) {
        // A null msg falls back to the fixed text, so an observer always receives a non-null
        // message.
        if (msg != null) {
            liveDataWsp.setValue(Resource.error(msg, new WspInfoResponse()));
        } else {
            liveDataWsp.setValue(Resource.error("Something went wrong", new WspInfoResponse()));
        }
    }

    /**
     * Same flow as getWspCouponInfo, but on liveDataCouponHistory. The two fetches share no state,
     * so they may run at the same time and finish in either order.
     */
    public void getWspCouponHistory() {
        MockClientWsp.webServices().getWspHistory().enqueue(new Callback<ApiResponse<ArrayList<CouponHistoryResponse>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<CouponHistoryResponse>>> call, Response<ApiResponse<ArrayList<CouponHistoryResponse>>> response) {
                if (response.isSuccessful()) {
                    // The success payload is the server's list as returned, and may be empty.
                    liveDataCouponHistory.setValue(Resource.success(response.body().getData(), response.body().getMessage()));
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String message = jObjError.getString("message");
                        // As for coupon info, every code sends the server message, and 400, 401
                        // and 500 also log their code.
                        switch (response.code()) {
                            case 400:
                                sendHistoryError(message);
                                Log.e(TAG, "Coupon history error code 400");
                                break;
                            case 401:
                                sendHistoryError(message);
                                Log.e(TAG, "Coupon history error code 401");
                                break;
                            case 500:
                                sendHistoryError(message);
                                Log.e(TAG, "Coupon history error code 500");
                                break;
                            default:
                                sendHistoryError(message);
                        }
                    } catch (Exception e) {
                        // Any failure while reading the error body ends here and emits the generic
                        // text through sendHistoryError(null).
                        Log.e(TAG, "Coupon history exception: " + e.toString());
                        sendHistoryError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<CouponHistoryResponse>>> call, Throwable t) {
                // Failures carry an empty list instead of null, like the error path.
                if (t instanceof NoConnectivityException) {
                    liveDataCouponHistory.setValue(Resource.noInternetConnection(new ArrayList<>()));
                } else
                    liveDataCouponHistory.setValue(Resource.failure(new ArrayList<>()));
            }
        });
    }

    /**
     * Feeds liveDataCouponHistory only, substituting fixed text when msg is null.
     */
    void sendHistoryError(String msg) {
        // Error values carry a new empty list, so an observer can read data without a null check.
        if (msg != null) {
            liveDataCouponHistory.setValue(Resource.error(msg, new ArrayList<>()));
        } else {
            liveDataCouponHistory.setValue(Resource.error("Something went wrong", new ArrayList<>()));
        }
    }
}
