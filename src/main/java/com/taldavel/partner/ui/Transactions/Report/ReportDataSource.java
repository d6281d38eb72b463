/*
 * Loads settlement report pages for a date range from the getReportlist web service, keyed by a
 * 1-based page number. loadInitial fetches page 1 and calls the EmptyHandler when the call fails,
 * returns a non-200 code or has no settlements. loadAfter fetches the key it is given and passes
 * key plus one as the next key. Paging runs forward only, since loadBefore does nothing. limit,
 * fromdate and todate are fixed per instance, so a new date range needs a new data source.
 */
package com.taldavel.partner.ui.Transactions.Report;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.report.ReportModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDataSource extends PageKeyedDataSource<Integer, ReportModel.Settlement> {
    /**
     * The first request always asks for page 1, and loadAfter continues from 2.
     */
    static int FIRST_PAGE = 1;
    EmptyHandler emptyHandler;
    String fromdate, todate;
    int limit;

    ReportDataSource(EmptyHandler emptyHandler, int limit, String fromdate, String todate) {
        this.emptyHandler = emptyHandler;
        this.limit = limit;
        this.fromdate = fromdate;
        this.todate = todate;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ReportModel.Settlement> callback) {
        RestClient.webServices().getReportlist(FIRST_PAGE, limit, fromdate, todate).enqueue(new Callback<ApiResponse<ReportModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<ReportModel>> call, Response<ApiResponse<ReportModel>> response) {
                // Non-200 responses deliver no result, and neither do failures; both call the
                // empty handler.
                if (response.code() == 200) {
                    // A null or empty settlement list gives no onResult call; the empty handler is
                    // told instead.
                    if (response.body().getData().getSettlements() != null && response.body().getData().getSettlements().size() != 0) {
                        // A null previous key means there are no earlier pages, and next key 2
                        // makes the paging library call loadAfter for page 2. Example: with limit
                        // 20, the next request is page 2 with limit 20.
                        callback.onResult(response.body().getData().getSettlements(), null, FIRST_PAGE + 1);

                    } else {
                        emptyHandler.onListEmpty();
                    }

                } else {
                    emptyHandler.onListEmpty();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ReportModel>> call, Throwable t) {

                Log.e("onFailure ", t.getMessage() + "");
                emptyHandler.onListEmpty();
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ReportModel.Settlement> callback) {
        RestClient.webServices().getReportlist(params.key, limit, fromdate, todate).enqueue(new Callback<ApiResponse<ReportModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<ReportModel>> call, Response<ApiResponse<ReportModel>> response) {
                // Non-200 responses here call neither the callback nor the empty handler.
                if (response.code() == 200) {
                    // Example: loading page 3 hands out 4 as the next key.
                    Integer key = params.key + 1;
                    // A null list ends paging, because an empty result with a null next key means
                    // nothing follows. An empty but non-null list still hands out the next key.
                    if (response.body().getData().getSettlements() != null) {
                        callback.onResult(response.body().getData().getSettlements(), key);
                    } else {
                        callback.onResult(new java.util.ArrayList<ReportModel.Settlement>(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ReportModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Left empty, because pages are only appended after the first one.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ReportModel.Settlement> callback) {
    }

}
