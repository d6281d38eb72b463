/*
 * Loads cash transaction bills page by page for the paging library, passing the fixed status, sort
 * order and search text with each request. The first load asks for page 1 and hands back 2 as the
 * next key. Each later load asks for its key and hands back that key plus one, and loadBefore does
 * nothing, so paging only runs forward. The EmptyHandler is told whenever the first page cannot
 * show any bills.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.CashTransactionModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashTransactionsDataSource extends PageKeyedDataSource<Integer, CashTransactionModel.Bill> {
    String sortOrder, searchParam,orderStatus;
    EmptyHandler emptyHandler;
    static int FIRST_PAGE = 1;

    CashTransactionsDataSource(String sortOrder, String searchParam, EmptyHandler emptyHandler,String orderStatus) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
        this.orderStatus=orderStatus;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, final @NonNull LoadInitialCallback<Integer, CashTransactionModel.Bill> callback) {

        RestClient.webServices().getPartnerCashTransactions(
                FIRST_PAGE, orderStatus,
                sortOrder,
                searchParam,
                1
        ).enqueue(new Callback<ApiResponse<CashTransactionModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<CashTransactionModel>> call, Response<ApiResponse<CashTransactionModel>> response) {

                // Only status 200 counts. Any other code, including other 2xx codes, and a network
                // failure report the list as empty and return no page.
                if (response.code() == 200) {
                    List<CashTransactionModel.Bill> bills = response.body().getData().getBills();
                    // A null bill list is handed over as an empty list, and no previous key is
                    // given because nothing comes before page 1.
                    callback.onResult(bills == null ? new ArrayList<CashTransactionModel.Bill>() : bills, null, FIRST_PAGE + 1);
                    if (bills == null || bills.size() == 0)
                        emptyHandler.onListEmpty();
                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CashTransactionModel>> call, Throwable t) {
                Log.e("onFailure ", t.getMessage() + "");
                emptyHandler.onListEmpty();
            }
        });
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, CashTransactionModel.Bill> callback) {

        RestClient.webServices().getPartnerCashTransactions(
                params.key,
                orderStatus
                ,
                sortOrder,
                searchParam,
                1
        ).enqueue(new Callback<ApiResponse<CashTransactionModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<CashTransactionModel>> call, Response<ApiResponse<CashTransactionModel>> response) {

                // On a non-200 code or a failure the callback is never called, so no page is
                // added.
                if (response.code() == 200) {

                    // After the first load the key is 2, so this request asks for page 2 and
                    // passes 3 as the next key, even when the page comes back empty.
                    Integer nextPageNo = params.key + 1;
                    callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<CashTransactionModel.Bill>(), nextPageNo);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CashTransactionModel>> call, Throwable t) {

            }
        });

    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, CashTransactionModel.Bill> callback) {

    }
}
