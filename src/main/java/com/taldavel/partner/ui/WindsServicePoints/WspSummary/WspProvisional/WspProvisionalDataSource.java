/*
 * Loads WspProvisionalData items for the paging library from MockClientWsp, one numbered page per
 * request, starting at page 1. loadInitial fetches page 1, gives paging its list with 3 next-key
 * math starting at 2, and tells the EmptyHandler when that page is empty or comes back with a code
 * other than 200. loadAfter asks for the page in its key and hands back the list with the key one
 * higher. Paging runs forward only, since loadBefore does nothing.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.WspProvisionalData;
import com.taldavel.partner.network.MockClientWsp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WspProvisionalDataSource extends PageKeyedDataSource<Integer, WspProvisionalData.Datum> {

    /**
     * Key of the first page; loadInitial passes FIRST_PAGE + 1, which is 2, as the next key.
     */
    static final int FIRST_PAGE = 1;

    EmptyHandler emptyHandler;
    WspProvisionalDataSource(EmptyHandler  emptyHandler){
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(final @NonNull LoadInitialParams<Integer> params,
                            final @NonNull LoadInitialCallback<Integer, WspProvisionalData.Datum> callback) {
        // The call runs asynchronously, so paging receives its first page when onResponse runs.
        MockClientWsp.webServices().getWspProvisionaldata(FIRST_PAGE).enqueue(new Callback<WspProvisionalData>() {
            @Override
            public void onResponse(Call<WspProvisionalData> call, Response<WspProvisionalData> response) {
                if (response.code() == 200) {
                    // A null data list is turned into an empty list, so paging always gets a list;
                    // a null previous key means nothing is loaded before page 1.
                    callback.onResult(response.body().getData() != null ? response.body().getData() : new ArrayList<WspProvisionalData.Datum>(), null , FIRST_PAGE + 1);
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }
            // A failed request calls no paging callback, only onListEmpty.
            @Override
            public void onFailure(Call<WspProvisionalData> call, Throwable t) {
                emptyHandler.onListEmpty();
			}
        });

    }
    @Override
    public void loadAfter(final @NonNull LoadParams<Integer> params,
                          final @NonNull LoadCallback<Integer, WspProvisionalData.Datum> callback) {

            // params.key is the key the last result passed on, e.g. 2 after loadInitial.
            MockClientWsp.webServices().getWspProvisionaldata(params.key).enqueue(new Callback<WspProvisionalData>() {

            @Override
            public void onResponse(Call<WspProvisionalData> call, Response<WspProvisionalData> response) {
                if (response.code() == 200) {
                    // The next key is the following page.
                    callback.onResult(response.body().getData() != null ? response.body().getData() : new ArrayList<WspProvisionalData.Datum>(), params.key + 1);
                }
            }

            @Override
            public void onFailure(Call<WspProvisionalData> call, Throwable t) {

            }
        });
    }
	/**
	 * With a null previous key from loadInitial, paging has no earlier page to ask for.
	 */
	@Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, WspProvisionalData.Datum> callback) {
    }
}
