/*
 * Loads pages of bills for a searched list from the getCompletePartnerBills call, 11 per page,
 * with an empty sort order and the search text given at construction. Page numbers start at
 * FIRST_PAGE, and each successful load hands the next number back to the paging library for the
 * following loadAfter. Requests run through Retrofit's enqueue. Only the initial load reports an
 * empty, failed or non-200 result to the EmptyHandler.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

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

public class DeletedBillsDataSourceSearch extends PageKeyedDataSource<Integer, BillsModel.Bills> {
    static final int FIRST_PAGE = 1;
    String searchParam;
    EmptyHandler emptyHandler;

    DeletedBillsDataSourceSearch(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        // An empty string is always sent as the sort order, so results come back in whatever order
        // the service uses by default.
        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 11, "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // The null previous key stops loads before page 1, and the next key becomes 2.
                    // A null list is passed on as an empty list.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                    // A null list and an empty list both trigger onListEmpty, after the page has
                    // already been delivered.
                    if (response.body().getData().getBills() == null || response.body().getData().getBills().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    // A non-200 status delivers nothing to callback and only signals the empty
                    // state.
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
     * Never needed, because the initial load gives no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {
        RestClient.webServices().getCompletePartnerBills(params.key, 11, "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // Example: a successful load of page 3 hands key 4 to the next loadAfter.
                    Integer key = params.key + 1;
                    // A non-200 status or a failure leaves this page unloaded without notifying
                    // the EmptyHandler.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), key);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BillsModel>> call, Throwable t) {
            }
        });
    }


}
