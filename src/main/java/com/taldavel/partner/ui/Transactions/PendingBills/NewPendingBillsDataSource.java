/*
 * Loads pending bills page by page from the partner-bills web service for the paging library,
 * passing on a sort order and a search term. loadInitial requests page 1, hands over the result
 * with 2 as the next key, and reports an empty list, a non-200 status or a failure to the
 * EmptyHandler. loadAfter requests the page named by each key and returns that key plus one.
 * loadBefore does nothing, because the first page reports no previous key.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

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

public class NewPendingBillsDataSource extends PageKeyedDataSource<Integer, BillsModel.Bills> {

    /**
     * Static and not final, so every instance shares this value as its starting page.
     */
    static int FIRST_PAGE = 1;
    String sortOrder;
    String searchParam;
    EmptyHandler emptyHandler;

    NewPendingBillsDataSource(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        // Runs asynchronously; the paging library shows nothing until the callback's onResult is
        // called.
        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 0, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // A null list becomes an empty one. The null previous key stops backward
                    // loading, and FIRST_PAGE + 1 (2) is the key that the first loadAfter
                    // receives.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                    // Checked after onResult, so an empty first page is still delivered before the
                    // handler is told that the list is empty.
                    if (response.body().getData().getBills() == null || response.body().getData().getBills().size() == 0)
                        emptyHandler.onListEmpty();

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

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {

        // params.key comes from the previous onResult: 2 after the initial load, then 3, and so
        // on.
        RestClient.webServices().getCompletePartnerBills(params.key, 0, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // Any other status, or onFailure, leaves the callback uncalled, so no later page
                // is requested after this key.
                if (response.code() == 200) {
                    // For example, a request for page 4 yields key 5 for the next load, even if
                    // page 4 came back empty.
                    Integer key = params.key + 1;
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), key);

                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BillsModel>> call, Throwable t) {

            }
        });
    }
}
