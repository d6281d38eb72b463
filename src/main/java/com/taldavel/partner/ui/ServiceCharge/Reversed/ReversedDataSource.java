/*
 * Loads reversed invoices page by page from the service-charge web call, keyed by a page number
 * that starts at 1. Every request carries the type, sort order and search text given at
 * construction, so changing any of them needs a new data source. The initial load reports an empty
 * or failed first page to the empty handler. Later pages are only appended when the reply
 * succeeds.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.interfaces.EmptyHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReversedDataSource extends PageKeyedDataSource<Integer, ServiceChargeData.Invoice> {

    /**
     * Page numbers start at 1: the initial load asks for page 1 and hands on 2 as the next key.
     */
    static final int FIRST_PAGE = 1;

    String sortOrder, searchParam, type;
    EmptyHandler emptyHandler;

    ReversedDataSource(String type, String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.type = type;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, ServiceChargeData.Invoice> callback) {


        // Only an HTTP 200 delivers data. Any other status or a network failure never calls
        // callback, so no initial page arrives; emptyHandler is told instead.
        RestClient.webServices().getServiceCharge(type, FIRST_PAGE, sortOrder, searchParam).enqueue(new Callback<ApiResponse<ServiceChargeData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ServiceChargeData>> call, Response<ApiResponse<ServiceChargeData>> response) {

                if (response.code() == 200) {

                    // A null previous key tells the paging library there is nothing before the
                    // first page, so nothing ever asks loadBefore for data.
                    callback.onResult(response.body().getData().getInvoices(), null, FIRST_PAGE + 1);

                    // An HTTP 200 with zero invoices is reported as empty too, after the empty
                    // page has been delivered.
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

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ServiceChargeData.Invoice> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, ServiceChargeData.Invoice> callback) {


        // params.key is the page this call fetches. For example, after the first page the key is
        // 2, and a successful reply passes 3 on as the next key.
        RestClient.webServices().getServiceCharge(type, params.key, sortOrder, searchParam).enqueue(new Callback<ApiResponse<ServiceChargeData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ServiceChargeData>> call, Response<ApiResponse<ServiceChargeData>> response) {

                if (response.code() == 200) {
                    Integer key = params.key + 1;
                    // The next key is never null, so the paging library can keep asking for
                    // further pages. A non-200 reply or a failure never calls callback, so no page
                    // arrives for that key.
                    callback.onResult(response.body().getData().getInvoices(), key);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse<ServiceChargeData>> call, Throwable t) {

            }
        });

    }
}
