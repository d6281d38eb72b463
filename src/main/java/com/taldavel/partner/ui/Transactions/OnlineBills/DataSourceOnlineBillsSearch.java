/*
 * Loads online bills that match a search string from the REST service, one page at a time, for the
 * Paging library. Pages are keyed by a 1-based page number: loadInitial requests page 1 and hands
 * back 2 as the next key, and each loadAfter requests params.key and hands back params.key + 1. No
 * previous key is ever given, so the list only grows forward. The EmptyHandler hears only about an
 * empty or failed first page.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.network.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataSourceOnlineBillsSearch extends PageKeyedDataSource<Integer, BillsModel.Bills> {
    String searchParam;
    static final int FIRST_PAGE = 1;
    EmptyHandler emptyHandler;
    DataSourceOnlineBillsSearch(String searchParam,EmptyHandler emptyHandler){
        this.searchParam=searchParam;
        this.emptyHandler=emptyHandler;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        Call<ApiResponse<BillsModel>> call = RestClient.webServices().getCompletePartnerOnlineBills(FIRST_PAGE,1,"",searchParam,1);
        call.enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // Only HTTP 200 delivers items. Any other code, or an onFailure, never calls the
                // callback, so that page is never loaded; emptyHandler is told instead.
                if (response.code() == 200) {
                    // A null bill list becomes an empty list, so onResult always gets a list; the
                    // null previous key keeps loadBefore from being called.
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                    // Checked after onResult, so the handler fires for a first page that is null
                    // or has no items even though that list was delivered.
                    if(response.body().getData().getBills()==null || response.body().getData().getBills().size()==0)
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
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, BillsModel.Bills> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, BillsModel.Bills> callback) {
        // Same arguments as the first load except the page number, which comes from the key handed
        // back by the previous load.
        Call<ApiResponse<BillsModel>> call = RestClient.webServices().getCompletePartnerOnlineBills(params.key,1,"",searchParam,1);
        call.enqueue(new Callback<ApiResponse<BillsModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
                // A non-200 response or a failure never calls this callback, so no further page is
                // appended and the handler is not told.
                if (response.code() == 200) {
                    // Example: the load for key 2 fetches page 2 and passes 3, so the next scroll
                    // asks for page 3.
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
