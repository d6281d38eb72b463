/*
 * Loads search results for cash transactions page by page for the paging library. Each request
 * sends the page number, the shared Constants.ORDER_STATUS read at call time, an empty string, the
 * stored searchParam and 1. Paging starts at page 1 and only moves forward. The first load reports
 * its next key as 2, and each later load for key k reports k + 1, so the pages run 1, 2, 3 and on.
 * Only the first page tells emptyHandler about empty or failed results.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.CashTransactionModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class DataSourceCashTransactionSearch extends PageKeyedDataSource<Integer, CashTransactionModel.Bill> {
    /**
     * The first page number; the initial load reports no previous key, so paging never goes
     * backward.
     */
    static final int FIRST_PAGE = 1;
    String searchParam;

    EmptyHandler emptyHandler;

    DataSourceCashTransactionSearch(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, CashTransactionModel.Bill> callback) {
        RestClient.webServices()
                .getPartnerCashTransactions(FIRST_PAGE, Constants.ORDER_STATUS, "", searchParam, 1)
                .enqueue(new Callback<ApiResponse<CashTransactionModel>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<CashTransactionModel>> call, Response<ApiResponse<CashTransactionModel>> response) {
                        // Only HTTP 200 delivers data. Other codes and onFailure never call the
                        // callback, so the list does not grow; emptyHandler is told instead.
                        if (response.code() == 200) {
                            // A null bill list becomes an empty list, so onResult never receives
                            // null; the next key is FIRST_PAGE + 1, that is 2.
                            callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<CashTransactionModel.Bill>(), null, FIRST_PAGE + 1);
                            // Handles a 200 reply with no bills: the empty list is still
                            // delivered, and the fragment is told so it can show its empty state.
                            if (response.body().getData().getBills() == null || response.body().getData().getBills().size() == 0) {
                                emptyHandler.onListEmpty();
                            }
                        } else {
                            emptyHandler.onListEmpty();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<CashTransactionModel>> call, Throwable t) {
                        emptyHandler.onListEmpty();
                    }
                });
    }


    @Override
    public void loadAfter(final LoadParams<Integer> params, final LoadCallback<Integer, CashTransactionModel.Bill> callback) {
        // Requests the page named by params.key, which is the next key from the previous load.
        RestClient.webServices().getPartnerCashTransactions(params.key, Constants.ORDER_STATUS, "", searchParam, 1)
                .enqueue(new Callback<ApiResponse<CashTransactionModel>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<CashTransactionModel>> call, Response<ApiResponse<CashTransactionModel>> response) {
                        // Only a 200 reply appends the page. On other codes and on failure the
                        // callback is never called, so no more pages follow from this key.
                        if (response.code() == 200) {
                            // Example: a load for key 2 reports 3 as the next key.
                            Integer key = params.key + 1;
                            callback.onResult(response.body().getData().getBills() != null ? response.body().getData().getBills() : new ArrayList<CashTransactionModel.Bill>(), key);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<CashTransactionModel>> call, Throwable t) {

                    }
                });


    }

    /**
     * Left empty, so no earlier pages are ever loaded.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, CashTransactionModel.Bill> callback) {

    }


}
