/*
 * Holds the bill details screen's network state as three LiveData streams: one for loading a
 * bill's details and one each for the approve and reject requests. Each request method enqueues a
 * Retrofit call through RestClient and, in its callback, posts a Resource to its own stream. That
 * Resource is a success with the response data, an error with the server's "message" text or a
 * fallback, or a no-connectivity or failure result when the call itself fails. Observers read the
 * streams through the getters; the request methods return nothing. Callbacks use setValue, so they
 * rely on Retrofit delivering them on the Android main thread, which is its default.
 */
package com.taldavel.partner.ui.Transactions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BillsDetailData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillDetailsViewModel extends ViewModel {
    /**
     * Tag used for every error log line written by this class.
     */
    static final String TAG = "BillDetailVmTag";
    /**
     * Each stream stays the same instance for the ViewModel's whole life, so an observer attached
     * once sees every later result.
     */
    private MutableLiveData<Resource<ArrayList<Object>>> billApprovedData = new MutableLiveData<>();
    private MutableLiveData<Resource<ArrayList<Object>>> billRejectedData = new MutableLiveData<>();
    /**
     * Unlike the two streams above, this one is package-private, so code in the same package can
     * reach it directly as well as through the getter.
     */
    MutableLiveData<Resource<BillsDetailData>> billDetailsLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<ArrayList<Object>>> getBillApprovedData() {
        return billApprovedData;
    }

    public MutableLiveData<Resource<ArrayList<Object>>> getBillRejectedData() {
        return billRejectedData;
    }

    public MutableLiveData<Resource<BillsDetailData>> getBillDetailsLiveData() {
        return billDetailsLiveData;
    }

    /**
     * The result is not returned; it arrives later on billDetailsLiveData once the enqueued call
     * completes.
     */
    public void getBillDetails(long billId) {
        Call<ApiResponse<BillsDetailData>> call = RestClient.webServices().getBillDetails(billId);
        call.enqueue(new Callback<ApiResponse<BillsDetailData>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsDetailData>> call, Response<ApiResponse<BillsDetailData>> response) {
                // isSuccessful is true only for HTTP codes 200 to 299; any other code falls
                // through to parsing the error body.
                if (response.isSuccessful()) {
                    BillsDetailData resp = response.body().getData();
                    billDetailsLiveData.setValue(Resource.success(resp, ""));
                } else {
                    try {
                        // The error body is parsed as JSON with a "message" field. If the body is
                        // unreadable, is not JSON, or lacks the field, the catch logs and
                        // posts an error with the generic text.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.getString("message");
                        // Every branch posts the same error; the listed codes only add a log line,
                        // so a 404, for example, posts the message without logging anything.
                        switch (response.code()) {
                            case 400:
                                sendError(billDetailsLiveData , errorMessage);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendError(billDetailsLiveData, errorMessage);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendError(billDetailsLiveData, errorMessage);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendError(billDetailsLiveData,errorMessage);

                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendError(billDetailsLiveData, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BillsDetailData>> call, Throwable t) {
                // NoConnectivityException separates being offline from any other Throwable. Each
                // case posts a new, empty BillsDetailData, so observers always receive a payload
                // object.
                if (t instanceof NoConnectivityException) {
                    billDetailsLiveData.setValue(Resource.noInternetConnection(new BillsDetailData()));
                } else {
                    billDetailsLiveData.setValue(Resource.failure(new BillsDetailData()));
                }
            }
        });
    }

    /**
     * Takes the target stream as a parameter, unlike the two helpers below, which each write to
     * one fixed stream. A null message, as passed from the catch blocks, becomes the fallback
     * text; the payload is a plain Object.
     */
    void sendError(MutableLiveData response, String errorMessage) {
        if (errorMessage != null) {
            response.setValue(Resource.error(errorMessage, new Object()));
        } else {
            response.setValue(Resource.error("Something went wrong", new Object()));
        }
    }

    /**
     * requestMap is forwarded unchanged, and the outcome arrives on billApprovedData.
     */
    void setBillStatusApproved(HashMap<String, Object> requestMap) {
        Call<ApiResponse<ArrayList<Object>>> call = RestClient.webServices().setBillStatusApproved(requestMap);
        call.enqueue(new Callback<ApiResponse<ArrayList<Object>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<Object>>> call, Response<ApiResponse<ArrayList<Object>>> response) {
                if (response.isSuccessful()) {
                    ArrayList<Object> resp = response.body().getData();
                    // Unlike getBillDetails, the server's message travels with the success, so the
                    // observer can show it.
                    String msg = response.body().getMessage();
                    billApprovedData.setValue(Resource.success(resp, msg));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.getString("message");
                        // As in getBillDetails, the status code only decides whether a log line is
                        // written; the posted error is the same for every code.
                        switch (response.code()) {
                            case 400:
                                sendErrorData(errorMessage);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendErrorData(errorMessage);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendErrorData(errorMessage);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendErrorData(errorMessage);
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendErrorData(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<Object>>> call, Throwable t) {
                // A dropped connection and other failures are posted separately, each with an
                // empty list as payload.
                if (t instanceof NoConnectivityException) {
                    billApprovedData.setValue(Resource.noInternetConnection(new ArrayList<>()));
                } else {
                    billApprovedData.setValue(Resource.failure(new ArrayList<>()));
                }
            }
        });
    }

    /**
     * Follows the same steps as setBillStatusApproved, but every outcome goes to billRejectedData,
     * so approve and reject results are observed separately.
     */
    void setBillStatusRejected(HashMap<String, Object> requestMap) {
        Call<ApiResponse<ArrayList<Object>>> call = RestClient.webServices().setBillStatusApproved(requestMap);
        call.enqueue(new Callback<ApiResponse<ArrayList<Object>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<Object>>> call, Response<ApiResponse<ArrayList<Object>>> response) {
                if (response.isSuccessful()) {
                    ArrayList<Object> resp = response.body().getData();
                    String msg = response.body().getMessage();
                    billRejectedData.setValue(Resource.success(resp, msg));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.getString("message");
                        // The code only picks the log line; each branch posts the same rejected
                        // error.
                        switch (response.code()) {
                            case 400:
                                sendRejectedErrorData(errorMessage);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendRejectedErrorData(errorMessage);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendRejectedErrorData(errorMessage);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendRejectedErrorData(errorMessage);
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendRejectedErrorData(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<Object>>> call, Throwable t) {
                if (t instanceof NoConnectivityException) {
                    billRejectedData.setValue(Resource.noInternetConnection(new ArrayList<>()));
                } else {
                    billRejectedData.setValue(Resource.failure(new ArrayList<>()));
                }
            }
        });
    }

    /**
     * Error helper for the approve stream: a null message, which comes from the catch in
     * setBillStatusApproved, becomes "Something went wrong". The payload is always an empty list.
     */
    private void sendErrorData(String errorMessage) {
        if (errorMessage != null) {
            billApprovedData.setValue(Resource.error(errorMessage, new ArrayList<>()));
        } else {
            billApprovedData.setValue(Resource.error("Something went wrong", new ArrayList<>()));
        }
    }

    /**
     * Counterpart for the reject stream; it writes only billRejectedData and uses the same
     * fallback text and empty-list payload.
     */
    private void sendRejectedErrorData(String errorMessage) {
        if (errorMessage != null) {
            billRejectedData.setValue(Resource.error(errorMessage, new ArrayList<>()));
        } else {
            billRejectedData.setValue(Resource.error("Something went wrong", new ArrayList<>()));
        }
    }
}
