/*
 * Loads rejected bills page by page from getCompletePartnerBills, using integer page numbers as
 * keys starting at 1. The sort order and search term fixed at construction are passed on every
 * request. Paging goes forward only. An empty, non-200 or failed first page triggers
 * emptyHandler.onListEmpty. When a later page fails, no result is delivered and paging ends there.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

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

public class RejectedBillsDataSource extends PageKeyedDataSource<Integer, BillsModel.Bills> {

    /**
     * The page number for the initial load; the next key after it is FIRST_PAGE + 1.
     */
    static final int FIRST_PAGE = 1;
    String sortOrder, searchParam;
    EmptyHandler emptyHandler;

    RejectedBillsDataSource(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        // The first request is always for page 1, whatever size params asks for, and it passes the
        // stored sort order and search term unchanged.
        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 2, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Response<ApiResponse<BillsModel>> response) {

                if (response.code() == 200) {
                    List<BillsModel.Bills> bills = response.body().getData().getBills();
                    // A null list becomes an empty one before it is delivered. The previous key is
                    // null, so loadBefore is never needed, and the next key is 2.
                    callback.onResult(bills != null ? bills : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);


                    // The empty notice follows the delivery and fires for a null list or a list of
                    // size 0.
                    if (response.body().getData().getBills() == null || response.body().getData().getBills().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            // Failures and non-200 codes leave the callback uncalled, so that page never loads;
            // emptyHandler is told instead.
            @Override
            public void onFailure(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Throwable t) {
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Left empty because the first page has no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {

        // Fetches the page named by the key. For example, key 3 requests page 3 and sets 4 as the
        // next key.
        RestClient.webServices().getCompletePartnerBills(params.key, 2, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<BillsModel>> call, @NonNull Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // Only a 200 reply advances the key. Any other code, and onFailure, leave the
                    // callback uncalled, so paging stops there.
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
