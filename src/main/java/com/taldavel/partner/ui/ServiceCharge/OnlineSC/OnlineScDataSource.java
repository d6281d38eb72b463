/*
 * Loads invoice pages from the server for the paging library, keyed by page number. loadInitial
 * fetches page 1 and reports an empty or failed first page to the EmptyHandler. loadAfter fetches
 * the key it is given and passes back the next number. Both make asynchronous Retrofit calls using
 * the type, sort order and search text fixed at construction, so a different filter needs a new
 * instance.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.interfaces.EmptyHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineScDataSource  extends PageKeyedDataSource<Integer, ServiceChargeData.Invoice> {
    /**
     * Pages are numbered from 1; the first load asks for this page.
     */
    static final int FIRST_PAGE = 1;

    String type;
    String sortOrder;
    String searchParam;
    EmptyHandler emptyHandler;

    OnlineScDataSource(String type, String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.type = type;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, ServiceChargeData.Invoice> callback) {
        RestClient.webServices().getServiceChargeOnline(type, FIRST_PAGE, sortOrder, searchParam, 1).enqueue(new Callback<ApiResponse<ServiceChargeData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ServiceChargeData>> call, Response<ApiResponse<ServiceChargeData>> response) {
                // Only a 200 response passes results on. Other codes and failures leave the
                // callback uncalled and report an empty list to emptyHandler.
                if (response.code() == 200) {
                    // FIRST_PAGE + 1, that is 2, is the params.key that loadAfter receives on its
                    // first call.
                    callback.onResult(response.body().getData().getInvoices(), null, FIRST_PAGE + 1);
                    // The results are handed on even when empty, and emptyHandler is told
                    // afterwards, so the fragment's empty view appears for an empty first page.
                    if (response.body().getData().getInvoices().size() == 0) {
                        emptyHandler.onListEmpty();
                    }
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ServiceChargeData>> call, Throwable t) {
                emptyHandler.onListEmpty();
            }
        });
    }

    /**
     * Left empty because loadInitial hands back a null previous key, so the paging library never
     * asks for pages before the first.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ServiceChargeData.Invoice> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, ServiceChargeData.Invoice> callback) {
        RestClient.webServices().getServiceChargeOnline(type, params.key, sortOrder, searchParam, 1).enqueue(new Callback<ApiResponse<ServiceChargeData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ServiceChargeData>> call, Response<ApiResponse<ServiceChargeData>> response) {
                if (response.code() == 200) {
                    // Each page names the following number as the next key: after page 2 loads,
                    // the next request is for page 3. A non-200 reply or a failure passes nothing
                    // back and does not call emptyHandler.
                    Integer key = params.key + (1);
                    callback.onResult(response.body().getData().getInvoices(), key);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ServiceChargeData>> call, Throwable t) {
            }
        });
    }
}
