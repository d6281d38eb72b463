/*
 * Loads bills matching a search term, page by page, from the partner-bills web service for the
 * Paging library. loadInitial requests page 1 and gives 2 as the next key; each loadAfter requests
 * params.key and gives key + 1, so pages run 1, 2, 3 onward. loadBefore does nothing, so paging
 * only moves forward. A first load that comes back empty, non-200 or failed is reported through
 * EmptyHandler.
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

public class DataSourceSearch extends PageKeyedDataSource<Integer,BillsModel.Bills> {
    String searchParam;
    EmptyHandler emptyHandler;

    DataSourceSearch(String searchParam,EmptyHandler emptyHandler){
        this.searchParam=searchParam;
        this.emptyHandler=emptyHandler;
    }
       /**
        * Page numbering starts at 1, and the next key given after the first load is FIRST_PAGE +
        * 1.
        */
       static final int FIRST_PAGE = 1;
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, BillsModel.Bills> callback) {
        // Only the page number and searchParam vary between requests; the other two arguments are
        // the same for every call.
        RestClient.webServices().getCompletePartnerBills( FIRST_PAGE,1,
               "", searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
           @Override
           public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
               // Non-200 responses and failures never call the callback, so nothing is delivered
               // for that load; the fragment is shown its empty state instead.
               if (response.code() == 200)
               {
                   // A null previous key tells the pager there is no earlier page; a null bill
                   // list is replaced with an empty list so onResult always receives a list.
                   callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<BillsModel.Bills>(), null, FIRST_PAGE + 1);
                   // Runs after onResult, so the pager has its empty result before the fragment
                   // switches to its empty state.
                   if (response.body().getData().getBills()==null || response.body().getData().getBills().size()==0) {
                       emptyHandler.onListEmpty();
                   }

               }
               else
               {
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
       RestClient.webServices().getCompletePartnerBills(params.key,1,
               "",searchParam).enqueue(new Callback<ApiResponse<BillsModel>>() {
           @Override
           public void onResponse(Call<ApiResponse<BillsModel>> call, Response<ApiResponse<BillsModel>> response) {
               // A non-200 response here calls neither the callback nor EmptyHandler, unlike the
               // first load.
               if (response.code() ==200)
               {
                   // For example, a call with key 3 fetches page 3 and reports 4 as the next key.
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
