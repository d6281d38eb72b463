/*
 * Loads one search term's bills page by page from getCompletePartnerBills, using integer page
 * numbers as keys and starting at page 1. The call has the same form as in
 * RejectedBillsDataSource, except that an empty string takes the place of the sort order. Loading
 * goes forward only. An empty or failed first page is reported through emptyHandler.onListEmpty,
 * while a failed later page just stops paging.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.network.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataSourceSearch extends PageKeyedDataSource<Integer, BillsModel.Bills> {

    static final int FIRST_PAGE = 1;
    String searchParam;
    EmptyHandler emptyHandler;

    DataSourceSearch(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        // The initial load always asks for page 1, whatever the initial load size in params is.
        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 2, "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Response<ApiResponse<BillsModel>> response) {

                if (response.code() == 200) {
                    // A null bill list becomes an empty list, so the callback never gets null. The
                    // previous key is null, so paging never asks for an earlier page, and the next
                    // key is 2.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);


                    // The empty notice is sent after the result has been delivered, and it covers
                    // both a null list and a zero-length list.
                    if (response.body().getData().getBills() == null || response.body().getData().getBills().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            // On failure or a non-200 code the callback is never invoked, so the page does not
            // load and emptyHandler is told instead.
            @Override
            public void onFailure(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Throwable t) {
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Left empty because loadInitial passes null as the previous key, so nothing comes before page
     * 1.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {

        // The key names the page to fetch, and the reply sets the next key one higher. For
        // example, key 2 fetches page 2 and passes 3 on. On a non-200 code or a failure the
        // callback is never called, so paging stops at that point and emptyHandler is not told.
        RestClient.webServices().getCompletePartnerBills(params.key, 2, "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Response<ApiResponse<BillsModel>> response) {

                if (response.code() == 200) {
                    Integer key = params.key + 1;
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), key);

                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Throwable t) {

            }
        });
    }

}
