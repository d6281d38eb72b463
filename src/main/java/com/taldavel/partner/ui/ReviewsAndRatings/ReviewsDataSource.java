/*
 * Loads reviews page by page from RestClient.webServices().getReviews, keyed by page number
 * starting at 1. loadInitial fetches page 1, always offers 2 as the next key and tells the
 * EmptyHandler when that page is null or empty. loadAfter fetches the requested key and ends
 * paging when a page comes back null or empty. Paging runs forward only: the previous key is null
 * and loadBefore does nothing. Responses other than 200, and failed calls, pass nothing to the
 * callback.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ReviewsResponseData;
import com.taldavel.partner.network.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsDataSource extends PageKeyedDataSource<Integer, ReviewsResponseData.Reviews> {


    /**
     * Page numbers are 1-based, and loadInitial always asks for this page.
     */
    static final int FIRST_PAGE=1;
    EmptyHandler emptyHandler;

    ReviewsDataSource(EmptyHandler emptyHandler)
    {

        this.emptyHandler=emptyHandler;


    }


    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, ReviewsResponseData.Reviews> callback) {

        Call<ApiResponse<ReviewsResponseData>> call= RestClient.webServices().getReviews(FIRST_PAGE);
        call.enqueue(new Callback<ApiResponse<ReviewsResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ReviewsResponseData>> call, Response<ApiResponse<ReviewsResponseData>> response) {

                if (response.code()==200)
                {
                    // A null reviews list is delivered as an empty list; the null previous key
                    // means loadBefore is never called.
                    callback.onResult(response.body().getData().getReviews()==null?new ArrayList<ReviewsResponseData.Reviews>():response.body().getData().getReviews(),null,FIRST_PAGE+1);

                    if (response.body().getData().getReviews()==null||response.body().getData().getReviews().size()==0)
                    {

                        emptyHandler.onListEmpty();

                    }




                }


            }

            @Override
            public void onFailure(Call<ApiResponse<ReviewsResponseData>> call, Throwable t) {

            }
        });


    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ReviewsResponseData.Reviews> callback) {



    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, ReviewsResponseData.Reviews> callback) {

        Call<ApiResponse<ReviewsResponseData>> call= RestClient.webServices().getReviews(params.key);
        call.enqueue(new Callback<ApiResponse<ReviewsResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ReviewsResponseData>> call, Response<ApiResponse<ReviewsResponseData>> response) {

                if (response.code()==200)
                {
                    List<ReviewsResponseData.Reviews> reviews=response.body().getData().getReviews();
                    // For key 3 with reviews, the next key is 4; a null or empty page passes null,
                    // which tells the paged list that no more pages follow.
                    callback.onResult(reviews!=null?reviews:new ArrayList<ReviewsResponseData.Reviews>(),reviews==null||reviews.isEmpty()?null:params.key+1);

                }


            }

            @Override
            public void onFailure(Call<ApiResponse<ReviewsResponseData>> call, Throwable t) {

            }
        });

    }
}
