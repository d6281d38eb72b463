package com.taldavel.partner.ui.ServiceCharge.Bills;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ScBillsResponse;
import com.taldavel.partner.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the bills of one service-charge invoice page by page. The key is the page number,
 * starting at 1.
 */
public class ScBillsDataSource extends PageKeyedDataSource<Integer, ScBillsResponse.Bill> {

    static final int FIRST_PAGE = 1;

    long id;
    EmptyHandler emptyHandler;

    ScBillsDataSource(long id, EmptyHandler emptyHandler) {
        this.id = id;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, ScBillsResponse.Bill> callback) {

        // Only an HTTP 200 delivers data; other codes and failures leave the callback uncalled
        // and report an empty list to emptyHandler.
        RestClient.webServices().getScBills(id, FIRST_PAGE).enqueue(new Callback<ApiResponse<ScBillsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ScBillsResponse>> call, Response<ApiResponse<ScBillsResponse>> response) {

                if (response.code() == 200) {

                    // No previous key, so nothing is loaded before page 1. The next key is 2.
                    callback.onResult(response.body().getData().getBills(), null, FIRST_PAGE + 1);

                    // An empty first page is reported so the host can show its empty state.
                    if (response.body().getData().getBills().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ScBillsResponse>> call, Throwable t) {
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Left empty: loadInitial gives no previous key, so paging does not call this.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ScBillsResponse.Bill> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, ScBillsResponse.Bill> callback) {

        // params.key is the page number handed over as the next key by the previous load.
        RestClient.webServices().getScBills(id, params.key).enqueue(new Callback<ApiResponse<ScBillsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ScBillsResponse>> call, Response<ApiResponse<ScBillsResponse>> response) {

                if (response.code() == 200) {
                    Integer key = params.key + 1;
                    callback.onResult(response.body().getData().getBills(), key);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ScBillsResponse>> call, Throwable t) {

            }
        });
    }
}
