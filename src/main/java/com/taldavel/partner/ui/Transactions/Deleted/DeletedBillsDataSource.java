/*
 * Loads pages of bills for the paged list from the getCompletePartnerBills web call, 11 per page,
 * using the sort order and search text fixed at construction. Pages are keyed by number, starting
 * at FIRST_PAGE. Each successful load returns the next number to the paging library, which passes
 * it back into loadAfter. Calls run asynchronously through Retrofit's enqueue, and results reach
 * the list only through the paging callbacks. Only the initial load reports an empty, failed or
 * non-200 result to the EmptyHandler.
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

public class DeletedBillsDataSource extends PageKeyedDataSource<Integer, BillsModel.Bills> {
    static final int FIRST_PAGE = 1;
    String searchParam;
    String sortOrder;
    EmptyHandler emptyHandler;

    DeletedBillsDataSource(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        // Page size is fixed at 11, and params.requestedLoadSize is not used.
        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 11, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // A null previous key means nothing is ever loaded before page 1, and the next
                    // key is 2. A null bill list is passed on as an empty list.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                    // The empty check runs after the page has been delivered, and it treats a null
                    // list and a zero-size list the same way.
                    if (response.body().getData().getBills() == null || response.body().getData().getBills().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    // For any status other than 200, callback gets no result, so the list shows
                    // nothing and only the empty state is signalled.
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
     * Left empty because loadInitial passes a null previous key, so the library never asks for
     * earlier pages.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {
        RestClient.webServices().getCompletePartnerBills(params.key, 11, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // Example: when the page for params.key 2 succeeds, key 3 is handed back for
                    // the next loadAfter.
                    Integer key = params.key + 1;
                    // On a non-200 status or a failure, nothing is sent to callback and the
                    // EmptyHandler is not told, so this page stays unloaded.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), key);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BillsModel>> call, Throwable t) {
            }
        });
    }


}
