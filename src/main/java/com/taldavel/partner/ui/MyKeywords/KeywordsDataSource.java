/*
 * Pages keywords from the web service for a Paging list, using the page number as the key. The
 * initial load fetches page 1. Each later load fetches the key it was given and hands back key +
 * 1. A null keyword list in a 200 response is treated as an empty page. The EmptyHandler passed in
 * is told when the first page is empty or cannot be loaded, while later pages report nothing when
 * they fail.
 */
package com.taldavel.partner.ui.MyKeywords;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.MyKeywordsData;
import com.taldavel.partner.network.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeywordsDataSource extends PageKeyedDataSource<Integer, MyKeywordsData.Keyword> {
    /**
     * Page numbers start at 1, so the first later load asks for page 2.
     */
    static final int FIRST_PAGE = 1;
    EmptyHandler emptyHandler;
    String searchParam, sortOrder;

    KeywordsDataSource(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, MyKeywordsData.Keyword> callback) {
        RestClient.webServices().getKeywords(FIRST_PAGE).enqueue(new Callback<ApiResponse<MyKeywordsData>>() {
            @Override
            public void onResponse(Call<ApiResponse<MyKeywordsData>> call, Response<ApiResponse<MyKeywordsData>> response) {
                // Only a 200 response delivers data. Any other code, or a failure, gives the
                // initial load no result and tells the host to show its empty state.
                if (response.code() == 200) {
                    // Passing null as the previous key means no earlier page exists, so loadBefore
                    // is never requested; the next key, 2, is handed to loadAfter.
                    callback.onResult(response.body().getData().getKeywords() != null ? response.body().getData().getKeywords() : new ArrayList<MyKeywordsData.Keyword>(), null, FIRST_PAGE + 1);
                    if (response.body().getData().getKeywords() == null || response.body().getData().getKeywords().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<MyKeywordsData>> call, Throwable t) {
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Left empty because the initial load reports no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MyKeywordsData.Keyword> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, MyKeywordsData.Keyword> callback) {
        // Example: after the first load params.key is 2, so this fetches page 2 and the following
        // call receives 3.
        RestClient.webServices().getKeywords(params.key).enqueue(new Callback<ApiResponse<MyKeywordsData>>() {
            @Override
            public void onResponse(Call<ApiResponse<MyKeywordsData>> call, Response<ApiResponse<MyKeywordsData>> response) {
                // The next key is the following page. Non-200 responses add nothing.
                if (response.code() == 200)
                    callback.onResult(response.body().getData().getKeywords() != null ? response.body().getData().getKeywords() : new ArrayList<MyKeywordsData.Keyword>(), params.key + 1);
            }

            @Override
            public void onFailure(Call<ApiResponse<MyKeywordsData>> call, Throwable t) {
            }
        });
    }
}
