package com.taldavel.partner.ui.MyOutlets;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.OutletsResponseData;
import com.taldavel.partner.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class responsible for setting results of the call to retrofit adapter
 */
public class OutletsDataSource extends PageKeyedDataSource<Integer, OutletsResponseData.Outlet> {
    /**
     * The page requested by the initial load.
     */
    static final int FIRST_PAGE = 1;
    String sortOrder, searchParam;
    EmptyHandler emptyHandler;

    /**
     * Every data source made by the factory reports to the same handler.
     */
    OutletsDataSource(EmptyHandler emptyHandler){
        this.emptyHandler=emptyHandler;
    }

    /**
     * This is the starting point for getting items from the server. This loads the first list of items
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, OutletsResponseData.Outlet> callback) {
            // Always asks for FIRST_PAGE. The size hints in params are not sent with the request.
            RestClient.webServices().getOutlets(FIRST_PAGE).enqueue(new Callback<ApiResponse<OutletsResponseData>>() {
                @Override
                public void onResponse(Call<ApiResponse<OutletsResponseData>> call, Response<ApiResponse<OutletsResponseData>> response) {
                    // Only an HTTP 200 response delivers items.
                    if (response.code()==200){
                        // A null previous key means loadBefore is never called. 2 is the key
                        // loadAfter receives next, the page after FIRST_PAGE.
                        List<OutletsResponseData.Outlet> outlets = response.body().getData().getOutlets();
                        callback.onResult(outlets == null ? new ArrayList<OutletsResponseData.Outlet>() : outlets, null, 2);
                        // The result is passed on before this check. A null or empty first page
                        // then calls onListEmpty, which hides the list.
                        if(response.body().getData().getOutlets()==null || response.body().getData().getOutlets().size()==0){
                            emptyHandler.onListEmpty();
                        }
                    } else {
                        emptyHandler.onListEmpty();
                    }
                }
                @Override
                public void onFailure(Call<ApiResponse<OutletsResponseData>> call, Throwable t) {
                    emptyHandler.onListEmpty();
                }
            });
    }

    /**
     * This method handles what happens when scrolling down further to get existing records from the
     * API.
     */
    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, OutletsResponseData.Outlet> callback) {

            /** Requests the page given by params.key */
            RestClient.webServices().getOutlets(params.key).enqueue(new Callback<ApiResponse<OutletsResponseData>>() {
                @Override
                public void onResponse(Call<ApiResponse<OutletsResponseData>> call, Response<ApiResponse<OutletsResponseData>> response) {
                    // Only an HTTP 200 response delivers items.
                    if (response.code()==200) {
                        callback.onResult(response.body().getData().getOutlets() != null ? response.body().getData().getOutlets() : new ArrayList<OutletsResponseData.Outlet>(), params.key + 1);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<OutletsResponseData>> call, Throwable t) {
                }
            });
    }

    /*Loading earlier pages is not supported
     * */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OutletsResponseData.Outlet> callback) {
    }
}
