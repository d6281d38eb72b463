/*
 * Loads online bills from the REST service page by page for the Paging library, passing a fixed
 * sort order and search text with every request. Pages are keyed by page number, starting at 1,
 * and each successful response gives the next key as the current key plus 1. Only the first load
 * reports an empty or failed result to the EmptyHandler, which is how the fragment learns to show
 * its empty state.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.network.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlinesBillsDataSource extends PageKeyedDataSource<Integer, BillsModel.Bills> {

    /**
     * Page number of the first request; loadInitial also gives the next key as this value plus 1.
     */
    static int FIRST_PAGE = 1;
    String sortOrder;
    String searchParam;
    EmptyHandler emptyHandler;

    OnlinesBillsDataSource(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }


    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        RestClient.webServices().getCompletePartnerOnlineBills(FIRST_PAGE, 1, sortOrder, searchParam, 1).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // Non-200 responses and network failures never call the callback, so no page is
                // delivered for that request; emptyHandler is told instead.
                if (response.code() == 200) {
                    List<BillsModel.Bills> bills = response.body().getData().getBills();
                    // A null previous key means no page exists before the first, so the Paging
                    // library never calls loadBefore. The next key is 2.
                    callback.onResult(bills != null ? bills : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE+1);
                    // The empty notice comes after onResult, so the empty list has already been
                    // delivered when the fragment switches to its empty state.
                    if (bills == null || bills.size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BillsModel>> call, Throwable t) {
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Left empty because loadInitial gives no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {
        RestClient.webServices().getCompletePartnerOnlineBills(params.key, 1, sortOrder, searchParam, 1).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // A non-200 response here delivers no page and does not notify emptyHandler,
                // unlike the first load.
                if (response.code() == 200) {
                    // For key 2, this requests page 2 and sets the next key to 3. The next key is
                    // given even when the page comes back empty.
                    Integer key = params.key + 1;
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), key);
                }
            }

            // A network failure on a later page is ignored without notifying anyone.
            @Override
            public void onFailure(Call<ApiResponse<BillsModel>> call, Throwable t) {

            }
        });
    }
}
