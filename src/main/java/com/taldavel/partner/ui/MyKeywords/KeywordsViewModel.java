/*
 * Holds the keyword screen's paged list and runs delete and add requests, turning each response
 * into a Resource posted on its own LiveData. The paged list is built from a
 * KeywordsDataSourceFactory with 50-item pages. refreshDataSource replaces that LiveData with a
 * new one, so after refreshing a caller must fetch getBillPagedList again and observe it. Delete
 * and add follow the same pattern: a successful response posts success with the body's data. Any
 * other response, or a network failure, posts an error whose message comes from the server's JSON
 * or falls back to a fixed text.
 */
package com.taldavel.partner.ui.MyKeywords;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.MyKeywordsData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeywordsViewModel extends ViewModel {
    static final String TAG = "KeywordVmTag";

    /**
     * Result of the latest delete request, observed by the screen to show a toast and reload the
     * list.
     */
    MutableLiveData<Resource> deleteLiveData = new MutableLiveData<>();
    /**
     * Result of the latest add request; only addKeyword and sendError write to it.
     */
    MutableLiveData<Resource> addLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource> getDeleteLiveData() {
        return deleteLiveData;
    }

    public MutableLiveData<Resource> getAddLiveData() {
        return addLiveData;
    }

    /**
     * Placeholders are off, so the list holds only loaded items. The page size is a hint only: the
     * data source requests by page number and takes whatever count each server page returns.
     */
    PagedList.Config config = (new PagedList.Config.Builder())
            .setEnablePlaceholders(false)
            .setPageSize(50).build();

    EmptyHandler emptyHandler;
    LiveData<PagedList<MyKeywordsData.Keyword>> billPagedList;

    /**
     * The list LiveData is built here, so the handler must be ready for onListEmpty as soon as the
     * list is observed and the first load starts.
     */
    public KeywordsViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
        KeywordsDataSourceFactory dataSourceFactory = new KeywordsDataSourceFactory(emptyHandler);
        billPagedList = new LivePagedListBuilder<Integer, MyKeywordsData.Keyword>(dataSourceFactory, config).build();
    }

    public LiveData<PagedList<MyKeywordsData.Keyword>> getBillPagedList() {
        return billPagedList;
    }

    void delete(int id) {
        RestClient.webServices().deleteKeyword(id).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit delivers these callbacks on the Android main thread, which setValue
                // requires.
                if (response.isSuccessful()) {
                    deleteLiveData.setValue(Resource.success(response.body().getData(), ""));
                } else {
                    try {
                        // The error body is read as JSON with a "message" string. If the body is
                        // missing or not that shape, the exception is logged and a generic error
                        // is posted.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMsg = jObjError.getString("message");
                        // Every status code posts the server message on deleteLiveData. The cases
                        // differ only in what is logged.
                        switch (response.code()) {
                            case 400:
                                postError(deleteLiveData, errorMsg);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                postError(deleteLiveData, errorMsg);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 403:
                                postError(deleteLiveData, errorMsg);
                                break;
                            case 500:
                                postError(deleteLiveData, errorMsg);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                postError(deleteLiveData, errorMsg);
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        postError(deleteLiveData, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network failures carry no server message, so the fallback text is posted.
                postError(deleteLiveData, null);
            }
        });
    }

    /**
     * Passes the map to the add call; the screen puts the entered text under the key "keyword".
     * Results reach addLiveData through sendError, following the same message rules as delete.
     */
    void addKeyword(HashMap<String, Object> hm) {
        RestClient.webServices().addKeyword(hm).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    addLiveData.setValue(Resource.success(response.body().getData(), ""));
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMsg = jObjError.getString("message");
                        // As in delete, every status code posts the server message, and only 400,
                        // 401 and 500 are also logged.
                        switch (response.code()) {
                            case 400:
                                sendError(errorMsg);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendError(errorMsg);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendError(errorMsg);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendError(errorMsg);
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Login exception: " + e.toString());
                        sendError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                sendError(null);
            }
        });
    }

    /**
     * Posts an error on addLiveData only. A null message becomes "Something went wrong", so the
     * screen's toast always has text.
     */
    void sendError(String error) {
        if (error != null) {
            addLiveData.setValue(Resource.error(error, new Object()));
        } else {
            addLiveData.setValue(Resource.error("Something went wrong", new Object()));
        }
    }

    /**
     * Applies the same fallback as sendError but to any target LiveData; delete uses this one.
     */
    private void postError(MutableLiveData<Resource> target, String error) {
        target.setValue(Resource.error(error != null ? error : "Something went wrong", new Object()));
    }

    /**
     * Builds a new factory and LiveData, which starts paging again from page 1 once observed. The
     * old LiveData is left as it was, so its observers see no change.
     */
    void refreshDataSource() {
        KeywordsDataSourceFactory dataSourceFactory = new KeywordsDataSourceFactory(emptyHandler);
        billPagedList = new LivePagedListBuilder<Integer, MyKeywordsData.Keyword>(dataSourceFactory, config).build();
    }
}
