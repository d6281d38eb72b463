/*
 * Loads settlement records page by page from the REST service for one order status and feeds them
 * to the paging library. loadInitial requests page 1, publishes its records with 2 as the next
 * key, and passes the total unsettled amount to valueHandler. loadAfter requests the key it is
 * given and returns that key plus one. Both calls run asynchronously through Retrofit's enqueue,
 * and their results arrive on its callbacks. loadBefore does nothing, so the list only grows
 * forward from page 1.
 */
package com.taldavel.partner.ui.Transactions.Settlement;

import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.interfaces.SatelemtnValueHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.settled_model.SettledModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettelmentDataSource extends PageKeyedDataSource<Integer, SettledModel.Settlement> {

    EmptyHandler emptyHandler;
    String orderStatus;

    /**
     * Shared by every instance. Both the initial request and the first next key (FIRST_PAGE + 1)
     * are derived from it.
     */
    static int FIRST_PAGE = 1;



    SatelemtnValueHandler valueHandler;

    SettelmentDataSource(EmptyHandler emptyHandler, String orderStatus, SatelemtnValueHandler valueHandler){
        this.emptyHandler = emptyHandler;
        this.valueHandler = valueHandler;
        this.orderStatus = orderStatus;
    }


    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, SettledModel.Settlement> callback) {


        Call<ApiResponse<SettledModel>> groupsApiCall = RestClient.webServices().getSettelmentlist(FIRST_PAGE,orderStatus);
        groupsApiCall.enqueue(new Callback<ApiResponse<SettledModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<SettledModel>> call, Response<ApiResponse<SettledModel>> response) {
                // Only a 200 response is handled. Other codes, and network failures, leave the
                // callback uncalled, so nothing loads; emptyHandler is told instead.
                if (response.code() == 200) {
                    // A null or empty first page counts as empty, and in that case the total
                    // unsettled amount is not reported.
                    if (response.body().getData().getSettlements() != null && response.body().getData().getSettlements().size() != 0) {
                        // The previous key is null because nothing comes before page 1.
                        callback.onResult(response.body().getData().getSettlements(), null, FIRST_PAGE + 1);
                        valueHandler.getSatelementValue(""+response.body().getData().getTotalUnsettledAmount() );
                    } else {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<SettledModel>> call, Throwable t) {
                Log.e("onFailure ", "" + t.getMessage());
                // A failed first request is treated the same as an empty list.
                emptyHandler.onListEmpty();
            }
        });
    }


    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, SettledModel.Settlement> callback) {

    }

    @Override
    public void loadAfter(final LoadParams<Integer> params, final LoadCallback<Integer, SettledModel.Settlement> callback) {
        Call<ApiResponse<SettledModel>> groupsApiCall = RestClient.webServices().getSettelmentlist(params.key,orderStatus);
        groupsApiCall.enqueue(new Callback<ApiResponse<SettledModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<SettledModel>> call, Response<ApiResponse<SettledModel>> response) {
                if (response.code() == 200) {
                    // Keys advance by one per page: a request for page 3 hands back 4 as the next
                    // key.
                    Integer key = params.key + 1;
                    // A null list is replaced by an empty one, so onResult always receives a list.
                    callback.onResult(response.body().getData().getSettlements() != null ? response.body().getData().getSettlements() : new ArrayList<SettledModel.Settlement>(), key);

                }
            }

            // Here, and for non-200 codes above, the callback is never called, so no further page
            // is appended for that request.
            @Override
            public void onFailure(Call<ApiResponse<SettledModel>> call, Throwable t) {

            }
        });
    }
}
