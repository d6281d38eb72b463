/*
 * Loads partner bills from getCompletePartnerBills page by page for the Paging library.
 * loadInitial requests page 1 and hands Paging the next key, 2. Each loadAfter requests the page
 * in its key and passes key plus one, so keys run 1, 2, 3 and on. sortOrder and searchParam are
 * fixed per instance, so a new filter needs a new data source. emptyHandler hears only about the
 * first page; later pages report nothing to it.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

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

public class ApprovedBillsDataSource extends PageKeyedDataSource<Integer, BillsModel.Bills> {
    static int FIRST_PAGE = 1;
    String sortOrder, searchParam;
    EmptyHandler emptyHandler;

    ApprovedBillsDataSource(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {

        RestClient.webServices().getCompletePartnerBills(FIRST_PAGE, 1, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                if (response.code() == 200) {
                    // A null bill list becomes an empty one. The previous key is null because
                    // nothing loads before the first page.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                    // An empty first page, a non-200 code and a failed request all end in
                    // onListEmpty, so the screen cannot tell them apart.
                    if (response.body().getData().getBills()==null || response.body().getData().getBills().size() == 0)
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

    /**
     * Left empty: the list only grows forward from page 1.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillsModel.Bills> callback) {


    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, BillsModel.Bills> callback) {

        RestClient.webServices().getCompletePartnerBills(params.key, 1, sortOrder, searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // Only a 200 response reaches the callback; another code or a failed request
                // leaves this load without a result.
                if (response.code() == 200) {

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
