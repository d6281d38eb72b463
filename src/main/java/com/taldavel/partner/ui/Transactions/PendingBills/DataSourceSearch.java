/*
 * Loads bills that match a search term from the partner-bills web service, one page at a time, for
 * the paging library. Each request sends an empty sort order and the fixed value 0 as its second
 * argument. loadInitial fetches page 1 and reports empty or failed results to the EmptyHandler.
 * loadAfter fetches each later page using the key that the previous load handed back. Nothing is
 * ever loaded before page 1.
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

public class DataSourceSearch extends PageKeyedDataSource<Integer, BillsModel.Bills> {

    static final int FIRST_PAGE = 1;
    String searchParam;
    EmptyHandler emptyHandler;

    DataSourceSearch(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> loadInitialParams, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> loadInitialCallback) {
        // The request runs asynchronously through enqueue, and the paging library waits until the
        // callback's onResult is invoked.
        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 0, "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // A null bills list is passed on as an empty list. A null previous key tells
                    // the paging library there is nothing before page 1, so loadBefore is never
                    // asked for data. Key 2 names the next page to load.
                    loadInitialCallback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                    // This runs after onResult, so the list is already delivered when the empty
                    // handler fires, for example on a search with no matches.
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
    public void loadBefore(@NonNull LoadParams<Integer> loadParams, @NonNull LoadCallback<Integer, BillsModel.Bills> loadCallback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> loadParams, @NonNull final LoadCallback<Integer, BillsModel.Bills> loadCallback) {

        // loadParams.key is the key given in the previous onResult, starting at 2.
        RestClient.webServices().getCompletePartnerBills(loadParams.key, 0, "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // On a status other than 200, or on a failure, onResult is never called, so no
                // further page is requested after this key.
                if (response.code() == 200) {
                    // The next key is this page plus one, so page 2 yields 3, whether or not this
                    // page held any bills.
                    Integer key = loadParams.key + 1;
                    loadCallback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), key);

                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BillsModel>> call, Throwable t) {

            }
        });
    }
}
