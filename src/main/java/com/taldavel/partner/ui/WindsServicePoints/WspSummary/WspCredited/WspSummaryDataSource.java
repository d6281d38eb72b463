/*
 * Loads WspSummaryData items page by page from MockClientWsp for the paging library, with pages
 * numbered from 1 and each request asking for the page given by its integer key. loadInitial
 * fetches page 1 and hands its list to paging with 2 as the next key. loadAfter fetches the page
 * it is given and passes that key plus one onward. The EmptyHandler given at construction is told
 * when the first page has no items, comes back with a code other than 200, or fails.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.WspSummaryData;
import com.taldavel.partner.network.MockClientWsp;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WspSummaryDataSource extends PageKeyedDataSource<Integer, WspSummaryData.Datum> {

    /**
     * Key of the first request; every later key is counted up from it.
     */
    static final int FIRST_PAGE = 1;

    EmptyHandler emptyHandler;

    WspSummaryDataSource(EmptyHandler emptyHandler){
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(final @NonNull LoadInitialParams<Integer> params,
                            final @NonNull LoadInitialCallback<Integer, WspSummaryData.Datum> callback) {
        // enqueue sends the request off the calling thread, so the result reaches paging later
        // through the callback and not by the time loadInitial returns.
        MockClientWsp.webServices().getWspSummarydata(FIRST_PAGE).enqueue(new Callback<WspSummaryData>() {
            @Override
            public void onResponse(Call<WspSummaryData> call, Response<WspSummaryData> response) {
                if (response.code() == 200) {
                    // The list is delivered before the empty check, so onListEmpty runs after
                    // paging has its result. A non-200 reply calls only onListEmpty.
                    callback.onResult(response.body().getData() != null ? response.body().getData() : new ArrayList<WspSummaryData.Datum>(), null , FIRST_PAGE + 1);
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }
            @Override
            public void onFailure(Call<WspSummaryData> call, Throwable t) {
                // The failure is logged and the empty state shown; no paging callback is called
                // here.
                Log.e("Exception " , t.getMessage());
                emptyHandler.onListEmpty();
            }
        });

    }
    @Override
    public void loadAfter(final @NonNull LoadParams<Integer> params,
                          final @NonNull LoadCallback<Integer, WspSummaryData.Datum> callback) {

            // params.key is the next key from the previous result, so after the first page this
            // asks for page 2 and passes 3 on.
            MockClientWsp.webServices().getWspSummarydata(params.key).enqueue(new Callback<WspSummaryData>() {

            @Override
            public void onResponse(Call<WspSummaryData> call, Response<WspSummaryData> response) {
                if (response.code() == 200) {
                    Integer key = params.key + 1;
                    callback.onResult(response.body().getData() != null ? response.body().getData() : new ArrayList<WspSummaryData.Datum>(), key);
                }
            }

            @Override
            public void onFailure(Call<WspSummaryData> call, Throwable t) {

            }
        });
    }
	/**
	 * loadInitial set the previous key to null, so paging has no page before the first one to ask
	 * for.
	 */
	@Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, WspSummaryData.Datum> callback) {
    }
}
