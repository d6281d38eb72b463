/*
 * Fetches offers page by page through RestClient.webServices().getOffers and feeds them to the
 * paging library. loadInitial asks for page 1 and hands back 2 as the next key. Each loadAfter
 * asks for params.key and hands back key + 1, so requests run 1, 2, 3 and so on. Only loadInitial
 * talks to the EmptyHandler. It does so for an empty or null first page, a non-200 status or a
 * network failure.
 */
package com.taldavel.partner.ui.MyOffers;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.MyOffersResponseData;
import com.taldavel.partner.network.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the vendor's offers from the server by page number. Keys start at FIRST_PAGE and only move
 * forward.
 */
public class OffersDataSource extends PageKeyedDataSource<Integer, MyOffersResponseData.Offer> {
    static final int FIRST_PAGE = 1;
    /**
     * Callback into the host screen. Only the response handlers of loadInitial call it.
     */
    EmptyHandler emptyHandler;

    OffersDataSource(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, MyOffersResponseData.Offer> callback) {
        RestClient.webServices().getOffers(FIRST_PAGE).enqueue(new Callback<ApiResponse<MyOffersResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<MyOffersResponseData>> call, Response<ApiResponse<MyOffersResponseData>> response) {
                // Only an HTTP 200 response delivers items.
                if (response.code() == 200) {
                    // A null offers list becomes an empty list, because onResult needs a list. The
                    // null previous key stops the library from asking loadBefore for anything.
                    // FIRST_PAGE + 1 = 2 becomes the key of the first loadAfter.
                    callback.onResult(response.body().getData().getOffers() != null ? response.body().getData().getOffers() : new ArrayList<MyOffersResponseData.Offer>(), null, FIRST_PAGE + 1);
                    // A null or empty first page tells the host to show its empty state.
                    if (response.body().getData().getOffers() == null || response.body().getData().getOffers().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    // Any other status, for example 404 or 500, shows the empty state. The paging
                    // callback is not called on this path.
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<MyOffersResponseData>> call, Throwable t) {
                // A network failure shows the same empty state as a non-200 response. The paging
                // callback is not called here either.
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Paging only moves forward, so nothing is ever loaded before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MyOffersResponseData.Offer> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, MyOffersResponseData.Offer> callback) {
        RestClient.webServices().getOffers(params.key).enqueue(new Callback<ApiResponse<MyOffersResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<MyOffersResponseData>> call, Response<ApiResponse<MyOffersResponseData>> response) {
                // Pages after the first reach the list only on a 200 response. For example, a 200
                // for page 3 passes 4 as the next key, and a null offers list is passed on as an
                // empty page.
                if (response.code() == 200) {
                    callback.onResult(response.body().getData().getOffers() != null ? response.body().getData().getOffers() : new ArrayList<MyOffersResponseData.Offer>(), params.key + 1);
                }
            }

            // A failed request calls no callback, so this page is not delivered.
            @Override
            public void onFailure(Call<ApiResponse<MyOffersResponseData>> call, Throwable t) {
            }
        });
    }
}
